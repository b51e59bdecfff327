package androidx.activity

import androidx.lifecycle.v_2

/**
 * Owns a [t_2] dispatcher used for intercepting onBackPressed() events.
 */
public interface w_2 : v_2 {
    /** Gets the [t_2] dispatcher */
    public val onBackPressedDispatcher: t_2
}
