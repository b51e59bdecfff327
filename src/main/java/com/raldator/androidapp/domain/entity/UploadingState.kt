/*
 * Enumerates four uploading states: checking, completed, uploading and failed.
 */
package com.raldator.androidapp.domain.entity

enum class UploadingState {
    CHECKING,
    COMPLETED,
    UPLOADING,
    FAILED
}
