/*
 * Groups an upload id with its repair order, name, category, work type and comments.
 */
package com.raldator.androidapp.domain.entity

data class MpiLineVideoUpload(
    val uploadId: Long,
    val repairOrderId: Long,
    val name: String,
    val category: String,
    val workType: MpiLine.WorkType,
    val comments: String
)
