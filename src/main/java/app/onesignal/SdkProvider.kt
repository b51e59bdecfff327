package app.onesignal

import android.content.Context
import com.onesignal.common.services.IServiceProvider

object SdkProvider {
    /**
     * The default lazy is synchronized, so only one instance is ever created, on first access.
     */
    private val sdkLazy: Lazy<SdkService> = lazy(SdkFactory)

    @JvmStatic
    val sdk: SdkService
        get() = sdkLazy.value

    @JvmStatic
    fun getServiceProvider(): IServiceProvider {
        // This throws ClassCastException if the instance does not implement IServiceProvider.
        return sdk as IServiceProvider
    }

    @JvmStatic
    fun initialize(context: Context): Boolean {
        return sdk.initWithContext(context, null)
    }

    object SdkFactory : (() -> SdkService) {
        override fun invoke(): SdkService {
            return com.onesignal.internal.a_2()
        }
    }
}
