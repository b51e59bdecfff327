/*
 * Runs a GL camera preview and a w5.h_2 recorder, and reports lens, flash, filter and recording
 * changes to the RecordFragment. setupCamera picks the camera for cameraFace, sizes
 * previewContainer to the chosen video size, adds a fresh GLSurfaceView and builds the recorder
 * with the current filter. releaseCamera2 pauses and removes that view, drops the recorder and
 * resets the open, recording and flash state. Most VideoCamera overrides switch lenses, toggle
 * flash, cycle filters, or start and stop recording through whatever recorder setupCamera last
 * stored. CameraLifecycleObserver releases on pause and rebuilds on a later resume, while
 * RecordCallbackAdapter stamps recordStartTime and forwards errors.
 */
package com.raldator.androidapp.presentation.record.camera

import android.content.Context
import android.content.res.Configuration
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.opengl.GLSurfaceView
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daasuu.gpuv.camerarecorder.LensFacing
import com.daasuu.gpuv.camerarecorder.Rotation
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import com.raldator.androidapp.domain.exceptions.AnalyticsException
import com.raldator.androidapp.presentation.record.RecordFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class GpuVideoCamera(
    val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    val previewContainer: FrameLayout,
    defaultCameraFace: VideoCamera.CameraFace,
    private val videoQuality: VideoQuality,
    private val recordingOrientation: RecordingOrientation,
    internal val fragment: RecordFragment,
) : VideoCamera {

    /**
     * Looked up on first use, so the camera service is not fetched until setupCamera needs a
     * camera id.
     */
    private val cameraManager: CameraManager by lazy {
        activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * Set true only once setupCamera has stored a recorder, and false again on release; it is
     * reported as "camera opened" in analyticsParams.
     */
    private var cameraOpened: Boolean = false
    /**
     * Set by openCamera and cleared by resumeRecording or releaseCamera2; while it is true, both
     * filter-cycling methods return without changing the filter.
     */
    private var recording: Boolean = false
    private val videoSize: Size = Size(0, 0)
    private var filter: CameraFilter = CameraFilter.ORIGINAL
    private val rotation: Rotation = when (recordingOrientation) {
        RecordingOrientation.SQUARE -> Rotation.ROTATION_0
        RecordingOrientation.LANDSCAPE -> Rotation.ROTATION_270
    }
    private var cameraFace: VideoCamera.CameraFace = defaultCameraFace
    /**
     * Written by RecordCallbackAdapter when a recording starts; resumeRecording and the completion
     * callback measure clip length from it.
     */
    internal var recordStartTime: Long = 0
    /**
     * Counts every openCamera call, including calls made while there is no recorder.
     */
    private var recordingRequests: Int = 0
    /**
     * Length of the last clip stopped by resumeRecording, 0 until then; it is read only by
     * analyticsParams.
     */
    private var recordedSeconds: Float = 0f
    /**
     * Null until setupCamera finishes and again after releaseCamera2, so each use of it here is
     * behind a null check.
     */
    private var recorder: w5.h_2? = null
    private var surfaceView: GLSurfaceView? = null
    private var flashMode: VideoCamera.FlashMode = VideoCamera.FlashMode.OFF
    /**
     * Set by CameraLifecycleObserver on pause; while it is true, that observer's onResume calls
     * setupCamera.
     */
    internal var resumePending: Boolean = false
    /**
     * One adapter instance is passed to every recorder that setupCamera builds.
     */
    private val recordCallback = RecordCallbackAdapter(this)

    companion object {
        // Callers apply the GPU filter only when this result is non-null.
        fun toGpuFilter(filter: CameraFilter): z5.a_2? {
            return when (filter) {
                CameraFilter.ORIGINAL -> CameraFilters.defaults
                CameraFilter.VIVID_WARM -> CameraFilters.brightFilter
                CameraFilter.VIVID_COOL -> CameraFilters.softFilter
                CameraFilter.DRAMATIC_WARM -> CameraFilters.creamFilter
                CameraFilter.DRAMATIC_COOL -> CameraFilters.coolFilter
                CameraFilter.FADE -> CameraFilters.sepiaFilter
                CameraFilter.RETRO -> CameraFilters.hueFilter
            }
        }
    }

    init {
        // The observer ties the owner's pause and resume to releaseCamera2 and setupCamera.
        lifecycleOwner.lifecycle.addObserver(CameraLifecycleObserver(this))
    }

    /**
     * Switches lens only while isRecording is true, between BACK_WIDE_ANGLE and the back lenses;
     * the camera is then released, not reopened here.
     */
    override fun startRecording() {
        if (isRecording()) {
            cameraFace = when (cameraFace) {
                VideoCamera.CameraFace.FRONT -> VideoCamera.CameraFace.BACK_WIDE_ANGLE
                VideoCamera.CameraFace.BACK -> VideoCamera.CameraFace.BACK_WIDE_ANGLE
                VideoCamera.CameraFace.BACK_WIDE_ANGLE -> VideoCamera.CameraFace.BACK
            }
            fragment.onCameraFaceChanged(cameraFace)
            releaseCamera2()
        }
    }

    /**
     * Toggles flash and tells the fragment even with no recorder; message 4 goes to the recorder's
     * d handler only when its f flag is set.
     */
    override fun stopRecording() {
        flashMode = when (flashMode) {
            VideoCamera.FlashMode.ON -> VideoCamera.FlashMode.OFF
            VideoCamera.FlashMode.OFF -> VideoCamera.FlashMode.ON
        }
        fragment.onFlashModeChanged(flashMode)
        recorder?.let {
            if (it.f) {
                val handler: Handler? = it.d
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(4))
                }
            }
        }
    }

    /**
     * FlashMode has only ON and OFF, so when the requested mode differs, the toggle in
     * stopRecording lands on it.
     */
    override fun setFlashMode(flashMode: VideoCamera.FlashMode) {
        if (this.flashMode == flashMode) return
        stopRecording()
    }

    /**
     * Moves to the next filter, applies it to the current recorder and shows its name for one
     * second; while recording, it returns before changing anything.
     */
    override fun unbindAll() {
        val index = CameraFilter.entries.indexOf(filter)
        // CameraFilter has seven entries, so index 6 wraps to 0 and index 2 goes to 3.
        val newFilter = if (index >= CameraFilter.entries.size - 1) {
            CameraFilter.entries[0]
        } else {
            CameraFilter.entries[index + 1]
        }
        if (recording) return
        filter = newFilter
        recorder?.let {
            val map = toGpuFilter(newFilter)
            if (map != null) {
                // Applied through the renderer's queueEvent; with no recorder, only the filter
                // field and the label change.
                val renderer = it.a
                renderer.I.queueEvent(e4.h_2(renderer, 2, map))
            }
        }
        val nameResId = when (newFilter) {
            CameraFilter.VIVID_WARM -> R.string.FILTER_BRIGHT
            CameraFilter.VIVID_COOL -> R.string.FILTER_SOFT
            CameraFilter.DRAMATIC_WARM -> R.string.FILTER_CREAM
            CameraFilter.DRAMATIC_COOL -> R.string.FILTER_COOL
            CameraFilter.FADE -> R.string.FILTER_SEPIA
            CameraFilter.RETRO -> R.string.FILTER_HUE
            CameraFilter.ORIGINAL -> R.string.FILTER_ORIGINAL
        }
        // Cancelling the previous hide job lets a quick second change keep its label visible for a
        // full 1000 ms.
        fragment.videoFilterJob?.cancel()
        fragment.binding.filterNameText.text = fragment.getString(nameResId)
        fragment.binding.filterNameText.visibility = View.VISIBLE
        fragment.videoFilterJob = fragment.lifecycleScope.launch {
            delay(1000)
            fragment.binding.filterNameText.visibility = View.GONE
        }
    }

    /**
     * Same as unbindAll in the other direction: index 0 wraps to the last entry (6) and index 3
     * goes to 2, followed by the same recording guard, recorder update and one-second label.
     */
    override fun startPreview2() {
        val index = CameraFilter.entries.indexOf(filter)
        val newFilter = when (index) {
            0 -> CameraFilter.entries.last()
            else -> CameraFilter.entries[index - 1]
        }
        if (recording) return
        filter = newFilter
        recorder?.let {
            val map = toGpuFilter(newFilter)
            if (map != null) {
                val renderer = it.a
                renderer.I.queueEvent(e4.h_2(renderer, 2, map))
            }
        }
        val nameResId = when (newFilter) {
            CameraFilter.VIVID_WARM -> R.string.FILTER_BRIGHT
            CameraFilter.VIVID_COOL -> R.string.FILTER_SOFT
            CameraFilter.DRAMATIC_WARM -> R.string.FILTER_CREAM
            CameraFilter.DRAMATIC_COOL -> R.string.FILTER_COOL
            CameraFilter.FADE -> R.string.FILTER_SEPIA
            CameraFilter.RETRO -> R.string.FILTER_HUE
            CameraFilter.ORIGINAL -> R.string.FILTER_ORIGINAL
        }
        fragment.videoFilterJob?.cancel()
        fragment.binding.filterNameText.text = fragment.getString(nameResId)
        fragment.binding.filterNameText.visibility = View.VISIBLE
        fragment.videoFilterJob = fragment.lifecycleScope.launch {
            delay(1000)
            fragment.binding.filterNameText.visibility = View.GONE
        }
    }

    /**
     * Pauses the GL view, shuts the recorder down, then clears the fields so that isRecording
     * reads false and analyticsParams reports a closed camera; it also runs when there is no
     * recorder.
     */
    internal fun releaseCamera2() {
        surfaceView?.onPause()
        // Copied to a local so Kotlin can smart-cast the mutable property after the null check.
        val recorder = recorder
        recorder?.a()
        if (recorder != null) {
            val safe: x5.f_2? = recorder.h
            // A throw while clearing e or f is logged and swallowed, so the rest of the release
            // still runs.
            try {
                if (safe != null) {
                    safe.e?.h()
                    safe.e = null
                    safe.f?.h()
                    safe.f = null
                    recorder.h = null
                }
            } catch (ex: Exception) {
                Log.d("TAG", "RuntimeException: stop() is called immediately after start()")
            }
            recorder.a?.let {
                it.I.queueEvent(y5.h_2(it))
                recorder.a = null
            }
            recorder.d?.let {
                synchronized(it) {
                    it.sendEmptyMessage(2)
                    if (it.a == null) {
                    }
                }
            }
        }
        this.recorder = null
        // The fragment hears of a stop here only when a recording was in progress.
        if (recording) {
            recording = false
            fragment.onVideoCameraStopRecording2()
        }
        previewContainer.removeView(surfaceView)
        surfaceView = null
        flashMode = VideoCamera.FlashMode.OFF
        cameraOpened = false
    }

    /**
     * Starts a recording to videoFilePath; the count and the recording flag change on every call,
     * but the recorder gets the path only while its c flag is still false.
     */
    override fun openCamera(videoFilePath: String) {
        timber.log.Timber.d("startRecordingVideo: ")
        recordingRequests++
        recording = true
        recorder?.let {
            if (!it.c) {
                // A Handler built with no Looper binds to the calling thread's Looper, so this
                // must run on a thread that has one, such as the main thread.
                val h = Handler()
                h.post(w5.i(it, videoFilePath))
                it.c = true
            }
        }
    }

    /**
     * Stops only when the recorder's c flag is set; the clip length comes from recordStartTime,
     * e.g. a start at 10000 ms and a stop at 12500 ms give 2.5 seconds.
     */
    override fun resumeRecording() {
        recorder?.let {
            if (it.c) {
                try {
                    recordedSeconds = ((System.currentTimeMillis() - recordStartTime) / 1000f)
                    recorder?.let { current ->
                        current.a()
                        timber.log.Timber.d("stopRecordingVideo: ")
                        recording = false
                        fragment.onVideoCameraStopRecording2()
                    }
                } catch (ex: Exception) {
                    // Cancellation is rethrown; any other failure reaches the fragment wrapped
                    // with the current analytics parameters.
                    if (ex is CancellationException) throw ex
                    fragment.onVideoCameraError(AnalyticsException(ex, analyticsParams()))
                }
            }
        }
    }

    /**
     * Builds a new preview and recorder through setupCamera rather than releasing anything.
     */
    override fun releaseCamera() {
        setupCamera()
    }

    /**
     * Swaps between front and back whether or not a recording is running; BACK_WIDE_ANGLE also
     * goes to FRONT, and the released camera waits for the next setupCamera.
     */
    override fun pauseRecording() {
        cameraFace = when (cameraFace) {
            VideoCamera.CameraFace.FRONT -> VideoCamera.CameraFace.BACK
            VideoCamera.CameraFace.BACK -> VideoCamera.CameraFace.FRONT
            VideoCamera.CameraFace.BACK_WIDE_ANGLE -> VideoCamera.CameraFace.FRONT
        }
        fragment.onCameraFaceChanged(cameraFace)
        releaseCamera2()
    }

    /**
     * The LinkedHashMap keeps keys in the listed order, and the values are read at call time, so
     * each error carries the state of that moment.
     */
    internal fun analyticsParams(): LinkedHashMap<String, String> {
        return linkedMapOf(
            "camera opened" to cameraOpened.toString(),
            "videoQuality" to videoQuality.toString(),
            "videoSize" to videoSize.toString(),
            "cameraLens" to cameraFace.name,
            "flashMode" to flashMode.name,
            "recordingRequested" to recordingRequests.toString(),
            "recording time" to "$recordedSeconds seconds",
        )
    }

    /**
     * Launched on lifecycleScope, so nothing runs once the owner's lifecycle is destroyed.
     */
    internal fun setupCamera() {
        lifecycleOwner.lifecycleScope.launch {
            // If no camera faces the wanted way, first below throws NoSuchElementException before
            // any view is touched.
            val preferredLens = when (cameraFace) {
                VideoCamera.CameraFace.FRONT -> LensFacing.FRONT
                VideoCamera.CameraFace.BACK -> LensFacing.BACK
                VideoCamera.CameraFace.BACK_WIDE_ANGLE -> LensFacing.BACK_WIDE_ANGLE
            }
            // FRONT and BACK hold a lens facing, not a camera id: their camera is the one facing that
            // way. The wide angle's value is its camera id.
            val cameraId = if (preferredLens == LensFacing.BACK_WIDE_ANGLE) preferredLens.facing.toString()
                else cameraManager.cameraIdList.first { cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == preferredLens.facing }
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val infoSize = VideoSizeChooser.chooseVideoSize2(videoQuality, recordingOrientation, characteristics)
            val aspectRatio = infoSize.width.toFloat() / infoSize.height
            // Posted, so the width is read when the Runnable runs; e.g. a 2000x1000 size (ratio
            // 2.0) in a 1080-wide container gives 1080 wide by 540 high for LANDSCAPE and 2160
            // wide by 1080 high otherwise.
            previewContainer.post(object : Runnable {
                override fun run() {
                    var h: Int
                    var w: Int
                    val width = previewContainer.width
                    if (recordingOrientation == RecordingOrientation.LANDSCAPE) {
                        h = (width / aspectRatio).toInt()
                        w = width
                    } else {
                        h = width
                        w = (aspectRatio * h).toInt()
                    }
                    previewContainer.layoutParams = (previewContainer.layoutParams as FrameLayout.LayoutParams).apply {
                        this.width = w
                        this.height = h
                    }
                }
            })
            // Old views are removed before the new GLSurfaceView is added, so the container holds
            // only the current preview.
            previewContainer.removeAllViews()
            surfaceView = null

            val cameraSurfaceView = GLSurfaceView(activity)
            previewContainer.addView(cameraSurfaceView)
            surfaceView = cameraSurfaceView
            val resources = activity.resources
            val sourceEffect = toGpuFilter(filter)
            // The one chosen size fills both the recorder and the surface arguments, with height
            // passed before width for the recorder.
            val recorderHeight = infoSize.height
            val recorderWidth = infoSize.width
            val actualSurfaceWidth = infoSize.width
            val actualSurfaceHeight = infoSize.height
            val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            val degree: Int
            if (isLandscape) {
                val rotation = activity.windowManager.defaultDisplay.rotation
                Log.d("GPUCameraRecorder", "Surface.ROTATION_90 = 1 rotation = $rotation")
                // Display rotation counts quarter turns from 0 to 3, so 1 gives -90 and 3 gives
                // 90; this local Int hides the Rotation field only inside this branch, and the
                // recorder receives the field.
                degree = (rotation - 2) * 90
            } else {
                degree = 0
            }
            val newRecorder = w5.h_2(
                recordCallback,
                cameraSurfaceView,
                recorderHeight,
                recorderWidth,
                actualSurfaceWidth,
                actualSurfaceHeight,
                preferredLens,
                cameraManager,
                isLandscape,
                degree,
                rotation,
            )
            // The current filter goes to the new renderer before the recorder is stored, so a
            // rebuilt camera keeps the filter chosen earlier.
            if (sourceEffect != null) {
                val renderer = newRecorder.a
                renderer.I.queueEvent(e4.h_2(renderer, 2, sourceEffect))
            }
            // Only from here do isRecording and the filter and recording methods see the new
            // recorder.
            recorder = newRecorder
            cameraOpened = true
        }
    }

    /**
     * Reports the recorder's g flag, or false when there is no recorder; startRecording switches
     * lens only when this is true.
     */
    override fun isRecording(): Boolean = recorder?.g ?: false
}
