package recording

// The record screen's navigation actions under the names RecordFragment imports.

typealias SendVideoDirections = app.presentation.record.ToSendVideoAction

typealias VideoPlayerDirections = app.presentation.record.ToVideoPlayerAction
