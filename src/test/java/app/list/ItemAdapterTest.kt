/*
 * Checks ItemAdapter with the title-subtitle row binding. A bound row shows its item and passes a
 * tapped item to the binder's callback, and ids are stable. A new list that differs in one item's
 * content updates that row with no inserts or removals.
 */
package app.list

import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.presentation.common.TitleSubtitleViewEntity
import databinding.ItemTitleSubtitleBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemAdapterTest {

    @Test
    fun rowsShowTheirItemAndHandTheTappedItemOn() {
        val tapped = mutableListOf<TitleSubtitleViewEntity>()
        val adapter = ItemAdapter<TitleSubtitleViewEntity, ItemTitleSubtitleBinding>(
            ItemTitleSubtitleBinding::inflate,
            TextItemBinder { tapped += it }
        )
        val first = TitleSubtitleViewEntity("RO 1001", "Brakes", 7L)
        adapter.submitList(listOf(first, TitleSubtitleViewEntity("RO 1002", "Tyres", 8L)))

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Creates and binds a holder by hand, with view type 0 and position 0 and no RecyclerView,
        // then clicks its root.
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        holder.binding.root.performClick()

        assertEquals("RO 1001", holder.binding.title.text.toString())
        assertEquals("Brakes", holder.binding.subtitle.text.toString())
        assertEquals(listOf(first), tapped)
        // Stable ids come from the item id's hash code.
        assertEquals(8L.hashCode().toLong(), adapter.getItemId(1))
        // For item id 8 the expected id is 8, since a small non-negative Long hashes to itself;
        // hasStableIds must be true for those ids to be used.
        assertEquals(true, adapter.hasStableIds())
    }

    @Test
    fun aRowWhoseItemChangesIsUpdatedInPlace() {
        val adapter = ItemAdapter<TitleSubtitleViewEntity, ItemTitleSubtitleBinding>(ItemTitleSubtitleBinding::inflate, TextItemBinder { })
        adapter.submitList(listOf(TitleSubtitleViewEntity("RO 1001", "Brakes", 7L), TitleSubtitleViewEntity("RO 1002", "Tyres", 8L)))
        val updates = mutableListOf<String>()
        // The observer is registered after the first list is in, so it sees only the changes from
        // the second submit.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { updates += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { updates += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { updates += "removed $positionStart" }
        })

        var done = false
        // The ids are the same and only the first subtitle changes; the commit callback sets done
        // once the new list is applied.
        adapter.submitList(listOf(TitleSubtitleViewEntity("RO 1001", "Brakes and pads", 7L), TitleSubtitleViewEntity("RO 1002", "Tyres", 8L))) { done = true }
        // The loop idles the main looper, where the commit callback is delivered, and sleeps while
        // the diff runs elsewhere.
        while (!done) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        assertEquals(listOf("changed 0"), updates)
    }
}
