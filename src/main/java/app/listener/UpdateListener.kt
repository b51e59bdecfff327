/*
 * Listener interface whose implementers receive a bare update() call and an updateCount call with
 * an Int.
 */
package app.listener

interface UpdateListener {
    fun update()
    fun updateCount(count:Int)
}
