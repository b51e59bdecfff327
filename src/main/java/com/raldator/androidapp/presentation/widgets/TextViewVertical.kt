/*
 * Draws a TextView's text rotated a quarter turn so it runs vertically. The constructor picks the
 * turn direction from gravity. onMeasure swaps the measured dimensions to fit the rotated text.
 * onDraw rotates the canvas and draws the text layout itself instead of calling super.onDraw.
 */
package com.raldator.androidapp.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class TextViewVertical(context: Context, attr: AttributeSet?) : AppCompatTextView(context, attr) {

  // true: text reads top to bottom; false: bottom gravity, text reads bottom to top
  private val rotate90: Boolean

  init {
    val g = gravity
    // Bottom vertical gravity selects the counter-clockwise turn and is replaced by top; the
    // horizontal bits are kept.
    if (Gravity.isVertical(g) && g and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
      gravity = (g and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP
      rotate90 = false
    } else {
      rotate90 = true
    }
  }

  override fun onDraw(canvas: Canvas) {
    val textPaint = paint
    textPaint.color = currentTextColor
    textPaint.drawableState = drawableState
    canvas.save()

    if (rotate90) {
      // Shifting by the width before a 90° turn keeps the text inside the view; the other branch
      // shifts by the height before turning -90°.
      canvas.translate(width.toFloat(), 0f)
      canvas.rotate(90f)
    } else {
      canvas.translate(0f, height.toFloat())
      canvas.rotate(-90f)
    }
    // Start padding is used here, so the text offset follows layout direction.
    canvas.translate(compoundPaddingStart.toFloat(), compoundPaddingTop.toFloat())
    layout?.draw(canvas)
    canvas.restore()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Swap the dimensions since the text is drawn rotated
    setMeasuredDimension(measuredHeight, measuredWidth)
  }
}
