/*
 * Sets up CameraX lens choices while it is being constructed. It picks a wide-angle selector:
 * first a back lens with the shortest focal length whose id is not "0", and otherwise the default
 * back camera, but only if that camera reports a zoom range. It then briefly binds each available
 * camera and records its SDR qualities, limited to FHD, HD and SD. Everything is unbound before
 * and after this probing. bindCamera later rebinds a single lens with a use-case group, and
 * selectQuality steps a preferred quality down to one the camera supports.
 */
package com.raldator.androidapp.presentation.record.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.DynamicRange
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.Recorder
import androidx.lifecycle.LifecycleOwner
import com.raldator.androidapp.presentation.record.camera.VideoCamera.CameraFace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraXLensProvider @Throws(CameraAccessException::class) constructor(
    cameraManager: CameraManager,
    private val cameraProvider: ProcessCameraProvider,
    private val lifecycleOwner: LifecycleOwner,
    val preferredQuality: Quality,
) {
    enum class WideCameraType {
        LOGICAL, PHYSICAL
    }

    private val frontCamera: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    private val backCamera: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    val wideCamera: CameraSelector?
    private val wideCameraType: WideCameraType?

    val supportedQualities: LinkedHashMap<CameraSelector?, List<Quality>?>

    /**
     * Uses the first reported focal length, or 0f when the characteristic is missing. As the
     * minByOrNull selector, this makes lenses without focal data count as the widest.
     */
    private var focalLength = { id: String ->
        val focalLengths =
            cameraManager.getCameraCharacteristics(id)[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]
        focalLengths?.firstOrNull() ?: 0f
    }

    init {
        cameraProvider.unbindAll()

        // Find and check wide camera type
        val backCameraIds = cameraManager.cameraIdList.filter {
            cameraManager.getCameraCharacteristics(it)[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_BACK
        }
        // Look for physical wide camera
        var wideCameraId = backCameraIds.minByOrNull(focalLength)
        // An id of "0" counts as no physical wide lens and sends the code to the logical fallback.
        if (wideCameraId == "0") wideCameraId = null
        if (wideCameraId != null) { // Found physical wide camera
            wideCameraType = WideCameraType.PHYSICAL
            wideCamera =
                CameraSelector.Builder().addCameraFilter(CameraIdFilter(wideCameraId)).build()
        } else { // Falls back to logical wide angle
            // The back camera is bound with no use cases only to read its zoom state. The LiveData
            // value can be null, and that case is treated as having no zoom range.
            val zoomState =
                cameraProvider.bindToLifecycle(lifecycleOwner, backCamera).cameraInfo.zoomState.value
            // For example, a minimum ratio of 0.6 and a maximum of 10 give a logical wide camera,
            // while equal ratios mean no wide camera at all.
            if (zoomState != null && zoomState.maxZoomRatio > zoomState.minZoomRatio) {
                wideCameraType = WideCameraType.LOGICAL
                wideCamera = backCamera
            } else { // No zoom range, so no wide angle camera
                wideCameraType = null
                wideCamera = null
            }
        }

        // Get supported qualities for each camera
        supportedQualities = linkedMapOf()
        // When the wide camera is logical it is the same backCamera instance, so its map entry
        // simply overwrites the back camera's entry.
        val cameraSelectors = listOf(frontCamera, backCamera).toMutableList()
        if (wideCamera != null) cameraSelectors.add(wideCamera)
        cameraSelectors.forEach { cameraSelector ->
            var qualities: List<Quality> = listOf()
            try {
                // Selectors that are absent, or that make hasCamera throw
                // IllegalArgumentException, get no entry in supportedQualities.
                if (!cameraProvider.hasCamera(cameraSelector)) return@forEach
            } catch (e: IllegalArgumentException) {
                return@forEach
            }

            try {
                qualities = Recorder
                    .getVideoCapabilities(cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector).cameraInfo)
                    .getSupportedQualities(DynamicRange.SDR)
                    .filter {
                        listOf(
                            Quality.FHD,
                            Quality.HD,
                            Quality.SD
                        ).contains(it)
                    }
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Camera Face $cameraSelector is not supported")
                // Rethrowing makes the constructor fail instead of leaving a partial quality map.
                throw e
            }
            supportedQualities[cameraSelector] = qualities
        }
        // Releases the probe bindings so that bindCamera starts from an unbound provider.
        cameraProvider.unbindAll()
    }

    fun bindCamera(
        cameraLens: CameraFace,
        useCaseGroup: UseCaseGroup,
    ): Camera {
        cameraProvider.unbindAll()
        val cameraSelector = getCameraSelector(cameraLens)
        val camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, useCaseGroup)
        // Only a logical wide lens needs the follow-up coroutine. It runs on the main dispatcher
        // in a new scope that is not tied to lifecycleOwner.
        if (cameraLens == CameraFace.BACK_WIDE_ANGLE && wideCameraType == WideCameraType.LOGICAL) {
            CoroutineScope(Dispatchers.Main).launch {
                getCameraCoroutine(camera)
            }
        }
        return camera
    }

    fun getCameraSelector(lens: CameraFace): CameraSelector {
        return when (lens) {
            CameraFace.FRONT -> frontCamera
            CameraFace.BACK -> backCamera
            // When no wide camera was found, BACK_WIDE_ANGLE silently uses the default back
            // camera.
            CameraFace.BACK_WIDE_ANGLE -> wideCamera ?: backCamera
        }
    }

    /** bindCamera under the name the CameraX camera calls. */
    fun bind(cameraLens: CameraFace, useCaseGroup: UseCaseGroup): Camera = bindCamera(cameraLens, useCaseGroup)

    companion object {

        // Steps down from FHD to HD to SD. For example, preferring FHD with [HD, SD] returns HD.
        // With an empty list the steps reach the else branch and return SD even though it is not
        // listed.
        fun selectQuality(
            preferredQuality: Quality,
            qualities: List<Quality?>,
        ): Quality {
            return when {
                qualities.contains(preferredQuality) -> preferredQuality
                preferredQuality == Quality.FHD -> selectQuality(Quality.HD, qualities)
                preferredQuality == Quality.HD -> selectQuality(Quality.SD, qualities)
                else -> Quality.SD
            }
        }
    }
}
