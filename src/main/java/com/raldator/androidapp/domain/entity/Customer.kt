/*
 * Immutable record of one customer: contact details, whether messaging is allowed, unread count,
 * status flags and the latest message preview with its time.
 */
package com.raldator.androidapp.domain.entity

import java.time.LocalDateTime

data class Customer(
  val id: Long,
  val franchiseId: Long,
  val name: String,
  val email: String,
  val telephone: String,
  val allowedToMessage: Boolean,
  val unreadCount: Int,
  val status: Status,
  val hotProspect: Boolean,
  val awaitingPersonalVideo: Boolean,
  val livesStreamUrl: String,
  val lastMessagePreview: String,
  val lastMessageDatetime: LocalDateTime,
  val isDeleted: Boolean
) {
  /**
   * Seven constants with no attached values or behaviour.
   */
  enum class Status {
    EMAIL_ONLY,
    OPTED_IN,
    OPTED_OUT,
    UNREACHABLE,
    PENDING,
    AWAITING_VIDEO,
    OTHER
  }
}
