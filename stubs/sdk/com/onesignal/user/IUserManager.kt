// Stand-in for OneSignal's com.onesignal.user.IUserManager.
package com.onesignal.user

import com.onesignal.user.subscriptions.IPushSubscription

interface IUserManager {
    /** The id given to login(), "" when logged out. */
    val externalId: String
    val pushSubscription: IPushSubscription
}
