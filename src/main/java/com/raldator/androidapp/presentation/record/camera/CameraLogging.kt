package com.raldator.androidapp.presentation.record.camera

import logging.Logger

// The app logger's calls under the names the camera classes use.

val Logger.instance: Logger get() = this

fun Logger.logMessage(message: String) = debug(message)

fun Logger.logException(throwable: Throwable, message: String) = error(throwable, message)
