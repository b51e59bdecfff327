package ui

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * Tints the view's background (a message bubble's shape) with a colour resource; the background
 * resource must be set first, since setting it again keeps the tint list.
 */
fun tint(@ColorRes colorRes: Int, view: View) {
    ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)))
}
