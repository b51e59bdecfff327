package app.presentation.record

import app.usecase.ResultCallbacks
import com.raldator.androidapp.presentation.record.RecordViewModel

// Wires the thumb creation use case callbacks to the view model.
class CreateThumbUseCaseInit(
    private val viewModel: RecordViewModel
) : (ResultCallbacks<String>) -> Unit {

    /**
     * Overwrites any callbacks already set on the use case; each one gets the same view model.
     */
    override fun invoke(useCase: ResultCallbacks<String>) = useCase.run {
        onValue = SetLoadingStateJob(viewModel)
        onError = CreateThumbContinuation(viewModel)
        onProgress = CreateThumbContinuation2(viewModel)
    }
}
