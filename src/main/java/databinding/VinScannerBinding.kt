package databinding

import android.view.SurfaceView
import android.view.View
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of R.layout.vin_scanner (written by hand: no view binding generator runs). VinScannerFragment looks
 * the views up itself and builds the binding with this constructor.
 */
class VinScannerBinding(
    private val rootView: ConstraintLayout,
    val surfaceView: SurfaceView,
    val previewView: PreviewView,
    val scanBoxView: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
