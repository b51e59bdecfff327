package util

import app.presentation.util.downloadFile as downloadFileImpl
import com.raldator.androidapp.presentation.videos.VideosFragment

/** Saves a video on the device (DownloadManager, Movies/<app name>/), called with the screen first. */
fun downloadFile(fragment: VideosFragment, fileName: String, url: String) = fragment.downloadFileImpl(fileName, url)
