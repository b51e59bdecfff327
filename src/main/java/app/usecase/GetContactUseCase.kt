/*
 * Loads a stored contact by id and returns it as a non-cached Result.Loading. Before returning, it
 * drops any phone number that equals a spaced number with its spaces removed.
 */
package app.usecase

import app.data.repository.LocalSourceProvider
import app.model.Contact
import app.model.Result

class GetContactUseCase(
    private val contactRepository: LocalSourceProvider,
) : SuspendUseCase<Long, Contact>() {

    override suspend fun getSource(input: Long): Result<Contact> {
        val model = contactRepository.getLocalEntity(input)
        val map = ArrayList(model.phoneNumberList)

        // E.g. ["555 1234", "5551234"] yields "5551234" here, so removeAll drops that plain entry
        // and keeps "555 1234".
        map.removeAll(
            model.phoneNumberList
                .filter { it.contains(" ") }
                .map { it.replace(" ", "") },
        )

        val contact = Contact(
            id = model.id,
            name = model.name,
            emailList = model.emailList,
            phoneNumberList = map,
        )

        return Result.Loading(data = contact, isCached = false)
    }
}
