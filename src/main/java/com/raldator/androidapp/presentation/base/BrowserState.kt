package com.raldator.androidapp.presentation.base

/**
 * What a picker (browser) screen shows: the search key, whether a search runs, the results and an info line (the
 * minimum-length hint, "no result", an error). The pickers call the result list and the texts by different names;
 * each name below reads (or, in copy, sets) the same field.
 */
class BrowserState<T>(
    val searchKey: String = "",
    val isLoading: Boolean = false,
    val items: List<T> = emptyList(),
    val infoMessage: String = "",
) {
    val contacts: List<T> get() = items
    val customers: List<T> get() = items
    val vehicles: List<T> get() = items
    val images: List<T> get() = items
    val talneNo: List<T> get() = items

    val searchText: String get() = searchKey
    val textFieldContent: String get() = searchKey

    val infoText: String get() = infoMessage
    val footerText: String get() = infoMessage
    val noResultMessage: String get() = infoMessage
    val errorMessage: String get() = infoMessage

    /** A copy with the given fields changed; the list may be given under any of its names. */
    fun copy(
        searchKey: String = this.searchKey,
        isLoading: Boolean = this.isLoading,
        items: List<T> = this.items,
        contacts: List<T> = items,
        customers: List<T> = contacts,
        vehicles: List<T> = customers,
        talneNo: List<T> = vehicles,
        infoMessage: String = this.infoMessage,
        errorMessage: String = infoMessage,
    ): BrowserState<T> = BrowserState(searchKey, isLoading, talneNo, errorMessage)

    override fun equals(other: Any?): Boolean = other is BrowserState<*> && searchKey == other.searchKey &&
        isLoading == other.isLoading && items == other.items && infoMessage == other.infoMessage

    override fun hashCode(): Int = ((searchKey.hashCode() * 31 + isLoading.hashCode()) * 31 + items.hashCode()) * 31 +
        infoMessage.hashCode()

    override fun toString(): String =
        "BrowserState(searchKey=$searchKey, isLoading=$isLoading, items=$items, infoMessage=$infoMessage)"
}
