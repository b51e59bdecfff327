/*
 * Events the stats screen sends its view model; loading is the only one.
 */
package com.raldator.androidapp.presentation.stats

sealed class StatsEvent {
    object LoadEvent : StatsEvent()
}
