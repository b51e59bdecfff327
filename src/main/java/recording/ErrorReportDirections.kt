package recording

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldator.androidapp.R

/**
 * The camera error dialog's "report" action. No error report screen exists in the app, so the
 * action (nav_graph_record.xml) leaves the record screen; the flag says the report is about the camera.
 */
data class ErrorReportDirections(
    val isCameraError: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_recordFragment_to_errorReport

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("isCameraError", isCameraError) }
}
