/*
 * Defines the user input the option list view model accepts: picking the option at a list
 * position.
 */
package com.raldator.androidapp.presentation.common.dialog.option_list

internal sealed class OptionListEvent {
    data class SelectOption(val position: Int) : OptionListEvent()
}
