package model

import app.list.Identifiable

/** One option of the option list dialog; id is its position in the list. */
data class OptionItem(
    override val id: Int,
    val optionName: String,
) : Identifiable<Int>
