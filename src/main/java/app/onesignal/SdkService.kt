package app.onesignal

import I9.n_2
import android.content.Context
import la.a_2

interface SdkService {
    /**
     * appId is nullable; SdkProvider.initialize always passes null.
     */
    fun initWithContext(context: Context?, appId: String?): Boolean
    val user: a_2
    val notifications: n_2
    fun login(externalId: String)
    fun login(externalId: String, jwt: String)
    fun logout()
}
