/*
 * Gives the recording layer its file access. It runs MediaStore queries for videos and images
 * whose files still exist, copies picked content into private storage, and hands out paths and
 * FileProvider URIs under three folders in internal storage. Every FileInfo comes from
 * buildMediaFile, so callers get a content URI and an absolute path together. The temp folder
 * holds imports and per-recording folders, and clearAll empties it.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import app.model.FileInfo
import app.model.LocalImage
import app.model.LocalVideo
import app.logging.Logger2
import app.recording.RecordingStorage
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class MediaFileStore(private val context: Context) : RecordingStorage {

    private val tempDir = File(context.filesDir, "temp")
    private val imagesDir = File(context.filesDir, "images")
    private val uploadsDir = File(context.filesDir, "uploads")

    init {
        if (!tempDir.exists()) tempDir.mkdir()
        if (!imagesDir.exists()) imagesDir.mkdir()
        if (!uploadsDir.exists()) uploadsDir.mkdir()
    }

    /**
     * Lists videos newest first. Rows whose DATA path no longer exists on disk are skipped, so
     * stale MediaStore entries never reach callers.
     */
    override fun listRecordings(): ArrayList<LocalVideo> {
        Logger2.log("getVideoFiles() called")
        val resultList = ArrayList<LocalVideo>()

        val volumeName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            )

        val query = context.contentResolver
            ?.query(volumeName, projection, null, null, "${MediaStore.Video.Media.DATE_ADDED} DESC")

        query?.use {
            if (it.moveToFirst()) {
                do {

                    val id = it.getString(it.getColumnIndex(MediaStore.Video.Media._ID))
                    val title = it.getString(it.getColumnIndex(MediaStore.Video.Media.TITLE))
                    val duration = it.getLong(it.getColumnIndex(MediaStore.Video.Media.DURATION))
                    val size = it.getLong(it.getColumnIndex(MediaStore.Video.Media.SIZE))
                    val filePath = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))

                    if (File(filePath).exists()) {
                        // exceedSize is true above 262144000 bytes (250 × 1024 × 1024), so a 300
                        // MiB video is flagged and a 100 MiB one is not.
                        val video = LocalVideo(
                            id.toLong(),
                            duration,
                            title,
                            filePath,
                            exceedSize = size > 262144000L
                        )
                        resultList.add(video)
                    }

                } while (it.moveToNext())
            }
            it.close()
        }

        return resultList
    }

    /**
     * Despite the name, returns the usable free space on the data partition in whole MiB, rounded
     * down; for example, 5,000,000,000 bytes gives 4768.
     */
    @SuppressLint("UsableSpace")
    override fun getTotalSize(): Long {
        val freeMem = Environment.getDataDirectory().usableSpace
        return freeMem/(1024*1024)
    }

    /**
     * Lists images newest first. A non-blank search keeps only titles that contain it, while a
     * blank one passes no selection and lists all images.
     */
    override fun findRecordings(search: String): ArrayList<LocalImage> {
        Logger2.log("getImageFiles() called")
        val resultList = ArrayList<LocalImage>()

        val volumeName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )

        var selection: String? = null
        var args: List<String>? = null
        // The term is bound as an argument rather than spliced into the SQL, and it is wrapped in
        // % for a substring match; any % or _ inside it still act as wildcards.
        if (!search.isBlank()) {
            selection = "${MediaStore.Images.Media.TITLE} LIKE ?"
            args = listOf("%$search%")
        }

        val query = context.contentResolver
            ?.query(
                volumeName, projection, selection,
                args?.toTypedArray(), "${MediaStore.Images.Media.DATE_ADDED} DESC")

        query?.use {
            if (it.moveToFirst()) {
                do {

                    val id = it.getString(it.getColumnIndex(MediaStore.Images.Media._ID))
                    val type = it.getString(it.getColumnIndex(MediaStore.Images.Media.TITLE))
                    val size = it.getLong(it.getColumnIndex(MediaStore.Images.Media.SIZE))
                    val filePath = it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))

                    if (File(filePath).exists()) {
                        var image = LocalImage(
                            id.toLong(),
                            type,
                            filePath,
                            size,
                        )
                        resultList.add(image)
                    }

                } while (it.moveToNext())
            }
            it.close()
        }

        return resultList
    }

    /**
     * Deletes only an existing directory, together with all its contents; a file path or a missing
     * path is ignored.
     */
    override fun deleteRecording(path: String) {
        val dir = File(path)
        if (dir.exists() && dir.isDirectory) {
            dir.deleteRecursively()
        }
    }

    /**
     * Empties temp but keeps the folder itself, so imports and storageDirectory can still write
     * there; a null listing does nothing.
     */
    override fun clearAll() {
        if (tempDir.exists()) {
            tempDir.listFiles()?.forEach() {
                if (it.isDirectory) {
                    it.deleteRecursively()
                } else {
                    it.delete()
                }
            }
        }
    }

    override fun importRecording(uri: Uri): FileInfo {
        // Get the file's display name from the content URI
        val fileName = context.contentResolver
            .query(uri, null, null, null, null)
            ?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.moveToFirst()
                cursor.getString(nameIndex)
            }

        // Build the destination file in the app's temp directory
        val baseName = fileName
            ?.let { File(it).name }
            ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
        // File(it).name strips any directory part from the provider's name, and empty, "." and
        // ".." are refused, so the copy always stays directly inside temp; without a usable name,
        // a random UUID names it. An existing file with the same name is overwritten.
        val destinationFolder = buildMediaFile(tempDir, baseName ?: UUID.randomUUID().toString())

        // openInputStream may return null; the !! turns that into an exception before any
        // destination file is written.
        val inputStream = context.contentResolver.openInputStream(uri)!!
        inputStream.use { input ->
            FileOutputStream(File(destinationFolder.path)).use { output ->
                input.copyTo(output, DEFAULT_BUFFER_SIZE)
            }
        }
        return destinationFolder
    }

    /**
     * Only names a new JPEG in images from the current time, down to the millisecond. No file is
     * created, and two calls in the same millisecond give the same name.
     */
    override fun getCurrentRecording(): FileInfo {
        val timeStamp = SimpleDateFormat("yy-MM-dd HH.mm.ss.SSS", Locale.getDefault()).format(Date())
        val fileName = "IMG_${timeStamp}_.jpg"

        return buildMediaFile(imagesDir, fileName)
    }

    /**
     * Despite the name, creates a folder with this name under uploads if it is absent, and returns
     * the folder's absolute path.
     */
    override fun getDisplayName(displayImageName: String): String {
        val recordingPath = File(uploadsDir, displayImageName)
        recordingPath.mkdir()

        return recordingPath.absolutePath
    }

    override fun getFile(parentDir: String): File = File("$parentDir/${System.currentTimeMillis()}.mp4")

    /**
     * Each read creates a new UUID-named folder in temp, so callers must keep the returned value
     * rather than read the property again.
     */
    override val storageDirectory: File get() {
        val recordingDir = File(tempDir, UUID.randomUUID().toString())
        recordingDir.mkdir()

        return recordingDir
    }

    /**
     * Appends .mp4 to the joined path, so ("/a", "clip") gives "/a/clip.mp4"; resolveName does the
     * same with .png.
     */
    override fun combinePaths(parentDir: String, filePath: String): String {
        return "${parentDir}/${filePath}.mp4"
    }

    override fun resolveName(parentDir: String, filePath: String): String {
        return "${parentDir}/${filePath}.png"
    }

    /**
     * Pairs a File under parentDir with a content URI for the given authority. The file need not
     * exist yet, but getUriForFile throws IllegalArgumentException if parentDir lies outside the
     * provider's configured paths.
     */
    fun buildMediaFile(parentDir: File, fileName: String): FileInfo {
        val file = File(parentDir, fileName)
        val uri = FileProvider.getUriForFile(
            context,
            "com.raldator.androidapp",
            file
        )

        return FileInfo(uri, file.absolutePath, file.name, file.nameWithoutExtension)
    }
}
