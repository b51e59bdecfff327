package ui.painter

import O1.f_2
import S0.e_2
import S0.g_2
import T0.O_2
import T0.V_2
import T0.v_2
import T0.w_2
import V0.d_2
import androidx.compose.ui.unit.LayoutDirection

abstract class Painter {
    private var alpha: Float = 1f
    private var colorFilter: V_2? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private var paintCache: v_2? = null
    private var usesLayer = false

    /**
     * Intrinsic size of the painter.
     */
    abstract val intrinsicSize: Long

    open fun setAlpha(alpha: Float): Boolean = false

    open fun applyColorFilter(colorFilter: V_2?): Boolean = false

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Unit = Unit

    /**
     * Subclasses of painter implement this method to draw their content.
     * This is only invoked from [draw] when the alpha is positive and the size of the space
     * allocated to this [Painter] has a positive area (neither width nor height are zero).
     */
    abstract fun d_2.onDraw()

    /**
     * Draws the painter into the provided draw scope within the given [size], using the given
     * [alpha], [colorFilter] and the layout direction of the draw scope.
     *
     * When the alpha or the color filter cannot be applied by the painter itself, the content
     * is drawn into a layer using a paint that carries them.
     */
    fun draw(
        drawScope: d_2,
        size: Long,
        alpha: Float,
        colorFilter: V_2?
    ) {
        // Alpha is only pushed on change. When setAlpha returns true the painter applies it
        // itself, so no layer is needed.
        if (this.alpha != alpha) {
            if (!setAlpha(alpha)) {
                if (alpha == 1.0f) {
                    // If the alpha is reset to full opacity then stop using the
                    // layer used to render the content with the low opacity
                    paintCache?.b(alpha)
                    usesLayer = false
                } else {
                    // Otherwise obtain a paint instance to apply the alpha value
                    // to any drawing commands after
                    obtainPaint().b(alpha)
                    usesLayer = true
                }
            }
            // Stored even when the subclass handled it, so a repeat call with the same alpha skips
            // all of this.
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    // Reset to no color filter
                    paintCache?.k(null)
                    usesLayer = false
                } else {
                    // Otherwise obtain a paint instance to apply the color filter
                    // to any drawing commands after
                    obtainPaint().k(colorFilter)
                    usesLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        // onLayoutDirectionChanged fires only when the scope's direction differs from the last one
        // seen.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Adjust the drawing bounds by the difference between the size of the
        // receiver DrawScope and the requested size; undone after drawing
        val translateX = g_2.d(drawScope.d()) - g_2.d(size)
        val translateY = g_2.b(drawScope.d()) - g_2.b(size)

        drawScope.E0().a.K0(0f, 0f, translateX, translateY)

        // The finally block reverses the bounds adjustment even if onDraw throws.
        try {
            // Zero or negative alpha, width or height draws nothing, but the adjustment is still
            // undone.
            if (alpha > 0.0f && g_2.d(size) > 0f && g_2.b(size) > 0f) {
                if (usesLayer) {
                    // Draw the content into a layer that uses the paint carrying
                    // the alpha and color filter
                    val bounds = e_2.c(0L, f_2.a(
                        g_2.d(size), g_2.b(size)))
                    val canvas: O_2 = drawScope.E0().a()
                    val paint = obtainPaint()
                    // canvas.p() pairs with canvas.v(). It runs even if onDraw throws, so the
                    // layer is always closed.
                    try {
                        canvas.v(bounds, paint)
                        drawScope.onDraw()
                    } finally {
                        canvas.p()
                    }
                } else {
                    drawScope.onDraw()
                }
            }
        } finally {
            drawScope.E0().a.K0(
                -0f,
                -0f,
                -translateX,
                -translateY
            )
        }
    }

    /**
     * One paint is created on first need and reused for both alpha and color filter afterwards.
     */
    private fun obtainPaint(): v_2 =
        paintCache ?: w_2.a().also { paintCache = it }
}
