package viewstate

import com.raldator.androidapp.presentation.base.BrowserState
import listitem.CustomerItem

/** The customer picker's screen state. */
typealias CustomerBrowserViewState = BrowserState<CustomerItem>
