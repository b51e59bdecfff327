/*
 * Shows a fixed layout and, one second after its view is created, posts two tasks to the view's
 * message queue. The first is a private method that starts an activity in another package by
 * explicit class name. The second is a ViewActionRunnable built with 0 and this fragment. The
 * NavController is looked up once the view exists and kept for later use.
 */
package com.raldator.androidapp.presentation.record

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.presentation.record.RecordDeepLinkFragmentArgs

@AndroidEntryPoint
class RecordDeepLinkFragment : Hilt_RecordDeepLinkFragment() {
    val args: RecordDeepLinkFragmentArgs by navArgs()
    override val screenName: String get() {
        return "RECORD DEEP LINK"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.record_deep_link_fragment_fragment, container, false)
    }

    /**
     * Only set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    @SuppressLint("QueryPermissionsNeeded")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        // customRecord runs on the main thread and does nothing once the fragment is no
        // longer attached.
        view.postDelayed(::customRecord, 1000)
        // Same 1000 ms delay as the line above but posted later, so it runs after customRecord.
        view.postDelayed(app.presentation.record.ViewActionRunnable(0, this), 1000)
    }

    private fun customRecord() {
        context?.startActivity(Intent().apply {
            setClassName("com.example.recorder.dev", "com.example.recorder.camera.RecordActivity")
            putExtra("num", 99L)
        })
    }
}
