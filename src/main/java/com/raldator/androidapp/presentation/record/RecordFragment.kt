/*
 * Runs the video recording screen: it inflates a square or landscape layout, builds one of three
 * camera implementations once CAMERA and RECORD_AUDIO are granted, and turns record-button
 * touches, preview double taps and long presses, and volume-key changes into RecordUiEvent calls
 * on the view model. The view model answers through two flows collected while the fragment is at
 * least STARTED. uiState sets button visibility, progress, icons and tints, and sideEffect drives
 * the camera, dialogs and navigation. The camera reports back through the onVideoCamera… methods,
 * which feed further events to the view model. Window brightness is raised for the front camera
 * and restored on pause, stop and error-dialog dismissal.
 */
package com.raldator.androidapp.presentation.record

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import backpress.addBackPressedCallback
import com.raldator.androidapp.domain.entity.preferences.CameraLib
import com.raldator.androidapp.domain.entity.preferences.RecordingMode
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserResult
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel
import com.raldator.androidapp.presentation.record.camera.VideoCamera
import com.raldator.androidapp.presentation.record.camera.VideoCameraImplCamera2TextureView
import com.raldator.androidapp.presentation.record.camera.VideoCameraImplCameraFilters
import com.raldator.androidapp.presentation.record.camera.VideoCameraImplCameraX
import com.raldator.androidapp.presentation.video_player.VideoPlayerResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.RecordLandscapeBinding
import databinding.RecordSquareBinding
import extensions.SimpleGestureListener
import extensions.findNavControllerOrNull
import extensions.hasPermissions
import extensions.navigateSafely
import extensions.navigateUpSafely
import extensions.setFullScreen
import extensions.setKeepScreenOn
import extensions.setParcelableResultListener
import input.VolumeButtonListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import providers.UrlHandler
import recording.ErrorReportDirections
import recording.RecordBinding
import app.presentation.record.RecordFragmentArgs
import recording.SendVideoDirections
import recording.VideoBrowserDirections
import recording.VideoPlayerDirections
import util.ToastUtil
import app.presentation.record.VideoPlayerResultHandler
import androidx.appcompat.content.res.AppCompatResources
import com.raldator.androidapp.presentation.record.camera.cancelRecording
import com.raldator.androidapp.presentation.record.camera.close
import com.raldator.androidapp.presentation.record.camera.disableFlash
import com.raldator.androidapp.presentation.record.camera.enableFlash
import com.raldator.androidapp.presentation.record.camera.finishRecording
import com.raldator.androidapp.presentation.record.camera.isFlashAvailable
import com.raldator.androidapp.presentation.record.camera.nextFilter
import com.raldator.androidapp.presentation.record.camera.previousFilter
import com.raldator.androidapp.presentation.record.camera.pause
import com.raldator.androidapp.presentation.record.camera.resume
import com.raldator.androidapp.presentation.record.camera.startRecording
import com.raldator.androidapp.presentation.record.camera.switchCamera

@AndroidEntryPoint
class RecordFragment : Hilt_RecordFragment(), VolumeButtonListener {
	override val screenName: String get() = "RECORD"

	private val args: RecordFragmentArgs by navArgs()
	/**
	 * Because viewModels is lazy, args and the injected viewModelFactory are read only on the
	 * first access to viewModel. That access must therefore come after injection. The factory
	 * ignores modelClass and casts whatever viewModelFactory.create(args) returns to T.
	 */
	val viewModel: RecordViewModel by viewModels {
		object : ViewModelProvider.Factory {
			@Suppress("UNCHECKED_CAST")
			override fun <T : ViewModel> create(modelClass: Class<T>): T =
				viewModelFactory.create(args) as T
		}
	}

	@Inject lateinit var strRes: ResourceProvider
	@Inject lateinit var urlHandler: UrlHandler
	@Inject lateinit var toastUtil: ToastUtil
	@Inject lateinit var viewModelFactory: RecordViewModel.Factory

	/**
	 * Set in onCreateView from whichever layout the recording orientation picked. Every other
	 * member reaches views through this wrapper, so none of them branch on orientation.
	 */
	lateinit var binding: RecordBinding
	/**
	 * Assigned only in setupVideoCamera, which runs after both permissions are granted. Any side
	 * effect that touches the camera before then throws UninitializedPropertyAccessException,
	 * since this is lateinit.
	 */
	lateinit var videoCamera: VideoCamera
	var job: Job? = null
	/** Hides the filters camera's filter name a moment after a change. */
	var videoFilterJob: Job? = null

	/**
	 * Holds the window brightness captured in onResume and written back by resetScreenBrightness;
	 * 1f applies until the first capture. A window value of -1 (no override) is stored as is, so
	 * restoring it hands brightness back to the system setting.
	 */
	private var originalBrightness = 1f

	private val colorFlashOn: Int by lazy { 0 }
	private val colorFlashOff: Int by lazy { 0 }

	// Last reported volume button state; 0 = pressed, 1 = released
	private var audioRecord: Int = 1

	/**
	 * Lazy because requireContext needs an attached fragment. The detector is first built on the
	 * first preview touch.
	 */
	private val gestureDetector by lazy {
		GestureDetector(requireContext(), RecordGestureListener(this))
	}

	/**
	 * Registered as a property initializer, since activity-result launchers must be registered
	 * before the fragment is created. The camera is built only when every requested permission
	 * comes back granted; otherwise this callback does nothing.
	 */
	val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
			if (results.values.all { it }) {
				setupVideoCamera()
			}
		}

	/**
	 * Logs the failure, records an analytics event with the message text, and shows a blocking
	 * dialog. Its negative button navigates up and its positive button opens the error report
	 * screen with true.
	 */
	fun onVideoCameraError(exception: Exception) {
		timber.log.Timber.e(exception, "onVideoCameraError: ${exception.message}")

		val message = getString(2132017230)
		analyticsTracker.logEventWithDescription("OPEN_DIALOG", "Error", mapOf("MESSAGE" to message))

		val alertDialog = AlertDialog.Builder(requireContext())
		alertDialog.setMessage(getString(2132017230))
		alertDialog.setTitle(2132017308)
		alertDialog.setNegativeButton(2132017272) { _, _ ->
			lifecycleScope.launch {
				findNavControllerOrNull()?.navigateUpSafely()
			}
		}
		alertDialog.setPositiveButton(2132017275) { _, _ ->
			lifecycleScope.launch {
				findNavControllerOrNull()?.navigateSafely(ErrorReportDirections(true))
			}
		}
		// Runs after either button, so the front-camera brightness boost never outlives the error
		// dialog.
		alertDialog.setOnDismissListener {
			resetScreenBrightness()
		}
		val alert = alertDialog.create()
		// Not cancelable, so back presses and outside taps cannot close it; the user must pick one
		// of the two buttons.
		alert.setCancelable(false)

		// Launching in lifecycleScope runs show on the main dispatcher, and the show is skipped if
		// the scope has already been cancelled.
		lifecycleScope.launch {
			alert.show()
		}
	}

	fun onVideoCameraFlashChanged(flashMode: VideoCamera.FlashMode) {
	}

	// The camera callbacks under the names the camera classes call.
	fun onCameraFaceChanged(cameraFace: VideoCamera.CameraFace) = onVideoCameraLensChanged(cameraFace)
	fun onFlashModeChanged(flashMode: VideoCamera.FlashMode) = onVideoCameraFlashChanged(flashMode)
	fun onVideoCameraStartRecording2() = onVideoCameraStartRecording()
	fun onVideoCameraStopRecording2() = onVideoCameraStopRecording()
	fun onCancelEvent(cancelEvent: VideoCamera.CancelEvent) = onVideoCameraEnded(cancelEvent)
	fun handleError(exception: Exception) = onVideoCameraError(exception)

	/**
	 * VIDEO_DURATION tells the view model the length limit was hit and shows a toast. ERROR
	 * reports the failure and puts the record button back to its idle animation.
	 */
	fun onVideoCameraEnded(cancelEvent: VideoCamera.CancelEvent) {
		when (cancelEvent) {
			VideoCamera.CancelEvent.VIDEO_DURATION -> {
				viewModel.onUiEvent(RecordUiEvent.MaxDurationReached)
				toastUtil.showRes(2132017332)
			}

			VideoCamera.CancelEvent.ERROR -> {
				viewModel.onUiEvent(RecordUiEvent.RecordingFailed)

				resetRecordIndicatorUi()

				CoroutineScope(Dispatchers.Main).launch {
					delay(800L)
				}
			}
		}
	}

	/**
	 * Called by the camera once recording really begins; the view model is told only at that
	 * point, not when the start was requested.
	 */
	fun onVideoCameraStartRecording() {
		timber.log.Timber.d("onVideoCameraStartRecording() called")

		viewModel.onUiEvent(RecordUiEvent.RecordingStarted)
	}

	/**
	 * Swaps the record button to its idle animation first, then tells the view model the clip has
	 * ended.
	 */
	fun onVideoCameraStopRecording() {
		timber.log.Timber.d("onVideoCameraStopRecording() called")

		resetRecordIndicatorUi()

		viewModel.onUiEvent(RecordUiEvent.RecordingStopped)
	}

	/**
	 * FRONT raises the window brightness, while both back lenses restore it. Each call does
	 * nothing unless the boostFrontCameraBrightness setting is on.
	 */
	fun onVideoCameraLensChanged(cameraFace: VideoCamera.CameraFace) {
		when (cameraFace) {
			VideoCamera.CameraFace.FRONT -> setScreenBrightness()
			VideoCamera.CameraFace.BACK,
			VideoCamera.CameraFace.BACK_WIDE_ANGLE -> resetScreenBrightness()
		}
	}

	/**
	 * The three child coroutines run inside repeatOnLifecycle(STARTED), so they are cancelled at
	 * every stop and relaunched at every start. As a result, requestPermission, and with it
	 * setupVideoCamera, runs again on each start. binding is already set by then, because STARTED
	 * follows onViewCreated.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					requestPermission()
				}

				launch {
					// collectLatest lets a newer state replace an older one. The block does not
					// suspend, so each state is applied whole. Branch priority is loading, then
					// recording, then full progress, then idle.
					viewModel.uiState.collectLatest { state ->
						binding.counterText.text = state.counterText
						val progress = state.progress
						binding.progressIndicator.setProgress(progress)
						binding.progressIndicator.setIndicatorPositions(state.indicatorPositions)

						// While loading, every control and the camera container are hidden, and
						// only the loading text and spinner show.
						if (state.isLoading) {
							binding.loadingText.visibility = View.VISIBLE
							binding.loadingProgress.visibility = View.VISIBLE
							binding.closeButton.visibility = View.INVISIBLE
							binding.nextButton.visibility = View.INVISIBLE
							binding.galleryButton.visibility = View.INVISIBLE
							binding.flashButton.visibility = View.INVISIBLE
							binding.lensButton.visibility = View.INVISIBLE
							binding.switchCameraButton.visibility = View.INVISIBLE
							binding.settingsButton.visibility = View.INVISIBLE
							binding.deleteButton.visibility = View.INVISIBLE
							binding.counterText.visibility = View.INVISIBLE
							binding.recordButton.visibility = View.INVISIBLE
							binding.progressIndicator.visibility = View.INVISIBLE
							binding.cameraContainer.visibility = View.INVISIBLE
						} else if (state.isRecording) {
							// While recording, only the camera and the record button are shown.
							// The counter and progress bar keep whatever visibility the previous
							// state gave them.
							binding.cameraContainer.visibility = View.VISIBLE
							binding.recordButton.visibility = View.VISIBLE
							binding.closeButton.visibility = View.INVISIBLE
							binding.settingsButton.visibility = View.INVISIBLE
							binding.nextButton.visibility = View.INVISIBLE
							binding.galleryButton.visibility = View.INVISIBLE
							binding.flashButton.visibility = View.INVISIBLE
							binding.switchCameraButton.visibility = View.INVISIBLE
							binding.lensButton.visibility = View.INVISIBLE
							binding.deleteButton.visibility = View.INVISIBLE
						} else if (progress == 100f) {
							// Progress exactly 100f means no more footage can be added: recording
							// and capture controls are hidden, and only next, close and delete
							// remain.
							binding.cameraContainer.visibility = View.VISIBLE
							binding.nextButton.visibility = View.VISIBLE
							binding.closeButton.visibility = View.VISIBLE
							binding.settingsButton.visibility = View.INVISIBLE
							binding.galleryButton.visibility = View.INVISIBLE
							binding.flashButton.visibility = View.INVISIBLE
							binding.switchCameraButton.visibility = View.INVISIBLE
							binding.lensButton.visibility = View.INVISIBLE
							binding.deleteButton.visibility = View.VISIBLE
							binding.recordButton.visibility = View.INVISIBLE
							binding.loadingProgress.visibility = View.GONE
							binding.loadingText.visibility = View.GONE
							binding.progressIndicator.visibility = View.VISIBLE
							binding.counterText.visibility = View.VISIBLE
						} else {
							// Idle branch, used when not loading, not recording and progress is
							// below 100f.
							binding.recordButton.visibility = View.VISIBLE
							binding.cameraContainer.visibility = View.VISIBLE
							binding.loadingProgress.visibility = View.GONE
							binding.loadingText.visibility = View.GONE
							binding.progressIndicator.visibility = View.VISIBLE
							binding.counterText.visibility = View.VISIBLE
							binding.switchCameraButton.visibility = View.VISIBLE
							binding.settingsButton.visibility = View.VISIBLE
							binding.closeButton.visibility = View.VISIBLE
							// Worked example: at progress 0f, next and delete are hidden and
							// gallery is shown. At 40f, next and delete show and gallery hides, so
							// imports are offered only before any clip exists.
							binding.nextButton.visibility =
								if (progress == 0f) View.INVISIBLE else View.VISIBLE
							binding.deleteButton.visibility =
								if (progress == 0f) View.INVISIBLE else View.VISIBLE
							binding.galleryButton.visibility =
								if (progress > 0f) View.INVISIBLE else View.VISIBLE

							// Icon and tint follow isFlashOn, but only in this branch. In the
							// other branches the flash button keeps its last image.
							if (state.isFlashOn) {
								binding.flashButton.setImageResource(2131231032)
								binding.flashButton.imageTintList =
									ColorStateList.valueOf(colorFlashOn)
							} else {
								binding.flashButton.setImageResource(2131231031)
								binding.flashButton.imageTintList =
									ColorStateList.valueOf(colorFlashOff)
							}

							val cameraFace = state.cameraFace
							val lensSwitchAvailable = state.isLensSwitchAvailable
							// Both back-lens branches have the same effect. The lens button shows
							// only when switching is available and a back lens is active, so the
							// front camera always hides it.
							if (lensSwitchAvailable && cameraFace == VideoCamera.CameraFace.BACK) {
								binding.lensButton.visibility = View.VISIBLE
							} else if (lensSwitchAvailable && cameraFace == VideoCamera.CameraFace.BACK_WIDE_ANGLE) {
								binding.lensButton.visibility = View.VISIBLE
							} else {
								binding.lensButton.visibility = View.INVISIBLE
							}

							if (state.isLensSwitchActive) {
								binding.lensButton.imageTintList =
									ColorStateList.valueOf(colorFlashOn)
							} else {
								binding.lensButton.imageTintList =
									ColorStateList.valueOf(colorFlashOff)
							}

							// Applied after the icon update, so the front camera hides the flash
							// button whatever isFlashOn says.
							if (cameraFace == VideoCamera.CameraFace.FRONT) {
								binding.flashButton.visibility = View.INVISIBLE
							} else {
								binding.flashButton.visibility = View.VISIBLE
							}
						}
					}
				}

				// collect handles effects one at a time, in the order emitted, and
				// handleSideEffect does not suspend. Unlike uiState, a newer effect never cancels
				// an older one.
				launch {
					viewModel.sideEffect.collect { sideEffect ->
						handleSideEffect(sideEffect)
					}
				}
			}
		}
		// System back navigates up through the nav controller instead of the activity's default
		// handling.
		activity?.onBackPressedDispatcher?.addBackPressedCallback(this) {
			NavHostFragment.findNavController(this@RecordFragment).navigateUpSafely()
		}
	}

	/**
	 * Maps each effect to a single camera call, dialog or navigation. The camera branches need
	 * videoCamera to be initialised already.
	 */
	private fun handleSideEffect(sideEffect: RecordSideEffect) {
		timber.log.Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
		when (sideEffect) {
			RecordSideEffect.CloseCamera -> {
				videoCamera.close()
			}

			is RecordSideEffect.ShowToast -> {
				toastUtil.showText(0, sideEffect.message)
			}

			is RecordSideEffect.StartRecording -> {
				// The config is handed to the camera before the record button switches to its
				// recording animation. The new drawable must be Animatable, or the cast throws
				// ClassCastException.
				videoCamera.startRecording(sideEffect.config)

				binding.recordButton.setImageDrawable(
					AppCompatResources.getDrawable(requireContext(), 2131231059)
				)
				val drawable = binding.recordButton.drawable
				(drawable as Animatable).start()
			}

			RecordSideEffect.StopRecording -> {
				videoCamera.finishRecording()
			}

			RecordSideEffect.CancelRecording -> {
				videoCamera.cancelRecording()
			}

			RecordSideEffect.EnableFlash -> {
				videoCamera.enableFlash()
			}

			RecordSideEffect.DisableFlash -> {
				videoCamera.disableFlash()
			}

			is RecordSideEffect.SwitchCamera -> {
				videoCamera.switchCamera(sideEffect.cameraFace)
			}

			is RecordSideEffect.NavigateToSendVideo -> {
				NavHostFragment.findNavController(this)
					.navigateSafely(SendVideoDirections(sideEffect.sendVideoInfo))
			}

			is RecordSideEffect.NavigateToVideoPlayer -> {
				val sendVideoInfo = sideEffect.sendVideoInfo
				val navController = NavHostFragment.findNavController(this)
				// The path list becomes an array for the navigation arguments; the last argument
				// is an empty string.
				val videoPathList = sendVideoInfo.videoPathInfoList.toTypedArray()

				navController.navigateSafely(
					VideoPlayerDirections(videoPathList, sideEffect.startIndex, sideEffect.playerType, "")
				)

				// The listener is registered right after navigating. The result is passed to a
				// VideoPlayerResultHandler built around the same sendVideoInfo this effect
				// carried.
				setParcelableResultListener(VideoPlayerResult::class.java, "VIDEO_PLAYER_RESULT") { result ->
					VideoPlayerResultHandler(this@RecordFragment, sendVideoInfo)(result)
				}
			}

			RecordSideEffect.NavigateToSettings -> {
				val navController = NavHostFragment.findNavController(this)

				// Navigates by destination id with darkTheme set to true. NavController.navigate
				// throws when the id cannot be reached from the current destination, so exceptions
				// are logged rather than crashing the screen.
				try {
					navController.navigate(
						2131361910,
						Bundle().apply {
							putBoolean("darkTheme", true)
						},
						null,
						null
					)
				} catch (e: Exception) {
					timber.log.Timber.e(e)
				}
			}

			is RecordSideEffect.NavigateToVideoBrowser -> {
				// isDeviceVideos picks the browser source: true gives DEVICE and false gives
				// EXTERNAL.
				val type = when (sideEffect.isDeviceVideos) {
					true -> VideoBrowserViewModel.VideosType.DEVICE
					false -> VideoBrowserViewModel.VideosType.EXTERNAL
				}

				NavHostFragment.findNavController(this)
					.navigateSafely(VideoBrowserDirections(sideEffect.multiSelect, type))

				// Whatever the browser returns under the "VideoBrowserResult" key goes straight to
				// the view model.
				setParcelableResultListener(VideoBrowserResult::class.java, "VideoBrowserResult") { result ->
					viewModel.onVideoBrowserResult(result)
				}
			}

			RecordSideEffect.NextFilter -> {
				videoCamera.nextFilter()
			}

			RecordSideEffect.PreviousFilter -> {
				videoCamera.previousFilter()
			}

			RecordSideEffect.PauseCamera -> {
				videoCamera.pause()
			}

			RecordSideEffect.ResumeCamera -> {
				videoCamera.resume()
			}

			// Non-cancelable dialog whose single button only dismisses it. The dismiss listener
			// then navigates up, so this screen always closes after the dialog.
			RecordSideEffect.ShowNoSpaceDialog -> {
				val dialogBuilder = AlertDialog.Builder(requireContext())
				dialogBuilder.setTitle(2132017312)
				dialogBuilder.setMessage(2132017293)
				dialogBuilder.setNegativeButton(2132017272) { dialog, _ ->
					dialog.dismiss()
				}
				dialogBuilder.setCancelable(false)
				dialogBuilder.setOnDismissListener {
					NavHostFragment.findNavController(this).navigateUpSafely()
				}

				analyticsTracker.openDialog("No Space Available")
				dialogBuilder.create().show()
			}

			RecordSideEffect.NavigateBack -> {
				NavHostFragment.findNavController(this).navigateUpSafely()
			}

			// The positive button opens this app's system details page. NEW_TASK, NO_HISTORY and
			// EXCLUDE_FROM_RECENTS keep that page out of this task's back stack and out of
			// recents. When the user returns, the next start runs requestPermission again.
			RecordSideEffect.ShowPermissionDialog -> {
				val dialogBuilder = AlertDialog.Builder(requireContext())
				dialogBuilder.setTitle(2132018214)
				dialogBuilder.setMessage(2132018004)
				dialogBuilder.setPositiveButton(2132018310) { _, _ ->
					val intent = Intent().apply {
						action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
						addCategory(Intent.CATEGORY_DEFAULT)
						data = Uri.parse("package:${requireActivity().packageName}")
						addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
						addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
					}
					requireActivity().startActivity(intent)
				}
				dialogBuilder.setNegativeButton(2132017276, null)
				dialogBuilder.show()
			}
		}
	}

	/**
	 * A double tap switches the camera in every mode. A long press starts recording with the
	 * PREVIEW trigger, but only in SELF_EDIT.
	 */
	inner class RecordGestureListener(val fragment: RecordFragment) : SimpleGestureListener() {
		override fun onDoubleTap(e: MotionEvent): Boolean {
			fragment.viewModel.onUiEvent(RecordUiEvent.SwitchCamera)

			return super.onDoubleTap(e)
		}

		override fun onLongPress(e: MotionEvent) {
			if (fragment.viewModel.uiState.value.settings.recordingMode == RecordingMode.SELF_EDIT) {
				fragment.viewModel.onUiEvent(RecordUiEvent.StartRecording(RecordingTrigger.PREVIEW))
			}

			super.onLongPress(e)
		}
	}

	/**
	 * Only changes of state count, so repeated reports of the same state while a key is held are
	 * ignored. In SELF_EDIT, a press starts and a release stops. In HANDS_FREE, each press toggles
	 * on isRecording, and releases only update audioRecord. Example in HANDS_FREE: 0 starts, a
	 * repeated 0 is ignored, 1 does nothing, and the next 0 stops.
	 */
	override fun onVolumeButtonStateChanged(buttonState: Int) {
		if (buttonState != audioRecord) {
			audioRecord = buttonState

			when (viewModel.uiState.value.settings.recordingMode) {
				RecordingMode.SELF_EDIT -> {
					if (buttonState == 0) {
						timber.log.Timber.d("Volume button pressed")
						viewModel.onUiEvent(RecordUiEvent.StartRecording(RecordingTrigger.VOLUME_BUTTON))
					} else if (buttonState == 1) {
						timber.log.Timber.d("Volume button released, stop recording")
						viewModel.onUiEvent(RecordUiEvent.StopRecording(RecordingTrigger.VOLUME_BUTTON))
					}
				}

				RecordingMode.HANDS_FREE -> {
					if (buttonState == 0) {
						timber.log.Timber.d("Volume button pressed")
						if (viewModel.uiState.value.isRecording) {
							viewModel.onUiEvent(RecordUiEvent.StopRecording(RecordingTrigger.VOLUME_BUTTON))
						} else {
							viewModel.onUiEvent(RecordUiEvent.StartRecording(RecordingTrigger.VOLUME_BUTTON))
						}
					}
				}
			}
		}
	}

	/**
	 * The record button as the volume keys: held to record in SELF_EDIT, each press toggles in
	 * HANDS_FREE.
	 */
	private fun onRecordButtonTouched(action: Int) {
		// Only ACTION_DOWN and ACTION_UP act. Other actions, such as ACTION_MOVE, fall through
		// with no event.
		when (viewModel.uiState.value.settings.recordingMode) {
			RecordingMode.SELF_EDIT -> when (action) {
				MotionEvent.ACTION_DOWN -> viewModel.onUiEvent(RecordUiEvent.StartRecording(RecordingTrigger.RECORD_BUTTON))
				MotionEvent.ACTION_UP -> viewModel.onUiEvent(RecordUiEvent.StopRecording(RecordingTrigger.RECORD_BUTTON))
			}

			RecordingMode.HANDS_FREE -> if (action == MotionEvent.ACTION_DOWN) {
				if (viewModel.uiState.value.isRecording) {
					viewModel.onUiEvent(RecordUiEvent.StopRecording(RecordingTrigger.RECORD_BUTTON))
				} else {
					viewModel.onUiEvent(RecordUiEvent.StartRecording(RecordingTrigger.RECORD_BUTTON))
				}
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The layout follows the orientation in the state at view creation; a later change takes
		// effect only when the view is recreated.
		val viewBinding = when (viewModel.uiState.value.settings.recordingOrientation) {
			RecordingOrientation.SQUARE -> RecordSquareBinding.inflate(inflater, container, false)
			RecordingOrientation.LANDSCAPE -> RecordLandscapeBinding.inflate(inflater, container, false)
		}

		binding = RecordBinding(viewModel.uiState.value.settings.recordingOrientation, viewBinding)

		// Returning true consumes every event, including ACTION_DOWN, so the detector receives
		// each full gesture sequence.
		binding.previewTouchArea.setOnTouchListener { _, motionEvent ->
			gestureDetector.onTouchEvent(motionEvent)
			return@setOnTouchListener true
		}

		// Returning true only for ACTION_UP stops the button's own onTouchEvent from seeing the
		// up, so it never performs a click. Other actions still reach it, for example to update
		// the pressed state.
		binding.recordButton.setOnTouchListener { _, motionEvent ->
			onRecordButtonTouched(motionEvent.action)
			motionEvent.action == MotionEvent.ACTION_UP
		}

		return binding.root
	}

	override fun onResume() {
		super.onResume()

		// Falls back to the previously stored value when there is no activity window.
		originalBrightness = activity?.window?.attributes?.screenBrightness ?: originalBrightness

		if (viewModel.uiState.value.cameraFace == VideoCamera.CameraFace.FRONT) {
			setScreenBrightness()
		}

		// Enabled on every resume but turned off only in onStop, so a paused but still visible
		// screen stays awake and full screen.
		setKeepScreenOn(true)
		setFullScreen(true)
	}

	override fun onPause() {
		// The boost is undone on every pause, so onResume reads the unboosted brightness and
		// applies the boost again for the front camera.
		resetScreenBrightness()

		super.onPause()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.progressIndicator.setProgress(viewModel.uiState.value.progress)
		val segmentInfo = viewModel.uiState.value.indicatorPositions
		binding.progressIndicator.setIndicatorPositions(segmentInfo)

		binding.switchCameraButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.SwitchCamera)
		}

		binding.lensButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.ToggleLens)
		}

		binding.flashButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.ToggleFlash)
		}

		binding.deleteButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.DeleteLastClip)
		}

		binding.closeButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.Close)
		}

		binding.nextButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.Next)
		}

		binding.galleryButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.OpenGallery)
		}

		binding.settingsButton.setOnClickListener {
			viewModel.onUiEvent(RecordUiEvent.OpenSettings)
		}
	}

	/**
	 * Restores brightness, and turns the flash off through the view model only when it is on,
	 * because ToggleFlash would otherwise switch it on. Keep-screen-on and full screen are dropped
	 * after super.onStop.
	 */
	override fun onStop() {
		resetScreenBrightness()

		if (viewModel.uiState.value.isFlashOn) {
			viewModel.onUiEvent(RecordUiEvent.ToggleFlash)
		}

		super.onStop()

		setKeepScreenOn(false)
		setFullScreen(false)
	}

	/**
	 * When both permissions are already held, the camera is built straight away; otherwise the
	 * launcher asks, and its callback builds the camera only if both are granted.
	 */
	private fun requestPermission() {
		timber.log.Timber.d("requestPermission() called")

		val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

		if (hasPermissions(*permissions)) {
			setupVideoCamera()
		} else {
			requestPermissionLauncher.launch(permissions)
		}
	}

	/**
	 * Sets the window to full brightness (1f) when the boost setting is on. Assigning
	 * window.attributes back is what applies the change to the window.
	 */
	fun setScreenBrightness() {
		if (viewModel.uiState.value.settings.boostFrontCameraBrightness) {
			activity?.apply {
				val params = window.attributes
				params.screenBrightness = 1f
				window.attributes = params
			}
		}
	}

	/**
	 * Writes back the value captured in onResume, under the same setting check as
	 * setScreenBrightness.
	 */
	fun resetScreenBrightness() {
		if (viewModel.uiState.value.settings.boostFrontCameraBrightness) {
			activity?.apply {
				val params = window.attributes
				params.screenBrightness = originalBrightness
				window.attributes = params
			}
		}
	}

	/**
	 * Picks the implementation from the cameraLib setting. Each gets the view lifecycle owner, the
	 * camera container, the current face, quality, orientation and this fragment for callbacks;
	 * the filters variant takes the activity instead of a plain context. The view model then
	 * learns whether flash is available.
	 */
	fun setupVideoCamera() {
		timber.log.Timber.d("setupVideoCamera() called")

		videoCamera = when (viewModel.uiState.value.settings.cameraLib) {
			CameraLib.CAMERA2 -> {
				VideoCameraImplCamera2TextureView(
					requireContext(),
					viewLifecycleOwner,
					binding.cameraContainer,
					viewModel.uiState.value.cameraFace,
					viewModel.uiState.value.settings.videoQuality,
					viewModel.uiState.value.settings.recordingOrientation,
					this,
				)
			}
			CameraLib.CAMERA_X -> {
				VideoCameraImplCameraX(
					requireContext(),
					viewLifecycleOwner,
					binding.cameraContainer,
					viewModel.uiState.value.cameraFace,
					viewModel.uiState.value.settings.videoQuality,
					viewModel.uiState.value.settings.recordingOrientation,
					this,
				)
			}
			CameraLib.CAMERA_FILTERS -> {
				VideoCameraImplCameraFilters(
					requireActivity(),
					viewLifecycleOwner,
					binding.cameraContainer,
					viewModel.uiState.value.cameraFace,
					viewModel.uiState.value.settings.videoQuality,
					viewModel.uiState.value.settings.recordingOrientation,
					this,
				)
			}
		}

		viewModel.onUiEvent(RecordUiEvent.CameraReady(videoCamera.isFlashAvailable()))
	}

	/**
	 * Puts the record button back to its idle animation and starts it; as with the recording
	 * drawable, it must be Animatable.
	 */
	fun resetRecordIndicatorUi() {
		binding.recordButton.setImageDrawable(
			AppCompatResources.getDrawable(
				requireContext(),
				2131231060
			)
		)
		val drawable = binding.recordButton.drawable
		(drawable as Animatable).start()
	}

}
