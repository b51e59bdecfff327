// Stand-in for the phone's cameras (android.hardware.camera2.CameraManager): Robolectric's CameraManager shadow,
// which opens devices and sessions, with the cameras of a common phone added on first use: "0" back, "1" front,
// "2" a second back camera with a shorter focal length (the wide-angle lens); each with flash (back only), sensor
// orientation and the usual recording sizes.
package device;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

@Implements(CameraManager.class)
public class ShadowPhoneCameras extends ShadowCameraManager {
    private static final int[][] SIZES = {{1920, 1080}, {1440, 1080}, {1280, 960}, {1280, 720}, {960, 720}, {853, 480}, {640, 480}, {480, 480}};

    @Implementation
    @Override
    protected String[] getCameraIdList() throws CameraAccessException {
        install();
        return super.getCameraIdList();
    }

    @Implementation
    @Override
    protected String[] getCameraIdListNoLazy() throws CameraAccessException {
        install();
        return super.getCameraIdListNoLazy();
    }

    @Implementation
    @Override
    protected CameraCharacteristics getCameraCharacteristics(String cameraId) {
        install();
        return super.getCameraCharacteristics(cameraId);
    }

    private void install() {
        try {
            // Cameras are added only while the list is empty, so a test that registers its own
            // cameras before the first call sees only those. Robolectric's own CameraManager
            // shadow lists no camera until a test adds one.
            if (super.getCameraIdList().length > 0) return;
        } catch (CameraAccessException e) {
            return;
        }
        addCamera("0", camera(CameraMetadata.LENS_FACING_BACK, 4.3f, 90));
        addCamera("1", camera(CameraMetadata.LENS_FACING_FRONT, 2.7f, 270));
        addCamera("2", camera(CameraMetadata.LENS_FACING_BACK, 2.2f, 90));
    }

    private static CameraCharacteristics camera(int facing, float focalLength, int orientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{focalLength});
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams());
        return characteristics;
    }

    /** StreamConfigurationMap has no public constructor: its hidden one gets the output sizes of each format. */
    private static StreamConfigurationMap streams() {
        try {
            Class<?> configuration = Class.forName("android.hardware.camera2.params.StreamConfiguration");
            Constructor<?> makeConfiguration = configuration.getConstructor(int.class, int.class, int.class, boolean.class);
            int[] formats = {0x22 /* IMPLEMENTATION_DEFINED: preview, MediaRecorder */, ImageFormat.YUV_420_888, 0x21 /* BLOB: JPEG */};
            Object configurations = Array.newInstance(configuration, formats.length * SIZES.length);
            int i = 0;
            for (int format : formats) {
                for (int[] size : SIZES) Array.set(configurations, i++, makeConfiguration.newInstance(format, size[0], size[1], false));
            }
            Constructor<?> widest = null;
            for (Constructor<?> c : StreamConfigurationMap.class.getDeclaredConstructors()) {
                if (widest == null || c.getParameterCount() > widest.getParameterCount()) widest = c;
            }
            Class<?>[] types = widest.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int k = 0; k < types.length; k++) {
                // Only the first argument carries the output sizes. Every other array argument of
                // the widest hidden constructor gets a zero-length array, every boolean false and
                // any other type null, so none of that data comes from a device.
                if (k == 0) args[k] = configurations;
                else if (types[k].isArray()) args[k] = Array.newInstance(types[k].getComponentType(), 0);
                else if (types[k] == boolean.class) args[k] = false;
            }
            widest.setAccessible(true);
            return (StreamConfigurationMap) widest.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
