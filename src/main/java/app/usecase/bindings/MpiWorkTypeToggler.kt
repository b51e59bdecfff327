package app.usecase.bindings

/**
 * Second collector used while setting the work type of an MPI line; it leaves the state unchanged.
 */
class MpiWorkTypeToggler {
    /**
     * Accepts the emission only so it can be collected. The state is left as it was.
     */
    fun collect(result: Unit) {
        // Nothing to do for this emission
    }
}
