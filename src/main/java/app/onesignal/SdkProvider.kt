/*
 * Holds one lazily created OneSignal instance, built by the nested factory on first access to sdk
 * and then shared by initialize and getServiceProvider.
 */
package app.onesignal

import android.content.Context
import com.onesignal.IOneSignal
import com.onesignal.common.services.IServiceProvider

object SdkProvider {
    private val sdkLazy: Lazy<IOneSignal> = lazy(SdkFactory)

    @JvmStatic
    val sdk: IOneSignal
        get() = sdkLazy.value

    @JvmStatic
    fun getServiceProvider(): IServiceProvider {
        return sdk as IServiceProvider
    }

    @JvmStatic
    fun initialize(context: Context): Boolean {
        // Initializes with the context alone and a null app id.
        return sdk.initWithContext(context, null)
    }

    object SdkFactory : (() -> IOneSignal) {
        override fun invoke(): IOneSignal {
            return com.onesignal.internal.OneSignalImp()
        }
    }
}
