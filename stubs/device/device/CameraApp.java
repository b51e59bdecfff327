// Stand-in for the phone's camera app (MediaStore.ACTION_IMAGE_CAPTURE, which no activity on Robolectric's phone
// handles): it takes a picture, a JPEG in one colour, into the EXTRA_OUTPUT uri that the asking app gave, as the
// camera app does before it answers RESULT_OK (without data).
package device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.IOException;
import java.io.OutputStream;

public final class CameraApp {
    private CameraApp() {
    }

    /** Writes the picture where [request] asks for it; false when the request names no output. */
    public static boolean takePicture(Context context, Intent request) throws IOException {
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            return false;
        }
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 110, 160));
        OutputStream out = context.getContentResolver().openOutputStream(output);
        try {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            try {
                out.close();
            } catch (RuntimeException e) {
                // Robolectric releases the descriptor by reflection into java.io, which Java 17 refuses without
                // --add-opens java.base/java.io: the picture is written all the same.
            }
        }
        return true;
    }
}
