/*
 * Runs the app's first screen. On creation it records a screen view and calls clearAll on the
 * injected recording storage. It then starts a lifecycle-bound coroutine that chooses where to
 * navigate. That choice reads sessionState, so the session object is built lazily on first use
 * rather than at construction.
 */
package com.raldator.androidapp.presentation

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.analytics.AnalyticsLogger
import app.model.Session
import app.recording.RecordingStorage
import app.usecase.EncoderCallback

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class InitFragment : Hilt_InitFragment() {
    @Inject
    lateinit var startupHelper: EncoderCallback

    @Inject
    lateinit var fileManager: RecordingStorage

    @Inject
    lateinit var analyticsTracker: AnalyticsLogger

    /**
     * Created on first read, which happens inside navigateToStart, and reused after that.
     */
    val sessionState: Session by lazy {
        createSessionState(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsTracker.openScreen("INIT")

        fileManager.clearAll()

        lifecycleScope.launch {
            // The block runs again each time the lifecycle re-enters CREATED. navigateToStart does
            // nothing once this fragment is no longer the current destination, so repeated runs do
            // not navigate twice.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                navigateToStart()
            }
        }
    }
}
