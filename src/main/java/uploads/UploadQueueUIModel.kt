package uploads

/** One row of the upload queue: the upload list entity under the name the queue screen imports. */
typealias UploadQueueUIModel = app.hilt.injection.UploadViewEntity
