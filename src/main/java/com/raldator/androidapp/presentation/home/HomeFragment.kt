/*
 * Shows the home menu screen, passing button taps to HomeViewModel as HomeAction values and
 * drawing what comes back. While the fragment is at least STARTED, it asks for home info and then
 * runs two collectors side by side. One maps each state onto view text and visibility. The other
 * turns one-off effects into toasts, a custom tab or navigation. The binding is set in
 * onCreateView, which runs before STARTED, so the collectors find it set.
 */
package com.raldator.androidapp.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import app.navigation.ActionMainMenuFragmentToRecordFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import navigation.navigateSafely
import navigation.openCustomTab
import toast.ToastUtil

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    override val screenName: String
        get() = "HOME"


    @Inject
    lateinit var toastUtil: ToastUtil
    private lateinit var binding: FragmentHomeBinding
    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Lazy because findNavController only works once the fragment is attached to a navigation
     * host.
     */
    private val navController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Restarts on each return to STARTED and is cancelled on stop, so GetHomeInfo is sent
            // again every time the screen becomes visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel(HomeAction.GetHomeInfo)

                launch {
                    // collectLatest drops rendering of an older state once a newer one arrives,
                    // and the binding field is read on each emission.
                    viewModel.state.collectLatest { state ->
                        binding.buttonLiveStream.visibility = if (state.liveStreamEnabled) View.VISIBLE else View.INVISIBLE
                        binding.textMessage.text = state.message
                        // Restricted mode hides the message and stats button and shows the TalneNo
                        // button; INVISIBLE keeps their layout space.
                        binding.textMessage.visibility = if (state.isRestricted) View.INVISIBLE else View.VISIBLE
                        binding.buttonStats.visibility = if (state.isRestricted) View.INVISIBLE else View.VISIBLE
                        binding.buttonTalneNo.visibility = if (state.isRestricted) View.VISIBLE else View.INVISIBLE

                    }
                }
                launch{
                    // Plain collect handles every effect in order instead of skipping one when a
                    // newer one arrives.
                    viewModel.effects.collect { sideEffect ->
                        Logger.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
                        when (sideEffect) {
                            is HomeEffect.ShowError ->
                                toastUtil.show(0, sideEffect.message)
                            is HomeEffect.NavigateToLiveStream -> {
                                openCustomTab(sideEffect.liveStreamUrl)
                            }
                            HomeEffect.NavigateToRecord -> {
                                val recordVideoInfo = RecordVideoInfo()
                                val action = ActionMainMenuFragmentToRecordFragment(recordVideoInfo)
                                navController.navigateSafely(action)
                            }
                            HomeEffect.NavigateToTalneNo -> {

                                // navigate throws when the action is not valid from the current
                                // destination, for example after a second tap has already left the
                                // menu; the error is logged instead of crashing.
                                try {
                                    navController.navigate(R.id.action_mainMenuFragment_to_talneNoFragemnt, Bundle(), null, null)
                                } catch (e: Exception) {
                                    Logger.error(e)
                                }

                            }

                            HomeEffect.NavigateToStats -> {
                                try {
                                    // Guarded in the same way as the TalneNo branch.
                                    navController.navigate(R.id.action_mainMenuFragment_to_settingsFragemnt, Bundle(), null, null)
                                } catch (e: Exception) {
                                    Logger.error(e)
                                }
                            }
                        }


                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks only dispatch actions; the resulting navigation happens in the effect collector.
        binding.buttonStats.setOnClickListener {
            viewModel(HomeAction.NavigateToStats)
        }
        binding.buttonRecordVideo.setOnClickListener {
            viewModel(HomeAction.NavigateToRecordVideo)

        }
        binding.buttonLiveStream.setOnClickListener {
            viewModel(HomeAction.NavigateToLiveStream)
        }
        binding.buttonTalneNo.setOnClickListener {
            viewModel(HomeAction.NavigateToTalneNo)
        }
    }
}
