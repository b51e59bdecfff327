package media

import android.graphics.Bitmap
import java.io.File

internal class ImageCompressAction(private val filePath: String) : (hc.a_2) -> Unit {

    override fun invoke(compression: hc.a_2) {

        val midQuality = 80

        val compressImage = hc.c_2(
            612,
            816,
            Bitmap.CompressFormat.JPEG,
            midQuality
        )

        // The compression step is added before the destination file, so the list holds them in
        // that order.
        compression.a.add(compressImage)

        val file = File(filePath)

        val destination = hc.d_2(file)

        compression.a.add(destination)
    }
}
