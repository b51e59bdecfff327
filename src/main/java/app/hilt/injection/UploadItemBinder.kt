/*
 * Fills one upload row from an UploadViewEntity: name, date, a status chip with colour and label,
 * a progress bar with percentage text, and a failed indicator. A single when over the status picks
 * both the chip's tint and its label. Clicks on the indicator are forwarded to the handler
 * together with the entity of this row.
 */
package app.hilt.injection

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import app.usecase.bindings.UploadRowBindings
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.Upload
import app.list.ItemBinder
import app.list.HolderCallback
import app.list.Identifiable
import androidx.viewbinding.ViewBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.databinding.UploadItemBinding

class UploadItemBinder(
    @JvmField
    val handler: UploadRowBindings
) : ItemBinder<UploadViewEntity, UploadItemBinding> {

    override fun bind(
        context: Context,
        binding: UploadItemBinding,
        item: UploadViewEntity,
        callback: HolderCallback
    ) {
        val viewBinding = binding as UploadItemBinding
        val entity = item as UploadViewEntity

        viewBinding.apply {
            uploadName.text = entity.name
            uploadDate.text = entity.date

            // GONE rather than INVISIBLE, so the indicator takes no space on rows that are not
            // FAILED.
            failedIndicator.visibility =
                if (entity.status == Upload.Status.FAILED) View.VISIBLE else View.GONE

            val tintColor: ColorStateList?
            val statusLabel: Int

            // Both vals are assigned in every branch. This compiles only because the when covers
            // every status, so adding a status without a branch here would fail to build.
            when (entity.status) {
                Upload.Status.PENDING -> {
                    tintColor = ContextCompat.getColorStateList(uploadStatus.context, R.color.pending_color)
                    statusLabel = R.string.upload_status_pending
                }
                Upload.Status.UPLOADING -> {
                    tintColor = ContextCompat.getColorStateList(uploadStatus.context, R.color.uploading_color)
                    statusLabel = R.string.upload_status_uploading
                }
                Upload.Status.COMPLETED -> {
                    tintColor = ContextCompat.getColorStateList(uploadStatus.context, R.color.completed_color)
                    statusLabel = R.string.upload_status_completed
                }
                Upload.Status.FAILED -> {
                    tintColor = ContextCompat.getColorStateList(uploadStatus.context, R.color.failed_color)
                    statusLabel = R.string.upload_status_failed
                }
            }

            uploadStatus.apply {
                setText(statusLabel)
                // The shared background drawable is set on each bind, then tinted with the status
                // colour, so a pending row gets pending_color.
                background = AppCompatResources.getDrawable(this.context, R.drawable.bg_upload_status)
                backgroundTintList = tintColor
            }

            uploadProgress.progress = entity.progress
            // progress_value is formatted with the integer progress; for example, 42 fills the bar
            // to 42 and passes 42 to the string.
            progressValue.text = context.getString(R.string.progress_value, entity.progress)

            // Setting the listener replaces any earlier one, so a recycled row reports the entity
            // it is currently bound to. It is set even when the indicator is hidden.
            failedIndicator.setOnClickListener {
                handler.onClick(entity)
            }
        }
    }
}
