/*
 * Suspends for 100 ms, then asks DisplayUtils to show the keyboard on the fragment's search input,
 * as a suspend function taking a coroutine scope.
 */
package contacts

import com.raldator.androidapp.presentation.browsers.contacts.ContactBrowserFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import util.DisplayUtils

internal class CheckContactsPermissionJob (
    private val fragment: ContactBrowserFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(100)

        DisplayUtils.showKeyboard(fragment.binding.searchBar.searchInput)
    }

}
