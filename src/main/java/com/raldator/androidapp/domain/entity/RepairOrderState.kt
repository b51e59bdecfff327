/*
 * Four states; they are parceled by name, so renaming one changes what valueOf accepts.
 */
package com.raldator.androidapp.domain.entity

enum class RepairOrderState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETED,
    OTHER
}
