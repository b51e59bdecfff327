/*
 * Ten filter choices for a videos list, from ALL to DISCARDED.
 */
package com.raldator.androidapp.domain.entity

enum class VideosListFilter {
    ALL,
    FAVORITES,
    SHARED,
    WATCHED,
    DELIVERED,
    BOUNCED,
    SENT_TO_SOCIAL_MEDIA,
    PENDING,
    PENDING_REVIEW,
    DISCARDED;
}
