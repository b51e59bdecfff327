package com.raldator.androidapp.presentation.record.camera

/*
 * The record screen's camera commands over VideoCamera's members. The members' names do not tell
 * what the implementations do: openCamera(path) records into path, resumeRecording stops the
 * recording, pauseRecording switches between front and back, startRecording toggles the wide-angle
 * back lens, stopRecording toggles the flash, isRecording tells whether a wide-angle lens exists,
 * releaseCamera sets up the preview, unbindAll and startPreview2 step to the next and previous filter
 * (the filters camera's; the others have none).
 */

fun VideoCamera.startRecording(videoFilePath: String) = openCamera(videoFilePath)

fun VideoCamera.finishRecording() = resumeRecording()

fun VideoCamera.cancelRecording() = resumeRecording()

fun VideoCamera.enableFlash() = setFlashMode(VideoCamera.FlashMode.ON)

fun VideoCamera.disableFlash() = setFlashMode(VideoCamera.FlashMode.OFF)

fun VideoCamera.pause() = Unit

fun VideoCamera.resume() = releaseCamera()

fun VideoCamera.close() = Unit

fun VideoCamera.nextFilter() = unbindAll()

fun VideoCamera.previousFilter() = startPreview2()

/** Reported to the view model as CameraReady's wide-angle flag. */
fun VideoCamera.isFlashAvailable(): Boolean = isRecording()

/** A lens change: to the face, by the wide-angle toggle or by the front/back switch. */
data class CameraSwitch(val face: VideoCamera.CameraFace, val lensToggle: Boolean)

fun VideoCamera.switchCamera(switch: CameraSwitch) = if (switch.lensToggle) startRecording() else pauseRecording()
