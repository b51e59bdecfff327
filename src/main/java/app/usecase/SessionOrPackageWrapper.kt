/*
 * Wraps either a session manager or a package fragment behind one interface. Only the package kind
 * overrides toString.
 */
package app.usecase

import Pc.P_2
import ad.r_2
import app.recording.RecordingSessionController

// Kind 0 holds a session manager, kind 1 a package fragment.
class SessionOrPackageWrapper private constructor(
    private val kind: Int,
    private val value: Any
) : P_2 {
    constructor(sessionManager: RecordingSessionController) : this(0, sessionManager)
    constructor(packageFragment: r_2) : this(1, packageFragment)

    override fun toString(): String = when (kind) {
        // Prints the fragment followed by the keys of the value that Fd.d_2.g returns, which must
        // be a Map.
        1 -> packageFragment.toString() + ": " + (Fd.d_2.g(packageFragment.F, r_2.J[0]) as Map<*, *>).keys
        else -> super.toString()
    }

    /**
     * This is only valid for kind 1, because the cast fails on a session manager.
     */
    private val packageFragment
        get() = value as r_2
}
