/*
 * Marks whether a request is still loading, has succeeded, or has failed.
 */
package com.raldator.androidapp.presentation.common

internal enum class RequestStatus {
    LOADING,
    SUCCESS,
    ERROR
}
