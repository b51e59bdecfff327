// Generated-style view binding for R.layout.fragment_repair_order_detail (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for fragment_repair_order_detail with no inflate or bind method. The public constructor
 * is the only way to make one, so the caller must find all twenty-three views and nested bindings
 * itself and pass them in this exact parameter order.
 */
public final class RepairOrderDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageFilterView introVideoView;

  @NonNull
  public final ImageFilterView outroVideoView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText customerConcernEditText;

  @NonNull
  public final ImageFilterView introThumbnailView;

  @NonNull
  public final ImageFilterView outroThumbnailView;

  /**
   * A nested binding rather than a View. The caller builds it before calling the constructor and
   * reaches its views through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * The intro and outro fields come in matching pairs: title, video view, thumbnail, progress
   * indicator and no-video text. Each pair has the same type, so swapping two arguments of a pair
   * still compiles.
   */
  @NonNull
  public final CircularProgressIndicator introProgressIndicator;

  @NonNull
  public final CircularProgressIndicator outroProgressIndicator;

  @NonNull
  public final ProgressBar sendingProgressBar;

  @NonNull
  public final RecyclerView mpiLinesRecyclerView;

  @NonNull
  public final TextInputLayout customerConcernInputLayout;

  @NonNull
  public final TextView introTitleText;

  @NonNull
  public final TextView completedText;

  @NonNull
  public final TextView introNoVideoText;

  @NonNull
  public final TextView outroNoVideoText;

  @NonNull
  public final TextView outroTitleText;

  /**
   * A second nested binding, also built by the caller and passed in as is.
   */
  @NonNull
  public final LayoutNotificationBannerBinding notificationBanner;

  public RepairOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull Button saveButton, @NonNull Button sendButton, @NonNull ImageFilterView introVideoView, @NonNull ImageFilterView outroVideoView, @NonNull View divider, @NonNull TextInputEditText customerConcernEditText, @NonNull ImageFilterView introThumbnailView, @NonNull ImageFilterView outroThumbnailView, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull NestedScrollView scrollView, @NonNull ProgressBar loadingProgressBar, @NonNull CircularProgressIndicator introProgressIndicator, @NonNull CircularProgressIndicator outroProgressIndicator, @NonNull ProgressBar sendingProgressBar, @NonNull RecyclerView mpiLinesRecyclerView, @NonNull TextInputLayout customerConcernInputLayout, @NonNull TextView introTitleText, @NonNull TextView completedText, @NonNull TextView introNoVideoText, @NonNull TextView outroNoVideoText, @NonNull TextView outroTitleText, @NonNull LayoutNotificationBannerBinding notificationBanner) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.saveButton = saveButton;
    this.sendButton = sendButton;
    this.introVideoView = introVideoView;
    this.outroVideoView = outroVideoView;
    this.divider = divider;
    this.customerConcernEditText = customerConcernEditText;
    this.introThumbnailView = introThumbnailView;
    this.outroThumbnailView = outroThumbnailView;
    this.toolbarLayout = toolbarLayout;
    this.scrollView = scrollView;
    this.loadingProgressBar = loadingProgressBar;
    this.introProgressIndicator = introProgressIndicator;
    this.outroProgressIndicator = outroProgressIndicator;
    this.sendingProgressBar = sendingProgressBar;
    this.mpiLinesRecyclerView = mpiLinesRecyclerView;
    this.customerConcernInputLayout = customerConcernInputLayout;
    this.introTitleText = introTitleText;
    this.completedText = completedText;
    this.introNoVideoText = introNoVideoText;
    this.outroNoVideoText = outroNoVideoText;
    this.outroTitleText = outroTitleText;
    this.notificationBanner = notificationBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor.
    return rootView;
  }
}
