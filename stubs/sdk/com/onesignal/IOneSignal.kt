// Stand-in for OneSignal's com.onesignal.IOneSignal (push SDK; its backend cannot be reached here).
package com.onesignal

import android.content.Context
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager

interface IOneSignal {
    val user: IUserManager
    val notifications: INotificationsManager
    fun initWithContext(context: Context, appId: String?): Boolean
    fun login(externalId: String)
    fun login(externalId: String, jwtBearerToken: String?)
    fun logout()
}
