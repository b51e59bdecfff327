// Generated-style view binding for R.layout.item_message_video, a video message (written by hand). The constructor is public: MessageListAdapter builds the row from the views it looks up, in its order.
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
 * Video message row: a LinearLayout root, a thumbnail ImageFilterView and five TextViews.
 * container is not looked up; it is the root itself.
 */
public final class MessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView thumbnail;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Arguments are positional and five of them are TextViews, so a caller that swaps date and name
   * still compiles but fills the wrong views. The order is thumbnail, author, category, date,
   * name, status, matching bind.
   */
  public MessageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView thumbnail, @NonNull TextView author, @NonNull TextView category, @NonNull TextView date, @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.author = author;
    this.category = category;
    // container and rootView are the same object, so getRoot() and container return the same
    // LinearLayout.
    this.container = rootView;
    this.date = date;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens via addView so the root passed
    // to bind is the row itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's argument order. The first one that returns null breaks out
    // with id left on that view's id.
    missingId: {
      id = R.id.image_thumbnail;
      ImageFilterView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.text_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast throws ClassCastException if item_message_video's root is not a LinearLayout.
      return new MessageDetailBinding((LinearLayout) rootView, thumbnail, author, category, date, name, status);
    }
    // For example, if text_date is missing, thumbnail, author and category pass, the fourth lookup
    // breaks out, and the message names text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
