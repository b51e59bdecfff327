/*
 * Reduces an AI assist response to its response text.
 */
package app.data.flows

import com.raldator.androidapp.data.raw.IaAssistResponse

class IaAssistResponseMapper {
    fun map(responseDto: IaAssistResponse): String {
        return responseDto.response
    }
}
