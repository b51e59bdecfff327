/*
 * Describes a navigation to a confirmation dialog as a Directions object: the fixed action id
 * picks the destination, and getArguments packs the five constructor values into a Bundle. equals
 * and hashCode compare all five values, so two instances built with the same texts count as the
 * same action.
 */
package customers

import android.os.Bundle
import nav.Directions

class ConfirmationDialogAction(
    val title: String,
    val description: String,
    val buttonTitle: String? = null,
    val extra: String,
    val tag: String? = null,
) : Directions {

    override fun getActionId(): Int = 2131361863

    /**
     * Bundle keys are fixed strings, with buttonTitle stored as "button_title"; absent buttonTitle
     * or tag are stored as null entries, so readers must accept null under those keys.
     */
    override fun getArguments(): Bundle {
        return Bundle().apply {
            this.putString("title", this@ConfirmationDialogAction.title)
            this.putString("description", this@ConfirmationDialogAction.description)
            this.putString("button_title", this@ConfirmationDialogAction.buttonTitle)
            this.putString("extra", this@ConfirmationDialogAction.extra)
            this.putString("tag", this@ConfirmationDialogAction.tag)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmationDialogAction) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (buttonTitle != other.buttonTitle) return false
        if (extra != other.extra) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        // Null optional fields hash as 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (buttonTitle?.hashCode() ?: 0)
        result = 31 * result + extra.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionCustomersFragmentToConfirmationDialog(title=$title, description=$description, buttonTitle=$buttonTitle, extra=$extra, tag=$tag)"
    }
}
