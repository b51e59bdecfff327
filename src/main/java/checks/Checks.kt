package checks

/** Argument checks for the camera filter. */
object Checks {
    /** Throws IllegalArgumentException with message when condition is false. */
    fun checkCondition(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
