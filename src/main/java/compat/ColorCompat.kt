package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour resources as colour state lists (for tints), on every API level. */
object ColorCompat {

    @JvmStatic
    fun colorStateList(@ColorRes color: Int, context: Context): ColorStateList? =
        ContextCompat.getColorStateList(context, color)
}
