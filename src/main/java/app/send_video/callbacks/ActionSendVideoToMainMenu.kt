/*
 * Describes the navigation from the send-video screen to the main menu, carrying one MainMenuTab
 * that defaults to HOME. The navigation component reads actionId and arguments. The arguments
 * getter builds a new Bundle on every read. Equality and hashing depend on the tab alone, so two
 * actions with the same tab compare equal.
 */
package app.send_video.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.mainmenu.MainMenuTab
import java.io.Serializable

class ActionSendVideoToMainMenu(

    val tab: MainMenuTab = MainMenuTab.HOME

) : NavDirections {


    override val actionId: Int = R.id.action_send_video_fragment_to_main_menu_fragment


    override val arguments: Bundle

        get() {

            val result = Bundle()

            // Parcelable is checked before Serializable; if MainMenuTab is neither, the Bundle is
            // returned without a "tab" entry.
            if (Parcelable::class.java.isAssignableFrom(MainMenuTab::class.java)) {

                result.putParcelable("tab", this.tab as Parcelable)

            } else if (Serializable::class.java.isAssignableFrom(MainMenuTab::class.java)) {

                result.putSerializable("tab", this.tab as Serializable)

            }

            return result

        }


    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (javaClass != other?.javaClass) return false


        other as ActionSendVideoToMainMenu


        if (tab != other.tab) return false


        return true

    }


    override fun hashCode(): Int {

        var result = tab.hashCode()

        return result

    }


    override fun toString(): String {

        return "ActionSendVideoFragmentToMainMenuFragment(tab=$tab)"

    }

}
