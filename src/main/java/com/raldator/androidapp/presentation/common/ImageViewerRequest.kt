package com.raldator.androidapp.presentation.common

/** The fragment result key (and bundle key) under which ImageViewerFragment hands back the confirmed image. */
const val REQUEST_IMAGE_VIEWER = "REQUEST_IMAGE_VIEWER"
