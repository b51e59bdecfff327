package app.usecase

import com.raldator.androidapp.domain.entity.UploadRepairOrderVideo

/**
 * Not a data class, so equality compares references, not contents.
 */
class GetRepairOrderVideosResult(
    val introVideo: UploadRepairOrderVideo?,
    val outroVideo: UploadRepairOrderVideo?,
)
