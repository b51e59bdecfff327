/*
 * Runs one image-analysis step and completes D with its outcome. When x.P is set, it wraps the
 * frame in a transformed proxy that carries rotation and transform metadata, and converts the YUV
 * planes to an ARGB bitmap. It then cuts out the region under the analyzer's frame view and
 * rotates it upright. Next it throttles a telemetry record about the new input image and hands the
 * image to the analyzer, with a completion listener tied to the proxy. When x.P is not set, D
 * fails with OperationCanceledException; otherwise D is set to null, even when the proxy holds no
 * image.
 */
package androidx.camera.core

import analysis.ImageProxyCloser
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.SystemClock
import androidx.core.os.OperationCanceledException
import com.google.android.gms.common.internal.j_2
import com.google.android.gms.internal.mlkit_vision_common.zzii
import com.google.android.gms.internal.mlkit_vision_common.zzio
import com.google.android.gms.internal.mlkit_vision_common.zziv
import com.google.mlkit.common.sdkinternal.f_2
import futures.FutureAdapter
import imaging.ImageColors
import scanner.FrameAnalyzer
import tasks.CompletionListener
import tasks.DefaultExecutors
import telemetry.ImageInfo
import telemetry.ImageInfoBuilder
import telemetry.LogEventRunnable
import telemetry.LoggerOptions
import telemetry.TelemetryEvent
import telemetry.TelemetryLoggers
import telemetry.VisionEventBuilder
import vision.VisionImage
import java.util.concurrent.TimeUnit

class F_2(
    @JvmField val x: G_2,
    @JvmField val y: Q_2,
    @JvmField val z: Matrix,
    @JvmField val A: Q_2,
    @JvmField val B: Rect,
    @JvmField val C: C_2,
    @JvmField val D: FutureAdapter.Completer<Void?>
) : Runnable {
    override fun run() {
        if (x.P) {
            // The metadata rotation is x.y, or 0 when x.B is set.
            val targetRotation = x.y.takeUnless { x.B } ?: 0
            val metadata = h_2(
                y.F0().a(),
                y.F0().timestamp,
                targetRotation,
                z
            )
            val transformedProxy = e0_2(A, null, metadata)
            if (!B.isEmpty) transformedProxy.b(B)
            val analyzer = C.x as FrameAnalyzer
            val image = transformedProxy.y.P0()
            // A proxy without an image skips all conversion and analysis, and D is still completed
            // normally below.
            if (image != null) {
                val rotationDegrees = transformedProxy.B.c()
                val height = image.height
                val width = image.width
                // Only format 35 is accepted; any other format throws before any bytes are copied.
                if (image.format != 35) {
                    throw IllegalArgumentException("Unsupported image format \$(image.format)")
                }
                val planes = image.planes
                val planeBytes = ArrayList<ByteArray>(planes.size)
                for (plane in planes) {
                    val buffer = plane.buffer
                    // The whole buffer of each plane, sized by its capacity, is copied out, and
                    // rewind moves the position back to 0 so the proxy's buffer reads as it did
                    // before.
                    val bytes = ByteArray(buffer.capacity())
                    buffer.get(bytes)
                    buffer.rewind()
                    planeBytes.add(bytes)
                }
                // U and V are both indexed with plane 1's row and pixel strides, so planes 1 and 2
                // must share one layout.
                val yRowStride = planes[0].rowStride
                val uvRowStride = planes[1].rowStride
                val uvPixelStride = planes[1].pixelStride
                val imageWidth = image.width
                val imageHeight = image.height
                val pixels = IntArray(imageWidth * imageHeight)
                var index = 0
                // Fixed-point YUV_420_888 to ARGB conversion.
                for (row in 0 until imageHeight) {
                    val yRowOffset = yRowStride * row
                    // Chroma has one sample per 2x2 block: rows 4 and 5 both use chroma row 2, and
                    // columns 6 and 7 both use chroma column 3.
                    val uvRowOffset = (row shr 1) * uvRowStride
                    for (col in 0 until imageWidth) {
                        val yValue = planeBytes[0][yRowOffset + col].toInt() and 0xff
                        val uvIndex = uvRowOffset + (col shr 1) * uvPixelStride
                        val uValue = planeBytes[1][uvIndex].toInt() and 0xff
                        val vValue = planeBytes[2][uvIndex].toInt() and 0xff
                        // Luma is offset by 16 and floored at 0, and chroma is centred on 128. For
                        // Y=16 and U=V=128 all three sums are 0, which gives opaque black if
                        // RGB_RANGE contains 0.
                        var luma = yValue - 16
                        val u = uValue - 128
                        val v = vValue - 128
                        if (luma < 0) {
                            luma = 0
                        }
                        // The coefficients are scaled by 1024, so after each sum is clamped to
                        // RGB_RANGE, shifting right by 10 divides it back. For example, Y=235
                        // gives 219*1192 = 261048, which shifts to 254 when the clamp leaves it
                        // unchanged.
                        val scaledLuma = luma * 1192
                        val red = v * 1634 + scaledLuma
                        val green = scaledLuma - v * 833 - u * 400
                        val blue = u * 2066 + scaledLuma
                        val r = (red.coerceIn(ImageColors.RGB_RANGE) shr 10) and 0xff
                        val g = (green.coerceIn(ImageColors.RGB_RANGE) shr 10) and 0xff
                        // The pixel is packed as ARGB with alpha forced to 0xff: blue in the low
                        // byte, green shifted by 8 and red by 16.
                        pixels[index] = ((blue.coerceIn(ImageColors.RGB_RANGE) shr 10) and 0xff) or
                            ((r shl 16) or 0xff000000.toInt() or (g shl 8))
                        index++
                    }
                }
                val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight)
                // At 90 or 270 degrees the upright output swaps the sides, so a frame 640 wide and
                // 480 high gives outputWidth 480 and outputHeight 640.
                val (outputHeight, outputWidth) = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Pair(height, width)
                } else {
                    Pair(width, height)
                }
                // Map the frame view onto the image, which fills the preview like centre-crop.
                val previewView = analyzer.previewView
                val frameView = analyzer.frameView
                val previewAspect = previewView.width.toFloat() / previewView.height
                val outWidth = outputWidth.toFloat()
                val outHeight = outputHeight.toFloat()
                // Example: a preview of 1080x1920 (aspect 0.5625) against an output of 480x640
                // (0.75) fails this test. So scale = 640/1920 ≈ 0.333, the scaled preview is
                // 360x640, offsetX = (480-360)/2 = 60 and offsetY = 0.
                val scale = if (previewAspect > outWidth / outHeight) {
                    outWidth / previewView.width
                } else {
                    outHeight / previewView.height
                }
                val scaledHeight = previewView.height * scale
                val scaledWidth = previewView.width * scale
                val frameLeft = frameView.left * scale
                val frameRight = frameView.right * scale
                val frameTop = frameView.top * scale
                val frameBottom = frameView.bottom * scale
                val two = 2f
                val offsetX = (outWidth - scaledWidth) / two
                val offsetY = (outHeight - scaledHeight) / two
                // Frame edges are scaled and then shifted by the centring offset; in the example
                // above, a left edge at 300 preview pixels lands at 100+60 = 160.
                val cropLeft = frameLeft + offsetX
                val cropRight = offsetX + frameRight
                val cropTop = frameTop + offsetY
                val cropBottom = offsetY + frameBottom
                // The crop is worked out in upright coordinates; at 90 or 270 degrees, x and y are
                // swapped so that it addresses the unrotated bitmap.
                val cropRect = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Rect(cropLeft.toInt(), cropTop.toInt(), cropRight.toInt(), cropBottom.toInt())
                } else {
                    Rect(cropTop.toInt(), cropLeft.toInt(), cropBottom.toInt(), cropRight.toInt())
                }
                val matrix = Matrix()
                // createBitmap applies this rotation to the cut region with filtering, so the
                // cropped bitmap comes out upright at the frame's size.
                matrix.preRotate(rotationDegrees.toFloat())
                val cropped = Bitmap.createBitmap(
                    bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(),
                    matrix, true
                )
                // The elapsed time measured from here covers building the VisionImage, reading its
                // size and looking up the logger under the class lock.
                val startTime = SystemClock.elapsedRealtime()
                val inputImage = VisionImage(cropped)
                val croppedHeight = cropped.height
                val croppedWidth = cropped.width
                val byteCount = cropped.allocationByteCount
                val logger = synchronized(TelemetryLoggers::class.java) {
                    // Both required options are set, so this check never fails.
                    val setProperties = (1 or 2).toByte()
                    if (setProperties.toInt() != 3) {
                        val missing = StringBuilder()
                        if ((1 and setProperties.toInt()) == 0) {
                            missing.append(" enableFirelog")
                        }
                        if ((2 and setProperties.toInt()) == 0) {
                            missing.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:" + missing.toString())
                    }
                    TelemetryLoggers.forOptions(LoggerOptions())
                }
                val elapsed = SystemClock.elapsedRealtime() - startTime
                val event = zziv.INPUT_IMAGE_CONSTRUCTION
                val now = SystemClock.elapsedRealtime()
                val lastLogTimes = logger.lastLogTimes
                // Logs this event at most once every 30 seconds.
                if (lastLogTimes[event] == null || now - (lastLogTimes[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
                    // Storing now before the record is built starts the next window: a frame 10 s
                    // after the last logged one is skipped, while one 31 s after is logged and
                    // resets the time.
                    lastLogTimes[event] = now
                    val infoBuilder = ImageInfoBuilder()
                    infoBuilder.imageFormat = zzii.BITMAP
                    infoBuilder.imageSource = zzio.BITMAP
                    // Masking with 0x7fffffff clears the sign bit so these sizes are never
                    // negative; durationMs is masked the same way with Long.MAX_VALUE.
                    infoBuilder.imageByteSize = byteCount and 0x7fffffff
                    infoBuilder.imageHeight = croppedHeight and 0x7fffffff
                    infoBuilder.imageWidth = croppedWidth and 0x7fffffff
                    infoBuilder.durationMs = Long.MAX_VALUE and elapsed
                    // The rotation is reported as 0 because the cropped bitmap was already rotated
                    // by the matrix above.
                    infoBuilder.rotationDegrees = 0
                    val info = ImageInfo(infoBuilder)
                    val eventBuilder = VisionEventBuilder()
                    eventBuilder.inputImageInfo = info
                    val telemetryEvent = TelemetryEvent(eventBuilder)
                    val versionTask = logger.versionTask
                    // The version comes from versionTask when that task has succeeded, and
                    // otherwise from j_2.c.a on the library name; the record is then handed to the
                    // f_2.c() executor.
                    val version = if (versionTask.isSuccessful()) {
                        versionTask.getResult() as String
                    } else {
                        j_2.c.a(logger.libraryName)
                    }
                    f_2.c().execute(LogEventRunnable(logger, telemetryEvent, event, version))
                }
                // The listener pairs an ImageProxyCloser for transformedProxy with the main
                // executor, and notifyListeners is called right after the listener is added.
                val task = analyzer.process(inputImage)
                val closer = ImageProxyCloser(transformedProxy)
                val executor = DefaultExecutors.MAIN
                val listener = CompletionListener(executor, closer)
                task.listeners.add(listener)
                task.notifyListeners()
            }
            // D is set once the task has been handed off; it does not wait for the task's
            // listeners.
            D.set(null)
        } else {
            // When x.P is unset, D fails without reading the frames y or A.
            D.setException(OperationCanceledException("ImageAnalysis is detached"))
        }
    }
}
