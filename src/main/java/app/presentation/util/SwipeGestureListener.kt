/*
 * Turns flings on the record screen into filter changes. onFling picks the drag's dominant axis,
 * checks distance and speed against thresholds, and sends the previous or next filter action only
 * for the camera orientation matching that axis. Every subclass is assumed to be a
 * RecordFragment.RecordGestureListener; otherwise the cast fails, is logged, and the fling counts
 * as unhandled.
 */
package app.presentation.util

import android.view.GestureDetector
import android.view.MotionEvent
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.record.RecordAction
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.record.cameraOrientation
import com.raldator.androidapp.presentation.record.specs
import java.util.concurrent.CancellationException
import kotlin.math.abs
import logging.Logger

abstract class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {
    final override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        try {
            // A missing start event counts as the origin, so a fling ending at (300, 50) reads as
            // diffX 300 and diffY 50.
            val diffY: Float = e2.y - (e1?.y ?: 0f)
            val diffX: Float = e2.x - (e1?.x ?: 0f)
            // The larger absolute difference wins: a drag from (100, 200) to (20, 230) gives diffX
            // -80 and diffY 30, so it is horizontal.
            if (abs(diffX) > abs(diffY)) {
                // Distance and speed must both exceed 60; with velocityX -500 the example above
                // passes and, being leftward, asks for the next filter.
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        // Horizontal swipes act only in square orientation, a rightward one
                        // selecting the previous filter.
                        if ((this as RecordFragment.RecordGestureListener).fragment.viewModel.store.recordState.value.specs.cameraOrientation == RecordingOrientation.SQUARE) {
                            (this as RecordFragment.RecordGestureListener).fragment.viewModel.onAction(
                                RecordAction.ChangeToPrevFilter
                            )
                        }
                    } else {
                        if ((this as RecordFragment.RecordGestureListener).fragment.viewModel.store.recordState.value.specs.cameraOrientation == RecordingOrientation.SQUARE) {
                            (this as RecordFragment.RecordGestureListener).fragment.viewModel.onAction(
                                RecordAction.ChangeToNextFilter
                            )
                        }
                    }
                }
            } else {
                if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        // Vertical swipes act only in landscape, a downward one selecting the
                        // previous filter and an upward one the next.
                        if ((this as RecordFragment.RecordGestureListener).fragment.viewModel.store.recordState.value.specs.cameraOrientation == RecordingOrientation.LANDSCAPE) {
                            (this as RecordFragment.RecordGestureListener).fragment.viewModel.onAction(
                                RecordAction.ChangeToPrevFilter
                            )
                        }
                    } else {
                        if ((this as RecordFragment.RecordGestureListener).fragment.viewModel.store.recordState.value.specs.cameraOrientation == RecordingOrientation.LANDSCAPE) {
                            (this as RecordFragment.RecordGestureListener).fragment.viewModel.onAction(
                                RecordAction.ChangeToNextFilter
                            )
                        }
                    }
                }
            }
            // Reports the fling as consumed even when it was too short or the orientation did not
            // match.
            return true
        } catch (exception: Exception) {
            // Cancellation is rethrown so it keeps propagating; other errors are logged.
            if (exception is CancellationException) {
                throw exception
            } else {
                Logger.e(exception)
            }
        }
        return false
    }

    companion object {
        private const val SWIPE_THRESHOLD = 60
        private const val SWIPE_VELOCITY_THRESHOLD = 60
    }

}
