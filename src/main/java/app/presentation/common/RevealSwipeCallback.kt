/*
 * Handles swipe gestures on customer list rows. A swipe sends a delete-confirmation event with the
 * row's position to the fragment's view model, and the row's content_wrapper follows the finger.
 * During an active gesture, onChildDraw lifts the wrapper above every other child and stores its
 * prior elevation in a tag. clearView restores that elevation, clears the tag and resets the
 * translation. The tag also works as a flag, so the elevation is saved once per gesture.
 */
package app.presentation.common

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.customers.CustomerListAction
import com.raldator.androidapp.presentation.customers.CustomersFragment

class RevealSwipeCallback(context: Context, val customersFragment: CustomersFragment) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT, ItemTouchHelper.START) {

    init {
        ColorDrawable().setColor(ContextCompat.getColor(context, R.color.crimson))
    }

    /**
     * Returning false refuses every move, so dragging never reorders rows.
     */
    override fun onMove(
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        t: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A swiped row asks to remove its customer; the row comes back once the dialog answers.
        customersFragment.viewModel.onEvent(CustomerListAction.OpenConfirmDeleteCustomerDialog(viewHolder.bindingAdapterPosition))
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val item = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.content_wrapper)
            ?: return super.clearView(recyclerView, viewHolder)

        // Restore the elevation to its original state
        item.getTag(R.id.zature_key)?.let { originalElevation ->
            if (originalElevation is Float) {
            ViewCompat.setElevation(item, originalElevation)
        }
            // Clearing the tag lets the next gesture record a fresh original elevation in
            // onChildDraw.
            item.setTag(R.id.zature_key, null)
        }

        item.translationX = 0f

        item.translationY = 0f
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        val item = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.content_wrapper)
            ?: return super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)


        // The tag check stops later frames of the same gesture from overwriting the saved
        // elevation with the raised one.
        if (isCurrentlyActive && item.getTag(R.id.zature_key) == null) {
            // Save the current elevation
            val originalElevation = ViewCompat.getElevation(item)

            // Raise the elevation to make it appear above others
            var maxElevation = 0f
            // Example: if other rows sit at elevations 2 and 4, the swiped wrapper is raised to 5.
            // If none is above 0, it gets 1.
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                if (child != item) {
                    val childElevation = ViewCompat.getElevation(child)
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation
                    }
                }
            }
            val newElevation = maxElevation + 1f
            ViewCompat.setElevation(item, newElevation)

            // Save the original elevation as a tag
            item.setTag(R.id.zature_key, originalElevation)
        }

        // Translate the foreground view with the swipe
        item.translationX = dX
        // dX and dY come straight from ItemTouchHelper, so the wrapper moves exactly with the
        // gesture, and clearView resets both offsets.
        item.translationY = dY
    }

    fun drawUnrevealed(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?) {
        // Falls back to the whole item view when there is no content wrapper
        val item = viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.content_wrapper)
            ?: viewHolder!!.itemView
    }
}
