package app.usecase

import app.data.repository.CustomerRepository
import app.recording.RecordingSessionController

/**
 * What the customers list pages with: the customer repository and the session (its franchise and
 * opt-in setting).
 */
class GetAllCustomers(
    val customerRepository: CustomerRepository,
    val sessionManager: RecordingSessionController
)
