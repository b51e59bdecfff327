// Stand-in for the direct executor of the ads measurement API (androidx.privacysandbox.ads.adservices, not served),
// which merged library code (app.measurement.MeasurementApi) hands to the platform measurement manager as
// app.measurement.DirectExecutor: it runs each callback on the thread that the manager replies on.
package app.measurement

import java.util.concurrent.Executor

class DirectExecutor : Executor {
    override fun execute(command: Runnable) = command.run()
}
