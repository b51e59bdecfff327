/*
 * Satisfies a suspend (Unit, Boolean) -> Unit slot while doing nothing.
 */
package app.videos.viewmodel

class ShareVideoResultHandler : suspend (Unit, Boolean) -> Unit {
    override suspend fun invoke(
        unusedParam: Unit,
        unusedFlag: Boolean,
    ) {
        // No-op
    }
}
