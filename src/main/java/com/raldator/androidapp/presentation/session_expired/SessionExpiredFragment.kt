/*
 * Shows the session-expired screen and ties it to its view model: the button sends the login
 * event, and the fragment renders the states and performs the side effects that come back.
 * Collection is set up once in onCreate but runs only while the fragment is at least started, so
 * it pauses whenever the fragment is stopped.
 */
package com.raldator.androidapp.presentation.session_expired

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldator.androidapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSessionExpiredBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2
import navdirections.ActionDirections
import navutil.navigate

@AndroidEntryPoint(Fragment::class)
class SessionExpiredFragment : Hilt_SessionExpiredFragment() {

    internal val viewModel: SessionExpiredViewModel by viewModels()

    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var binding: FragmentSessionExpiredBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSessionExpiredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            viewModel.onEvent(SessionExpiredEvent.NavigateToLogin)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Launches both collectors each time the fragment reaches STARTED and cancels them
            // when it falls below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels an unfinished render when a newer state arrives.
                    viewModel.state.collectLatest {
                        render(it)
                    }
                }
                launch {
                    // Plain collect, so each side effect is handled in turn instead of being cut
                    // short by the next one.
                    viewModel.sideEffects.collect {
                        handleSideEffect(it)
                    }
                }
            }
        }
    }

    private fun render(state: SessionExpiredState) {
        // Rendering only logs the state; no view is changed.
        Logger2.debug("render() called with: state = [$state]")
    }

    private fun handleSideEffect(sideEffect: SessionExpiredSideEffect) {
        Logger2.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")
        when (sideEffect) {
            SessionExpiredSideEffect.NavigateToLogin -> {
                navigate(findNavController(), ActionDirections(R.id.global_to_login))
            }
        }
    }

}
