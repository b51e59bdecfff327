package record

import android.os.Bundle
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.record.RecordVideoInfo
import nav.Directions

/** Safe-Args action from the customers list to the record screen, with what the recording is for. */
data class ContactDetailsSideEffect(val recordVideoInfo: RecordVideoInfo) : Directions {

    override fun getActionId(): Int = R.id.action_customers_to_recordFragment

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("recordVideoInfo", recordVideoInfo) }
}
