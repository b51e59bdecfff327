package state

import items.LinkItem

/** The send-vehicle sheet: the vehicle's links, and whether the AutoBio report can be sent too. */
data class SendVehicleState(
    val links: List<LinkItem> = emptyList(),
    val isLoading: Boolean = false,
    val isAutoBioEnabled: Boolean = false,
) {
    val vehicleLinks: List<LinkItem>
        get() = links

    val showAutoBio: Boolean
        get() = isAutoBioEnabled
}
