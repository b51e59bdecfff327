/*
 * Drives a Camera2 camera that shows its preview on a TextureView added to the given container,
 * and records video plus microphone audio to an MP4 file through MediaRecorder, reporting progress
 * and errors to RecordFragment. The VideoCamera overrides map onto this work as follows:
 * openCamera starts a recording, resumeRecording stops it or waits for the minimum duration,
 * pauseRecording and startRecording cycle lenses, stopRecording toggles the torch, and
 * releaseCamera registers for lifecycle events and queues preview setup. Lens ids are resolved
 * once at construction and stored on the CameraLens enum. Capture sessions are awaited with
 * suspendCoroutine, with camera callbacks running on a dedicated HandlerThread. The flags
 * cameraReady, cameraOpened, recording, recordingActive, minDurationReached and stopPending gate
 * every action, and onStop and onDestroy close the camera.
 */
package com.raldator.androidapp.presentation.record.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Gravity
import android.view.Surface
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import com.raldator.androidapp.domain.exceptions.AnalyticsException
import com.raldator.androidapp.presentation.record.RecordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import preview.PreviewTextureView
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine

class VideoCameraImplCamera2TextureView(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    previewContainer: FrameLayout,
    defaultCameraFace: VideoCamera.CameraFace,
    val videoQuality: VideoQuality,
    val recordingOrientation: RecordingOrientation,
    val recordFragment: RecordFragment
) : VideoCamera, LifecycleObserver {
    override fun unbindAll() {
    }

    /**
     * Starts a recording, despite the name. It is accepted only when no recording is running and
     * the camera is ready. Flags and the minimum-duration timer are reset synchronously, and the
     * camera work runs in a main-thread coroutine tied to the lifecycle.
     */
    override fun openCamera(videoFilePath: String) {
        Timber.d("startRecordingVideo() called")
        // recordingActive is set before the coroutine runs, so resumeRecording can already see a
        // pending recording while the session is still being rebuilt.
        if (!recording && cameraReady) {
            // Restart the minimum duration timer
            recordingActive = true
            minDurationTimer.timer.cancel()
            minDurationReached = false
            minDurationTimer.timer.start()
            minDurationTimer.view.minDurationReached = false
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The preview-only session must be closed first, because a new session with both
                // the preview and recorder surfaces replaces it.
                closePreviewSession()
                // Clearing cameraReady blocks switchLens and a second openCamera call while this
                // recording is active.
                cameraReady = false
                // This counter is only reported through getDebugInfo.
                recordingRequestCount += 1
                this@VideoCameraImplCamera2TextureView.videoFilePath = videoFilePath
                try {
                    // The recorder is prepared at cameraSize, and the preview buffer is sized the
                    // same way in createPreviewSurface. As a result, both targets of the request
                    // receive frames of one size.
                    mediaRecorder = setUpMediaRecorder(
                        this@VideoCameraImplCamera2TextureView,
                        videoFilePath,
                        cameraSize.width,
                        cameraSize.height
                    )
                    val surfaceTexture: Surface = createPreviewSurface()
                    val videoRecorderSurface: Surface = mediaRecorder.surface
                    val cameraSurfaces: List<Surface> =
                        listOf(
                            surfaceTexture,
                            videoRecorderSurface
                        )

                    val curCameraDevice = cameraDevice
                    // Suspends until CameraSessionCallback resumes the continuation with the
                    // configured session. The session callbacks are delivered on cameraHandler.
                    cameraSession = suspendCoroutine<CameraCaptureSession> { c ->
                        curCameraDevice?.createCaptureSession(
                            cameraSurfaces,
                            CameraSessionCallback(c, curCameraDevice),
                            cameraHandler
                        )
                    }

                    // Builds a record-template request that targets both the preview and recorder
                    // surfaces. It keeps the current flash mode and enables simple face detection.
                    // The builder is kept in captureRequest so stopRecording can change the flash
                    // later.
                    captureRequest = cameraSession?.device?.createCaptureRequest(
                        CameraDevice.TEMPLATE_RECORD
                    )
                        ?.apply {
                            addTarget(surfaceTexture)
                            addTarget(videoRecorderSurface)
                            set(
                                CaptureRequest.CONTROL_CAPTURE_INTENT,
                                CameraDevice.TEMPLATE_RECORD
                            )
                            set(
                                CaptureRequest.FLASH_MODE,
                                when (flashMode) {
                                    VideoCamera.FlashMode.OFF -> CaptureRequest.FLASH_MODE_OFF
                                    // Flash ON maps to torch mode so the light stays lit for the
                                    // whole video rather than firing once.
                                    VideoCamera.FlashMode.ON -> CaptureRequest.FLASH_MODE_TORCH
                                }
                            )
                            set(
                                CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                                CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE
                            )
                        }!!

                    // Camera_2 API
                    cameraSession?.setRepeatingRequest(
                        captureRequest.build(),
                        null,
                        cameraHandler
                    )

                    minDurationReached = false
                    // recording becomes true only once every step above has succeeded. onStop
                    // relies on this flag to decide whether there is a recorder to stop and a
                    // partial file to delete.
                    recording = true
                    mediaRecorder.start()
                    recordFragment.onVideoCameraStartRecording2()
                    // recordingStartMillis is stamped after MediaRecorder.start(), so it marks
                    // when encoding actually began.
                    recordingStartMillis = System.currentTimeMillis()
                    Timber.d("Recording started")
                } catch (e: Exception) {
                    // Coroutine cancellation is rethrown so lifecycleScope can cancel normally,
                    // instead of reporting it as a camera error.
                    if (e is CancellationException) throw e
                    recordFragment.onVideoCameraError(
                        AnalyticsException(
                            exception = e,
                            properties = getDebugInfo()
                        )
                    )
                    minDurationTimer.timer.cancel()
                    minDurationReached = false
                    stopPending = false
                    recording = false
                    recordingActive = false
                    mediaRecorder.release()
                    // Readiness is restored only if the device is still open. In that case the
                    // preview-only session is rebuilt so the user sees the camera again.
                    cameraReady = cameraOpened
                    if (cameraOpened) startPreview(this@VideoCameraImplCamera2TextureView)
                }
            }
        }
    }

    override fun startPreview2() {
    }

    /**
     * Performs initialization despite the name. Removing the observer before adding it keeps
     * exactly one registration if this is called more than once.
     */
    override fun releaseCamera() {
        Timber.d("initialize() called")
        lifecycleOwner.lifecycle.removeObserver(this)
        lifecycleOwner.lifecycle.addObserver(this)
        // Posting puts the preview configuration on the texture view's message queue, so it runs
        // on the main thread after the current work.
        textureView.post(
            ConfigureCameraPreviewRunnable(
                this
            )
        )
    }

    /**
     * Switches lenses despite the name: FRONT goes to BACK, and BACK or WIDE_ANGLE goes to FRONT.
     * On the way to FRONT, flashMode is forced OFF even if switchLens then does nothing because
     * the camera isn't ready.
     */
    override fun pauseRecording() {
        switchLens(
            if (cameraLens == CameraLens.FRONT) {
                CameraLens.BACK
            } else {
                flashMode = VideoCamera.FlashMode.OFF
                CameraLens.FRONT
            }
        )
    }

    /**
     * Stops a recording despite the name. The !cameraReady checks hold because openCamera clears
     * cameraReady for the duration of a recording.
     */
    override fun resumeRecording() {
        Timber.d("stopRecordingVideo() called")
        when {
            // Once the minimum duration has passed, the stop is carried out in a main-thread
            // coroutine.
            minDurationReached && recordingActive && !cameraReady -> {
                Timber.d("stopRecordingVideo: video reached min duration to stop, stopping recording")
                lifecycleOwner.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = { stopInternalRecording(this@VideoCameraImplCamera2TextureView) }
                )
            }
            // Before the minimum duration, only the request is recorded. A second call while a
            // stop is already pending falls to the no-op branch.
            recordingActive && !stopPending && !cameraReady -> {
                Timber.d("stopRecordingVideo: video didn't reach min duration to stop, we'll wait")
                stopPending = true
            }
            else -> {
                Timber.d("stopRecordingVideo: device is not recording anything, not action taken")
            }
        }

    }

    /**
     * Reports whether a separate wide-angle lens exists, despite the name. configureCameraIds
     * leaves the id at -1 when no such lens was found.
     */
    override fun isRecording(): Boolean {
        return CameraLens.WIDE_ANGLE.cameraId != "-1"
    }

    /**
     * Read only by setUpMediaRecorder. There, 90 and 270 produce orientation hints and every other
     * value records with hint 0.
     */
    var displayOrientation: Int = 0

    /* ===================================================================================================================== *
 *
 * Class members
 * */

    val textureView: PreviewTextureView

    /**
     * Cleared whenever a session is being rebuilt or the lens is changing. While false, recording,
     * lens switches and stop requests are refused or deferred.
     */
    var cameraReady: Boolean = false
    var cameraOpened: Boolean = false
    /**
     * recordingActive is true from the moment openCamera accepts a request. recording is true only
     * after MediaRecorder.start() has succeeded.
     */
    var recording: Boolean = false
    var recordingActive: Boolean = false
    var minDurationReached: Boolean = false

    // Needed to stop the recording on minimum duration
    var stopPending: Boolean = false

    private var recordingRequestCount = 0

    /**
     * Current lens. Its cameraId is read by getCameraCharacteristics and used when the device is
     * reopened.
     */
    var cameraLens: CameraLens

    private lateinit var videoFilePath: String
    /**
     * This field stays uninitialized until a preview or recording session has built a request.
     * Both openCamera and startPreview replace it with a fresh builder.
     */
    private lateinit var captureRequest: CaptureRequest.Builder
    private var flashMode: VideoCamera.FlashMode = VideoCamera.FlashMode.OFF

    /**
     * Null whenever no session is configured. The ?. calls then skip setRepeatingRequest and
     * close.
     */
    private var cameraSession: CameraCaptureSession? = null
    var cameraDevice: CameraDevice? = null

    var recordingStartMillis: Long = 0
    /**
     * Only reported in getDebugInfo.
     */
    var elapsedSeconds: Float = 0f

    /**
     * The ids are mutable state on enum singletons, so configureCameraIds changes them for every
     * instance in the process. WIDE_ANGLE keeps -1 when there is no distinct wide lens.
     */
    enum class CameraLens(var cameraId: String) {
        BACK("0"),
        FRONT("1"),
        WIDE_ANGLE("-1")
    }

    // Timer enforcing the minimum recording duration
    private val minDurationTimer = ViewReference(view = this)
    /**
     * CameraManagerProvider runs only on first access through the cameraManager getter, which
     * happens during init via configureCameraIds.
     */
    private val cameraManagerLazy = lazy(CameraManagerProvider(view = this))
    var mediaRecorder = MediaRecorder()
    /**
     * The thread is started at construction and quit in onDestroy. Session creation and repeating
     * requests deliver their callbacks on its looper through cameraHandler.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    val cameraHandler = Handler(cameraThread.looper)
    /**
     * Starts at 0x0. createPreviewSurface, setUpMediaRecorder and configureTransform all read it.
     */
    var cameraSize: Size = Size(0, 0)

    val cameraSurfaceTextureListener: CameraSurfaceTextureListener =
        CameraSurfaceTextureListener(
            owner = this
        )

    init {
        // Create and attach the texture view
        textureView = PreviewTextureView(context).apply {
            // WRAP_CONTENT with center gravity keeps the preview centered in the container at
            // whatever size the texture view measures itself.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        previewContainer.addView(textureView)

        // The starting lens follows the requested face one-to-one. For BACK_WIDE_ANGLE, the lens
        // id is whatever configureCameraIds finds next.
        cameraLens =
            when (defaultCameraFace) {
                VideoCamera.CameraFace.FRONT ->
                    CameraLens.FRONT
                VideoCamera.CameraFace.BACK ->
                    CameraLens.BACK
                VideoCamera.CameraFace.BACK_WIDE_ANGLE ->
                    CameraLens.WIDE_ANGLE
            }
        // Failures while resolving lens ids, such as a device listing fewer than two cameras, are
        // reported to the fragment instead of aborting construction. After such a failure the enum
        // ids keep their previous values.
        try {
            configureCameraIds()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            recordFragment.onVideoCameraError(e)
        }
        Timber.d("wide angle id: ${CameraLens.WIDE_ANGLE.cameraId}")
    }

    /**
     * Collects state for error reports. If reading the size list fails for any reason, videoSizes
     * is an empty string instead of the report failing.
     */
    fun getDebugInfo(): LinkedHashMap<String, String> {
        val availableCameraSizes = try {
            val characteristics = getCameraCharacteristics()

            val map =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

            val allSizes = map?.getOutputSizes(MediaRecorder::class.java)
                ?: throw RuntimeException("Cannot get available preview/video sizes")

            // Integer division keeps sizes whose width is at least the height but less than twice
            // it. For example, 1920x1080 gives 1 and is kept, while 1080x1920 gives 0 and is
            // dropped.
            allSizes.toList().filter { size ->
                return@filter (size.width / size.height == 1)
            }.toString()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ""
        }

        return linkedMapOf(
            "camera opened" to cameraOpened.toString(),
            "videoQuality" to videoQuality.toString(),
            "videoSize" to cameraSize.toString(),
            "cameraLens" to cameraLens.name,
            "flashMode" to flashMode.name,
            "recordingRequested" to recordingRequestCount.toString(),
            "recording time" to "$elapsedSeconds seconds",
            "videoSizes" to availableCameraSizes
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    fun openCameraDevice(width: Int, height: Int): Job {
        return lifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main,
            block = { InitializeCameraCoroutine(this@VideoCameraImplCamera2TextureView, width, height).run() }
        )
    }

    @Throws(CameraAccessException::class)
    fun getCameraCharacteristics(): CameraCharacteristics {
        // Uses the id of the current lens, so the result changes after switchLens.
        return cameraManager.getCameraCharacteristics(cameraLens.cameraId)
    }

    val cameraManager: CameraManager
        get() {
            val iCamera by cameraManagerLazy
            return iCamera
        }

    /**
     * The session is closed before the device, and then both ready flags are cleared. The recorder
     * is released, but the field keeps the released instance until openCamera creates a new one.
     * Errors are logged with debug info rather than thrown.
     */
    fun closeCamera() {
        try {
            closePreviewSession()
            cameraDevice?.close()
            cameraReady = false
            cameraOpened = false
            mediaRecorder.release()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(AnalyticsException(e, getDebugInfo()))
        }
    }

    /**
     * The buffer size is set to cameraSize before wrapping, so preview frames match the recording
     * size. The !! throws when the texture has no SurfaceTexture yet, and the callers' catch
     * blocks report that.
     */
    private fun createPreviewSurface(): Surface {
        return textureView.surfaceTexture?.let {
            it.setDefaultBufferSize(cameraSize.width, cameraSize.height)
            Surface(it)
        }!!
    }

    /**
     * BACK and FRONT take the first two ids in cameraIdList. WIDE_ANGLE becomes the back-facing
     * camera with the smallest minimum focal length, unless that camera is BACK's id.
     */
    private fun configureCameraIds() {
        /* configure back/front camera. */
        CameraLens.BACK.cameraId = cameraManager.cameraIdList[0]
        CameraLens.FRONT.cameraId = cameraManager.cameraIdList[1]

        /* configure wideAngle camera. */
        // 1. First, filter all back cameras
        val backCameras = cameraManager.cameraIdList.filter {
            cameraManager.getCameraCharacteristics(it)
                .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        }
        // 1.1 Get the focal length of the first back camera
        val backLens: String? = backCameras.firstOrNull()
        // A camera that reports no focal lengths counts as 0f.
        val backLensFocalLength: Float = backLens?.run {
            cameraManager.getCameraCharacteristics(this)
                .get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                ?.minOrNull()
        } ?: 0f

        // 2. Then, iterate over to detect a smaller focalLength, thus widest angle
        var widestAngleCamera = backLens
        var widestAngleFocalLength = backLensFocalLength
        // For example, take back cameras 0 at 4.3 and 2 at 2.2. Camera 2 is smaller, so it becomes
        // the widest and WIDE_ANGLE is set to 2. Ties keep the earlier camera.
        for (camera in backCameras.drop(1)) {
            (cameraManager.getCameraCharacteristics(camera)
                .get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                ?.minOrNull() ?: 0f)
                .let {
                    if (widestAngleFocalLength > it) {
                        widestAngleCamera = camera
                        widestAngleFocalLength = it
                    }
                }
        }
        // 3. Finally, decide if the current camera is the wide angle lens or not
        CameraLens.WIDE_ANGLE.cameraId =
            if (widestAngleCamera != CameraLens.BACK.cameraId) (widestAngleCamera
                ?: "-1") else "-1"
    }

    /**
     * Ignored unless the camera is ready and the lens differs. cameraReady stays false until the
     * reopened device makes it ready again, which blocks repeated switches in the meantime.
     */
    fun switchLens(lens: CameraLens) {
        if (cameraReady && (cameraLens != lens)) {
            cameraReady = false
            cameraLens = lens
            cameraDevice?.close()
            // The device is reopened at the texture view's current size. The returned Job is not
            // awaited, so the fragment is notified before the new camera is open.
            openCameraDevice(textureView.width, textureView.height)
            recordFragment.onCameraFaceChanged(
                when (cameraLens) {
                    CameraLens.FRONT -> {
                        VideoCamera.CameraFace.FRONT
                    }
                    CameraLens.BACK -> {
                        VideoCamera.CameraFace.BACK
                    }
                    CameraLens.WIDE_ANGLE -> {
                        VideoCamera.CameraFace.BACK_WIDE_ANGLE
                    }
                }
            )
        }
    }

    /* ===================================================================================================================== *
     *
     * Lifecycle event handlers
     * */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The thread quits safely, letting already queued messages finish, before the camera is
        // closed.
        cameraThread.quitSafely()
        closeCamera()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Timber.d("onStop() called")
        // Because recording is true only after MediaRecorder.start(), stop() is called only on a
        // recorder that actually started.
        if (recording) { // this inner code block must only get executed if the device had actually starting the process of recording
            Timber.d("forcing stop recording")
            try {
                recordFragment.onCancelEvent(VideoCamera.CancelEvent.ERROR)
                // The fragment is told first, and then the recorder is stopped and released. The
                // partly written file is deleted so an interrupted recording leaves no output.
                mediaRecorder.stop()
                mediaRecorder.release()
                val file = File(videoFilePath)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.e("forceStop: $e")
            } finally {
                // The finally block resets the recording flags even when stop() throws.
                recording = false
                recordingActive = false
                cameraReady = true
            }
        }
        // The camera is closed on every stop, whether or not a recording was running.
        closeCamera()
    }

    fun closePreviewSession() {
        Timber.d("closePreviewSession() called")
        // Nulling the field makes later ?. calls on cameraSession no-ops until a new session is
        // assigned.
        cameraSession?.close()
        cameraSession = null
    }

    companion object {

        /**
         * Only the ROTATION_0 entry of each table is read in setUpMediaRecorder. There,
         * displayOrientation 90 gives hint 90 and 270 gives hint 270.
         */
        private val ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }

        private val INVERSE_ORIENTATIONS = SparseIntArray().apply {
            append(Surface.ROTATION_0, 270)
            append(Surface.ROTATION_90, 180)
            append(Surface.ROTATION_180, 90)
            append(Surface.ROTATION_270, 0)
        }

        /**
         * Builds and prepares a new recorder for each recording. The calls follow MediaRecorder's
         * required order: sources, then output format and file, then encoding settings, and
         * finally prepare().
         */
        @Throws(IOException::class)
        private fun setUpMediaRecorder(
            view: VideoCameraImplCamera2TextureView,
            videoFilePath: String,
            width: Int,
            height: Int
        ): MediaRecorder {
            val mediaRecorder = MediaRecorder()
            Timber.d("setUpMediaRecorder: orientation= ${view.displayOrientation}")
            mediaRecorder.setOrientationHint(
                when (view.displayOrientation) {
                    90 -> ORIENTATIONS[Surface.ROTATION_0]
                    270 -> INVERSE_ORIENTATIONS[Surface.ROTATION_0]
                    else -> 0
                }
            )
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            // The SURFACE source is what lets openCamera add mediaRecorder.surface as a capture
            // target.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setOutputFile(videoFilePath)
            // Encodes video at 10 Mbit/s and 30 frames per second, using the given width and
            // height. Audio is AAC at 192 kbit/s and 44.1 kHz.
            mediaRecorder.setVideoEncodingBitRate(10000000)
            mediaRecorder.setVideoFrameRate(30)
            mediaRecorder.setVideoSize(width, height)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioEncodingBitRate(192_000)
            mediaRecorder.setAudioSamplingRate(44100)
            mediaRecorder.prepare()

            return mediaRecorder
        }

        @Throws(CameraAccessException::class)
        suspend fun startPreview(view: VideoCameraImplCamera2TextureView) {
            Timber.d("startPreview() called")
            // Returns without doing anything if the texture isn't available yet.
            if (!view.textureView.isAvailable) return
            try {
                view.closePreviewSession()
                val previewSurface: Surface = view.createPreviewSurface()
                val curCameraDevice = view.cameraDevice
                // Builds a session with the preview surface only. This is the idle state between
                // recordings.
                view.cameraSession = suspendCoroutine<CameraCaptureSession> { c ->
                    curCameraDevice?.createCaptureSession(
                        listOf(previewSurface),
                        CameraSessionCallback(c, curCameraDevice),
                        view.cameraHandler
                    )
                }

                // The preview template and intent are used with the same flash and face-detect
                // settings as a recording, so the torch state carries over between preview and
                // recording.
                view.captureRequest = view.cameraSession?.device?.createCaptureRequest(
                    CameraDevice.TEMPLATE_PREVIEW
                )
                    ?.apply {
                        addTarget(previewSurface)
                        set(
                            CaptureRequest.CONTROL_CAPTURE_INTENT,
                            CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW
                        )
                        set(
                            CaptureRequest.FLASH_MODE,
                            when (view.flashMode) {
                                VideoCamera.FlashMode.OFF -> CaptureRequest.FLASH_MODE_OFF
                                VideoCamera.FlashMode.ON -> CaptureRequest.FLASH_MODE_TORCH
                            }
                        )
                        set(
                            CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                            CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE
                        )
                    }!!

                view.cameraSession?.setRepeatingRequest(
                    view.captureRequest.build(),
                    null,
                    view.cameraHandler
                )
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Timber.e("startPreview: camera access Exception")
                view.recordFragment.onVideoCameraError(
                    AnalyticsException(
                        exception = e,
                        properties = view.getDebugInfo()
                    )
                )
            }
        }

        /**
         * The three rectangle and center values are computed, but the texture view receives a
         * newly constructed Matrix, which is the identity, so the preview is drawn without
         * rotation or scaling.
         */
        fun configureTransform(view: VideoCameraImplCamera2TextureView, viewWidth: Int, viewHeight: Int) {
            val matrix = Matrix()
            val viewRect = RectF(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat())
            val bufferRect = RectF(0F, 0F, view.cameraSize.height.toFloat(), view.cameraSize.width.toFloat())
            val centerX = viewRect.centerX()
            val centerY = viewRect.centerY()
            view.textureView.setTransform(matrix)
        }
    }

    /**
     * Cycles lenses despite the name, and only when a wide-angle lens was found. FRONT goes to
     * BACK, BACK goes to WIDE_ANGLE, and WIDE_ANGLE goes to BACK.
     */
    override fun startRecording() {
        if (isRecording()) {
            switchLens(
                when (cameraLens) {
                    CameraLens.FRONT -> CameraLens.BACK
                    CameraLens.BACK -> CameraLens.WIDE_ANGLE
                    CameraLens.WIDE_ANGLE -> CameraLens.BACK
                }
            )
        }
    }

    /**
     * Toggles the flash despite the name, and only when no recording is active. It flips
     * flashMode, rewrites FLASH_MODE on the current request builder and reissues it as the
     * repeating request. Finally it tells the fragment the new mode.
     */
    override fun stopRecording() {
        if (!recordingActive) {
            when (flashMode) {
                VideoCamera.FlashMode.OFF -> flashMode = VideoCamera.FlashMode.ON
                VideoCamera.FlashMode.ON -> flashMode = VideoCamera.FlashMode.OFF
            }

            captureRequest.set(
                CaptureRequest.FLASH_MODE,
                if (flashMode == VideoCamera.FlashMode.OFF) {
                    CaptureRequest.FLASH_MODE_OFF
                } else {
                    CaptureRequest.FLASH_MODE_TORCH
                }
            )
            cameraSession?.setRepeatingRequest(captureRequest.build(), null, null)
            recordFragment.onFlashModeChanged(flashMode)
        }
    }

    /**
     * With only two modes, a request different from the current one is met by toggling. No change
     * happens while a recording is active, because stopRecording ignores the call then.
     */
    override fun setFlashMode(flashMode: VideoCamera.FlashMode) {
        if (this.flashMode == flashMode) return
        stopRecording()
    }
}
