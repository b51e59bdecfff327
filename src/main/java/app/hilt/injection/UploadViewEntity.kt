/*
 * Row model for one upload. It exposes its private uploadId as the Identifiable id, typed as Any,
 * and prints it as id.
 */
package app.hilt.injection

import com.raldator.androidapp.domain.entity.Upload
import app.list.Identifiable

data class UploadViewEntity(
    private val uploadId: Long,

    val name: String,

    val date: String,

    val status: Upload.Status,

    val progress: Int
) : Identifiable<Any> {

    override val id: Any
        get() = uploadId

    override fun toString(): String =
        "UploadViewEntity(id=$uploadId, name=$name, date=$date, status=$status, progress=$progress)"
}
