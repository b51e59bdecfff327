/*
 * Gives local contacts: one by id directly, or the basic list wrapped in a Result.
 */
package app.data.repository

import app.model.Contact
import app.model.ContactBasic
import app.model.Result

interface LocalSourceProvider {
    fun getLocalEntity(id: Long): Contact
    fun getLocalSource(): Result<List<ContactBasic>>
}
