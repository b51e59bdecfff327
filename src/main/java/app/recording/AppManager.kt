package app.recording

/**
 * The app-wide manager that the graph binds (id 45). No caller reads a member of it.
 */
interface AppManager
