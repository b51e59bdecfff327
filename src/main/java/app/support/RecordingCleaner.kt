package app.support

import app.recording.RecordingStorage

/**
 * Holds the recording storage that RecordViewModel takes its output directory from (RecordViewModel
 * imports it as RecordingStorageHolder; FragmentComponentImpl builds it).
 */
class RecordingCleaner(val value: RecordingStorage)
