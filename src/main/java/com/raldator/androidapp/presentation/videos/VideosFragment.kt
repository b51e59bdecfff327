/*
 * Hosts a paged, searchable list of videos and turns list actions into navigation, dialogs,
 * downloads and toasts. The view model is the single source of state: the fragment sends it
 * `VideosListEvent`s and renders each emitted state. That means setting the filter label, syncing
 * the search box and handing the `PagingData` to `pagingAdapter`. One-shot `VideosUiEffect`s are
 * handled in `handleSideEffect`. The collectors start in `onCreate` but only run while the
 * fragment is at least STARTED. By then `onCreateView` has assigned `binding`, which they all use.
 */
package com.raldator.androidapp.presentation.videos

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.FragmentVideosBinding
import com.raldator.androidapp.databinding.ItemVideoBinding
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.domain.entity.VideosListFilter
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListDialog
import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListResult
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateDialogResult
import dagger.hilt.android.AndroidEntryPoint
import app.presentation.common.PagingLoadStateAdapter as LoadStateFooterAdapter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.VideosFragmentDirections
import paging.BasePagingAdapter
import timber.log.Timber
import toast.ToastUtil
import util.ConnectivityUtil
import util.downloadFile
import util.findNavControllerSafe
import util.listenForResult
import util.navigate
import app.videos.viewmodel.VideoItemBinder
import app.videos.viewmodel.ClipboardCopyHandler
import app.videos.viewmodel.CustomerOpenHandler
import app.videos.viewmodel.OptionResultHandler
import app.videos.viewmodel.PagingListStateCoroutine
import app.videos.viewmodel.VideoIdFlagHandler
import app.videos.viewmodel.VideoIdHandler
import app.videos.viewmodel.VideoIdToggleHandler
import app.videos.viewmodel.VideoSelectHandler
import app.videos.viewmodel.VideoSendHandler
import app.videos.viewmodel.VideoShareHandler
import app.videos.viewmodel.VideoUrlTimeHandler
import app.videos.viewmodel.VideosFilterSelectionHandler
import app.videos.viewmodel.WhatsAppShareHandler

@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment() {

    override val screenName = "VIDEOS LIST"
    override fun shouldAdjustResize() = false

    /**
     * Assigned in `onCreateView` and reassigned on every view recreation. Reading it before the
     * first inflate throws because it is `lateinit`.
     */
    lateinit var binding: FragmentVideosBinding

    private val navController by lazy { findNavController() }

    val pagingAdapter =
        BasePagingAdapter(
            ItemVideoBinding::inflate,
            VideoItemBinder(
                VideoUrlTimeHandler(this),
                VideoIdFlagHandler(this),
                VideoSendHandler(this),
                VideoIdHandler(this),
                VideoIdToggleHandler(this),
                CustomerOpenHandler(this),
                WhatsAppShareHandler(this),
                VideoSelectHandler(this),
                VideoShareHandler(this),
                ClipboardCopyHandler(this)
            )
        )

    internal val viewModel: VideosViewModel by viewModels()

    /**
     * Used only on devices below API 30, where a download needs `WRITE_EXTERNAL_STORAGE`. The
     * result callback is empty, so a grant does not start a download by itself.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

    @Inject
    lateinit var connectivityUtil: ConnectivityUtil

    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * `when` is used as an expression over the enum, so it must be exhaustive: adding a
     * `VideosListFilter` entry will not compile until it gets a label here. The same labels fill
     * the filter button and the filter dialog.
     */
    private fun getFilterLabel(filter: VideosListFilter): String = when (filter) {
        VideosListFilter.ALL -> getString(R.string.filter_all)
        VideosListFilter.FAVORITES -> getString(R.string.favorite)
        VideosListFilter.SHARED -> getString(R.string.share)
        VideosListFilter.WATCHED -> getString(R.string.watched)
        VideosListFilter.DELIVERED -> getString(R.string.delivered)
        VideosListFilter.BOUNCED -> getString(R.string.bounced)
        VideosListFilter.SENT_TO_SOCIAL_MEDIA -> getString(R.string.sent_to_social_media)
        VideosListFilter.PENDING -> getString(R.string.pending)
        VideosListFilter.PENDING_REVIEW -> getString(R.string.pending_review)
        VideosListFilter.DISCARDED -> getString(R.string.discarded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `repeatOnLifecycle` cancels all four collectors when the fragment drops below STARTED
        // and relaunches them on the next start. Each is launched separately so one suspended
        // collector does not block the others.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeDuplicateResult() }
                launch { observePagingStates() }
                launch { collectViewState() }
                launch { collectSideEffects() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideosBinding.inflate(inflater, container, false)

        binding.errorView.searchInput.apply {
            setHint(R.string.search_hint)
        }

        // The footer shows the adapter's append load state, and its retry calls back into
        // `pagingAdapter.retry`.
        val footerAdapter = LoadStateFooterAdapter(pagingAdapter::retry)

        val concatAdapter = pagingAdapter.withLoadStateFooter(footerAdapter)

        binding.itemsRv.adapter = concatAdapter

        return binding.root
    }

    override fun onDestroyView() {
        // The RecyclerView keeps the adapter, and the adapter stays registered to that
        // RecyclerView. Clearing it here lets the old view hierarchy be released while the
        // fragment, and `pagingAdapter`, live on.
        binding.itemsRv.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.errorView.searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // `collectViewState` calls `setText` whenever the state's key differs from the
                    // box, and that call fires this listener again. Comparing with the current
                    // state stops that echo from being sent back as a new `Search` event. For
                    // example, if state holds "car" and the box is set to "car", no event is sent.
                    if (s.toString() != viewModel.state.value.searchKey) {
                        viewModel.onEvent(VideosListEvent.Search(s.toString()))
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            }
        )
        binding.btnFilters.setOnClickListener { view ->
            viewModel.onEvent(VideosListEvent.OpenFilterMenu)
        }
        // Refresh reloads the paging source directly rather than going through the view model. The
        // swipe spinner is dismissed at once instead of waiting for the load to finish.
        binding.swipeRefreshLayout.setOnRefreshListener {
            pagingAdapter.refresh()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun observeDuplicateResult() {
        // The key must match the one the duplicate dialog sends its result under. Any
        // `DuplicateDialogResult` delivered there triggers a list refresh.
        listenForResult(
            this@VideosFragment,
            DuplicateDialogResult::class.java,
            "REQUEST_KEY_SEND_VIDEO"
        ) {
            viewModel.onEvent(VideosListEvent.Refresh)
        }
    }

    private suspend fun observePagingStates() {
        // `collectLatest` drops the handling of an older load state as soon as a newer one
        // arrives, so only the latest state drives the UI.
        pagingAdapter.loadStateFlow.collectLatest {
            PagingListStateCoroutine(this@VideosFragment).run(it)
        }
    }

    private suspend fun collectViewState() {
        viewModel.state
            .collectLatest { state ->
                binding.btnFilters.text = getFilterLabel(state.activeFilter)
                // The box is rewritten only when its text differs from the state. This keeps the
                // cursor and the user's typing from being reset on every state emission.
                val existingQuery = binding.errorView.searchInput.text.toString()
                if (!existingQuery.equals(state.searchKey)) {
                    binding.errorView.searchInput.setText(state.searchKey)
                }
                // `submitData` suspends for as long as that `PagingData` stays active, so it is
                // launched separately rather than awaited inside the collector. A later
                // `submitData` call replaces the earlier stream.
                lifecycleScope.launch {
                    pagingAdapter.submitData(state.pagingData)
                }
            }
    }

    private suspend fun collectSideEffects() {
        // Plain `collect` is used here, not `collectLatest`, so each side effect runs to
        // completion even if the next one arrives during one of its `delay` calls.
        viewModel.sideEffect
            .collect { sideEffect ->
                handleSideEffect(sideEffect)
            }
    }

    private fun onRemoveFavorite(videoId: String) {
        viewModel.onEvent(VideosListEvent.RemoveFavorite(videoId))
    }

    private fun onFavorite(videoId: String) {
        viewModel.onEvent(VideosListEvent.Favorite(videoId))
    }

    private fun onRejectVideo(videoId: String) {
        viewModel.onEvent(
            VideosListEvent.RejectRequested(videoId)
        )
    }

    private fun onApproveVideo(videoId: String) {
        viewModel.onEvent(
            VideosListEvent.ApproveVideo(videoId)
        )
    }

    private fun onOpenOrSend(videoId: String) {
        viewModel.onEvent(
            VideosListEvent.OpenOrSend(videoId)
        )
    }

    private fun onShareLinkCopied(videoId: String) {
        viewModel.onEvent(
            VideosListEvent.ShareLinkCopied(videoId)
        )
    }

    private fun onDownloadVideo(videoId: String) {
        viewModel.onEvent(
            VideosListEvent.DownloadVideo(videoId, videoId)
        )
    }

    private fun onReportClick(customerId: Long?) {
        viewModel.onEvent(
            VideosListEvent.OpenMessages(customerId)
        )
    }

    private fun onWhatsAppClick(videoId: String) {
        viewModel.onEvent(
            VideosListEvent.WhatsAppInstructions(videoId)
        )
    }

    @Suppress("MagicNumber")
    private suspend fun showEmptyStateIfNeeded() {
        // With no items, the empty view is reduced to just the "no videos" message. Its button,
        // title and icon are hidden.
        if (pagingAdapter.itemCount == 0) {
            binding.emptyView.emptyButton.isVisible = false
            binding.emptyView.emptyTitle.isVisible = false
            binding.emptyView.emptyIcon.isVisible = false
            binding.emptyView.emptyMessage.isVisible = true
            binding.emptyView.emptyMessage.setText(R.string.noVideos)
        } else {
            delay(200)
            toastUtil.show(R.string.noVideos)
        }
    }

    /**
     * A failed first load: the empty view shows the error, and its button retries the failed load.
     */
    fun showLoadingError() {
        binding.emptyView.emptyProgress.isVisible = false
        binding.emptyView.emptyIcon.isVisible = false
        binding.emptyView.emptyTitle.isVisible = false
        binding.emptyView.emptyMessage.isVisible = true
        binding.emptyView.emptyMessage.setText(R.string.common_something_went_wrong)
        binding.emptyView.emptyButton.isVisible = true
        binding.emptyView.emptyButton.setText(R.string.retry)
        binding.emptyView.emptyButton.setOnClickListener { pagingAdapter.retry() }
    }

    private suspend fun handleSideEffect(sideEffect: VideosUiEffect) {
        // Each branch ends the effect locally. Navigation failures are caught and logged so a
        // navigation that cannot run does not crash the screen.
        Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")

        when (sideEffect) {
            is VideosUiEffect.ShowError -> {
                toastUtil.show(0, sideEffect.message)
            }

            is VideosUiEffect.OpenPostInSocialMediaDialog -> {
                delay(50)
                val controller = findNavController()
                // `NavController.navigate` throws if the destination cannot be reached from the
                // current one. One example is a second effect arriving after the first navigation
                // already left this screen.
                try {
                    val navArgs =
                        Bundle().apply {
                            putString("videoId", sideEffect.videoId)
                            putString("socialMediaName", sideEffect.socialMediaName)
                        }
                    controller.navigate(R.id.postInSocialMediaDialog, navArgs)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            is VideosUiEffect.NavigateToMessages -> {
                try {
                    navController.navigate(
                        R.id.messagesFragment,
                        Bundle().apply {
                            putLong("customerId", sideEffect.customerId)
                        }
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            is VideosUiEffect.NavigateToSendVideo -> {
                navigate(
                    navController,
                    VideosFragmentDirections.actionMainMenuFragmentToSendVideo(sideEffect.sendVideoInfo)
                )
            }

            is VideosUiEffect.NavigateToVideoPlayer -> {
                // `requireView()` throws if the view is gone, which stops the effect before any
                // connectivity check or navigation.
                requireView()
                val context = connectivityUtil.context
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo

                // Only when a network is connected or connecting does the player open. It gets a
                // one-element array holding the URL and duration tagged `ClipType.EXTERNAL`.
                // Otherwise the missing connection is logged and a short toast is shown instead.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    val videoPathsInfo =
                        arrayOf(VideoPathInfo(sideEffect.videoUrl, sideEffect.duration, ClipType.EXTERNAL))

                    navigate(
                        navController,
                        VideosFragmentDirections.actionMainMenuFragmentToVideoPlayer(
                            videoPathsInfo, false, VideoPlayerType.JUST_PLAYER, ""
                        )
                    )
                } else {
                    connectivityUtil.firebaseUtil.log("NO INTERNET CONNECTION", null)
                    Toast.makeText(
                        context, R.string.NoConnection, Toast.LENGTH_SHORT
                    ).show()
                }
            }

            is VideosUiEffect.DownloadVideo -> {
                // From API 30 (`VERSION_CODES.R`) the download starts without a storage permission
                // check. Below that, it starts only if `WRITE_EXTERNAL_STORAGE` is already
                // granted. If not, this call only requests the permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    downloadFile(this, sideEffect.videoName, sideEffect.videoUrl)
                } else {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        downloadFile(this, sideEffect.videoName, sideEffect.videoUrl)
                    } else {
                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }

            is VideosUiEffect.OpenDuplicateVideoDialog -> {
                val controller = findNavController()
                try {
                    val navArgs =
                        Bundle().apply {
                            putString("videoId", sideEffect.videoId)
                        }
                    controller.navigate(R.id.duplicateDialogFragment, navArgs)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            VideosUiEffect.NavigateToRecordVideo -> {
                navigate(
                    findNavControllerSafe(this),
                    VideosFragmentDirections.actionMainMenuFragmentToRecordFragment(RecordVideoInfo())
                )
            }

            is VideosUiEffect.OpenSendByWhatsappDialog -> {
                sendByWhatsApp(
                    videoId = sideEffect.videoId,
                    customerPhone = sideEffect.customerPhone,
                    whatsAppMessage = sideEffect.whatsAppMessage
                )
            }

            VideosUiEffect.OpenFilterMenuDialog -> {
                // Options are labels for `VideosListFilter.entries` in the enum's declaration
                // order. The dialog answers under `FILTER_REQUEST_KEY`, the same key the listener
                // below waits on.
                val dialog = OptionListDialog.newInstance(
                    requestKey = FILTER_REQUEST_KEY,
                    optionList = VideosListFilter.entries.map(::getFilterLabel)
                )
                dialog.show(parentFragmentManager, null)
                // The listener is registered after `show`, each time this effect is handled. Its
                // result is passed to `VideosFilterSelectionHandler` for this fragment.
                listenForResult(
                    this,
                    OptionListResult::class.java,
                    FILTER_REQUEST_KEY
                ) { VideosFilterSelectionHandler(this)(it) }
            }

            is VideosUiEffect.OpenSelectSocialMediaDialog -> {
                // The video id travels with the dialog as `extra`, so the chosen option can be
                // tied back to the video it was opened for.
                val dialog = OptionListDialog.newInstance(
                    requestKey = SOCIAL_MEDIA_REQUEST_KEY,
                    extra = sideEffect.videoId,
                    optionList = sideEffect.socialMediaList
                )
                dialog.show(parentFragmentManager, null)
                listenForResult(
                    this,
                    OptionListResult::class.java,
                    SOCIAL_MEDIA_REQUEST_KEY
                ) { OptionResultHandler(0, this)(it) }
            }
        }
    }

    private fun sendByWhatsApp(videoId: String, customerPhone: String, whatsAppMessage: String) {
        Timber.d(
            "sendByWhatsApp() called with: videoId = [$videoId], customerPhone = [$customerPhone], whatsAppMessage = [$whatsAppMessage]"
        )
        // The argument keys must match what the WhatsApp dialog destination reads: "videoId",
        // "customer_phone" and "whatsapp_message".
        val controller = findNavController()
        try {
            val navArgs =
                Bundle().apply {
                    putString("videoId", videoId)
                    putString("customer_phone", customerPhone)
                    putString("whatsapp_message", whatsAppMessage)
                }
            controller.navigate(R.id.sendByWhatsAppDialog, navArgs)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Each key pairs one `OptionListDialog` with its result listener, so the filter dialog and the
     * social media dialog results stay apart.
     */
    companion object {
        private const val FILTER_REQUEST_KEY = "FILTER_REQUEST_KEY"
        private const val SOCIAL_MEDIA_REQUEST_KEY = "SOCIAL_MEDIA_REQUEST_KEY"
    }
}
