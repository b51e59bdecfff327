/*
 * Gives the record screen one set of view fields, whichever layout was inflated. The constructor
 * picks the binding class by orientation, casts the binding to it, and copies eighteen views into
 * read-only fields. Kotlin requires every val to be assigned in each branch of the when. So a view
 * added to one layout must also be added to the field list and to both branches. A new
 * RecordingOrientation value would leave the fields unassigned, and the compiler rejects that
 * until a matching branch is written.
 */
package recording

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.widgets.IndicatorProgressBar
import databinding.RecordLandscapeBinding
import databinding.RecordSquareBinding

/**
 * The record screen's views from whichever layout the orientation inflated (record_square or
 * record_landscape), under one set of fields. The binding passed in must be the one inflated for the
 * orientation, or the cast throws ClassCastException.
 */
class RecordBinding(orientation: RecordingOrientation, binding: ViewBinding) {
    /**
     * Each field's type must match the view's type in both layouts. If one layout uses another
     * type for a view, that branch fails to compile.
     */
    val root: ConstraintLayout
    val cameraContainer: FrameLayout
    val closeButton: ImageView
    val counterText: TextView
    val deleteButton: ImageView
    val filterNameText: TextView
    val filterView: LinearLayout
    val flashButton: ImageView
    val galleryButton: ImageView
    val lensButton: ImageView
    val loadingProgress: ProgressBar
    val loadingText: TextView
    val nextButton: ImageView
    /**
     * Typed as a plain View, so each layout may use any view type for the touch area.
     */
    val previewTouchArea: View
    /**
     * An app-specific widget type, so both layouts must declare an IndicatorProgressBar whose id
     * binds to progressIndicator.
     */
    val progressIndicator: IndicatorProgressBar
    val recordButton: ImageView
    val settingsButton: ImageView
    val switchCameraButton: ImageView

    init {
        // Only the orientation chooses the cast; the binding's real class is never checked. A
        // mismatch therefore fails at construction, before any field can be read.
        when (orientation) {
            RecordingOrientation.SQUARE -> {
                val b = binding as RecordSquareBinding
                // b.root is typed ConstraintLayout here, so the square layout's root element must
                // be a ConstraintLayout.
                root = b.root
                cameraContainer = b.cameraContainer
                closeButton = b.closeButton
                counterText = b.counterText
                deleteButton = b.deleteButton
                filterNameText = b.filterNameText
                filterView = b.filterView
                flashButton = b.flashButton
                galleryButton = b.galleryButton
                lensButton = b.lensButton
                loadingProgress = b.loadingProgress
                loadingText = b.loadingText
                nextButton = b.nextButton
                previewTouchArea = b.previewTouchArea
                progressIndicator = b.progressIndicator
                recordButton = b.recordButton
                settingsButton = b.settingsButton
                switchCameraButton = b.switchCameraButton
            }

            RecordingOrientation.LANDSCAPE -> {
                val b = binding as RecordLandscapeBinding
                // The landscape layout's root must also be a ConstraintLayout for this assignment
                // to compile.
                root = b.root
                cameraContainer = b.cameraContainer
                closeButton = b.closeButton
                counterText = b.counterText
                deleteButton = b.deleteButton
                filterNameText = b.filterNameText
                filterView = b.filterView
                flashButton = b.flashButton
                galleryButton = b.galleryButton
                lensButton = b.lensButton
                loadingProgress = b.loadingProgress
                loadingText = b.loadingText
                nextButton = b.nextButton
                previewTouchArea = b.previewTouchArea
                progressIndicator = b.progressIndicator
                recordButton = b.recordButton
                settingsButton = b.settingsButton
                switchCameraButton = b.switchCameraButton
            }
        }
    }
}
