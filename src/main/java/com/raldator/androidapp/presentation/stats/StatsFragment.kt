/*
 * Shows the stats screen: a summary text, an upload progress bar and a leaderboard list, all
 * driven by the view model's state. onCreate starts collecting that state, and each emission is
 * rendered by switching between the error, progress and data views and filling them. The retry
 * action on the error view sends the load event again.
 */
package com.raldator.androidapp.presentation.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.list.ItemAdapter
import app.presentation.util.addDividerDecoration
import app.stats.LeaderBoardUserBinder
import app.stats.StatsState
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.FragmentStatsBinding
import com.raldator.androidapp.databinding.ItemLeaderboardBinding
import com.raldator.androidapp.presentation.base.BaseFragmentToolbar
import com.raldator.androidapp.util.logging.Logger2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StatsFragment : Hilt_StatsFragment() {

    private lateinit var binding: FragmentStatsBinding
    private val viewModel by viewModels<StatsViewModel>()
    /**
     * Created with the fragment rather than with its view, so the same adapter is attached to each
     * newly inflated list in onViewCreated.
     */
    private val adapter =
        ItemAdapter(
            ItemLeaderboardBinding::inflate,
            LeaderBoardUserBinder()
        )

    override val screenName: String
        get() = "STATS"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatsBinding.inflate(inflater, container, false)
        configure(binding.toolbar.toolbar, getString(R.string.title_adoption_stats))
        binding.leaderboard.addDividerDecoration()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.leaderboard.adapter = adapter
        binding.errorView.setOnRetryClick { viewModel.onEvent(StatsEvent.LoadEvent) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, which comes after
            // onCreateView, so render never reads an unset binding; it stops on STOPPED and
            // resumes with the current state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collectLatest { render(it) }
                }
            }
        }
    }

    private fun render(state: StatsState) {
        Logger2.instance.log("render() called with: state = [$state]")
        binding.errorView.isVisible = state.isRetryScreenEnabled
        binding.progress.isVisible = state.isLoading
        // Data is shown only when neither loading nor the retry screen is on, so a state with both
        // loading and retry set shows progress and the error view but hides the data.
        binding.containerData.isVisible = !state.isLoading && !state.isRetryScreenEnabled
        binding.summaryText.text = getString(
            R.string.joint_month_videos_summary,
            state.uploadedVideos,
            state.weeklyVideosTarget,
        )
        binding.uploadProgress.progress = state.uploadVideosProgress
        adapter.submitList(state.leaderBoardEntityViewList)
    }

}
