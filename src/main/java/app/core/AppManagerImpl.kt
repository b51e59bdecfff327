package app.core

import app.recording.AppManager

/**
 * The graph's AppManager. It has no members: nothing in the app calls one.
 */
class AppManagerImpl : AppManager
