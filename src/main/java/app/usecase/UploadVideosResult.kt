package app.usecase

/** UploadVideosUseCaseResult under the name that the upload service reads it by. */
typealias UploadVideosResult = UploadVideosUseCaseResult

/** UploadVideosUseCaseResult under the name that UploadStateCollector's state flow holds. */
typealias UploadingStateHolder = UploadVideosUseCaseResult
