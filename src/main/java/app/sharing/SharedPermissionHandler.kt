/*
 * Declares a suspending permission request and accessors for a shared flag.
 */
package app.sharing

interface SharedPermissionHandler {
    suspend fun requestPermission(): Boolean
    fun isShared(): Boolean
    fun setShared(flag: Boolean)
}
