/*
 * Fills one leaderboard row from a LeaderBoardUserViewEntity: a medal icon for positions 1 to 3,
 * the formatted position and name, the weekly video count and a manager marker.
 */
package app.stats

import android.content.Context
import android.view.View
import com.raldator.androidapp.R.drawable
import com.raldator.androidapp.R.string
import app.databinding.LeaderBoardUserItemBinding
import app.list.HolderCallback
import app.list.ItemBinder

class LeaderBoardUserBinder : ItemBinder<LeaderBoardUserViewEntity, LeaderBoardUserItemBinding> {
    override fun bind(
        context: Context,
        binding: LeaderBoardUserItemBinding,
        item: LeaderBoardUserViewEntity,
        holderCallback: HolderCallback
    ) {
        val position = item.position
        // Any position outside 1 to 3 passes resource id 0, which leaves the ImageView without a
        // drawable. For example, position 4 shows no medal.
        binding.positionIcon.setImageResource(when (position) {
            1 -> drawable.ic_leader_board_golden
            2 -> drawable.ic_leader_board_silver
            3 -> drawable.ic_leader_board_bronze
            else -> 0
        })

        binding.leaderboardText.text = context.getString(string.leaderboard_template, position, item.name)
        binding.videosText.text = context.getString(string.videos_uploaded_leaderboard_template, item.videosThisWeek)
        // INVISIBLE rather than GONE keeps the indicator's space in the layout for rows without a
        // manager.
        binding.managerIndicator.visibility = when (item.hasManager) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
    }
}
