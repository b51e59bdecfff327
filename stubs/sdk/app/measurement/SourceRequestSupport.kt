// Stand-in for the ads measurement API's support helper (androidx.privacysandbox.ads.adservices, not served) that
// merged library code (app.measurement.MeasurementApi) calls as app.measurement.SourceRequestSupport.fail where the platform
// measurement manager has no such request; as the caller says, it never returns.
package app.measurement

object SourceRequestSupport {
    /** Always throws: this build's measurement API does not support the request. */
    fun fail(): Nothing = throw UnsupportedOperationException()
}
