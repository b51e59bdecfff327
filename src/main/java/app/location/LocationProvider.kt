/*
 * Declares a location source with a mutable coarse flag and a capture call.
 */
package app.location

interface LocationProvider {
    var locationCoarse: Boolean
    fun captureLastLocation()
}
