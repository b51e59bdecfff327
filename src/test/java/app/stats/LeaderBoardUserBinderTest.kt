/*
 * Binds one LeaderBoardUserViewEntity into a real inflated ItemLeaderboardBinding under
 * Robolectric and reads the views back. Both tests reuse the same binding, bound through
 * LeaderBoardUserBinder with a HolderCallback around a throwaway ViewHolder.
 */
package app.stats

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.list.HolderCallback
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.ItemLeaderboardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A leaderboard row: rank and name, the week's videos, a medal for the top three, the manager mark. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderBoardUserBinderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val binding = ItemLeaderboardBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
    private val callback = HolderCallback(object : RecyclerView.ViewHolder(binding.root) {})

    /**
     * The position fills the entity's first two arguments, and the name and the count of 5 are
     * fixed. So position 2 must show "2. Ann Lee" and "5 videos".
     */
    private fun bind(position: Int, hasManager: Boolean) = LeaderBoardUserBinder().bind(
        context, binding, LeaderBoardUserViewEntity(position, position, "Ann Lee", hasManager, 5), callback
    )

    @Test
    fun theTopThreeGetAMedal() {
        bind(position = 2, hasManager = true)

        assertEquals("2. Ann Lee", binding.leaderboardText.text.toString())
        assertEquals("5 videos", binding.videosText.text.toString())
        // The resource id the drawable was created from must be the silver medal for rank 2.
        assertEquals(R.drawable.ic_leader_board_silver, shadowOf(binding.positionIcon.drawable).createdFromResId)
        assertEquals(View.VISIBLE, binding.managerIndicator.visibility)
    }

    @Test
    fun otherRanksGetNoMedal() {
        bind(position = 4, hasManager = false)

        // Rank 4 is outside the top three, so no drawable is set at all.
        assertEquals(null, binding.positionIcon.drawable)
        // Without a manager the indicator is INVISIBLE rather than GONE, so it still takes its
        // space in the row.
        assertEquals(View.INVISIBLE, binding.managerIndicator.visibility)
    }
}
