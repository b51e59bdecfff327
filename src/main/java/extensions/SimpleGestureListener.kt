package extensions

/** The record screen's fling listener base (app.presentation.util.SwipeGestureListener) under the name its callers import. */
typealias SimpleGestureListener = app.presentation.util.SwipeGestureListener
