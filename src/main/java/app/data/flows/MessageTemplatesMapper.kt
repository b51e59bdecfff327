/*
 * Converts a template response into model templates, one per entry in the same order, keeping id,
 * name and body.
 */
package app.data.flows

import app.model.MessageTemplate
import com.raldator.androidapp.data.raw.MessageTemplateResponse

class MessageTemplatesMapper {
    fun map(responseDto: MessageTemplateResponse): List<MessageTemplate> {
        return responseDto.messageTemplates.map {
            MessageTemplate(it.id, it.name, it.body)
        }
    }
}
