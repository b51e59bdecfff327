/*
 * Paints a rectangle of an image whose offset and size are each packed into a Long. It keeps its
 * own alpha and color filter so that Painter.draw does not need a layer for them. The constructor
 * checks the rectangle against the image. Drawing passes the image, the source rectangle, two
 * rounded values from the scope, and the alpha, filter and quality to a single drawing call.
 */
package ui.painter

import A1.n_2
import A1.r_2
import A1.s_2
import B0.N0_2
import S0.g_2
import T0.D0_2
import T0.V_2
import V0.d_2

class BitmapPainter(
    val image: D0_2,
    val srcOffset: Long,
    val srcSize: Long
) : Painter() {

    private var alpha: Float = 1.0f

    private var colorFilter: V_2? = null

    /**
     * Starts at 1, which toString reports as Low; nothing in this class changes it.
     */
    private var filterQuality: Int = 1

    private val packedSize: Long

    init {
        // Offset and size are packed as two ints: high 32 bits and low 32 bits
        val srcWidth = (srcSize shr 32).toInt()
        val srcHeight = (srcSize and 0xffffffffL).toInt()
        // Rejects any negative offset or size component, or a size larger than the image. For
        // example, a size whose high word is 200 throws on an image 100 wide.
        if ((srcOffset shr 32).toInt() < 0 || (srcOffset and 0xffffffffL).toInt() < 0 ||
            srcWidth < 0 || srcHeight < 0 ||
            srcWidth > image.width || srcHeight > image.height
        ) {
            throw IllegalArgumentException(
                "Failed requirement."
            )
        }
        // intrinsicSize is derived from this stored size.
        packedSize = srcSize
    }

    /**
     * Returning true tells Painter.draw that alpha is applied here, so it does not turn on its
     * layer for alpha.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Returning true likewise keeps Painter.draw from using a layer for the color filter.
     */
    override fun applyColorFilter(colorFilter: V_2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Long
        get() = s_2.f(packedSize)

    override fun d_2.onDraw() {
        I2.g_2.c(
            this,
            image,
            srcOffset,
            srcSize,
            s_2.a(
                Math.round(g_2.d(d())),
                Math.round(g_2.b(d()))
            ),
            alpha,
            colorFilter,
            filterQuality,
            328
        )
    }

    /**
     * Alpha and color filter are left out of equality and hashing, so painters that differ only in
     * those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (!n_2.b(srcOffset, other.srcOffset)) return false
        if (!r_2.b(srcSize, other.srcSize)) return false
        if (!N0_2.b(filterQuality, other.filterQuality)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality
        return result
    }

    /**
     * Filter quality values 0 to 3 print as None, Low, Medium and High; any other value prints as
     * Unknown.
     */
    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=${n_2.e(srcOffset)}, " +
            "srcSize=${r_2.e(srcSize)}, " +
            "filterQuality=${
                when {
                    N0_2.b(filterQuality, 0) -> "None"
                    N0_2.b(filterQuality, 1) -> "Low"
                    N0_2.b(filterQuality, 2) -> "Medium"
                    N0_2.b(filterQuality, 3) -> "High"
                    else -> "Unknown"
                }
            })"
    }
}
