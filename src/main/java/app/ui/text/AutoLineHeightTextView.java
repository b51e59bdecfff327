/*
 * Extends a text view so that applying a text appearance also applies a line height taken from
 * that style, but only when a theme boolean allows it.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.B_2;

import resources.ResourceIds;
import theme.ResourceUtils;
import theme.ThemeUtils;

public final class AutoLineHeightTextView extends B_2 {

    public AutoLineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int style) {
        super.setTextAppearance(context, style);
        // The line height is read only when ThemeUtils.resolveBoolean, given true as its last
        // argument, returns true for this theme attribute.
        if (ThemeUtils.resolveBoolean(context, 2130969868, true)) {
            TypedArray array = context.getTheme().obtainStyledAttributes(style, ResourceIds.ToolbarIds);
            int lineHeight = -1;
            int index = 0;
            // Take the first non-negative dimension among the two styleable indices.
            while (index < 2 && lineHeight < 0) {
                lineHeight = ResourceUtils.getDimensionPixelSize(getContext(), array, new int[] { 1, 2 }[index], -1);
                index++;
            }
            array.recycle();
            // If neither index yields a dimension, lineHeight stays -1 and the current line height
            // is kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

}
