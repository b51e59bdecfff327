/*
 * Converts a user response into a Session by passing its userRaw to SessionMapper, usable as a
 * plain function.
 */
package app.data.flows

import app.model.Session
import com.raldator.androidapp.mapper.SessionMapper
import com.raldator.androidapp.data.raw.UserResponse

class UserResponseMapper2 : (UserResponse) -> Session {

    override fun invoke(response: UserResponse): Session {
        return SessionMapper.toSession(response.userRaw)
    }
}
