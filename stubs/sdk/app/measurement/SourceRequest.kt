// Stand-in for a request type of the ads measurement API (androidx.privacysandbox.ads.adservices, not served), which
// merged library code (app.measurement.MeasurementApi) knows as app.measurement.SourceRequest and takes without reading it.
// Called members only (none).
package app.measurement

class SourceRequest
