// Generated-style view binding for R.layout.record_landscape_bindings (written by hand: no view binding generator runs).
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import com.raldator.androidapp.presentation.widgets.IndicatorProgressBar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the landscape recording layout: the root ConstraintLayout plus sixteen views found by id.
 * An instance exists only after bind has found all of them, so every field is non-null for its
 * lifetime.
 */
public final class RecordLandscapeBindings implements ViewBinding {
  /**
   * Returned by getRoot, and private so callers reach it only through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraContainerFrameLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashToggleButton;

  @NonNull
  public final TextView holdHint;

  @NonNull
  public final ImageView openMenuButton;

  @NonNull
  public final ImageView openSettingsButton;

  /**
   * The second FrameLayout here, from overlay_container; cameraContainerFrameLayout is the other.
   */
  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView pauseButton;

  /**
   * The only Button; the other fields named as buttons are ImageViews. A layout that gives
   * record_button another type fails in bind with a ClassCastException.
   */
  @NonNull
  public final Button recordButton;

  /**
   * The app's IndicatorProgressBar from recording_progress. It is separate from
   * recordingProgressBar, the plain ProgressBar that comes from recording_progress_bar.
   */
  @NonNull
  public final IndicatorProgressBar recordingProgress;

  @NonNull
  public final ProgressBar recordingProgressBar;

  @NonNull
  public final TextView recordingState;

  @NonNull
  public final TextView recordingTimer;

  @NonNull
  public final ImageView removeVideo;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView toggleWideAngleButton;

  /**
   * Private, so bind is the only way to build one and no field can be left unset.
   */
  private RecordLandscapeBindings(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cameraContainerFrameLayout, @NonNull ImageView closeButton, @NonNull ImageView flashToggleButton, @NonNull TextView holdHint, @NonNull ImageView openMenuButton, @NonNull ImageView openSettingsButton, @NonNull FrameLayout overlayContainer, @NonNull ImageView pauseButton, @NonNull Button recordButton, @NonNull IndicatorProgressBar recordingProgress, @NonNull ProgressBar recordingProgressBar, @NonNull TextView recordingState, @NonNull TextView recordingTimer, @NonNull ImageView removeVideo, @NonNull ImageView switchCameraButton, @NonNull ImageView toggleWideAngleButton) {
    this.rootView = rootView;
    this.cameraContainerFrameLayout = cameraContainerFrameLayout;
    this.closeButton = closeButton;
    this.flashToggleButton = flashToggleButton;
    this.holdHint = holdHint;
    this.openMenuButton = openMenuButton;
    this.openSettingsButton = openSettingsButton;
    this.overlayContainer = overlayContainer;
    this.pauseButton = pauseButton;
    this.recordButton = recordButton;
    this.recordingProgress = recordingProgress;
    this.recordingProgressBar = recordingProgressBar;
    this.recordingState = recordingState;
    this.recordingTimer = recordingTimer;
    this.removeVideo = removeVideo;
    this.switchCameraButton = switchCameraButton;
    this.toggleWideAngleButton = toggleWideAngleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RecordLandscapeBindings inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLandscapeBindings inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but it gets the parent so the root's layout params are
    // generated. Attaching is done by hand so that bind still receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.record_landscape_bindings, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated root, which is the same view already added to the parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static RecordLandscapeBindings bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: the first missing view breaks out, skipping the constructor and falling
    // through to the exception. Ids are checked in field order, so when several are missing the
    // message names the earliest.
    missingId: {
      id = R.id.camera_container_frame_layout;
      // findChildViewById returns null when no view under the root has this id.
      FrameLayout cameraContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainerFrameLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_toggle_button;
      ImageView flashToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (flashToggleButton == null) {
        break missingId;
      }

      id = R.id.hold_hint;
      TextView holdHint = ViewBindings.findChildViewById(rootView, id);
      if (holdHint == null) {
        break missingId;
      }

      id = R.id.open_menu_button;
      ImageView openMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (openMenuButton == null) {
        break missingId;
      }

      id = R.id.open_settings_button;
      ImageView openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recording_progress;
      IndicatorProgressBar recordingProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordingProgress == null) {
        break missingId;
      }

      id = R.id.recording_progress_bar;
      ProgressBar recordingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recordingProgressBar == null) {
        break missingId;
      }

      id = R.id.recording_state;
      TextView recordingState = ViewBindings.findChildViewById(rootView, id);
      if (recordingState == null) {
        break missingId;
      }

      id = R.id.recording_timer;
      TextView recordingTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimer == null) {
        break missingId;
      }

      id = R.id.remove_video;
      ImageView removeVideo = ViewBindings.findChildViewById(rootView, id);
      if (removeVideo == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.toggle_wide_angle_button;
      // The last lookup; only after it passes does the constructor run.
      ImageView toggleWideAngleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleWideAngleButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with another root type fails here.
      return new RecordLandscapeBindings((ConstraintLayout) rootView, cameraContainerFrameLayout, closeButton, flashToggleButton, holdHint, openMenuButton, openSettingsButton, overlayContainer, pauseButton, recordButton, recordingProgress, recordingProgressBar, recordingState, recordingTimer, removeVideo, switchCameraButton, toggleWideAngleButton);
    }
    // If hold_hint were the first view not found, id would hold R.id.hold_hint. getResourceName
    // would then give a name ending in :id/hold_hint for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
