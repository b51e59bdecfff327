/*
 * Runs one deferred action chosen by kind, casting target to the type that kind expects. Kind 0
 * builds a TO_CLIENT RecordVideoInfo from the deep link fragment's customer arguments and
 * navigates to the recording screen with it. Kinds 1 and 2, and any other kind, each hand the
 * target to a single call.
 */
package app.presentation.record

import androidx.appcompat.widget.i0_2
import navigation.safeNavigate
import app.stream.StreamUtils
import com.raldator.androidapp.presentation.record.RecordDeepLinkFragment
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import io.sentry.android.core.AppLifecycleIntegration
import java.io.ByteArrayInputStream

class ViewActionRunnable(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            // Absent customer arguments arrive as empty strings, so a link without customer data
            // still navigates.
            0 -> with(target as RecordDeepLinkFragment) {
                val customerName = this.args.customerName
                val customerPhone = this.args.customerPhone
                val customerEmail = this.args.customerEmail
                val recordVideoInfo = RecordVideoInfo(
                    type = RecordVideoInfo.Type.TO_CLIENT,
                    customerName = customerName,
                    customerEmail = customerEmail,
                    customerPhone = customerPhone,
                )
                // The action wraps the info so that its arguments Bundle is built when navigation
                // reads it.
                navController.safeNavigate(
                    ActionRecordDeepLinkFragmentToRecordFragment(
                        recordVideoInfo = recordVideoInfo,
                    )
                )
            }

            1 -> (target as i0_2).a()
            2 -> StreamUtils.process(target as ByteArrayInputStream)
            else -> (target as AppLifecycleIntegration).close()
        }
    }
}
