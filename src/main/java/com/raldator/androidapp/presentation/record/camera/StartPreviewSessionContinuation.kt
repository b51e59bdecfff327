/*
 * Lets startPreviewSession pause and continue. The nullable fields carry views and the preview
 * surface across a suspension, and result keeps the resumed value. label is an integer state
 * shared with startPreviewSession.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.raldator.androidapp.presentation.record.camera

import android.view.Surface
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the state of a suspended startPreviewSession call and resumes it
class StartPreviewSessionContinuation(val ownerView: VideoCameraImplCamera2TextureView, completion: ContinuationImpl?) : ContinuationImpl(completion) {
        var cameraView: VideoCameraImplCamera2TextureView? = null
        var previewSurface: Surface? = null
        var sessionView: VideoCameraImplCamera2TextureView? = null
        var label: Int = 0
        var result: Any? = null
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result
            // Sets the sign bit of label before re-entry and leaves its lower bits unchanged.
            this.label = this.label or Integer.MIN_VALUE
            return VideoCameraImplCamera2TextureView.startPreviewSession(this.ownerView, this)
        }
    }
