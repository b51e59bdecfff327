package app.injection

import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListViewModel

/**
 * No injected dependencies; newDialogAction and newTitle may be null and pass straight through.
 */
class OptionListFactoryImpl : OptionListViewModel.Factory {
    override fun create(
        dialogMessage: String,
        newDialogAction: String?,
        newTitle: String?,
        options: MutableList<String?>
    ): OptionListViewModel {
        return OptionListViewModel(dialogMessage, newDialogAction, newTitle, options)
    }
}
