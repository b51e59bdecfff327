/*
 * Holds the three navigation arguments of the WhatsApp dialog and rebuilds them from a Bundle.
 * fromBundle checks each key in turn, videoId first, and throws IllegalArgumentException at the
 * first one that is absent or holds null, so all three must be strings in the Bundle.
 */
package app.presentation.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class SendByWhatsAppDialogArgs(
    val videoId: String,
    val customerPhone: String,
    val whatsappMessage: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendByWhatsAppDialogArgs {
            // The class loader is set before any value is read, so the Bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(SendByWhatsAppDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("videoId")) {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val videoId = bundle.getString("videoId")
                ?: throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")

            // The keys mix naming styles: videoId, but customer_phone and whatsapp_message; each
            // must match the name the caller put in the Bundle.
            if (!bundle.containsKey("customer_phone")) {
                throw IllegalArgumentException("Required argument \"customer_phone\" is missing and does not have an android:defaultValue")
            }
            val customerPhone = bundle.getString("customer_phone")
                ?: throw IllegalArgumentException("Argument \"customer_phone\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("whatsapp_message")) {
                throw IllegalArgumentException("Required argument \"whatsapp_message\" is missing and does not have an android:defaultValue")
            }
            val whatsappMessage = bundle.getString("whatsapp_message")
                ?: throw IllegalArgumentException("Argument \"whatsapp_message\" is marked as non-null but was passed a null value.")

            return SendByWhatsAppDialogArgs(videoId, customerPhone, whatsappMessage)
        }
    }
}
