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

/** The messages screen's AutoBio report: ProductUseCase and its parameters. */
typealias ReportCurrentVersionUseCase = app.usecase.ProductUseCase

typealias ReportParams = app.usecase.ReportParams

/** The messages screen's video upload: ProductStockUseCase and its parameters. */
typealias UploadVideoUseCase = app.usecase.ProductStockUseCase

typealias UploadVideoParams = app.usecase.UploadVideoParams
