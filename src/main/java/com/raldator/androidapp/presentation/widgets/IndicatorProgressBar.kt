/*
 * Draws a horizontal or vertical progress bar: a track, a filled part for progress on a 0–100
 * scale, and thin marks at indicator positions up to the current progress. Remote indicators also
 * fill the span back to the previous indicator in a separate color. Layout attributes set colors,
 * size, orientation and starting progress. The setters redraw through invalidate, and progress is
 * kept in saved instance state.
 */
package com.raldator.androidapp.presentation.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.raldator.androidapp.R
import app.injection.ThemeAttrs

class IndicatorProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
  /**
   * position uses the same 0–100 scale as progress; remote adds a filled segment in the remote
   * color.
   */
  data class Indicator(val position: Float, val remote: Boolean)

  @ColorInt var trackColor = 0
  var indicatorSize = 25F
  @ColorInt private var indicatorColor = ContextCompat.getColor(context, R.color.color_indicator)
  @ColorInt var progressColor = ContextCompat.getColor(context, R.color.color_progress)
  @ColorInt private val remoteColor = ContextCompat.getColor(context, R.color.play_remote_indicator)
  private var progress = 0F
  private var indicatorPositions: List<Indicator> = emptyList()
  val paint = Paint().apply { isAntiAlias = true }
  var vertical = false

  /**
   * Progress 50 gives 0.5 of trackLength.
   */
  private fun progressFraction() = progress / 100
  private fun setupAttributes(attrs: AttributeSet) {
    // Obtain a typed array of attributes
    val typedArray: TypedArray = context.theme.obtainStyledAttributes(
      attrs,
      ThemeAttrs.attrIds,
      0,
      0
    )

    // Extract custom attributes into member variables
    vertical = typedArray.getBoolean(5, vertical)
    // The indices are positions in ThemeAttrs.attrIds; an attribute missing from the layout keeps
    // the current field value as its default.
    trackColor = typedArray.getColor(0, trackColor)
    indicatorSize = typedArray.getFloat(1, indicatorSize)
    setProgress(typedArray.getFloat(3, progress))
    progressColor = typedArray.getColor(4, progressColor)
    indicatorColor = typedArray.getColor(2, indicatorColor)

    // TypedArray objects are a shared resource and must be recycled
    typedArray.recycle()
  }

  init {
    // Load attributes
    setupAttributes(attrs)
  }

  fun drawIndicator(canvas: Canvas, start: Float, end: Float, color: Int) {
    val size = if (vertical) {
      measuredWidth
    } else {
      measuredHeight
    }.toFloat()

    // Margin on each side that centers a band indicatorSize thick across the bar; a height of 45
    // and a size of 25 give 10, so the band runs from 10 to 35.
    val first = (size - indicatorSize) / 2
    val rect = if (vertical) {
      RectF(size - first, start, first, end)
    } else {
      RectF(start, first, end, size - first)
    }

    paint.color = color
    canvas.drawRect(rect, paint)
  }

  /**
   * Length along the drawing axis: the height when vertical, otherwise the width.
   */
  val trackLength get() = if (vertical) {
    measuredHeight
  } else {
    measuredWidth
  }.toFloat()

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Draw the progress bar track
    paint.style = Paint.Style.FILL
    paint.color = trackColor
    drawIndicator(canvas, 0f, trackLength, trackColor)

    // Draw the progress
    paint.color = progressColor
    drawIndicator(
      canvas,
      0f,
      trackLength * progressFraction(),
      progressColor
    )

    // Draw the indicators
    indicatorPositions.filter { it.position <= progress }.forEachIndexed { index, planIndicator ->
      if (planIndicator.remote) {
        // A remote indicator fills from 3 px past the previous indicator to 3 px before its own;
        // the first one starts at 0.
        val pastPosition = if (index == 0) {
          0f
        } else {
          trackLength * (indicatorPositions[index - 1].position / 100) + 3
        }

        drawIndicator(
          canvas,
          pastPosition,
          trackLength * (planIndicator.position / 100) - 3,
          remoteColor
        )
      }

      // Each shown indicator is a 6 px mark centered on its position; with trackLength 300 and
      // position 50 it spans 147 to 153.
      drawIndicator(
        canvas,
        trackLength * (planIndicator.position / 100) - 3,
        trackLength * (planIndicator.position / 100) + 3,
        indicatorColor
      )
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    // Only progress is saved next to the superclass state; indicators and colors are not.
    return Bundle().apply {
      putFloat("progress", progress)
      putParcelable("superState", super.onSaveInstanceState())
    }
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    var superState = state
    if (state is Bundle) {
      setProgress(state.getFloat("progress", progress))
      // The superclass state is unwrapped from the Bundle; a state that is not a Bundle goes to
      // the superclass unchanged.
      superState = state.getParcelable<Parcelable>("superState")!!
    }
    super.onRestoreInstanceState(superState)
  }

  fun getIndicatorPositions(): List<Indicator> = indicatorPositions

  fun getProgress(): Float = progress

  fun setIndicatorPositions(value: List<Indicator>) {
    // The list is stored as given and read directly on every draw.
    indicatorPositions = value
    invalidate()
  }

  fun setProgress(value: Float) {
    progress = value
    invalidate()
  }
}
