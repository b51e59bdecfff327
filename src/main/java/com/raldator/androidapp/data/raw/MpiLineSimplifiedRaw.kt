package com.raldator.androidapp.data.raw

/**
 * category_name uses the snake_case key as its property name, so it needs no @Json.
 */
data class MpiLineSimplifiedRaw(
    val id: Long,
    val category: String,
    val name: String,
    val category_name: String,
)
