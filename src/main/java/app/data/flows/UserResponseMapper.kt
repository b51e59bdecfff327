/*
 * Builds a User model from the user record inside a user response.
 */
package app.data.flows

import app.model.User
import com.raldator.androidapp.data.raw.UserResponse

class UserResponseMapper : (UserResponse) -> User {

    override fun invoke(response: UserResponse): User {
        val userRaw = response.userRaw

        // liveStreamUrl is taken from the first franchise and becomes "" when null. An empty
        // franchiseList makes first() throw NoSuchElementException.
        return User(
            id = userRaw.id,
            homeScreenText = userRaw.homeScreenText,
            videosThisWeek = userRaw.videosThisWeek,
            weeklyTarget = userRaw.weeklyTarget,
            liveStreamUrl = userRaw.franchiseList.first().liveStreamUrl ?: ""
        )
    }
}
