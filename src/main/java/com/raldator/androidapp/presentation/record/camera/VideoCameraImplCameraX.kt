/*
 * Records video with CameraX and shows a live preview by binding a video-capture and a preview use
 * case to the lens chosen for the current camera face. Construction obtains the process camera
 * provider, builds a CameraXLensProvider and binds once. Each camera-face switch binds again with
 * fresh use cases. The calls share state through cameraFace, flashMode, recording and the lens
 * provider, and face and flash changes are reported back to the RecordFragment. Setup and binding
 * errors go to the fragment's onVideoCameraError while cancellation is rethrown, and recording or
 * torch calls need a successful bind first because videoCapture and camera are lateinit.
 */
package com.raldator.androidapp.presentation.record.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraManager
import android.view.Gravity
import android.view.Surface
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.record.camera.VideoCamera.CameraFace
import com.raldator.androidapp.presentation.record.camera.VideoCamera.FlashMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.Logger2
import java.io.File
import java.util.concurrent.Executor

class VideoCameraImplCameraX(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewContainer: FrameLayout,
    defaultCameraFace: CameraFace,
    videoQuality: VideoQuality,
    recordingOrientation: RecordingOrientation,
    internal val fragment: RecordFragment,
) : VideoCamera {

    /**
     * Null until initCameraProvider succeeds; bindUseCases tries that setup again whenever it is
     * still null.
     */
    var lensProvider: CameraXLensProvider? = null

    /**
     * Set by openCamera; resumeRecording closes it and clears it.
     */
    private var recording: Recording? = null
    /**
     * Replaced on every bind, so openCamera records through the instance from the latest bind;
     * reading it before any bind throws.
     */
    lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Recording events are delivered to the listener on the main thread.
     */
    private val executor: Executor by lazy { ContextCompat.getMainExecutor(context) }
    /**
     * MEDIUM maps to SD and HIGH to HD; this preferred quality goes to the lens provider, and
     * bindUseCases passes it through selectQuality against each lens's supported list.
     */
    private val qualitySpec = when (videoQuality) {
        VideoQuality.MEDIUM -> Quality.SD
        VideoQuality.HIGH -> Quality.HD
    }
    private var cameraFace = defaultCameraFace

    // Landscape uses 16:9 unless the quality is SD
    private val aspectRatio = when (recordingOrientation) {
        RecordingOrientation.SQUARE -> AspectRatio.RATIO_4_3
        RecordingOrientation.LANDSCAPE -> if (qualitySpec == Quality.SD) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }
    /**
     * Looked up on first use inside initCameraProvider; if the service is missing, the !! throws
     * there and the caller's catch reports it to the fragment.
     */
    private val cameraManager by lazy {
        context.applicationContext.getSystemService<CameraManager>()!!
    }

    /**
     * Landscape tags the video with a 90-degree rotation and square with none; bindUseCases
     * applies it to each new VideoCapture.
     */
    private val targetRotation = when (recordingOrientation) {
        RecordingOrientation.SQUARE -> Surface.ROTATION_0
        RecordingOrientation.LANDSCAPE -> Surface.ROTATION_90
    }
    /**
     * Set by each successful bind; torch calls made before the first bind throw.
     */
    private lateinit var camera: Camera
    private var flashMode = FlashMode.OFF

    /**
     * Fills its container, centered, but it is only added to previewContainer by releaseCamera.
     */
    private val previewView = PreviewView(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER)
    }
    private val filter = CameraFilter.ORIGINAL

    /**
     * Must stay below every property that bindUseCases reads (previewView, aspectRatio,
     * targetRotation, flashMode), because Kotlin runs initializers and init blocks in declaration
     * order.
     */
    init {
        try {
            initCameraProvider()
            bindUseCases()
        } catch (e: Exception) {
            // Cancellation is rethrown rather than reported; any other failure goes to the
            // fragment, so construction still completes.
            if(e is CancellationException) throw e
            fragment.onVideoCameraError(e)
        }
    }

    /**
     * Initialized after the first bind, which is fine because only openCamera reads it.
     */
    private val recordingListener = RecordEventConsumer(this)

    override fun unbindAll() {
    }

    @SuppressLint("MissingPermission")
    override fun openCamera(videoFilePath: String) {
        // Writes to the file at videoFilePath with audio enabled, sending events to
        // recordingListener on the main executor.
        recording = videoCapture.output
            .prepareRecording(context, FileOutputOptions.Builder(File(videoFilePath)).build())
            .withAudioEnabled()
            .start(executor, recordingListener)
        Logger2.instance.logMessage("startRecordingVideo: Recording started")
    }

    override fun startPreview2() {
    }

    override fun releaseCamera() {
        // FIT_CENTER shows the whole camera frame inside the container instead of cropping it.
        previewContainer.addView(previewView)
        previewView.scaleType = PreviewView.ScaleType.FIT_CENTER
    }

    override fun pauseRecording() {
        // Toggles between front and back; from the wide-angle lens it goes to front, e.g.
        // BACK_WIDE_ANGLE becomes FRONT.
        cameraFace = when (cameraFace) {
            CameraFace.FRONT -> CameraFace.BACK
            CameraFace.BACK -> CameraFace.FRONT
            CameraFace.BACK_WIDE_ANGLE -> CameraFace.FRONT
        }
        lifecycleOwner.lifecycleScope.launch {
            bindUseCases()
        }
        // Runs even when the bind fails, because bindUseCases reports its own errors instead of
        // throwing.
        fragment.onCameraFaceChanged(cameraFace)
    }

    fun initCameraProvider() {
        // get() blocks the calling thread until the provider future completes, and a failure
        // surfaces in the caller's catch.
        val cameraProvider = ProcessCameraProvider.getInstance(context).get()
        lensProvider = CameraXLensProvider(cameraManager, cameraProvider, lifecycleOwner, qualitySpec)
    }

    override fun resumeRecording() {
        // Clearing the field makes a repeated call a no-op.
        recording?.close()
        recording = null
    }

    override fun isRecording(): Boolean {
        // True only when the lens provider exists and found a wide camera.
        return lensProvider?.wideCamera != null
    }

    override fun startRecording() {
        Logger2.instance.logMessage("switchWideAngleCamera() called")
        // Without a wide lens, nothing changes and the fragment is not notified; otherwise front
        // or back goes to wide angle and wide angle returns to back, e.g. FRONT, then
        // BACK_WIDE_ANGLE, then BACK.
        if(!isRecording()) return
        cameraFace = when (cameraFace) {
            CameraFace.FRONT -> CameraFace.BACK_WIDE_ANGLE
            CameraFace.BACK -> CameraFace.BACK_WIDE_ANGLE
            CameraFace.BACK_WIDE_ANGLE -> CameraFace.BACK
        }

        lifecycleOwner.lifecycleScope.launch {
            bindUseCases()
        }
        fragment.onCameraFaceChanged(cameraFace)
    }

    override fun stopRecording() {
        // Flips the torch and the stored mode together, which needs a bound camera; bindUseCases
        // reapplies the stored mode after each rebind.
        flashMode = when (flashMode) {
            FlashMode.ON -> {
                camera.cameraControl.enableTorch(false)
                FlashMode.OFF
            }

            FlashMode.OFF -> {
                camera.cameraControl.enableTorch(true)
                FlashMode.ON
            }
        }
        fragment.onFlashModeChanged(flashMode)
    }

    @SuppressLint("RestrictedApi")
    private fun bindUseCases() {
        try {
            // A provider setup that failed in the constructor is retried here on every bind.
            if(lensProvider == null) {
                initCameraProvider()
            }
            val lensProvider = lensProvider ?: run {
                fragment.onVideoCameraError(IllegalArgumentException("Camera Provider not initialized"))
                return
            }
            val cameraSelector = lensProvider.getCameraSelector(cameraFace)

            // A selector with no entry yields an empty list, and selectQuality decides what that
            // means.
            val supportedQualities = lensProvider.supportedQualities[cameraSelector] ?: emptyList()
            val targetQuality =
                CameraXLensProvider.selectQuality(lensProvider.preferredQuality, supportedQualities)

            // The preview uses 4:3 when 4:3 was requested, or when 16:9 was requested but this
            // lens ends up at SD, e.g. landscape HIGH on a lens where selectQuality returns SD;
            // otherwise it uses 16:9. The recorder still gets aspectRatio unchanged.
            val aspectRatioStrategy = when {
                aspectRatio == AspectRatio.RATIO_16_9 && targetQuality == Quality.SD ->
                    AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
                aspectRatio == AspectRatio.RATIO_4_3 -> AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
                else -> AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
            }
            // Re-create preview each bind
            val preview = Preview.Builder()
                .setResolutionSelector(
                    ResolutionSelector.Builder()
                        .setAspectRatioStrategy(aspectRatioStrategy)
                        .build()
                )
                .build()

            val recorder = Recorder.Builder()
                .setQualitySelector(QualitySelector.from(targetQuality))
                .setAspectRatio(aspectRatio)
                .build()
            videoCapture = VideoCapture.withOutput(recorder)
                .apply { setTargetRotation(this@VideoCameraImplCameraX.targetRotation) }
            // Grouped so the lens provider binds video and preview in one call.
            val useCaseGroup = UseCaseGroup.Builder()
                .addUseCase(videoCapture)
                .addUseCase(preview)
                .build()

            camera = this.lensProvider!!.bind(cameraFace, useCaseGroup)
            // The new preview feeds previewView, which only becomes visible once releaseCamera has
            // added it to the container.
            preview.setSurfaceProvider(previewView.surfaceProvider)
            // Carries the stored flash mode over to the newly bound camera, so a face switch keeps
            // the torch state.
            camera.cameraControl.enableTorch(flashMode == FlashMode.ON)
        } catch (e: Exception) {
            if(e is CancellationException) throw e
            Logger2.instance.logException(e, "Use case binding failed")
            fragment.onVideoCameraError(e)
        }
    }

    override fun setFlashMode(flashMode: FlashMode) {
        // Only a differing mode triggers the toggle in stopRecording, so requesting the current
        // mode does nothing and the fragment is not notified.
        if(this.flashMode == flashMode) return
        stopRecording()
    }
}
