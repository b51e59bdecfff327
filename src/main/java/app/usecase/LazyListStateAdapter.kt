/*
 * Forwards each interface method to the stored state object after casting it to C_2, so all reads
 * and the d call act on that one object.
 */
package app.usecase

import androidx.compose.foundation.lazy.layout.i
import app.data.repository.VideosListRepository
import m0.C_2

class LazyListStateAdapter : i {
  private val state: Any

  constructor(videoRepository: VideosListRepository) {
    state = videoRepository
  }

  constructor(state: C_2) {
    this.state = state
  }

  override fun a(): Int {
    return (state as C_2).i().e()
  }

  override fun c(): Int {
    // Falls back to 0 when U returns null.
    return oc.v_2.U((state as C_2).i().f())?.index ?: 0
  }

  override fun d(
    index: Int,
    scrollOffset: Int,
  ) {
    (state as C_2).j(index, scrollOffset)
  }

  override fun e(): Int {
    return (state as C_2).h()
  }

  /**
   * Returns 0 for an empty item list and the item's a() value for a listed index, else
   * extrapolates: sizes 100 and 121 average 110, layoutInfo.h() of 10 gives 120, and three past
   * g() with listState.h() of 40 gives 320.
   */
  override fun f(index: Int): Float {
    val listState = state as C_2
    val layoutInfo = listState.i()
    if (layoutInfo.f().isEmpty()) {
      return 0.0f
    }
    val targetItem = layoutInfo.f().firstOrNull { it.index == index }
    return if (targetItem == null) {
      // Estimate the distance from the average size of the visible items
      val averageItemHeight = layoutInfo.f().sumOf { it.size } / layoutInfo.f().size
      val itemHeight = averageItemHeight + layoutInfo.h()
      val deltaItemsFromFirstVisible = index - listState.g()
      val firstVisibleScrollOffset = listState.h()
      (deltaItemsFromFirstVisible * itemHeight).toFloat() - firstVisibleScrollOffset
    } else {
      targetItem.a().toFloat()
    }
  }

  override fun g(): Int {
    return (state as C_2).g()
  }
}
