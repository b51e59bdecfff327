// Stand-in for Material's theme-attribute helper under the name that merged Material code (app.ui.text
// AutoLineHeightTextView) uses: the served com.google.android.material.resources.MaterialAttributes.
package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The theme's boolean for the attribute, or the default when the theme leaves it unset. */
    public static boolean resolveBoolean(Context context, int attributeResId, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
