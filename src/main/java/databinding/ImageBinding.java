// Generated-style view binding for R.layout.item_message_image, an image message (written by hand). The constructor is public: MessageListAdapter builds the row from the views it looks up, in its order.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one image message row: the image, the author and date texts, and the root
 * layout exposed a second time under the name container.
 */
public final class ImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView author;

  /**
   * This is not a separate child found by lookup. The constructor fills it from its rootView
   * argument.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  /**
   * There is no container parameter; container is set from rootView below.
   */
  public ImageBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView image, @NonNull TextView author, @NonNull TextView date) {
    this.rootView = rootView;
    this.image = image;
    this.author = author;
    // container aliases the root, so changes made through container, such as padding or
    // visibility, apply to the same view that getRoot returns.
    this.container = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so that bind gets the row's own LinearLayout root.
    View root = inflater.inflate(R.layout.item_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // Views are looked up in the order image_attachment, text_author, text_date. Only the first
    // one missing is reported.
    int id;
    missingId: {
      // The layout ids differ from the field names: image comes from image_attachment, author from
      // text_author and date from text_date.
      id = R.id.image_attachment;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ImageBinding((LinearLayout) rootView, image, author, date);
    }
    // Names the failed id through its resource entry in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
