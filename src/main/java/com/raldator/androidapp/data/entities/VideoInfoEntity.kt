/*
 * Immutable value holding one video's metadata, including its URL, thumbnail and duration.
 */
package com.raldator.androidapp.data.entities

data class VideoInfoEntity(
    val id: String,
    val name: String,
    val category: String,
    val status: String,
    val thumb: String,
    val url: String,
    val duration: Long,
)
