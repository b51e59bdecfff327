// Stand-in for ML Kit's on-device text recognizer (native code, cannot load on the JVM); see the class comment.
package device;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for ML Kit's on-device text recognizer (TextRecognition.getClient), whose model is native code that
 * cannot load on the JVM: every image it is given reads as the text in front of the phone's camera
 * (PhoneCamera.seen), one block a line. Named (with ML Kit's init provider) in src/test/resources/robolectric.properties.
 */
@Implements(value = TextRecognition.class, isInAndroidSdk = false)
public class ShadowTextRecognition {

    @Implementation
    protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new Reader();
    }

    /**
     * ML Kit's init provider, which makes ML Kit's context once a process (kept in a static): Robolectric starts the
     * app anew for each test in one process, so each start makes the context anew, as a new process would.
     */
    @Implements(value = MlKitInitProvider.class, isInAndroidSdk = false)
    public static class ShadowMlKitInitProvider {
        @RealObject private MlKitInitProvider provider;

        @Implementation
        protected boolean onCreate() {
            for (Field field : MlKitContext.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == MlKitContext.class) {
                    ReflectionHelpers.setStaticField(field, null);
                }
            }
            MlKitContext.initializeIfNeeded(provider.getContext());
            return false;
        }
    }

    private static final class Reader implements TextRecognizer {
        private Task<Text> read() {
            String seen = PhoneCamera.seen;
            List<Text.TextBlock> blocks = new ArrayList<>();
            for (String line : seen.split("\n")) {
                if (line.trim().isEmpty()) continue;
                blocks.add(new Text.TextBlock(line, new Rect(), Collections.emptyList(), "und", new Matrix(), Collections.emptyList()));
            }
            return Tasks.forResult(new Text(seen, blocks));
        }

        @Override public Task<Text> process(InputImage image) { return read(); }
        @Override public Task<Text> process(MlImage image) { return read(); }
        @Override public Task<Text> process(Bitmap bitmap, int rotation) { return read(); }
        @Override public Task<Text> process(Image image, int rotation) { return read(); }
        @Override public Task<Text> process(Image image, int rotation, Matrix matrix) { return read(); }
        @Override public Task<Text> process(ByteBuffer buffer, int width, int height, int rotation, int format) { return read(); }
        @Override public int getDetectorType() { return TYPE_TEXT_RECOGNITION; }
        @Override public Feature[] getOptionalFeatures() { return new Feature[0]; }
        @Override public void close() {}
    }
}
