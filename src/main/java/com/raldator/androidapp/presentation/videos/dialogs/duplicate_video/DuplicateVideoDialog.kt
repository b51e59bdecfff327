/*
 * Shows a dialog that lets the user duplicate a video or send it now or later, with a loading
 * state in between. Button taps become DialogAction values passed to the view model's accept. The
 * dialog renders the view model's uiState and reacts to its one-off events. The outcome goes back
 * to the caller as a DuplicateDialogResult parcelable under the "REQUEST_KEY_SEND_VIDEO"
 * fragment-result key. Bundle entries use the same key. Collection only runs while STARTED, which
 * comes after onCreateView has assigned binding, so render and the click listeners can use
 * binding.
 */
package com.raldator.androidapp.presentation.videos.dialogs.duplicate_video

import logging.Logger2
import util.ToastUtil
import databinding.DuplicateVideoBinding
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.video.duplicate.DuplicateVideoDialogArgs
import app.video.duplicate.DuplicateVideoState

@AndroidEntryPoint
class DuplicateVideoDialog : Hilt_DuplicateVideoDialog() {

    val navArgs: DuplicateVideoDialogArgs by navArgs()

    private lateinit var binding: DuplicateVideoBinding

    /**
     * Created lazily on first access, so the injected viewModelFactory and the navigation argument
     * videoId are read then, not when the fragment is constructed.
     */
    private val viewModel: DuplicateVideoViewModel by viewModels {
        DuplicateVideoViewModelFactory(
            viewModelFactory,
            navArgs.videoId
        )
    }

    @Inject
    lateinit var viewModelFactory: DuplicateVideoViewModel.AssistedFactory

    @Inject
    lateinit var toastUtil: ToastUtil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { dismiss() }
        binding.buttonDuplicate.setOnClickListener { viewModel.accept(DialogAction.DuplicateVideo) }
        // Send later goes to the view model as a Dismiss action rather than closing the dialog
        // directly.
        binding.buttonSendLater.setOnClickListener { viewModel.accept(DialogAction.Dismiss) }
        binding.buttonSendNow.setOnClickListener { viewModel.accept(DialogAction.SendVideo) }
    }

    /**
     * Runs on back press or outside tap only while isCancelable is true, and reports Cancel
     * through the same key as the other outcomes.
     */
    override fun onCancel(dialog: DialogInterface) {
        val result = DuplicateDialogResult.Cancel
        setFragmentResult("REQUEST_KEY_SEND_VIDEO", Bundle().apply { putParcelable("REQUEST_KEY_SEND_VIDEO", result) })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DuplicateVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, which renders the
            // current state again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels handling of an older state when a newer one arrives.
                    viewModel.uiState.collectLatest { render(it) }
                }

                launch {
                    // Plain collect, so every effect is handled in full and none is dropped for a
                    // newer one.
                    viewModel.events.collect { handleSideEffect(it) }
                }
            }
        }
    }

    private fun handleSideEffect(sideEffect: DuplicateVideoEffect) {
        Logger2.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            is DuplicateVideoEffect.SendVideo -> {
                // Success carries the videoId supplied by the effect.
                val result = DuplicateDialogResult.Success(sideEffect.videoId)
                setFragmentResult("REQUEST_KEY_SEND_VIDEO", Bundle().apply { putParcelable("REQUEST_KEY_SEND_VIDEO", result) })
                dismiss()
            }

            is DuplicateVideoEffect.ShowError -> {
                toastUtil.show(message = sideEffect.message)
            }

            DuplicateVideoEffect.Dismiss -> {
                val result = DuplicateDialogResult.Cancel
                setFragmentResult("REQUEST_KEY_SEND_VIDEO", Bundle().apply { putParcelable("REQUEST_KEY_SEND_VIDEO", result) })
                dismiss()
            }
        }
    }

    private fun render(state: DuplicateVideoState) {
        Logger2.debug("render() called with: state = [$state]")
        // While loading, neither cancelling nor the close button can end the dialog, so no Cancel
        // result is posted mid-request.
        isCancelable = !state.isLoading
        binding.closeButton.isEnabled = !state.isLoading
        binding.message.setText(getString(if (state.isVideoDuplicated) R.string.video_duplicated else R.string.duplicate_video))
        // With isLoading false and isVideoDuplicated false, only Duplicate shows. Once
        // isVideoDuplicated is true, Send later and Send now show instead. isInvisible keeps their
        // layout space.
        binding.buttonDuplicate.isInvisible = state.isLoading || state.isVideoDuplicated
        binding.buttonSendLater.isInvisible =
            state.isLoading || !state.isVideoDuplicated
        binding.buttonSendNow.isInvisible =
            state.isLoading || !state.isVideoDuplicated
        // isGone removes the progress indicator from the layout entirely when not loading.
        binding.progress.isGone = !state.isLoading
    }
}
