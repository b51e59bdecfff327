// Stand-in for the phone's GPU-backed camera preview (android.view.TextureView, which Robolectric cannot render):
// once the view is attached to a window its SurfaceTexture is there, as after the first frame on a phone, so that
// the camera code can open the camera into it. Nothing is drawn.
package device;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;

@Implements(TextureView.class)
public class ShadowPreviewTexture extends ShadowTextureView {
    private SurfaceTexture texture;

    @Implementation
    protected boolean isAvailable() {
        return realView.isAttachedToWindow();
    }

    @Implementation
    protected SurfaceTexture getSurfaceTexture() {
        if (texture == null && realView.isAttachedToWindow()) texture = new SurfaceTexture(false);
        return texture;
    }
}
