// Stand-in for OneSignal's com.onesignal.user.subscriptions.IPushSubscription.
package com.onesignal.user.subscriptions

/**
 * Has no token property, unlike OneSignal's subscription.
 */
interface IPushSubscription {
    val id: String
    val optedIn: Boolean
    fun optIn()
    fun optOut()
}
