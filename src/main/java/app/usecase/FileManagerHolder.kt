/*
 * Holds one RecordingStorage instance, exposed read-only as fileManager.
 */
package app.usecase

import app.recording.RecordingStorage

class FileManagerHolder(val fileManager: RecordingStorage)
