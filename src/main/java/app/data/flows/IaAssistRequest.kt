/*
 * Sends a prompt to the remote AI assist action, scoped to the franchise id of the current
 * session.
 */
package app.data.flows

import app.model.Result
import app.model.Session
import app.remote.GetAiAssistAction
import com.raldator.androidapp.data.raw.IaAssistResponse

class IaAssistRequest(
    private val repository: MessagesRepositoryImpl
) {
    suspend operator fun invoke(prompt: String): Result<IaAssistResponse> {
        val source = repository.messageRemoteSource
        // The cast throws unless the current session value is a non-null Session.
        val franchiseId = (repository.api.session.value as Session).franchiseId
        return source.getResourceResult(GetAiAssistAction(source, franchiseId, prompt))
    }
}
