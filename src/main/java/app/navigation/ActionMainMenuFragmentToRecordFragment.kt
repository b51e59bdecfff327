package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordVideoInfo

/**
 * The main menu (or its home tab) to the record screen (Safe Args), with what to record.
 */
data class ActionMainMenuFragmentToRecordFragment(
    val recordVideoInfo: RecordVideoInfo,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_mainMenuFragment_to_recordFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("recordVideoInfo", recordVideoInfo) }
}
