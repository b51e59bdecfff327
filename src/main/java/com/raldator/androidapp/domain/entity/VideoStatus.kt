/*
 * Enumerates thirteen video statuses, mixing delivery and review states with social platform
 * names.
 */
package com.raldator.androidapp.domain.entity

enum class VideoStatus {
    ERROR,
    SOLD,
    PENDING_REVIEW,
    DISCARDED,
    DELIVERED,
    BOUNCED,
    CALLBACK,
    VIEWED,
    PENDING,
    PROCESSING,
    FACEBOOK,
    YOUTUBE,
    INSTAGRAM
}
