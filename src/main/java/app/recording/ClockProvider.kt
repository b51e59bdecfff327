package app.recording

/**
 * The device module handed to LoginUseCase (AppModule in the graph); its callers use no member of it.
 */
interface ClockProvider
