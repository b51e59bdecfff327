/*
 * Three list filter choices, ALL, UNREAD_MESSAGES and AWAITING_VIDEOS, with no behaviour.
 */
package com.raldator.androidapp.domain.entity

enum class CustomerListFilter {
  ALL,
  UNREAD_MESSAGES,
  AWAITING_VIDEOS
}
