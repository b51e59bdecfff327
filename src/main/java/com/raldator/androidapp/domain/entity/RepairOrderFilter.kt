/*
 * Four constants: three share RepairOrderState names, plus ALL, with no OTHER.
 */
package com.raldator.androidapp.domain.entity

enum class RepairOrderFilter {
    ALL,
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED
}
