/*
 * Pairs an order's intro and outro videos; either is null when absent.
 */
package app.usecase

import com.raldator.androidapp.domain.entity.UploadRepairOrderVideo

data class GetRepairOrderVideosResult(
    val introVideo: UploadRepairOrderVideo?,
    val outroVideo: UploadRepairOrderVideo?,
)
