package com.raldator.androidapp.presentation.record

import app.presentation.record.RecordState
import app.recording.preferences.RecordingPreferences

// RecordState and RecordingPreferences under the names the record screen and its helpers read.

val RecordState.counterText: String get() = recordingTime

val RecordState.indicatorPositions get() = indicators

val RecordState.isFlashOn: Boolean get() = isFlashActive

val RecordState.isLensSwitchAvailable: Boolean get() = isWideAngleAvailable

val RecordState.isLensSwitchActive: Boolean get() = isWideAngleActive

val RecordState.settings: RecordingPreferences get() = recordingPreferences

val RecordingPreferences.boostFrontCameraBrightness: Boolean get() = isSelfieBrightEnabled

val RecordingPreferences.mode get() = recordingMode

val RecordingPreferences.orientation get() = recordingOrientation

/** The toast helper's calls under the names the record screen uses. */
fun toast.ToastUtil.showRes(messageRes: Int) = show(messageRes)

fun toast.ToastUtil.showText(duration: Int, message: String?) = show(duration, message)

/** The recording settings and the orientation under the names the swipe listener reads. */
val RecordState.specs: RecordingPreferences get() = recordingPreferences

val RecordingPreferences.cameraOrientation get() = recordingOrientation
