package usecase

// The use cases under the names that this package's callers import.

typealias DuplicateRepairOrderUseCase = app.usecase.DuplicateRepairOrderUseCase

typealias UpdateVideoUrlsUseCase = app.usecase.UpdateVideoUrlsUseCase

typealias UpdateVideoUrlsParams = app.usecase.UpdateVideoUrlsParams

typealias GetAllCustomers = app.usecase.GetAllCustomers

typealias ReminderRepositoryHolder = app.usecase.GetFranchisesUseCase

/** The messages screen's customer header: GetCustomerDetailsUseCase and its result. */
typealias GetCustomerUseCase = app.usecase.GetCustomerDetailsUseCase

typealias CustomerDetails = app.usecase.GetCustomerDetailsResult

/** The messages screen's message list (marked as read as it arrives). */
typealias GetMessagesUseCase = app.usecase.GetMessagesAndMarkAsReadUseCase

typealias UploadVideosUseCase = app.usecase.UploadVideosUseCase
