package app.data.repository

/**
 * The stored-file lookup that AppComponent provides (UploadLookupAdapter): images found by name.
 */
interface UploadLookupRepository : ReminderPreferenceSource
