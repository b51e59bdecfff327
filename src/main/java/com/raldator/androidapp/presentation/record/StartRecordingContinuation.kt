/*
 * Resolves an output file path, stores it, optionally waits, marks the state as recording and then
 * emits the StartRecording effect with that path.
 */
package com.raldator.androidapp.presentation.record

import com.raldator.androidapp.domain.entity.preferences.RecordingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun RecordViewModel.startRecordingContinuation(trigger: RecordingTrigger) {
      var videoPath: String? = this.fileManager.getFile(this.outputDirectory.toString()).absolutePath

      this.currentVideoPath = videoPath
      // This reads the trigger from the previous start, because the new trigger is stored only
      // after this check.
      if (this.uiState.value.recordingPreferences.mode == RecordingMode.SELF_EDIT && this.recordingTrigger != RecordingTrigger.PREVIEW) {
         delay(300L)
      }

      this.viewState.update { it.copy(isRecording = true) }
      this.recordingTrigger = trigger
      // The path is read again after the possible suspension, so the !! throws if currentVideoPath
      // became null during the delay.
      videoPath = this.currentVideoPath
      this.eventChannel.send(RecordEffect.StartRecording(videoPath!!))
   }
