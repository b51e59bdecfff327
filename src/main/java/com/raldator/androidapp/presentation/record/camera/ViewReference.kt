/*
 * Wraps the camera view in a RecordingCountdownOwner, adding only the view property.
 */
package com.raldator.androidapp.presentation.record.camera

import app.presentation.util.RecordingCountdownOwner

class ViewReference(val view: VideoCameraImplCamera2TextureView) : RecordingCountdownOwner()
