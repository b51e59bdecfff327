// Stand-in for the few Compose animation-core types (float specs and a one-value vector) that merged library code
// in app.usecase.EncoderCallback names; Compose is not on this build's class path. Called members only.
package animation

/** A float animation spec. */
interface FloatSpec

/** Hands out one float spec per vector component. */
interface FloatSpecProvider {
    fun get(index: Int): FloatSpec
}

/** A spec with the two parameters and the visibility threshold it was built from. */
class DefaultFloatSpec(val first: Float, val second: Float, val threshold: Float) : FloatSpec

/** A one-component animation vector. */
class FloatVector(var value: Float) {
    fun size(): Int = 1

    fun get(index: Int): Float = value
}
