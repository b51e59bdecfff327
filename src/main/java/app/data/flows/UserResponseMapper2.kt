package app.data.flows

import app.model.Session2
import com.raldator.androidapp.data.raw.UserResponse

class UserResponseMapper2 : (UserResponse) -> Session2 {

    override fun invoke(response: UserResponse): Session2 {
        // Only userRaw is read, and every other field of the response is ignored.
        return io.sentry.config.b_2.b(response.userRaw)
    }
}
