// Stand-in for Material's resource helper under the name that merged Material code (app.ui.text
// AutoLineHeightTextView) uses: the served com.google.android.material.resources.MaterialResources.
package theme;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The dimension at [index] of the styled attributes in pixels, or the default when it is missing. */
    public static int getDimensionPixelSize(Context context, TypedArray attributes, int index, int defaultValue) {
        return MaterialResources.getDimensionPixelSize(context, attributes, index, defaultValue);
    }
}
