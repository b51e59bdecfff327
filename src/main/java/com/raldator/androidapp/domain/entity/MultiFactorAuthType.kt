/*
 * Two multi-factor choices, EMAIL and SMS, with no attached behaviour.
 */
package com.raldator.androidapp.domain.entity

enum class MultiFactorAuthType {
  EMAIL,
  SMS
}
