/*
 * Base for screen fragments. On every resume it sets the window's soft-input mode and reports the
 * screen to the injected analytics tracker under the name the subclass supplies. analyticsTracker
 * must be injected before onResume, or the lateinit read throws.
 */
package com.raldator.androidapp.presentation.base

import app.analytics.AnalyticsLogger
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.raldator.androidapp.presentation.customers.CustomersFragment
import javax.inject.Inject

abstract class BaseFragment : Fragment() {
    @Inject
    lateinit var analyticsTracker: AnalyticsLogger

    open fun shouldAdjustResize(): Boolean {
        // CustomersFragment and its subclasses pan; every other fragment resizes unless it
        // overrides this.
        return this !is CustomersFragment
    }
    open lateinit var activityDelegate: AppCompatDelegate

    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            if (shouldAdjustResize()) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }

        analyticsTracker.openScreen(screenName)
    }

    abstract val screenName: String
}
