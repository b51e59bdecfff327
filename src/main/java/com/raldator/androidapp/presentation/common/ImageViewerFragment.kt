/*
 * Shows one image full screen with a shared-element transition from the screen that opened it,
 * using the image URL from the navigation arguments. Entry is postponed until the image load is
 * under way, and the load listener receives the fragment. The system bars are restyled while the
 * viewer is resumed and restored when it stops. The display button only closes the viewer, while
 * the optional back button first posts the URL as a fragment result.
 */
package com.raldator.androidapp.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.presentation.common.ImageViewerFragmentArgs
import app.presentation.image.loadImage
import app.presentation.util.applySystemBarStyle
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.ImageViewerBinding

class ImageViewerFragment : Fragment() {
    lateinit var binding: ImageViewerBinding
    private val navArgs by navArgs<ImageViewerFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.shared_image)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding
        binding = ImageViewerBinding.inflate(inflater, container, false)

        // setup image
        binding.image.transitionName = navArgs.imageUrl
        // Postponed before the load starts, so the transition does not run against an empty image
        // view.
        postponeEnterTransition()
        binding.image.loadImage(
            navArgs.imageUrl, listener = SharedElementStartListener(this)
        )
        // When confirmation is off, the button keeps whatever visibility the layout gives it.
        if (navArgs.confirmEnabled) {
            binding.backButton.isVisible = true
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        applySystemBarStyle(true)
    }

    override fun onStop() {
        // Restores the style set in onResume, so the screen underneath gets its normal bars back.
        applySystemBarStyle(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.displayButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.backButton.setOnClickListener {
            // Set before navigating up, so the screen listening under REQUEST_IMAGE_VIEWER
            // receives the chosen URL.
            setFragmentResult(
                REQUEST_IMAGE_VIEWER,
                bundleOf(REQUEST_IMAGE_VIEWER to ImageViewerResult(navArgs.imageUrl))
            )
            findNavController().navigateUp()
        }
    }

}
