/*
 * Shows a list of device images, lets the user pick some, and hands the picked URLs back to the
 * previous screen. Once the view exists, it checks the media read permission and either asks the
 * view model for the image list at once or requests the permission first. While the fragment is at
 * least started, it renders view-model state into the progress bar, confirm button and adapter,
 * and passes one-shot effects to SideEffectCollector. Effects show a toast, open the full-screen
 * viewer with a shared-element transition, or publish the selection as a fragment result and pop
 * back.
 */
package com.raldator.androidapp.presentation.browsers.image

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.list.ItemAdapter
import app.presentation.util.hideKeyboardFromActivity
import app.presentation.util.listenForResult
import app.presentation.util.setResultParcelable
import app.send_video.callbacks.MediaResultHandler
import app.tasks.PermissionResultCallback
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.presentation.common.ImageViewerResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentImageBrowserBinding
import databinding.ItemBrowserImageBinding
import imagebrowser.FragmentResultHandler
import imagebrowser.ImageBrowserViewBinder
import imagebrowser.ImageBrowserViewEntity
import imagebrowser.ImageViewEventHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import talneno.ConfirmClickListener
import timber.log.Timber
import toast.ToastUtil

/**
 * Hilt injects toastUtil and supplies the view model through the generated base class.
 */
@AndroidEntryPoint
class ImageBrowserFragment : Hilt_ImageBrowserFragment() {

    override val screenName: String get() = "BROWSER IMAGE"

    /**
     * Scoped to this fragment, so state survives configuration changes but not leaving the screen.
     */
    val viewModel:ImageBrowserViewModel by viewModels()

    @Inject
    lateinit var toastUtil: ToastUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while the fragment is STARTED, which comes after onCreateView,
            // so the lateinit binding is already set when state is rendered; it stops at onStop
            // and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops an unfinished render when a newer state arrives; for
                    // example, a state with three images and one selected shows the confirm
                    // button, and one with none selected hides it.
                    viewModel.state.collectLatest { state ->
                        Timber.d("render() called with: state = [$state]")

                        binding.progressBar.visibility =
                            if (state.isLoading) View.VISIBLE else View.GONE

                        // Update confirm button visibility
                        binding.buttonConfirm.visibility =
                            if (state.images.any { it.selected }) View.VISIBLE else View.GONE

                        // Update RecyclerView with new images
                        imageAdapter.submitList(state.images)
                    }
                }

                launch {
                    // Uses plain collect rather than collectLatest, so each effect finishes before
                    // the next one is handled.
                    viewModel.effects.collect(SideEffectCollector(this@ImageBrowserFragment))
                }

            }
        }
    }

    /**
     * Turns each effect into a toast, a navigation to the viewer, or a result followed by going
     * back, always acting through the given fragment.
     */
    private class SideEffectCollector(private val fragment: ImageBrowserFragment) :
        FlowCollector<ImageBrowserEffect> {
        override suspend fun emit(value: ImageBrowserEffect) {
            val sideEffect = value
            Timber.d("handleSideEffect() called with: sideEffect = [$sideEffect]")
            when (sideEffect) {
                is ImageBrowserEffect.ShowError -> fragment.toastUtil.show(
                    Toast.LENGTH_SHORT,
                    sideEffect.message
                )

                is ImageBrowserEffect.NavigateToImageViewer -> {
                    val imageView = sideEffect.imageView
                    val imageUrl = sideEffect.imageUrl

                    // Maps the tapped view to the URL as its shared-element name, so the viewer
                    // can animate from this thumbnail.
                    val extras = FragmentNavigatorExtras(
                        imageView to imageUrl
                    )
                    val navController = NavHostFragment.findNavController(fragment)
                    // Inverted: if any image is already selected, the viewer gets confirmEnabled
                    // false; if none is selected, it gets true.
                    val confirmEnabled = sideEffect.isAnyImageSelected.not ()

                    // A navigation failure is only logged, so the effect collection keeps running.
                    try {
                        val bundle = Bundle().apply {
                            putString("image_url", imageUrl)
                            putBoolean("confirmEnabled", confirmEnabled)
                        }

                        navController.navigate(R.id.ImageViewerFragment, bundle, null, extras)

                    } catch (e: java.lang.Exception) {
                        Timber.e(e)
                    }

                    // Registers a listener for the viewer's ImageViewerResult under the
                    // "ImageViewerResult" key; this runs whether or not the navigation above
                    // succeeded.
                    fragment.listenForResult(
                        ImageViewerResult::class.java,
                        "ImageViewerResult",
                        FragmentResultHandler(fragment, 0)
                    )

                }

                is ImageBrowserEffect.ConfirmSelections -> {
                    val imageUrlList = sideEffect.imageUrlList


                    // The key must match the one the previous screen listens for; popBackStack
                    // then returns to that screen so it can read the URL list.
                    fragment.setResultParcelable(
                        result = ImageBrowserResult(imageUrlList = imageUrlList),
                        resultKey = "ImageBrowserResult"
                    )
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }


    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentImageBrowserBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBrowserBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbarLayout.toolbar, getString(R.string.browser_image_title), false, true, false)
        binding.includedLayout.root.isVisible = false
        binding.recyclerView.adapter = imageAdapter
        return binding.root
    }

    override fun onStop() {
        hideKeyboardFromActivity()
        super.onStop()
    }


    /**
     * Built while the fragment is constructed, with this fragment passed to the event and result
     * handlers; onCreateView attaches it to the RecyclerView and the state collector feeds it new
     * lists.
     */
    private val imageAdapter =
        ItemAdapter<ImageBrowserViewEntity, ItemBrowserImageBinding>(
            bindingInflater = ItemBrowserImageBinding::inflate,
            binder = ImageBrowserViewBinder(
                eventHandler = ImageViewEventHandler(this),
                fragmentResultHandler = MediaResultHandler(this, 1)::invoke
            )
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Postpone shared element transition until the view is about to draw
        postponeEnterTransition()
        // Without this call the enter transition would stay postponed.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        // Android 13 (TIRAMISU) and later use media-specific permissions, so an API 34 device asks
        // for READ_MEDIA_IMAGES and an API 30 device for READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        val hasPermission: Boolean =
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

        // With the permission already granted the list loads at once; otherwise loading is left to
        // the permission launcher's callback.
        if (hasPermission) {
            viewModel.onEvent(ImageBrowserEvent.GetImagesList)
        } else {
            permissionLauncher.launch(permission)
        }

        // Confirm selected images
        binding.buttonConfirm.setOnClickListener(ConfirmClickListener(this, 1))
    }

    /**
     * Set up as a property initializer because registerForActivityResult must be called before the
     * fragment is created.
     */
    private val permissionLauncher =  registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(3, this)
    )

}
