package app.navigation

import app.presentation.common.TitleSubtitleViewEntity

/** What a tap on a title/subtitle row does with its item. */
fun interface Navigator {
    fun navigate(item: TitleSubtitleViewEntity)
}
