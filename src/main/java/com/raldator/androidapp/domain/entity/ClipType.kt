/*
 * Names three clip kinds, DEVICE, EXTERNAL and APP, with no behaviour.
 */
package com.raldator.androidapp.domain.entity

enum class ClipType {
  DEVICE,
  EXTERNAL,
  APP
}
