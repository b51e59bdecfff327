package app.usecase.bindings

import app.hilt.injection.UploadViewEntity

/** What a row of the upload queue reports: a tap on the failed indicator of that upload. */
fun interface UploadRowBindings {
    fun onClick(item: UploadViewEntity)
}
