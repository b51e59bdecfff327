/*
 * Defines the one-off action the option list view model emits when the user picks an option.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list

internal sealed class OptionListAction {
    data class SelectOption(val position: Int) : OptionListAction()
}
