/*
 * Shows one repair order: its intro and outro video slots, a customer concern field, its MPI lines
 * and its save and send buttons, all drawn from the view model's state. onCreateView inflates the
 * layout and builds the binding by hand. onCreate then collects the state to redraw every view,
 * and collects one-off events to navigate, open menus and dialogs, start uploads or play the sent
 * animation. Taps are passed on to the view model, which answers through the state or an event.
 * The binding must exist before the fragment reaches STARTED, because both collectors read it.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.MenuHost
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.record.RecordResult
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import dagger.hilt.android.AndroidEntryPoint
import databinding.LayoutNotificationBannerBinding
import databinding.LayoutToolbarBinding
import databinding.RepairOrderDetailBinding
import app.usecase.bindings.ActionRepairOrderDetailFragmentToMpiLineFragment
import app.usecase.bindings.ActionRepairOrderDetailFragmentToRecordFragment
import app.usecase.bindings.ActionRepairOrderDetailFragmentToVideoPlayer
import app.usecase.bindings.RepairOrderDetailFragmentArgs
import fragments.goToNotificationSettings
import app.presentation.util.navigateSafely as navigateSafe
import util.listenForResult
import app.presentation.util.startUploadService
import ui.tint as setTintColor
import app.presentation.image.loadImage as setVideoThumbnail
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.update
import toast.ToastUtil
import views.ViewFinder

/**
 * Hilt injects the lateinit fields before onCreate. The view model is built lazily on first
 * access, so viewModelFactory is already set by then.
 */
@AndroidEntryPoint
class RepairOrderDetailFragment : Hilt_RepairOrderDetailFragment() {

    /**
     * Read on first use from the fragment's arguments; repairOrderId and repairOrderNumber go to
     * the view model factory.
     */
    val navArgs: RepairOrderDetailFragmentArgs by navArgs()
    /**
     * The factory gets the ids only when the view model is first created; a recreated fragment
     * reuses the same view model and its state.
     */
    val viewModel: RepairOrderDetailViewModel by viewModels {
        RepairOrderDetailViewModelProviderFactory(
            viewModelFactory,
            navArgs.repairOrderId,
            navArgs.repairOrderNumber
        )
    }
    /**
     * Set in onCreateView and read by every listener, the render collector and handleSideEffect.
     */
    lateinit var binding: RepairOrderDetailBinding
    /**
     * Created with the fragment, so it outlives each view and is set on the recycler again in
     * onCreateView. Title and details clicks send the same navigation action with the line id;
     * work type clicks ask for the selector, and error clicks lead to the upload queue.
     */
    val adapter =
        MpiLineAdapter(
            MpiLineHolder.Header,
            MpiLineHolder.Item(
                onItemTitleClick = {
                    viewModel.onEvent(RepairOrderDetailAction.NavigateToMpiLineDetailsAction(it.id))
                },
                onItemWorkTypeClick = {
                    viewModel.onEvent(RepairOrderDetailAction.OpenMpiLineWorkTypeSelectorAction(it.id))
                },
                onErrorClick = {
                    viewModel.onEvent(RepairOrderDetailAction.NavigateToUploadQueueAction)
                },
                onItemDetailsClick = {
                    viewModel.onEvent(RepairOrderDetailAction.NavigateToMpiLineDetailsAction(it.id))
                })
        )

    /**
     * Runs after onCreateView, so binding is set; every listener here only hands the tap to the
     * view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notificationBanner.actionButton.setOnClickListener {
            viewModel.onNotificationsBannerClick()
        }

        // Both slots make the same call with their own video type; the answer comes back as
        // OpenIntroOutroPopupEvent, which anchors the menu on the matching slot.
        binding.introVideoView.setOnClickListener {
            viewModel.setShowIntroPopupMenu(RepairOrderVideoType.INTRO)
        }
        binding.outroVideoView.setOnClickListener {
            viewModel.setShowIntroPopupMenu(RepairOrderVideoType.OUTRO)
        }
        // The service advisor field is a picker: its end icon opens the advisor list or clears the choice.
        binding.customerConcernEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.updateCustomerConcern(binding.customerConcernEditText.text?.toString())
        }
        binding.customerConcernInputLayout.setEndIconOnClickListener {
            viewModel.onCustomerConcernEndIconClick()
        }
        binding.saveButton.setOnClickListener { viewModel.onSaveClick() }
        binding.sendButton.setOnClickListener { viewModel.onSendClick() }
    }

    override fun onResume() {
        super.onResume()
        // The banner asks to turn notifications on while the app cannot post them (the permission refused, or
        // notifications turned off in the settings); coming back from either shows the current answer.
        val canNotify = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        // This writes straight into the view model's mutable state, and the render collector then
        // shows or hides the banner. Below Android 13 only the settings switch counts, because the
        // permission check is skipped there.
        viewModel.state.update { it.copy(showNotificationBanner = !canNotify) }
    }

    /**
     * Its body is empty, so while enabled it swallows back presses. It is registered with this
     * fragment's lifecycle and starts disabled, and only RepairOrderSentEvent turns it on.
     */
    lateinit var callback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {}
        callback.isEnabled = false
        // The job runs on the fragment's lifecycle, not the view's. repeatOnLifecycle starts both
        // collectors each time the fragment reaches STARTED and cancels them when it stops, so
        // nothing is redrawn or handled in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission redraws the whole screen. A StateFlow skips values equal to the
                // last one, so an unchanged state does not re-run this.
                launch {
                    viewModel.state.collectLatest { state ->
                        Logger.debug("render() called with: state = [$state]")
                        binding.notificationBanner.root.isVisible = state.showNotificationBanner
                        binding.completedText.isVisible = state.repairOrderState == RepairOrderState.COMPLETED
                        // While loading, scrollView hides and loadingProgressBar shows in its
                        // stead.
                        binding.scrollView.isVisible = state.isLoading.not()
                        // The arguments go in under the extension's own parameter names:
                        // isIntroUploading as thumbnail, isIntroUploadFailed as isVideoAdded and
                        // hasIntroVideo as isDownloading. The extension's branch order therefore
                        // decides that uploading wins over failed, and failed wins over having a
                        // video.
                        binding.introVideoView.applyViewState(
                            imageFilterView = binding.introThumbnailView,
                            textView2 = binding.introTitleText,
                            textView1 = binding.introNoVideoText,
                            progressIndicator = binding.introProgressIndicator,
                            uri = state.introThumbnailPath,
                            thumbnail = state.isIntroUploading,
                            isVideoAdded = state.isIntroUploadFailed,
                            uploadProgress = state.introUploadProgress,
                            repairOrderState = state.repairOrderState,
                            isDownloading = state.hasIntroVideo,
                            isOptional = state.isEditable,
                        )
                        // Same mapping as the intro slot, using the outro fields.
                        binding.outroVideoView.applyViewState(
                            imageFilterView = binding.outroThumbnailView,
                            textView2 = binding.outroTitleText,
                            textView1 = binding.outroNoVideoText,
                            progressIndicator = binding.outroProgressIndicator,
                            uri = state.outroThumbnailPath,
                            thumbnail = state.isOutroUploading,
                            isVideoAdded = state.isOutroUploadFailed,
                            uploadProgress = state.outroUploadProgress,
                            repairOrderState = state.repairOrderState,
                            isDownloading = state.hasOutroVideo,
                            isOptional = state.isEditable,
                        )
                        binding.customerConcernInputLayout.isEnabled = state.isEditable
                        // The picker keeps no focus; setText below puts in the state's advisor.
                        binding.customerConcernInputLayout.clearFocus()
                        // If the edit text held focus, clearing it runs the focus listener set in
                        // onViewCreated. That hands the typed text to updateCustomerConcern before
                        // this line replaces it with state.customerConcern.
                        binding.customerConcernEditText.setText(state.customerConcern)
                        // The end icon depends only on whether an advisor is chosen.
                        binding.customerConcernInputLayout.setEndIconDrawable(
                            if (!state.customerConcern.isNullOrBlank()) 2131230994 else 2131230991
                        )

                        binding.saveButton.isEnabled = state.isSaveEnabled
                        binding.sendButton.isEnabled = state.isSendEnabled
                        binding.loadingProgressBar.isVisible = state.isLoading
                        binding.sendingProgressBar.isVisible = state.isSending
                        // isInvisible keeps the send button's space in the layout while
                        // sendingProgressBar is shown.
                        binding.sendButton.isInvisible = state.isSending
                        adapter.submitList(state.mpiLines)
                    }
                }
                launch {
                    // Effects are handled one at a time in arrival order, and only while the
                    // fragment is started.
                    viewModel.effects.collect { sideEffect ->
                        handleSideEffect(sideEffect)
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API must be registered before
     * the fragment is created. A refusal does nothing here, and onResume then still finds the
     * permission missing, so the banner stays.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) goToNotificationSettings()
        }

    /**
     * The viewModel delegate passes this to RepairOrderDetailViewModelProviderFactory.
     */
    @Inject
    lateinit var viewModelFactory: RepairOrderDetailViewModel.Factory

    /**
     * Used only to show ShowErrorEvent messages.
     */
    @Inject
    lateinit var toastUtil: ToastUtil


    /**
     * Turns each one-off event into a UI action. Generated directions go through navigateSafe, and
     * raw destination ids go through navigate, with any exception logged.
     */
    private fun handleSideEffect(sideEffect: RepairOrderDetailEvent) {
        Logger.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            // The recorded intro or outro is queued for upload; the service sends it.
            RepairOrderDetailEvent.IntroOutroVideoCreatedEvent -> startUploadService()

            is RepairOrderDetailEvent.NavigateToRecordScreenEvent -> {
                // The result listener is set up right after navigating. A RecordResult returned
                // under the "RecordResult" key is handed to onReceiveRecordResult.
                findNavController().navigateSafe(
                    ActionRepairOrderDetailFragmentToRecordFragment(sideEffect.recordVideoInfo)
                )
                listenForResult(RecordResult::class.java, "RecordResult") {
                    viewModel.onReceiveRecordResult(recordResult = it)
                }
            }

            RepairOrderDetailEvent.NavigateToUploadQueueEvent -> {
                val navController = findNavController()
                val bundle = Bundle()
                // Navigation failures are only logged
                try {
                    // The bundle is empty, so the upload queue opens without arguments.
                    navController.navigate(R.id.uploadQueueFragment, bundle, null, null)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }

            is RepairOrderDetailEvent.NavigateToVideoPreviewEvent -> {
                // The path list is turned into an array because navigation arguments take arrays,
                // not lists.
                findNavController().navigateSafe(
                    ActionRepairOrderDetailFragmentToVideoPlayer(
                        sideEffect.videoPathInfoList.toTypedArray(),
                        false,
                        VideoPlayerType.JUST_PLAYER,
                        ""
                    )
                )
            }

            is RepairOrderDetailEvent.OpenIntroOutroPopupEvent -> {
                // The when covers both video types, so it needs no else branch, and the menu
                // always has an anchor.
                val anchorView = when (sideEffect.repairOrderVideoType) {
                    RepairOrderVideoType.INTRO -> binding.introVideoView
                    RepairOrderVideoType.OUTRO -> binding.outroVideoView
                }
                val popupMenu = PopupMenu(requireContext(), anchorView)
                val menuInflater: MenuInflater = MenuInflater(requireContext())
                // The menu is inflated into the popup's own menu. Its click listener is attached
                // right after show.
                menuInflater.inflate(2131689475, popupMenu.menu)
                popupMenu.show()
                // The item id and the slot type go back to the view model; returning true marks
                // the click as handled.
                popupMenu.setOnMenuItemClickListener {
                    viewModel.onVideoMenuItemClick(it.itemId, sideEffect.repairOrderVideoType)
                    true
                }
            }

            is RepairOrderDetailEvent.OpenServiceAdvisorSelectorEvent -> {
                // Shown on parentFragmentManager without a tag; the chosen option comes back as an
                // OptionListResult under the key listened for below.
                OptionListDialog.newInstance(optionList = sideEffect.advisors)
                    .show(parentFragmentManager, null)
                listenForResult(OptionListResult::class.java, "OptionListResult") {
                    viewModel.onServiceAdvisorSelected(it)
                }
            }

            RepairOrderDetailEvent.OpenDuplicateRepairOrderDetailEvent -> {
                val navController = findNavController()
                // This opens the duplicate dialog for the repairOrderId in the current state.
                val repairOrderId = viewModel.state.value.repairOrderId
                try {
                    val bundle = Bundle()
                    // Stored as a Long under "repairOrderId"; the dialog destination must read it
                    // with that name and type.
                    bundle.putLong("repairOrderId", repairOrderId)
                    navController.navigate(R.id.duplicateRepairOrderDialog, bundle, null, null)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }

            is RepairOrderDetailEvent.OpenMpiLineWorkTypeSelectorEvent -> {
                // Captured from the event so that the result callback applies the chosen work type
                // to the line that raised it.
                val mpiLineId = sideEffect.mpiLineId
                OptionListDialog.newInstance(optionList = sideEffect.workTypeValueList)
                    .show(parentFragmentManager, null)
                listenForResult(OptionListResult::class.java, "OptionListResult") {
                    viewModel.onWorkTypeSelected(mpiLineId, it)
                }
            }

            is RepairOrderDetailEvent.NavigateToMpiLineDetailsEvent -> {
                // Repair order id, number and state come from the current state value; the MPI
                // line comes from the event itself.
                findNavController().navigateSafe(
                    ActionRepairOrderDetailFragmentToMpiLineFragment(
                        viewModel.state.value.repairOrderId,
                        viewModel.state.value.repairOrderNumber,
                        viewModel.state.value.repairOrderState,
                        sideEffect.mpiLine
                    )
                )
            }

            is RepairOrderDetailEvent.ShowErrorEvent -> toastUtil.show(0, sideEffect.message)
            RepairOrderDetailEvent.RepairOrderSentEvent -> {
                // Sending cannot be repeated, and back presses are swallowed while the animation
                // plays.
                binding.sendButton.isEnabled = false
                callback.isEnabled = true
                // The listener runs on every animation frame; only the last one, where
                // animatedFraction is 1, pops this screen off the back stack.
                binding.animationView.addAnimatorUpdateListener {
                    if (it.animatedFraction == 1f) findNavController().popBackStack()
                }

                // The listener is added before playback starts, so the final frame is not missed.
                binding.animationView.playAnimation()
            }

            RepairOrderDetailEvent.OpenNotificationsEvent -> {
                // Android 13 added the runtime POST_NOTIFICATIONS permission. If it is granted,
                // settings open directly; if not, the launcher asks, and its callback opens
                // settings only on grant. Earlier versions have no such permission and go straight
                // to settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when {
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            goToNotificationSettings()
                        }

                        else -> {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                } else {
                    goToNotificationSettings()
                }
            }
        }
    }

    /**
     * Overrides the base class's screenName with this screen's constant.
     */
    override val screenName = "REPAIR_ORDER_DETAIL"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        val view = inflater.inflate(2131558494, container, false)

        // Fails the same way a generated view binding does when a required view is absent
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each required view is looked up by id inside the inflated tree; a missing one ends in
        // missingView, which throws a NullPointerException naming the resource.
        val animationView = ViewFinder.findChildViewById(2131361955, view) as LottieAnimationView?
            ?: missingView(2131361955)
        val saveButton = ViewFinder.findChildViewById(2131362021, view) as Button?
            ?: missingView(2131362021)
        val sendButton = ViewFinder.findChildViewById(2131362027, view) as Button?
            ?: missingView(2131362027)
        val introVideoView = ViewFinder.findChildViewById(2131362083, view) as ImageFilterView?
            ?: missingView(2131362083)
        val outroVideoView = ViewFinder.findChildViewById(2131362085, view) as ImageFilterView?
            ?: missingView(2131362085)
        val divider = ViewFinder.findChildViewById(2131362132, view)
            ?: missingView(2131362132)
        val customerConcernEditText = ViewFinder.findChildViewById(2131362164, view) as TextInputEditText?
            ?: missingView(2131362164)
        // The guideline is looked up only to require that it exists; its reference is not kept.
        ViewFinder.findChildViewById(2131362277, view) as Guideline?
            ?: missingView(2131362277)
        val introThumbnailView = ViewFinder.findChildViewById(2131362323, view) as ImageFilterView?
            ?: missingView(2131362323)
        val outroThumbnailView = ViewFinder.findChildViewById(2131362329, view) as ImageFilterView?
            ?: missingView(2131362329)
        val toolbarView = ViewFinder.findChildViewById(2131362350, view)
            ?: missingView(2131362350)
        // The toolbar and the notification banner are included layouts, bound with their own
        // binding classes over the found root view.
        val toolbarLayout = LayoutToolbarBinding.bind(toolbarView)
        val scrollView = ViewFinder.findChildViewById(2131362514, view) as NestedScrollView?
            ?: missingView(2131362514)
        val loadingProgressBar = ViewFinder.findChildViewById(2131362589, view) as ProgressBar?
            ?: missingView(2131362589)
        val introProgressIndicator = ViewFinder.findChildViewById(2131362596, view) as CircularProgressIndicator?
            ?: missingView(2131362596)
        val outroProgressIndicator = ViewFinder.findChildViewById(2131362597, view) as CircularProgressIndicator?
            ?: missingView(2131362597)
        val sendingProgressBar = ViewFinder.findChildViewById(2131362598, view) as ProgressBar?
            ?: missingView(2131362598)
        val mpiLinesRecyclerView = ViewFinder.findChildViewById(2131362618, view) as RecyclerView?
            ?: missingView(2131362618)
        val customerConcernInputLayout = ViewFinder.findChildViewById(2131362760, view) as TextInputLayout?
            ?: missingView(2131362760)
        val introTitleText = ViewFinder.findChildViewById(2131362794, view) as TextView?
            ?: missingView(2131362794)
        val completedText = ViewFinder.findChildViewById(2131362803, view) as TextView?
            ?: missingView(2131362803)
        val introNoVideoText = ViewFinder.findChildViewById(2131362808, view) as TextView?
            ?: missingView(2131362808)
        val outroNoVideoText = ViewFinder.findChildViewById(2131362809, view) as TextView?
            ?: missingView(2131362809)
        val outroTitleText = ViewFinder.findChildViewById(2131362813, view) as TextView?
            ?: missingView(2131362813)
        val bannerView = ViewFinder.findChildViewById(2131362912, view)
            ?: missingView(2131362912)
        val notificationBanner = LayoutNotificationBannerBinding.bind(bannerView)
        // The arguments are positional and must follow the binding constructor's order. The root
        // cast throws unless the layout's root is a ConstraintLayout.
        binding = RepairOrderDetailBinding(
            view as ConstraintLayout,
            animationView,
            saveButton,
            sendButton,
            introVideoView,
            outroVideoView,
            divider,
            customerConcernEditText,
            introThumbnailView,
            outroThumbnailView,
            toolbarLayout,
            scrollView,
            loadingProgressBar,
            introProgressIndicator,
            outroProgressIndicator,
            sendingProgressBar,
            mpiLinesRecyclerView,
            customerConcernInputLayout,
            introTitleText,
            completedText,
            introNoVideoText,
            outroNoVideoText,
            outroTitleText,
            notificationBanner
        )
        // Reading viewModel here creates it if it does not exist yet. The title uses the repair
        // order number from the state at view creation and is not redrawn when the state changes
        // later.
        configure(
            toolbarLayout.toolbar,
            getString(2132018173, viewModel.state.value.repairOrderNumber)
        )
        // The adapter field outlives the view, so each new view gets the same adapter and its
        // current list.
        binding.mpiLinesRecyclerView.adapter = adapter
        // With nested scrolling off, the list does not pass its scrolls on to a scrolling parent.
        binding.mpiLinesRecyclerView.isNestedScrollingEnabled = false
        (requireActivity() as MenuHost).addMenuProvider(
            RepairOrderDetailMenuProvider(this@RepairOrderDetailFragment),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
        // The menu provider above is tied to viewLifecycleOwner at RESUMED, so its items show only
        // while the fragment is resumed and are removed when the view is destroyed.
        return binding.root
    }

    /**
     * applyViewState is a View extension in the companion, so it reads no fragment fields and
     * works for either slot given its views.
     */
    companion object {
        // Shows a video slot as completed, uploading, failed, recorded or empty
        @JvmStatic
        fun View.applyViewState(
            imageFilterView: ImageFilterView,
            textView2: TextView,
            textView1: TextView,
            progressIndicator: CircularProgressIndicator,
            uri: String?,
            thumbnail: Boolean,
            isVideoAdded: Boolean,
            uploadProgress: Int,
            repairOrderState: RepairOrderState,
            isDownloading: Boolean,
            isOptional: Boolean,
        ) {
            // The first matching branch wins, checked in this order: completed, thumbnail,
            // isVideoAdded, isDownloading, then the empty look.
            isEnabled = isOptional
            when {
                // On a completed order the slot shows only if isDownloading is true. With false,
                // the slot and its image become invisible but keep their space, the slot is
                // disabled and textView1 shows. With true, the image loads from uri on a
                // transparent background.
                repairOrderState == RepairOrderState.COMPLETED -> {
                    isInvisible = !isDownloading
                    isEnabled = isDownloading
                    progressIndicator.isVisible = false
                    textView2.isInvisible = !isDownloading
                    textView1.isVisible = !isDownloading
                    imageFilterView.isInvisible = !isDownloading
                    imageFilterView.setVideoThumbnail(uri)
                    if (isDownloading) {
                        imageFilterView.setBackgroundResource(android.R.color.transparent)
                    }
                }
                // With thumbnail set, the slot shows upload progress and cannot be tapped.
                // uploadProgress 0 makes the indicator indeterminate, while 40 draws a steady arc
                // at 40 of its max.
                thumbnail -> {
                    isVisible = true
                    isEnabled = false
                    progressIndicator.isVisible = true
                    progressIndicator.progress = uploadProgress
                    imageFilterView.isInvisible = true
                    textView2.isVisible = true
                    textView1.isVisible = false
                    progressIndicator.progress = uploadProgress
                    progressIndicator.isIndeterminate = uploadProgress == 0
                }
                // isVideoAdded shows its own background and tint in place of a thumbnail.
                // setImageDrawable(null) removes any image left from an earlier render of the same
                // views.
                isVideoAdded -> {
                    isVisible = true
                    isEnabled = true
                    progressIndicator.isVisible = false
                    imageFilterView.isVisible = true
                    imageFilterView.setImageDrawable(null)
                    imageFilterView.setBackgroundResource(2131231027)
                    setTintColor(2131099780, imageFilterView)
                    textView2.isVisible = true
                    textView1.isVisible = false
                }

                // isDownloading loads the thumbnail from uri over a transparent background, so no
                // background left from another branch shows behind it.
                isDownloading -> {

                    isVisible = true
                    isEnabled = true
                    progressIndicator.isVisible = false
                    textView2.isVisible = true
                    textView1.isVisible = false
                    imageFilterView.isVisible = true
                    imageFilterView.setBackgroundResource(android.R.color.transparent)
                    imageFilterView.setVideoThumbnail(uri)
                }

                else -> {
                    // With no flag set, the slot is tappable and shows its empty look: no image,
                    // and a background and tint that differ from the isVideoAdded ones.
                    isVisible = true
                    isEnabled = true
                    progressIndicator.isVisible = false
                    imageFilterView.isVisible = true
                    imageFilterView.setImageDrawable(null)
                    imageFilterView.setBackgroundResource(2131230983)
                    setTintColor(2131099798, imageFilterView)
                    textView2.isVisible = true
                    textView1.isVisible = false
                }
            }
        }
    }
}
