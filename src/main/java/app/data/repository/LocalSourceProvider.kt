package app.data.repository

import app.model.Contact
import app.model.Result

interface LocalSourceProvider {
    /**
     * Nullable, so callers must handle an id with no local Contact.
     */
    fun getLocalEntity(id: Long): Contact?
    fun getLocalSource(): Result<*>
}
