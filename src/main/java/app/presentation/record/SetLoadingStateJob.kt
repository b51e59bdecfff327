package app.presentation.record

import com.raldator.androidapp.presentation.record.RecordViewModel
import kotlinx.coroutines.flow.update

// Marks the record screen as loading once a thumb has been created.
class SetLoadingStateJob(
    private val viewModel: RecordViewModel
) : suspend (String?) -> Unit {

    /**
     * thumbPath is ignored; update retries the copy if the state changes concurrently.
     */
    override suspend fun invoke(thumbPath: String?) = viewModel.viewState.update {
        it.copy(isLoading = true)
    }
}
