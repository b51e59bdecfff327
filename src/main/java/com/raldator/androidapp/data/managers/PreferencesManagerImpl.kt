/*
 * Maps five recording settings between the default SharedPreferences and a state flow of
 * RecordingPreferences, storing each setting under a resource-defined key as a resource-defined
 * string. Setters copy the flow's current value with one field changed and pass it to
 * setRecordingPreferences, which writes every setting in one edit. Writers never set the flow
 * directly. The change listener registered in init rebuilds the whole value from storage through
 * the get methods, so reads and writes meet only through SharedPreferences.
 */
package com.raldator.androidapp.data.managers

import app.recording.RecordingPreferencesHolder
import app.resources.ResourceProvider
import app.recording.preferences.RecordingPreferences
import android.content.SharedPreferences
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.preferences.CameraLib
import com.raldator.androidapp.domain.entity.preferences.RecordingMode
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

class PreferencesManagerImpl(
	private val sharedPreferencesPrivate: SharedPreferences,
	private val sharedPreferencesDefault: SharedPreferences,
	private val resourcesProvider: ResourceProvider
) :
	RecordingPreferencesHolder {

	/**
	 * Keys and stored values are resolved once from string resources, so the getters and
	 * setRecordingPreferences compare and write exactly the same strings.
	 */
	private val videoQualityKey =
		resourcesProvider.getString(R.string.key_video_quality)
	private val recordingModeKey =
		resourcesProvider.getString(R.string.key_recording_mode)
	private val recordingOrientationKey =
		resourcesProvider.getString(R.string.key_recording_orientation)
	private val frontBrightKey =
		resourcesProvider.getString(R.string.key_front_bright)
	private val cameraLibKey =
		resourcesProvider.getString(R.string.key_camera_lib)

	/**
	 * Kept in a field because SharedPreferences holds registered listeners only weakly, and an
	 * inline lambda could be collected and stop firing. Any key change rebuilds all five settings
	 * rather than patching the one that changed.
	 */
	private val sharedPreferencesListener =
		SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
			Logger.log("recording preferences changed")
			recordingPreferences.update {
				buildRecordingPreferences()
			}
		}

	/**
	 * Starts from what is stored at construction time; later values arrive only through the
	 * listener.
	 */
	override val recordingPreferences: MutableStateFlow<RecordingPreferences> =
		MutableStateFlow(buildRecordingPreferences())

	/**
	 * Runs after recordingPreferences is initialized, since declaration order puts that property
	 * first, so a callback can never reach the flow before it exists.
	 */
	init {
		sharedPreferencesDefault.registerOnSharedPreferenceChangeListener(
			sharedPreferencesListener
		)
	}

	/**
	 * As with the other setters, the flow changes only once the listener reacts to the write, so
	 * recordingPreferences.value read right after the call may still hold the old value.
	 */
	fun enableSelfieBright(enable: Boolean) {
		setRecordingPreferences(recordingPreferences.value.copy(isSelfieBrightEnabled = enable))
	}

	/**
	 * Stored text is matched against the resource values; an absent key reads as the Camera2
	 * value, and an unrecognized string also yields CAMERA2.
	 */
	fun getRecordingLib(): CameraLib =
		when (sharedPreferencesDefault.getString(
			cameraLibKey,
			resourcesProvider.getString(R.string.value_camera_lib_camera2)
		)!!) {
			resourcesProvider.getString(R.string.value_camera_lib_camera_x) -> CameraLib.CAMERA_X
			resourcesProvider.getString(R.string.value_camera_lib_camera2) -> CameraLib.CAMERA2
			resourcesProvider.getString(R.string.value_camera_lib_camera_filters) -> CameraLib.CAMERA_FILTERS
			else -> CameraLib.CAMERA2
		}

	/**
	 * Absent and unrecognized values both give SELF_EDIT.
	 */
	fun getRecordingMode(): RecordingMode =
		when (sharedPreferencesDefault.getString(
			recordingModeKey,
			resourcesProvider.getString(R.string.value_recording_mode_self_edit)
		)!!) {
			resourcesProvider.getString(R.string.value_recording_mode_self_edit) -> RecordingMode.SELF_EDIT
			resourcesProvider.getString(R.string.value_recording_mode_hands_free) -> RecordingMode.HANDS_FREE
			else -> RecordingMode.SELF_EDIT
		}

	/**
	 * Absent and unrecognized values both give SQUARE.
	 */
	fun getRecordingOrientation(): RecordingOrientation =
		when (sharedPreferencesDefault.getString(
			recordingOrientationKey,
			resourcesProvider.getString(R.string.value_recording_orientation_square)
		)!!) {
			resourcesProvider.getString(R.string.value_recording_orientation_square) -> RecordingOrientation.SQUARE
			resourcesProvider.getString(R.string.value_recording_orientation_landscape) -> RecordingOrientation.LANDSCAPE
			else -> RecordingOrientation.SQUARE
		}

	/**
	 * Defaults differ here: an absent key reads as the medium value and gives MEDIUM, while a
	 * stored string matching neither resource value gives HIGH.
	 */
	fun getVideoQuality(): VideoQuality =
		when (sharedPreferencesDefault.getString(
			videoQualityKey,
			resourcesProvider.getString(R.string.value_video_quality_medium)
		)) {
			resourcesProvider.getString(R.string.value_video_quality_medium) -> VideoQuality.MEDIUM
			resourcesProvider.getString(R.string.value_video_quality_high) -> VideoQuality.HIGH
			else -> VideoQuality.HIGH
		}

	/**
	 * Defaults to true when the key has never been written.
	 */
	fun isSelfieBrightEnabled(): Boolean =
		sharedPreferencesDefault.getBoolean(frontBrightKey, true)

	fun setRecordingLib(cameraLib: CameraLib) {
		setRecordingPreferences(recordingPreferences.value.copy(cameraLib = cameraLib))
	}

	fun setRecordingMode(recordingMode: RecordingMode) {
		setRecordingPreferences(recordingPreferences.value.copy(recordingMode = recordingMode))
	}

	fun setRecordingOrientation(recordingOrientation: RecordingOrientation) {
		setRecordingPreferences(
			recordingPreferences.value.copy(recordingOrientation = recordingOrientation)
		)
	}

	/**
	 * All five settings go through one editor and one apply(), so they are queued together, and
	 * apply() returns before the disk write ends. Each when is exhaustive over its enum, so a new
	 * constant will not compile until it gets a stored string here and a branch in its getter.
	 */
	fun setRecordingPreferences(recordingPreferences: RecordingPreferences) {
		sharedPreferencesDefault.edit()
			.putString(
				videoQualityKey,
				when (recordingPreferences.videoQuality) {
					VideoQuality.MEDIUM -> resourcesProvider.getString(R.string.value_video_quality_medium)
					VideoQuality.HIGH -> resourcesProvider.getString(R.string.value_video_quality_high)
				}
			)
			.putString(
				recordingModeKey,
				when (recordingPreferences.recordingMode) {
					RecordingMode.SELF_EDIT -> resourcesProvider.getString(R.string.value_recording_mode_self_edit)
					RecordingMode.HANDS_FREE -> resourcesProvider.getString(R.string.value_recording_mode_hands_free)
				}
			)
			.putString(
				cameraLibKey,
				when (recordingPreferences.cameraLib) {
					CameraLib.CAMERA2 -> resourcesProvider.getString(R.string.value_camera_lib_camera2)
					CameraLib.CAMERA_X -> resourcesProvider.getString(R.string.value_camera_lib_camera_x)
					CameraLib.CAMERA_FILTERS -> resourcesProvider.getString(R.string.value_camera_lib_camera_filters)
				}
			)
			.putBoolean(frontBrightKey, recordingPreferences.isSelfieBrightEnabled)
			.putString(
				recordingOrientationKey,
				when (recordingPreferences.recordingOrientation) {
					RecordingOrientation.SQUARE -> resourcesProvider.getString(R.string.value_recording_orientation_square)
					RecordingOrientation.LANDSCAPE -> resourcesProvider.getString(R.string.value_recording_orientation_landscape)
				}
			)
			.apply()
	}

	fun setVideoQuality(videoQuality: VideoQuality) {
		setRecordingPreferences(recordingPreferences.value.copy(videoQuality = videoQuality))
	}

	/**
	 * Arguments are positional, so their order must match RecordingPreferences' constructor
	 * parameters.
	 */
	override fun buildRecordingPreferences(): RecordingPreferences {
		return RecordingPreferences(
			getVideoQuality(),
			getRecordingMode(),
			getRecordingOrientation(),
			isSelfieBrightEnabled(),
			getRecordingLib()
		)
	}

}
