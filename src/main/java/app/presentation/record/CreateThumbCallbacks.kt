package app.presentation.record

import com.raldator.androidapp.presentation.record.RecordViewModel
import com.raldator.androidapp.presentation.record.createThumbContinuation2
import com.raldator.androidapp.presentation.record.handleThumbError

/** The thumbnail use case's error callback: RecordViewModel.handleThumbError. */
class CreateThumbContinuation(
    private val viewModel: RecordViewModel
) : suspend (Exception, String?, Boolean) -> Unit {
    override suspend fun invoke(error: Exception, thumbPath: String?, successful: Boolean) =
        viewModel.handleThumbError(error)
}

/** The thumbnail use case's success callback: RecordViewModel.createThumbContinuation2 with the thumbnail. */
class CreateThumbContinuation2(
    private val viewModel: RecordViewModel
) : suspend (String, Boolean) -> Unit {
    override suspend fun invoke(thumbPath: String, cached: Boolean) =
        viewModel.createThumbContinuation2(thumbPath)
}
