// Generated-style view binding for R.layout.record_landscape (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the root ConstraintLayout of record_landscape and seventeen required child views. bind
 * resolves each view once and stores it in a final field, so callers read these fields instead of
 * calling findViewById again.
 */
public final class RecordLandscapeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView filterNameText;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView lensButton;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageView nextButton;

  /**
   * Typed as a plain View, so any view class under preview_touch_area is accepted.
   */
  @NonNull
  public final View previewTouchArea;

  /**
   * The lookup's result is checked against the app's IndicatorProgressBar when bind assigns it.
   * Another class under progress_indicator throws ClassCastException there.
   */
  @NonNull
  public final IndicatorProgressBar progressIndicator;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView switchCameraButton;

  /**
   * Private, so instances come only from bind, and every field has already passed bind's null
   * check.
   */
  private RecordLandscapeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout cameraContainer, @NonNull ImageView closeButton, @NonNull TextView counterText, @NonNull ImageView deleteButton, @NonNull TextView filterNameText, @NonNull LinearLayout filterView, @NonNull ImageView flashButton, @NonNull ImageView galleryButton, @NonNull ImageView lensButton, @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText, @NonNull ImageView nextButton, @NonNull View previewTouchArea, @NonNull IndicatorProgressBar progressIndicator, @NonNull ImageView recordButton, @NonNull ImageView settingsButton, @NonNull ImageView switchCameraButton) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.closeButton = closeButton;
    this.counterText = counterText;
    this.deleteButton = deleteButton;
    this.filterNameText = filterNameText;
    this.filterView = filterView;
    this.flashButton = flashButton;
    this.galleryButton = galleryButton;
    this.lensButton = lensButton;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.nextButton = nextButton;
    this.previewTouchArea = previewTouchArea;
    this.progressIndicator = progressIndicator;
    this.recordButton = recordButton;
    this.settingsButton = settingsButton;
    this.switchCameraButton = switchCameraButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout root, and the views would not
    // be found under it as bind expects.
    View root = inflater.inflate(R.layout.record_landscape, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed. For
      // example, if camera_container is found but close_button is not, id is R.id.close_button,
      // counter_text and the later views are skipped, and the message names close_button.
      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.filter_name_text;
      TextView filterNameText = ViewBindings.findChildViewById(rootView, id);
      if (filterNameText == null) {
        break missingId;
      }

      id = R.id.filter_view;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.lens_button;
      ImageView lensButton = ViewBindings.findChildViewById(rootView, id);
      if (lensButton == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.preview_touch_area;
      View previewTouchArea = ViewBindings.findChildViewById(rootView, id);
      if (previewTouchArea == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      IndicatorProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, after every child has been found.
      return new RecordLandscapeBinding((ConstraintLayout) rootView, cameraContainer, closeButton, counterText, deleteButton, filterNameText, filterView, flashButton, galleryButton, lensButton, loadingProgress, loadingText, nextButton, previewTouchArea, progressIndicator, recordButton, settingsButton, switchCameraButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither inflate nor bind ever returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
