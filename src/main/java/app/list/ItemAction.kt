/*
 * An alternative to ItemBinder where perform runs with no view, item or context arguments.
 */
package app.list

import app.binding.ItemBinding

interface ItemAction<ITEM : Identifiable<*>, BINDING : ItemBinding> {
    fun perform()
}
