package domain

import app.model.Result
import app.usecase.ResultCallbacks
import app.usecase.executeSourceSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The AI-assist sheet's repository: the messages repository, whose findProductByCode asks the
 * server to write a message from a prompt (POST franchises/{franchiseId}/ai_assist) and gives the
 * text back.
 */
typealias AiAssistRepository = app.data.repository.ProductRepository

/**
 * Requests a message written from [prompt] and reports the outcome to the callbacks that [block]
 * sets: onValue(null) before the request, then onSuccess with the text, or onError. The request
 * runs on Dispatchers.IO; the callbacks run on the caller's context.
 */
suspend fun AiAssistRepository.requestAiAssist(prompt: String, block: ResultCallbacks<String>.() -> Unit) {
    val callbacks = ResultCallbacks<String>().apply(block)
    callbacks.invokeValue(null)
    // The repository hands the request's Result back untyped.
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO) { findProductByCode(prompt) } as Result<String?>
    callbacks.executeSourceSuspend(result)
}
