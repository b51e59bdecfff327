// Generated-style view binding for R.layout.acitivity_video_player (written by hand: no view binding generator
// runs). VideoPlayerFragment finds the views itself and calls the constructor.
package databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Bundles the player screen's root layout and its views into one object. It has no inflate or bind
 * method, so the caller must find every view before calling the constructor.
 */
public final class AcitivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resultBtn;

  @NonNull
  public final PlayerControlView controlViewMultiple;

  @NonNull
  public final PlayerControlView controlViewSingle;

  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final ProgressBar initialLoader;

  @NonNull
  public final ProgressBar previewLoader;

  @NonNull
  public final TextView resume;

  @NonNull
  public final TextView previewActions;

  public AcitivityVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Button resultBtn,
      @NonNull PlayerControlView controlViewMultiple, @NonNull PlayerControlView controlViewSingle,
      @NonNull StyledPlayerView videoView, @NonNull ProgressBar initialLoader, @NonNull ProgressBar previewLoader,
      @NonNull TextView resume, @NonNull TextView previewActions) {
    this.rootView = rootView;
    this.resultBtn = resultBtn;
    this.controlViewMultiple = controlViewMultiple;
    this.controlViewSingle = controlViewSingle;
    this.videoView = videoView;
    this.initialLoader = initialLoader;
    this.previewLoader = previewLoader;
    this.resume = resume;
    this.previewActions = previewActions;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing ViewBinding's View return type, so callers
   * get the layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
