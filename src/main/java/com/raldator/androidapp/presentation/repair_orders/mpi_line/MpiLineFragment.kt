/*
 * Shows one repair-order line and lets the user pick a work type, write comments, record or watch
 * a video and send the result. The view model is built from the navigation arguments, and its
 * state and navigation flows are collected while the fragment is started. State flows one way into
 * the bound views through render, and one-off navigation events become dialogs, screen changes, a
 * popup menu, toasts or the start of the upload service. Comment edits go back to the view model
 * as events, so render must avoid writing the same text back into the field.
 */
package com.raldator.androidapp.presentation.repair_orders.mpi_line

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.record.RecordResult
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import app.ui.clicks.ActionMpiLineFragmentToRecordFragment
import app.ui.clicks.ActionMpiLineFragmentToVideoPlayer
import app.ui.clicks.FragmentClickHandler
import app.ui.clicks.FragmentMenuClickHandler
import app.ui.clicks.MenuItemClickHandler
import app.ui.clicks.MpiLineFragmentArgs
import app.ui.clicks.MpiLineResultListener
import app.ui.clicks.MpiLineState
import app.ui.clicks.RecordResultHandler
import app.ui.clicks.ToolbarClickHandler
import app.presentation.util.popBackStackSafely as goBack
import app.presentation.util.listenForResult
import app.presentation.util.navigateSafely as navigateTo
import app.presentation.util.startUploadService
import app.presentation.record.FragmentResultCallback
import dagger.hilt.android.AndroidEntryPoint
import databinding.MpiLineBinding
import display.DisplayUtils
import javax.inject.Inject
import logging.Logger2
import toast.ToastUtil
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MpiLineFragment : Hilt_MpiLineFragment() {

    /**
     * Injected before onCreate and read only later, when the viewModels delegate first builds the
     * view model, so the lateinit is set by then.
     */
    @Inject lateinit var viewModelFactory: MpiLineViewModel.Factory

    val navArgs by navArgs<MpiLineFragmentArgs>()
    /**
     * Built lazily on first access, which happens in onCreateView for the toolbar title; the
     * factory gets the repair order id, number, state and line from the route arguments.
     */
    val viewModel by viewModels<MpiLineViewModel> {
        MpiLineViewModelFactory(
            factory = viewModelFactory,
            repairOrderId = navArgs.repairOrderId,
            repairOrderNumber = navArgs.repairOrderNumber,
            repairOrderState = navArgs.repairOrderState,
            mpiLine = navArgs.mpiLine
        )
    }
    @Inject lateinit var toastUtil: ToastUtil

    private lateinit var binding: MpiLineBinding

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), MpiLineResultListener(this))

    override val screenName: String
        get() = "MPI_LINE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs on the fragment lifecycle, not the view lifecycle. This works because
        // STARTED is reached only after onCreateView has assigned binding. Collectors are
        // cancelled on stop and relaunched on start, which re-renders the latest state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because both collectors suspend for as
                // long as they run; a second collector placed after the first would never start.
                launch {
                    viewModel.state.collectLatest { render(it) }
                }
                launch {
                    // Plain collect handles every navigation event in order, unlike the state
                    // collector, which only needs the newest value.
                    viewModel.navigation.collect { handleSideEffect(it) }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MpiLineBinding.inflate(inflater, container, false)

        // Setup toolbar
        val toolbar = binding.toolbar.toolbar
        // The title uses the repair order number from the state when the view is created; render
        // never touches the toolbar, so later state changes do not update it.
        configure(
            toolbar,
            title = getString(R.string.repair_order_title, viewModel.state.value.repairOrderNumber)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun render(state: MpiLineState) {
        Logger2.e("render() called with: state = [$state]")

        binding.apply {
            // Status badge
            completedIndicator.visibility = if (state.isRepairOrderComplete) View.VISIBLE else View.GONE

            // Repair order info
            nameText.text = state.name
            categoryText.text = state.category

            // Video thumbnail
            videoThumbnail.visibility = if (state.isRepairOrderComplete && !state.existVideo) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            // Taps on the thumbnail are blocked while a request is loading.
            videoThumbnail.isEnabled = !state.isLoading
            DisplayUtils.loadImage(videoThumbnail, state.videoThumbUrl)
            videoOverlay.visibility = if (state.existVideo) View.VISIBLE else View.GONE
            videoPlayIcon.visibility = if (state.existVideo) View.VISIBLE else View.GONE
            addVideoLabel.visibility = if (state.isRepairOrderComplete && !state.existVideo) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Work type
            workTypeText.isEnabled = state.isFormEnabled
            workTypeText.text = state.workTypeSelected

            // Comments
            commentsInput.isEnabled = state.isFormEnabled
            // setText fires the TextWatcher, which sends SetCommentsEvent and produces a new
            // state. Writing only when the text differs stops that echo and keeps the cursor from
            // jumping on each keystroke.
            if (commentsInput.text.toString() != state.comments) {
                commentsInput.setText(state.comments)
            }

            // Send button
            sendButton.isEnabled = state.isSendButtonEnabled && state.isFormEnabled

            // While loading, the progress bar takes the send button's place; INVISIBLE keeps the
            // button's space so the layout does not shift.
            progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            sendButton.visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun handleSideEffect(sideEffect: MpiLineNavigation) {
        Logger2.e("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            is MpiLineNavigation.OpenMpiLineWorkTypeSelector -> {
                // The dialog is shown on the parent fragment manager, and its choice comes back
                // under the "OptionListResult" key to the registered callback.
                OptionListDialog.newInstance(sideEffect.workTypeValueList)
                    .show(this.parentFragmentManager, null)
                this.listenForResult(
                    OptionListResult::class.java, "OptionListResult",
                    FragmentResultCallback(this, 1)
                )
            }
            is MpiLineNavigation.NavigateToVideoPreview -> {
                findNavController().navigateTo(
                    ActionMpiLineFragmentToVideoPlayer(
                        sideEffect.videoPathInfoList.toTypedArray(),
                        false,
                        VideoPlayerType.JUST_PLAYER,
                        ""
                    )
                )
            }
            is MpiLineNavigation.NavigateToRecordScreen -> {
                // The listener is registered after navigating so the recording screen's
                // RecordResult reaches this fragment when it returns.
                findNavController().navigateTo(ActionMpiLineFragmentToRecordFragment(sideEffect.recordVideoInfo))
                listenForResult(RecordResult::class.java, "RecordResult", RecordResultHandler(this))
            }
            MpiLineNavigation.OpenVideoPopup -> {
                val context = requireContext()
                // The popup is anchored to the thumbnail, and its item clicks are handled by
                // MenuItemClickHandler.
                val popup = PopupMenu(context, binding.videoThumbnail)
                val inflater: MenuInflater = MenuInflater(context)
                inflater.inflate(R.menu.video_context_menu, popup.menu)
                popup.show()
                popup.setOnMenuItemClickListener(MenuItemClickHandler(this))
            }
            MpiLineNavigation.StartServiceAndGoBack -> {
                // From Android 13 (TIRAMISU) on, POST_NOTIFICATIONS needs a runtime grant. If it
                // is missing, the launcher asks for it and the screen stays open; the request's
                // outcome goes to MpiLineResultListener. Older versions start the upload at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startUploadService()
                        findNavController().navigateUp()
                    } else {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    startUploadService()
                    findNavController().goBack()
                }
            }
            is MpiLineNavigation.ShowError -> {
                // Error messages from the view model are shown as a toast.
                toastUtil.show(0, sideEffect.message)
            }
            MpiLineNavigation.NavigateBack -> {
                findNavController().goBack()
            }
        }
    }

    private fun setupView() {
        // The thumbnail, work type text and send button each get their own click handler object;
        // the text watcher is added here, after the view exists.
        binding.videoThumbnail.setOnClickListener(FragmentClickHandler(this, 0))
        binding.workTypeText.setOnClickListener(ToolbarClickHandler(this, 0))
        binding.sendButton.setOnClickListener(FragmentMenuClickHandler(this, 0))
        binding.commentsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Every text change sends the whole current text, not just the change, so the view
            // model always holds the full comment.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEvent(MpiLineEvent.SetCommentsEvent(s.toString()))
            }
        })
    }
}
