package com.raldator.androidapp.util

/** The app logger under the name that this package's callers import. */
typealias Logger2 = logging.Logger
