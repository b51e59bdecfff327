// Generated-style view binding for R.layout.fragment_home (written by hand: no view binding generator runs).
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
 * Binds R.layout.fragment_home. It requires five child views, four Buttons and a TextView, under a
 * LinearLayout root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLiveStream;

  @NonNull
  public final Button buttonRecordVideo;

  @NonNull
  public final Button buttonStats;

  @NonNull
  public final Button buttonTalneNo;

  @NonNull
  public final TextView textMessage;

  /**
   * The constructor is private, so every instance comes from bind with all five views found.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLiveStream, @NonNull Button buttonRecordVideo, @NonNull Button buttonStats, @NonNull Button buttonTalneNo, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonLiveStream = buttonLiveStream;
    this.buttonRecordVideo = buttonRecordVideo;
    this.buttonStats = buttonStats;
    this.buttonTalneNo = buttonTalneNo;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, which the failure path below reads.
    int id;
    missingId: {
      // Lookups stop at the first null. Example: if buttonStats is absent, id is R.id.buttonStats
      // when the block is left, and buttonTalneNo and textMessage are never looked up.
      id = R.id.buttonLiveStream;
      Button buttonLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (buttonLiveStream == null) {
        break missingId;
      }

      id = R.id.buttonRecordVideo;
      Button buttonRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecordVideo == null) {
        break missingId;
      }

      id = R.id.buttonStats;
      Button buttonStats = ViewBindings.findChildViewById(rootView, id);
      if (buttonStats == null) {
        break missingId;
      }

      id = R.id.buttonTalneNo;
      Button buttonTalneNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTalneNo == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonLiveStream, buttonRecordVideo, buttonStats, buttonTalneNo, textMessage);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
