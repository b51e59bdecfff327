/*
 * Inflates the MPI line item layout under the app theme and binds one line whose error flag is set
 * through MpiLineHolder.Item. It then clicks the error icon. The test checks that the icon is
 * visible and that the third callback got exactly that line, while the other three callbacks are
 * no-ops.
 */
package com.raldator.androidapp.presentation.repair_orders.repair_order_detail

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.HolderCallback
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.MpiLine
import databinding.ListItemMpiLineBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An MPI line whose clip failed to upload shows its error mark, and a tap on the mark reaches the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MpiLineHolderTest {

    @Test
    fun theErrorMarkOfAFailedUploadIsShownAndTapped() {
        // The theme wrapper gives the inflater the app theme the item layout is styled with.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ListItemMpiLineBinding.inflate(LayoutInflater.from(context))
        val tapped = mutableListOf<MpiLineViewEntity.Item>()
        val line = MpiLineViewEntity.Item(7, "Coolant", MpiLine.WorkType.ATTENTION_REQUIRED, isVideoRecorded = true,
            isCommented = false, isLoading = false, error = true, videoUploadProgress = 0, isEnabled = true)

        // The ViewHolder is an anonymous subclass on the binding root, used only to build the
        // HolderCallback.
        MpiLineHolder.Item({}, {}, { tapped += it }, {})
            .bind(context, binding, line, HolderCallback(object : RecyclerView.ViewHolder(binding.root) {}))
        binding.errorIcon.performClick()

        assertEquals(View.VISIBLE, binding.errorIcon.visibility)
        // Exactly one tap is recorded, and it carries the same item that was bound.
        assertEquals(listOf(line), tapped)
    }
}
