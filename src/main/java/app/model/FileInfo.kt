/*
 * Describes one file by its Uri plus path, full name and name strings.
 */
package app.model

import android.net.Uri

data class FileInfo(val uri: Uri, val path: String, val fullName: String, val name: String)
