/*
 * Pairs a name and category with an upload's status and progress.
 */
package com.raldator.androidapp.domain.entity

data class UploadMpiLine(
    val name: String,
    val category: String,
    val status: Upload.Status,
    val progress: Int
)
