// Stand-in for the Material styleable that merged Material code (app.ui.text.AutoLineHeightTextView, reading a text
// appearance's line height at its indices 1 and 2) knows as resources.ResourceIds.ToolbarIds: the served
// com.google.android.material.R.styleable.MaterialTextAppearance (android:letterSpacing, android:lineHeight,
// lineHeight).
package resources;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int[] ToolbarIds = com.google.android.material.R.styleable.MaterialTextAppearance;
}
