// Generated-style view binding for R.layout.record_settings_fragment (written by hand: no view binding generator runs). The constructor is public: the screen builds it from the views it looked up.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Wraps only the root ConstraintLayout of record_settings_fragment. No child views are looked up,
 * so bind never fails on a missing id.
 */
public final class RecordSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public, so a caller that already holds the root can skip bind and its null check.
   */
  public RecordSettingsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSettingsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and a null root can still arrive at runtime. This throws with
    // the message "rootView" before the cast. A root of another type throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RecordSettingsBinding((ConstraintLayout) rootView);
  }
}
