package app.core

import app.model.Message

/**
 * The flow use case base (app.usecase.UseCase) under the name that this package's callers import:
 * a customer's messages by customer id.
 */
typealias MessageRepository = app.usecase.UseCase<Any?, List<Message>>
