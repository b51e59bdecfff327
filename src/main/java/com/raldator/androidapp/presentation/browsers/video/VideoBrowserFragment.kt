/*
 * Lets the user pick a video from device storage or from an external search, then hands the choice
 * back to the previous screen. User actions go to VideoBrowserViewModel through onEvent. Each
 * state on uiStateFlow is rendered into the views, and one-off effects on effectFlow show errors
 * or finish the screen. The videosType in the ViewModel's current state decides three things: the
 * toolbar title, whether the search bar shows, and whether onViewCreated opens the keyboard or
 * checks the storage permission. A chosen video is stored as a parcelable result under the key
 * "VideoBrowserResult" before navigating up.
 */
package com.raldator.androidapp.presentation.browsers.video

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binder.ItemBinder
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.FragmentImageBrowserBinding
import com.raldator.androidapp.databinding.ItemBrowserVideoBinding
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel.VideosType.DEVICE
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserViewModel.VideosType.EXTERNAL
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import keyboard.showKeyboard
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.ItemAdapter
import logging.Logger
import toast.ToastUtil
import util.hideKeyboardFromActivity
import util.setResultParcelable

@AndroidEntryPoint
class VideoBrowserFragment : Hilt_VideoBrowserFragment() {

    /**
     * Assigned in onCreateView. The collectors started in onCreate only run once the fragment is
     * STARTED, which comes after the view is created, so they can use it.
     */
    lateinit var binding: FragmentImageBrowserBinding

    @Inject
    lateinit var toastUtil: ToastUtil

    /**
     * Scoped to this fragment, with a factory that receives the navigation arguments type and
     * remainingTime.
     */
    private val viewModel: VideoBrowserViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { BrowserStateFactoryAdapter(viewModelFactory, navArgs.type, navArgs.remainingTime) }
    )

    @Inject
    lateinit var viewModelFactory: VideoBrowserViewModel.Factory

    val navArgs: VideoBrowserFragmentArgs by navArgs()

    override val screenName: String get() = "BROWSER VIDEO"

    /**
     * Tapping a row sends SelectVideo for that item. The ViewModel decides which effect, if any,
     * follows.
     */
    private val adapter = ItemAdapter(
        bindingInflater = ItemBrowserVideoBinding::inflate,
        binder = ItemBinder { item -> viewModel.onEvent(VideoBrowserAction.SelectVideo(item)) },
    )

    /**
     * Registered as a field so it exists before the fragment is created, as the Activity Result
     * API requires. If permission is denied, the screen closes through a back press because no
     * local list can be shown.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.onEvent(VideoBrowserAction.ShowLocalVideos)
            } else {
                requireActivity().onBackPressed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle cancels both collectors when the fragment drops below STARTED and
        // restarts them on return, so views are not touched while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest abandons an unfinished render when a newer state arrives.
                    viewModel.uiStateFlow.collectLatest { render: VideoBrowserState ->
                        Logger.log("render() called with: state = [$render]")

                        // While loading, only the progress bar is visible and the list and info
                        // text are hidden.
                        binding.progressBar.isVisible = render.isLoading
                        binding.recyclerResult.isVisible = !render.isLoading
                        binding.textInfo.isVisible = !render.isLoading

                        binding.textInfo.text = render.infoMessage

                        adapter.submitList(render.resultList)
                    }
                }

                launch {
                    // Uses collect rather than collectLatest so each effect, such as setting a
                    // result and navigating, runs to completion.
                    viewModel.effectFlow.collect { sideEffect: VideoBrowserEffect ->
                        Logger.log("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {
                            is VideoBrowserEffect.ShowError -> {
                                toastUtil.show(message = sideEffect.message)
                            }

                            is VideoBrowserEffect.SelectedVideo -> {
                                // The result is set before navigateUp so the previous destination
                                // can read it under this key.
                                setResultParcelable(
                                    VideoBrowserResult(
                                        videoId = sideEffect.videoId,
                                        videoPath = sideEffect.videoPath,
                                        videoDuration = sideEffect.videoDuration,
                                        clipType = sideEffect.clipType,
                                        videoThumbUrl = sideEffect.videoThumbUrl
                                    ),
                                    "VideoBrowserResult"
                                )
                                findNavController().navigateUp()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBrowserBinding.inflate(inflater, container, false)
        // This when covers only EXTERNAL and DEVICE. A new type would need a branch here and in
        // onViewCreated.
        val title = when (viewModel.uiStateFlow.value.videosType) {
            EXTERNAL -> {
                binding.searchBar.root.isVisible = true
                binding.searchBar.editTextSearch.requestFocus()
                getString(R.string.play_external_videos)
            }

            DEVICE -> {
                binding.searchBar.root.isVisible = false
                getString(R.string.play_local_videos)
            }
        }
        configure(binding.toolbar.toolbar, title, isBackVisible = true)

        binding.searchBar.editTextSearch.setHint(R.string.search_for)
        binding.searchBar.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the whole current text, so the ViewModel receives one search
                // per keystroke.
                viewModel.onEvent(VideoBrowserAction.SearchVideos(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.recyclerResult.adapter = adapter

        // Hides the info text for device videos before the first render. Later renders set its
        // visibility from isLoading.
        if (navArgs.type == DEVICE) binding.textInfo.isVisible = false

        return binding.root
    }


    /**
     * Hides the keyboard before stopping so it does not stay open after leaving the screen.
     */
    override fun onStop() {
        hideKeyboardFromActivity()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (viewModel.uiStateFlow.value.videosType) {
            EXTERNAL -> {
                showKeyboard(binding.searchBar.editTextSearch)
            }

            DEVICE -> {
                // From Android 13 (TIRAMISU), reading videos needs the media-specific permission
                // instead of the general storage one.
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_VIDEO
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }

                // If permission is already granted, local videos load at once. Otherwise the
                // request result is handled by permissionLauncher.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    viewModel.onEvent(VideoBrowserAction.ShowLocalVideos)
                } else {
                    permissionLauncher.launch(permission)
                }
            }
        }
    }

}
