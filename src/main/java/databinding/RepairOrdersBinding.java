// Generated-style view binding for R.layout.fragment_repair_orders (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for fragment_repair_orders that is created only through its public constructor. It mixes
 * plain views with three nested bindings.
 */
public final class RepairOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ImageView ivAdd;

  /**
   * A nested binding supplied by the caller, like searchBar and toolbar.
   */
  @NonNull
  public final EmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvTalneNo;

  /**
   * Can be built with SearchBarBinding.bind, which throws if et_search is missing or the view
   * passed is not a FrameLayout.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Can be built with ToolbarBinding.bind on an AppBarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores the arguments as given, without null or type checks.
   */
  public RepairOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFilter, @NonNull ImageView ivAdd, @NonNull EmptyStateBinding layoutEmpty, @NonNull RecyclerView rvTalneNo, @NonNull SearchBarBinding searchBar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivAdd = ivAdd;
    this.layoutEmpty = layoutEmpty;
    this.rvTalneNo = rvTalneNo;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
