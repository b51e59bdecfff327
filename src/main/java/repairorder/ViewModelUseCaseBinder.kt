/*
 * Dispatches on binderId and casts receiver and argument to what each branch expects, so a
 * mismatched pairing throws ClassCastException. Id 0 wires duplicate-repair-order handlers from a
 * DuplicateRepairOrderViewModel into result callbacks. Id 1 returns a picked contact and leaves
 * the contact browser. Any other id wires send-file handlers from a MessagesViewModel.
 */
package repairorder

import androidx.navigation.fragment.NavHostFragment
import app.usecase.ResultCallbacks
import com.raldator.androidapp.domain.entity.RepairOrderSimplified
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserFragment
import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserResult
import com.raldator.androidapp.presentation.browsers.contacts.detail.ContactDetailsResult
import com.raldator.androidapp.presentation.messages.MessagesViewModel
import com.raldator.androidapp.presentation.messages.SendFileErrorHandler
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderFailureCoroutine
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderSuccessCoroutine
import com.raldator.androidapp.presentation.repair_orders.duplicate_repair_order.DuplicateRepairOrderViewModel
import util.setResultParcelable
import tb.SendFileContinuation
import tb.SendAutoBioReportErrorHandler

class ViewModelUseCaseBinder(private val binderId: Int,
                             private val receiver: Any) : (Any?) -> Any {

    /**
     * The result is always Unit, so callers use this only for its side effects.
     */
    override operator fun invoke(argument: Any?): Any {
        when (binderId) {
            // onValue gets the handler that sets isLoading, and onError and onProgress get the
            // other two, so all three callback slots point at the same view model.
            0 -> {
                (argument as ResultCallbacks<RepairOrderSimplified>).onValue = DuplicateRepairOrderStartCoroutine(receiver as DuplicateRepairOrderViewModel)
                argument.onError = DuplicateRepairOrderFailureCoroutine(receiver)::invoke
                argument.onProgress = DuplicateRepairOrderSuccessCoroutine(receiver)::invoke
            }
            1 -> {
                var result = argument as ContactDetailsResult
                var name = result.contactName
                var email = result.contactEmail
                var mobile = result.contactPhoneNumber
                // The contact fields are copied into the result stored under the key
                // "ContactBrowserResult". This happens before going back below.
                setResultParcelable((receiver as ContactBrowserFragment), ContactBrowserResult(name, email, mobile), "ContactBrowserResult")
                NavHostFragment.findNavController(receiver).navigateUp()
            }
            else -> {
                (argument as ResultCallbacks<Unit>).onValue = SendFileContinuation(receiver as MessagesViewModel)
                // As in branch 0, all three callback slots are replaced, here with handlers bound
                // to the same MessagesViewModel.
                argument.onError = SendFileErrorHandler(receiver)
                argument.onProgress = SendAutoBioReportErrorHandler(receiver)::invoke
            }
        }
        return Unit
    }
}
