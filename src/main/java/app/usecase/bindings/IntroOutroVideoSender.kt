package app.usecase.bindings

/**
 * Collector used while sending intro/outro videos; it leaves the state unchanged.
 */
class IntroOutroVideoSender {
    /**
     * Accepts the emission only so it can be collected. The state is left as it was.
     */
    fun collect(result: Unit) {
        // Nothing to do for this emission
    }
}
