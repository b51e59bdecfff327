// Stand-in for the phone's free storage (android.os.Environment's data partition): Robolectric's Environment shadow
// whose data directory reports the free space that setFreeSpace gave (until then the host's, as the phone's
// /data is not there).
package device;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowPhoneStorage extends ShadowEnvironment {
    private static Long freeBytes;

    /** The phone's free storage in bytes; null: the host's. */
    public static void setFreeSpace(Long bytes) {
        freeBytes = bytes;
    }

    @Implementation
    protected static File getDataDirectory() {
        File data = new File(System.getProperty("java.io.tmpdir"));
        try {
            java.lang.reflect.Field field = Environment.class.getDeclaredField("DIR_ANDROID_DATA");
            field.setAccessible(true);
            data = (File) field.get(null);
        } catch (ReflectiveOperationException ignored) {
            // the host's temporary folder stands for it
        }
        Long free = freeBytes;
        return new File(data.getPath()) {
            @Override
            public long getUsableSpace() {
                return free != null ? free : new File(System.getProperty("java.io.tmpdir")).getUsableSpace();
            }
        };
    }

    @Resetter
    public static void reset() {
        freeBytes = null;
        ShadowEnvironment.reset();
    }
}
