/*
 * Keeps the local values of a suspended handleMessage call between resumptions: invokeSuspend
 * stores the resumed result, marks resultState, and calls handleMessage again with this object and
 * a null first argument, so the function reads its saved fields instead of a fresh message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notification

import com.raldator.androidapp.data.managers.notification.NotificationServiceExtension
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of NotificationServiceExtension.handleMessage
class HandleMessageContinuation(
    val extension: NotificationServiceExtension,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var groupName: String? = null
    var service: NotificationServiceExtension? = null
    var externalIdValue = 0L
    var timestamp = 0L
    var labelIndex = 0
    var stateIndex = 0
    var result: Any? = null
    var resultState = 0
    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Sets the sign bit and keeps the lower bits, marking this as a resumption rather than a
        // first call.
        resultState = resultState or Int.MIN_VALUE
        return extension.handleMessage(null, this)
    }

}
