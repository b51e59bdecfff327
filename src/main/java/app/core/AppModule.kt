/*
 * Declares a module class that implements ClockProvider and adds no members of its own.
 */
package app.core

import app.recording.ClockProvider

class AppModule : ClockProvider
