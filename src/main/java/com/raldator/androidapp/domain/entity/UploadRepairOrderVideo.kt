/*
 * Holds one repair order video's type, upload status and progress value together.
 */
package com.raldator.androidapp.domain.entity

data class UploadRepairOrderVideo(
    val type: RepairOrderVideoType,
    val status: Upload.Status,
    val progress: Int
)
