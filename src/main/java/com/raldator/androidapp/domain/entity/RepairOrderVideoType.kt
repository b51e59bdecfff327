/*
 * Two constants named like RepairOrder's intro and outro URL pairs.
 */
package com.raldator.androidapp.domain.entity

enum class RepairOrderVideoType {
    INTRO,
    OUTRO
}
