/*
 * Turns a leaderboard response into model entries, keeping the list order of the response.
 */
package app.data.flows

import app.model.LeaderBoard
import com.raldator.androidapp.data.raw.LeaderBoardResponse

class LeaderBoardMapper : (LeaderBoardResponse) -> List<LeaderBoard> {

    override fun invoke(response: LeaderBoardResponse): List<LeaderBoard> {
        // Position is one-based and comes from list order, so the third raw entry gets position 3;
        // nothing is sorted here.
        return response.leaderBoardRawList.mapIndexed { index, leaderBoardRaw ->

            LeaderBoard(
                id = leaderBoardRaw.id,
                position = index+1,
                name = leaderBoardRaw.name,
                hasManager = leaderBoardRaw.manager,
                videosThisWeek = leaderBoardRaw.videosThisWeek
            )
        }
    }
}
