/*
 * Configures a Compressor request: the image is limited to 612x816 and encoded as JPEG at quality
 * 80. It is then written to filePath through a destination constraint added after the size
 * constraint.
 */
package media

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.DefaultConstraint
import id.zelory.compressor.constraint.DestinationConstraint
import java.io.File

internal class ImageCompressAction(private val filePath: String) : (Compression) -> Unit {

    override fun invoke(compression: Compression) {

        val midQuality = 80

        val compressImage = DefaultConstraint(
            612,
            816,
            Bitmap.CompressFormat.JPEG,
            midQuality
        )

        compression.constraint(compressImage)

        val file = File(filePath)

        val destination = DestinationConstraint(file)

        compression.constraint(destination)
    }
}
