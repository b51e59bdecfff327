/*
 * Satisfies a suspend (Unit?) -> Unit slot while doing nothing.
 */
package app.videos.viewmodel

class ShareVideoLambda : suspend (Unit?) -> Unit {
    override suspend fun invoke(it: Unit?) {
        // No-op
    }
}
