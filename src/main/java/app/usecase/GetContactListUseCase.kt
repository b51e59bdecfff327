/*
 * Loads contacts from a local source, filtering only a Loading result and passing any other result
 * through unchanged.
 */
package app.usecase

import app.data.repository.LocalSourceProvider
import app.model.ContactBasic
import app.model.Result

class GetContactListUseCase(private val contactRepository: LocalSourceProvider):
    SuspendUseCase<Unit, List<ContactBasic>>(){

    override suspend fun getSource(params: Unit): Result<List<ContactBasic>> {

        return when(val source =contactRepository.getLocalSource() ){

            is Result.Loading->{

                // Keep only contacts that have a name
                Result.Loading(source.data?.filter {
                    // isNotBlank also drops whitespace-only names, so "  " is removed; a null list
                    // becomes empty, and isCached is always false here.
                    it.name.isNotBlank() } ?: emptyList(), false)
            }
            else->source
        }

    }

}
