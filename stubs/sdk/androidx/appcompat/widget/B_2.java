// Stand-in for the name androidx.appcompat.widget.B_2, under which merged Material code (app.ui.text
// AutoLineHeightTextView, Material's MaterialTextView) knows appcompat's AppCompatTextView, its base class.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class B_2 extends AppCompatTextView {
    public B_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
