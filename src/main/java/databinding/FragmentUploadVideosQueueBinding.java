// Generated-style view binding for R.layout.fragment_upload_videos_queue (written by hand: no view binding generator runs). The constructor is public: the screen builds it from the views it looked up.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the upload queue screen: a RecyclerView plus two included layouts, each exposed through
 * its own binding type instead of a raw view.
 */
public final class FragmentUploadVideosQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The four arguments are stored as given. Nothing here checks that they come from the same
   * inflated hierarchy.
   */
  public FragmentUploadVideosQueueBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadVideosQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadVideosQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the inflated
    // ConstraintLayout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_upload_videos_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadVideosQueueBinding bind(@NonNull View rootView) {
    // id follows whichever lookup is in progress. The first lookup that fails decides which name
    // goes into the exception, and the views after it are not searched.
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The view found is the root of the included layout and is handed to EmptyStateBinding.bind
      // at once. That bind therefore runs even if recyclerView or toolbar later turns out to be
      // missing.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include is bound the same way, through ToolbarBinding.bind on the view found
      // under R.id.toolbar.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      // Casting the root throws ClassCastException when it is not a ConstraintLayout.
      return new FragmentUploadVideosQueueBinding((ConstraintLayout) rootView, emptyState, recyclerView, toolbar);
    }
    // For example, if the RecyclerView is absent, id still equals R.id.recyclerView here and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
