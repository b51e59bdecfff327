/*
 * Binds FragmentVideosBinding to the activity's videos_fragment view; throws if the fragment is
 * detached or that view is absent.
 */
package app.videos.viewmodel

import android.view.View
import com.raldator.androidapp.databinding.FragmentVideosBinding
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.videos.VideosFragment

class RootViewLookup(
    private val fragment: VideosFragment,
) : () -> Any {
    override fun invoke(): Any {
        val view = fragment.requireActivity().findViewById<View>(R.id.videos_fragment)!!
        return FragmentVideosBinding.bind(view)
    }
}
