/*
 * Gives the recording screen one set of view references, whichever of its two layouts was
 * inflated. The orientation decides whether the binding is cast to the landscape or the square
 * binding class. init then copies each matching view into the property of the same role, so
 * callers use one field list for both layouts. The binding passed in must match the orientation,
 * or the cast throws ClassCastException.
 */
package app.presentation.record

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.RecordLandscapeBindings
import app.databinding.RecordSquareBindings
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.widgets.IndicatorProgressBar

class RecordViewBindings(
    recordingRation: RecordingOrientation,
    binding: ViewBinding,
) {
    /**
     * Assigned from the binding root, so both layouts must have a ConstraintLayout at their top.
     */
    val root: ConstraintLayout
    val flashButton: ImageView
    val cameraContainer: FrameLayout
    val settingsButton: ImageView
    val switchCameraButton: ImageView
    val wideAngleButton: ImageView
    val recordButton: Button
    val closeButton: ImageView
    val menuButton: ImageView
    /**
     * Taken from the removeVideo view in both layouts.
     */
    val deleteButton: ImageView
    val pauseButton: ImageView
    /**
     * Taken from the recordingProgress view, which is a different view from progressBar below.
     */
    val progressIndicator: IndicatorProgressBar
    val overlayContainer: FrameLayout
    /**
     * Taken from recordingProgressBar, separate from progressIndicator.
     */
    val progressBar: ProgressBar
    /**
     * timerText, statusText and hintText come from the recordingTimer, recordingState and holdHint
     * views respectively.
     */
    val timerText: TextView
    val statusText: TextView
    val hintText: TextView

    init {
        // The when has no else branch and every val must be assigned, so this compiles only while
        // LANDSCAPE and SQUARE are the only orientation values. Adding another value needs its own
        // branch here.
        when (recordingRation) {
            RecordingOrientation.LANDSCAPE -> {
                // Casting fails unless the caller inflated the landscape binding for this
                // orientation.
                val landscapeBinding = binding as RecordLandscapeBindings
                root = landscapeBinding.root
                flashButton = landscapeBinding.flashToggleButton
                cameraContainer = landscapeBinding.cameraContainerFrameLayout
                settingsButton = landscapeBinding.openSettingsButton
                switchCameraButton = landscapeBinding.switchCameraButton
                wideAngleButton = landscapeBinding.toggleWideAngleButton
                recordButton = landscapeBinding.recordButton
                closeButton = landscapeBinding.closeButton
                menuButton = landscapeBinding.openMenuButton
                deleteButton = landscapeBinding.removeVideo
                pauseButton = landscapeBinding.pauseButton
                progressIndicator = landscapeBinding.recordingProgress
                overlayContainer = landscapeBinding.overlayContainer
                progressBar = landscapeBinding.recordingProgressBar
                timerText = landscapeBinding.recordingTimer
                statusText = landscapeBinding.recordingState
                hintText = landscapeBinding.holdHint
            }

            RecordingOrientation.SQUARE -> {
                // Likewise, this cast needs the square binding.
                val squareBinding = binding as RecordSquareBindings
                root = squareBinding.root
                flashButton = squareBinding.flashToggleButton
                cameraContainer = squareBinding.cameraContainerFrameLayout
                settingsButton = squareBinding.openSettingsButton
                switchCameraButton = squareBinding.switchCameraButton
                wideAngleButton = squareBinding.toggleWideAngleButton
                recordButton = squareBinding.recordButton
                closeButton = squareBinding.closeButton
                menuButton = squareBinding.openMenuButton
                deleteButton = squareBinding.removeVideo
                pauseButton = squareBinding.pauseButton
                progressIndicator = squareBinding.recordingProgress
                overlayContainer = squareBinding.overlayContainer
                progressBar = squareBinding.recordingProgressBar
                timerText = squareBinding.recordingTimer
                statusText = squareBinding.recordingState
                hintText = squareBinding.holdHint
            }
        }
    }
}
