package com.raldator.androidapp.presentation.common

/**
 * The fragment result key (and bundle key) under which ImageViewerFragment hands back the confirmed image; the
 * image picker listens for it under "ImageViewerResult".
 */
const val REQUEST_IMAGE_VIEWER = "ImageViewerResult"
