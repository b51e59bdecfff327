/*
 * Models an error body whose only field is a required error string.
 */
package com.raldator.androidapp.data.raw

class ErrorResponse(val error: String)
