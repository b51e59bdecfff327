/*
 * Scans vehicle VINs with the back camera. CameraX shows a live preview while an analysis use case
 * feeds frames to ML Kit text recognition, and each recognized text block goes to the view model
 * as a CheckForVinNumber intent. A transparent SurfaceView on top darkens everything except a
 * rounded cutout over the scan box. When the view model emits VinNumberDetected, the fragment
 * stores the VIN as a parcelable result and pops itself off the back stack. The binding is built
 * in onCreateView and the executors in onViewCreated, both before the camera is bound; the
 * executors are shut down in onDestroyView.
 */
package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner

import android.Manifest
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider as D_2
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.raldator.androidapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.VinScannerBinding
import logging.Logger
import app.presentation.util.SerialExecutor
import util.applySystemBarStyle
import util.hasPermissions
import util.popBackStackSafely
import util.setResultParcelable
import viewmodel.VinScannerViewModel
import views.ViewLookup
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VinScannerFragment : Hilt_VinScannerFragment() {

  private val viewModel: VinScannerViewModel by viewModels()

  private lateinit var binding: VinScannerBinding
  private lateinit var cameraProvider: D_2
  private lateinit var cameraExecutor: ExecutorService
  private lateinit var scopedExecutor: SerialExecutor

  private val cameraPermission = Manifest.permission.CAMERA
  private val requestCode = 1
  private val permissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { permissions -> }

  override val screenName: String get() = "vin_scanner"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Side effects are collected only while the fragment is at least STARTED; repeatOnLifecycle
    // cancels the collector on stop and starts a new one on the next start.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {

        launch { viewModel.sideEffect.collect { handleSideEffect(it) } }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.vin_scanner, container, false)
    // Each required view is looked up by ID, and a null result means the inflated layout lacks it.
    val surfaceView = ViewLookup.findChildView(R.id.surfaceView, view) as SurfaceView?
    val previewView = ViewLookup.findChildView(R.id.previewView, view) as PreviewView?
    val scanBoxView = ViewLookup.findChildView(R.id.scanBoxView, view)
    val hintTextView = ViewLookup.findChildView(R.id.hintTextView, view) as TextView?

    // The first required view that is missing decides the error message
    val missingId = when {
      surfaceView == null -> R.id.surfaceView
      // Example: if surfaceView is found but previewView is null, missingId becomes
      // R.id.previewView and the exception names that resource.
      previewView == null -> R.id.previewView
      scanBoxView == null -> R.id.scanBoxView
      hintTextView == null -> R.id.hintTextView
      else -> {
        // The binding is built only once all four lookups succeed; hintTextView is checked but not
        // stored in it.
        binding = VinScannerBinding(
          view as ConstraintLayout,
          surfaceView,
          previewView,
          scanBoxView
        )
        return binding.root
      }
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The analyzer runs on this executor; the flag is set and the pool shut down once the view is
    // destroyed.
    scopedExecutor.isShutdown.set(true)
    cameraExecutor.shutdown()
  }

  override fun onResume() {
    super.onResume()
    // The light system bar style applies while resumed, and onStop switches back to the
    // dark-background style.
    applySystemBarStyle(isLightBackground = true)
  }

  override fun onStop() {
    super.onStop()
    applySystemBarStyle(isLightBackground = false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The executors must exist before the camera starts, since initializeCamera hands
    // scopedExecutor to the analyzer.
    cameraExecutor = Executors.newCachedThreadPool()
    scopedExecutor = SerialExecutor(cameraExecutor)

    val permissions = arrayOf(cameraPermission)
    // The camera is started only when the permission is already held; otherwise the permission
    // request is launched instead.
    if (hasPermissions(*permissions)) {
      val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
      // The provider future completes asynchronously, and the listener runs on the main thread,
      // where the use cases are bound to the lifecycle.
      cameraProviderFuture.addListener(
        {
          val provider = cameraProviderFuture.get()
          cameraProvider = provider
          initializeCamera(provider)
        },
        ContextCompat.getMainExecutor(requireContext())
      )
    } else {
      permissionLauncher.launch(cameraPermission)
    }

    // setZOrderMediaOverlay keeps this surface above the PreviewView, and the TRANSPARENT format
    // lets cleared pixels show the camera image beneath.
    binding.surfaceView.apply {
      setZOrderMediaOverlay(true)
      holder.setFormat(PixelFormat.TRANSPARENT)
      holder.addCallback(object : SurfaceHolder.Callback {
        // The overlay is painted once, when the surface is created, using the scan box's laid-out
        // bounds.
        override fun surfaceCreated(holder: SurfaceHolder) {
          val scanBoxView = binding.scanBoxView
          // The cutout rectangle copies scanBoxView's frame so the clear area lines up with the
          // scan box.
          val cutoutRect: RectF = RectF(
            scanBoxView.left.toFloat(),
            scanBoxView.top.toFloat(),
            scanBoxView.right.toFloat(),
            scanBoxView.bottom.toFloat()
          )
          val cutoutCornerRadius: Float =
            requireContext().resources.getDimension(R.dimen.mtrl_card_corner_radius)
          val strokeWidth: Float =
            requireContext().resources.getDimension(R.dimen.hint_semi_bold_size)
          val canvas: Canvas = holder.lockCanvas()
          val backgroundPaint: Paint = Paint().apply {
            color = Color.BLACK
            alpha = 140 // about 55% opacity
          }
          // The whole surface is first filled with the translucent black.
          canvas.drawPaint(backgroundPaint)
          val eraserPaint: Paint = Paint().apply {
            // CLEAR mode sets covered pixels to fully transparent, so the colour has no effect and
            // the rounded rect becomes a hole in the dark layer.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.FILL
            color = Color.WHITE
          }
          val strokePaint: Paint = Paint().apply {
            style = Paint.Style.STROKE
            color = requireContext().getColor(android.R.color.white)
            this.strokeWidth = strokeWidth
          }

          // The hole is erased first and the stroke drawn second, so the white outline sits on the
          // hole's edge instead of being erased.
          canvas.drawRoundRect(cutoutRect, cutoutCornerRadius, cutoutCornerRadius, eraserPaint)
          canvas.drawRoundRect(cutoutRect, cutoutCornerRadius, cutoutCornerRadius, strokePaint)
          // Posting releases the canvas locked above and shows the frame; each lockCanvas must be
          // paired with this call.
          holder.unlockCanvasAndPost(canvas)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
      })
    }
  }

  /**
   * Builds the preview and analysis use cases and binds both to the back camera.
   */
  private fun initializeCamera(provider: ProcessCameraProvider) {
    val previewUseCase = Preview.Builder()
      .build()
      .also {
        it.setSurfaceProvider(binding.previewView.surfaceProvider)
      }

    // KEEP_ONLY_LATEST drops frames that arrive while one is still being analyzed, so recognition
    // never builds a backlog.
    val imageAnalyzer = ImageAnalysis.Builder()
      .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
      .build()
      .also {
        // The analyzer runs on scopedExecutor instead of the main thread.
        it.setAnalyzer(scopedExecutor, TextRecognitionAnalyzer())
      }

    // unbindAll removes any use cases bound earlier, so the bind call starts with none attached.
    provider.unbindAll()
    // Binding to viewLifecycleOwner ties the camera to the view's lifetime rather than the
    // fragment's.
    provider.bindToLifecycle(
      viewLifecycleOwner,
      CameraSelector.DEFAULT_BACK_CAMERA,
      previewUseCase,
      imageAnalyzer
    )
  }

  private fun handleSideEffect(effect: ScannerSideEffect) {
    Logger.log("handleSideEffect() called with: sideEffect = [$effect]")
    when (effect) {
      is ScannerSideEffect.VinNumberDetected -> {
        // The result is stored under the key VinScannerResult before popping, so the previous
        // screen can read it once navigation returns.
        setResultParcelable(VinScannerResult(effect.vinNumber), "VinScannerResult")
        findNavController().popBackStackSafely()
      }
    }
  }

  /**
   * It is an inner class so it can reach viewModel and viewLifecycleOwner; it must be created
   * while the view exists, as it is in initializeCamera.
   */
  private inner class TextRecognitionAnalyzer : ImageAnalysis.Analyzer {
    private val recognizer: TextRecognizer = TextRecognition.getClient(
      TextRecognizerOptions.DEFAULT_OPTIONS
    )

    init {
      // The recognizer is closed when the view lifecycle is destroyed, the same point at which the
      // camera binding ends.
      viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
          recognizer.close()
        }
      })
    }

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
      image.image?.also {
        // Passing the frame's rotation lets ML Kit read text upright whatever the sensor
        // orientation.
        val inputImage = InputImage.fromMediaImage(it, image.imageInfo.rotationDegrees)
        recognizer.process(inputImage)
          .addOnSuccessListener { text ->
            for (block in text.textBlocks) {
              val resultText = block.text
              viewModel.onIntent(ScannerIntent.CheckForVinNumber(resultText))
            }
          }
          .addOnFailureListener { e ->
            Logger.log("Fail to detect text: $e")
          }
          .addOnCompleteListener {
            // The frame is closed only after recognition finishes, on success or failure; CameraX
            // delivers the next frame to the analyzer only after this close.
            image.close()
          }
      }
    }
  }
}
