// Generated-style view binding for R.layout.fragment_messages, the messages screen (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final ImageButton checkInButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView imageViewDisabledMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDisabledMessage;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView videoUploadStatus;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonSend, @NonNull ImageButton checkInButton, @NonNull LinearLayout container, @NonNull EditText editTextMessage, @NonNull ImageView imageViewDisabledMessage, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView textViewDisabledMessage, @NonNull ToolbarBinding toolbar, @NonNull TextView videoUploadStatus) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.checkInButton = checkInButton;
    this.container = container;
    this.editTextMessage = editTextMessage;
    this.imageViewDisabledMessage = imageViewDisabledMessage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewDisabledMessage = textViewDisabledMessage;
    this.toolbar = toolbar;
    this.videoUploadStatus = videoUploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_send;
      ImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.check_in_button;
      ImageButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_text_message;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.image_view_disabled_message;
      ImageView imageViewDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisabledMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_disabled_message;
      TextView textViewDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisabledMessage == null) {
        break missingId;
      }

      // The included toolbar layout's root (toolbar_layout: under the inner Toolbar's id "toolbar" the two views'
      // saved states would clash when the screen comes back).
      id = R.id.toolbar_layout;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.video_upload_status;
      TextView videoUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadStatus == null) {
        break missingId;
      }

      return new FragmentMessagesBinding((LinearLayout) rootView, buttonSend, checkInButton, container, editTextMessage, imageViewDisabledMessage, progressBar, recyclerView, textViewDisabledMessage, toolbar, videoUploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
