/*
 * Declares an SDK surface: context initialization, user and notification managers, login by
 * external id with or without a JWT, and logout.
 */
package app.onesignal

import android.content.Context
import com.onesignal.notifications.INotificationsManager
import com.onesignal.user.IUserManager

interface SdkService {
    fun initWithContext(context: Context?, appId: String?): Boolean
    val user: IUserManager
    val notifications: INotificationsManager
    fun login(externalId: String)
    fun login(externalId: String, jwt: String)
    fun logout()
}
