/*
 * Declares the subscription list and push subscription model, plus operations to set the push
 * token with its status and add or remove email and SMS subscriptions.
 */
package app.subscriptions

import com.onesignal.common.events.d_2
import com.onesignal.user.internal.subscriptions.SubscriptionStatus

internal interface SubscriptionManager : d_2 {
    var subscriptions: SubscriptionModels
    val pushSubscriptionModel: SubscriptionModel
    fun addOrUpdatePushSubscriptionToken(token: String, status: SubscriptionStatus)
    fun addEmailSubscription(email: String)

    fun removeEmailSubscription(email: String)
    fun addSmsSubscription(sms: String)

    fun removeSmsSubscription(sms: String)
}
