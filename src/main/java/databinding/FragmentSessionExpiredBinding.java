// Generated-style view binding for R.layout.fragment_session_expired (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout and its one required child, button. The constructor is private, so
 * every instance comes from bind.
 */
public final class FragmentSessionExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  private FragmentSessionExpiredBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed and addView is called by hand so that inflate returns the layout's own root
    // rather than the parent, which is what bind needs. With attachToParent true, parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_session_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionExpiredBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the code after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentSessionExpiredBinding((LinearLayout) rootView, button);
    }
    // This is reached only through break. It turns the missing id into its resource name for the
    // exception message, so a missing button reports the entry for R.id.button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
