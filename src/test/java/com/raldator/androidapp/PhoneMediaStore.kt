package com.raldator.androidapp

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/**
 * Part of the run, not of the app: the phone's MediaStore (Robolectric has none), holding the videos that the run
 * puts on the phone. It answers the video queries that the app makes (rows newest first, the columns asked for).
 */
class PhoneMediaStore : ContentProvider() {
    private val rows = ArrayList<Map<String, Any?>>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: rows.firstOrNull()?.keys?.toTypedArray() ?: arrayOf(MediaStore.Video.Media._ID)
        return MatrixCursor(columns).apply { rows.reversed().forEach { row -> addRow(columns.map { row[it] }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        rows.add(values!!.keySet().associateWith { values.get(it) } + (MediaStore.Video.Media._ID to id))
        return Uri.withAppendedPath(uri, id.toString())
    }

    override fun getType(uri: Uri): String = "video/mp4"
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Puts [file] into the phone's MediaStore as a video named [name], [durationMs] long. */
        fun add(name: String, durationMs: Long, file: File) {
            if (ShadowContentResolver.getProvider(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) !is PhoneMediaStore) {
                Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
            }
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.TITLE, name)
                put(MediaStore.Video.Media.DURATION, durationMs)
                put(MediaStore.Video.Media.SIZE, file.length())
                put(MediaStore.Video.Media.DATA, file.path)
                put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            }
            org.robolectric.RuntimeEnvironment.getApplication().contentResolver
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
    }
}
