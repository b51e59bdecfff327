package recording

/** The record screen's action to the video browser under the name RecordFragment imports. */
typealias VideoBrowserDirections = app.presentation.record.ToVideoBrowserAction
