/*
 * Supplies the option list view model factory for SwitchingProvider id 4. The instance is then
 * cached by DoubleCheck and shared for the fragment component's lifetime.
 */
package app.injection

import com.raldator.androidapp.presentation.common.dialog.option_list.OptionListViewModel

/**
 * No injected dependencies; the arguments pass straight through.
 */
internal
class OptionListFactoryImpl : OptionListViewModel.Factory {
    override fun create(
        dialogMessage: String,
        newDialogAction: String,
        newTitle: String,
        options: List<String>
    ): OptionListViewModel {
        return OptionListViewModel(dialogMessage, newDialogAction, newTitle, options)
    }
}
