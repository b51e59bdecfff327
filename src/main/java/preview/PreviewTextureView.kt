package preview

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * A TextureView that keeps the aspect ratio ratioWidth:ratioHeight. While either is 0 it measures
 * like a plain TextureView; otherwise it takes the largest size of that ratio that fits the
 * measured width and height. The camera sets the ratio and then calls requestLayout.
 */
class PreviewTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    var ratioWidth: Int = 0
    var ratioHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth)
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height)
        }
    }
}
