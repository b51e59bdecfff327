/*
 * Callback that receives a receiver type and an Item. NoOpChangeHandler ignores both and, with its
 * private constructor, is used only through its shared instance.
 */
package app.collections

import app.lookup.Item
import app.lookup.ReceiverType

internal interface ChangeHandler {

    fun accept(receiverType: ReceiverType, from: Item)

    class NoOpChangeHandler private constructor() : ChangeHandler {

        override fun accept(receiverType: ReceiverType, from: Item) = Unit

        companion object {
            val instance: NoOpChangeHandler = NoOpChangeHandler()
        }
    }
}
