/*
 * Pairs a numeric file id with the Android Uri that locates it.
 */
package app.usecase

import android.net.Uri

class FileUriParams (val fileId: Long,
                          val fileUri: Uri
)
