/*
 * Declares file storage for recordings: listing, searching, importing from a Uri, deleting and
 * clearing, plus the storage directory, total size, display names, name resolution by extension
 * and path joining.
 */
package app.recording

import android.net.Uri
import app.model.FileInfo
import app.model.LocalImage
import app.model.LocalVideo
import java.io.File

interface RecordingStorage {
    fun listRecordings(): ArrayList<LocalVideo>
    fun deleteRecording(name: String): Unit
    fun importRecording(uri: Uri): FileInfo
    fun getCurrentRecording(): FileInfo?
    fun findRecordings(query: String): ArrayList<LocalImage>
    val storageDirectory: File
    fun getTotalSize(): Long
    fun getDisplayName(filePath: String): String
    fun resolveName(requestedName: String, extension: String): String
    fun getFile(name: String): File
    fun clearAll(): Unit
    fun combinePaths(base: String, relative: String): String
}
