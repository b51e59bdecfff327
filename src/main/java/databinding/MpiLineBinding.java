// Generated-style view binding for R.layout.mpi_line (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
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
 * One work line's screen: a ConstraintLayout root with name, category and work type texts, a
 * comments EditText, and a completed indicator. It also holds a progress bar, a send button, a
 * video thumbnail with its overlay and play icon, an add-video label, and a nested binding for the
 * included toolbar.
 */
public final class MpiLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addVideoLabel;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final EditText commentsInput;

  @NonNull
  public final TextView completedIndicator;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendButton;

  /**
   * Nested binding for the included toolbar. Its root is reached through toolbar.getRoot() and its
   * children through its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Typed as a plain View, so any widget with the video_overlay id satisfies the lookup.
   */
  @NonNull
  public final View videoOverlay;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView workTypeText;

  /**
   * Twelve arguments follow the root and are positional. Several share the TextView or ImageView
   * type, so swapping videoPlayIcon and videoThumbnail, for example, still compiles; keep the
   * order used in bind.
   */
  private MpiLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addVideoLabel, @NonNull TextView categoryText, @NonNull EditText commentsInput, @NonNull TextView completedIndicator, @NonNull TextView nameText, @NonNull ProgressBar progressBar, @NonNull Button sendButton, @NonNull LayoutToolbarBinding toolbar, @NonNull View videoOverlay, @NonNull ImageView videoPlayIcon, @NonNull ImageView videoThumbnail, @NonNull TextView workTypeText) {
    this.rootView = rootView;
    this.addVideoLabel = addVideoLabel;
    this.categoryText = categoryText;
    this.commentsInput = commentsInput;
    this.completedIndicator = completedIndicator;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.videoOverlay = videoOverlay;
    this.videoPlayIcon = videoPlayIcon;
    this.videoThumbnail = videoThumbnail;
    this.workTypeText = workTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpiLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpiLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching through addView keeps the
    // ConstraintLayout root as what bind receives; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mpi_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpiLineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id names. The first null breaks out of the block with
    // id still naming that view.
    missingId: {
      id = R.id.add_video_label;
      TextView addVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (addVideoLabel == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.comments_input;
      // The generic lookup is cast on assignment, so a comments_input that is not an EditText
      // throws ClassCastException here rather than breaking out.
      EditText commentsInput = ViewBindings.findChildViewById(rootView, id);
      if (commentsInput == null) {
        break missingId;
      }

      id = R.id.completed_indicator;
      TextView completedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (completedIndicator == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included toolbar's root is fetched here, as a plain View. Its children are bound
      // on the next step.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Runs before video_overlay, video_play_icon, video_thumbnail and work_type_text are
      // checked. An exception from this call therefore surfaces even when one of those is also
      // missing.
      LayoutToolbarBinding toolbar = LayoutToolbarBinding.bind(toolbarView);

      id = R.id.video_overlay;
      View videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.work_type_text;
      TextView workTypeText = ViewBindings.findChildViewById(rootView, id);
      if (workTypeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if mpi_line's root is not a ConstraintLayout.
      return new MpiLineBinding((ConstraintLayout) rootView, addVideoLabel, categoryText, commentsInput, completedIndicator, nameText, progressBar, sendButton, toolbar, videoOverlay, videoPlayIcon, videoThumbnail, workTypeText);
    }
    // For example, if video_thumbnail is missing, the first ten lookups succeed, toolbar included,
    // and the eleventh breaks out. The message then names video_thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
