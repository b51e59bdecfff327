// Generated-style view binding for R.layout.included_progress (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a layout that holds a message text and a retry button. Only bind is offered, so the views
 * must already be inflated, for instance as an include inside another layout.
 */
public final class IncludedProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button retryButton;

  /**
   * The constructor is private, so bind is the only way to get an instance.
   */
  private IncludedProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message text is looked up before the retry button. If both are missing, only
      // message_text is named in the exception.
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new IncludedProgressBinding((LinearLayout) rootView, messageText, retryButton);
    }
    // Converts the id of the failed lookup into its resource name, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
