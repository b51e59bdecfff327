// Generated-style view binding for R.layout.fragment_send_video (written by hand: no view binding generator runs).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldator.androidapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds R.layout.fragment_send_video. It requires thirty-one child views under a ConstraintLayout
 * root, one of them an included toolbar wrapped as a nested binding.
 */
public final class FragmentSendVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnThumb;

  @NonNull
  public final CheckBox cbIsAdvisorLead;

  /**
   * The et fields are TextInputEditText inputs. Each one has a til field with the same suffix,
   * found by its own id.
   */
  @NonNull
  public final TextInputEditText etAdvisor;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFileName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etLeadSource;

  @NonNull
  public final TextInputEditText etRoNumber;

  @NonNull
  public final TextInputEditText etSite;

  @NonNull
  public final TextInputEditText etStockNumber;

  @NonNull
  public final TextInputEditText etVideoLanguage;

  @NonNull
  public final TextInputEditText etVideoNotes;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Animation view from the Lottie library, held alongside the plain progressBar. bind requires
   * both.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The til fields are the TextInputLayout counterparts of the et fields. bind looks each one up
   * separately, so nothing here checks that a til contains its et.
   */
  @NonNull
  public final TextInputLayout tilAdvisor;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFileName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilLeadSource;

  @NonNull
  public final TextInputLayout tilRoNumber;

  @NonNull
  public final TextInputLayout tilSite;

  @NonNull
  public final TextInputLayout tilStockNumber;

  @NonNull
  public final TextInputLayout tilVideoLanguage;

  @NonNull
  public final TextInputLayout tilVideoNotes;

  /**
   * Nested binding made by ToolbarBinding.bind from the view with id toolbarInfoBasic.
   */
  @NonNull
  public final ToolbarBinding toolbarInfoBasic;

  @NonNull
  public final TextView tvAiTerms;

  /**
   * tvRoNumber and tvStockNumber are TextViews with ids of their own, separate from etRoNumber and
   * etStockNumber.
   */
  @NonNull
  public final TextView tvRoNumber;

  @NonNull
  public final TextView tvStockNumber;

  /**
   * The constructor is private, so bind is its only caller, and each of the 32 arguments is either
   * the root or a view that bind found.
   */
  private FragmentSendVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend, @NonNull Button btnThumb, @NonNull CheckBox cbIsAdvisorLead, @NonNull TextInputEditText etAdvisor, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFileName, @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etLeadSource, @NonNull TextInputEditText etRoNumber, @NonNull TextInputEditText etSite, @NonNull TextInputEditText etStockNumber, @NonNull TextInputEditText etVideoLanguage, @NonNull TextInputEditText etVideoNotes, @NonNull ImageView ivInfo, @NonNull ImageView ivThumbnail, @NonNull LottieAnimationView loadingView, @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilAdvisor, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFileName, @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilLeadSource, @NonNull TextInputLayout tilRoNumber, @NonNull TextInputLayout tilSite, @NonNull TextInputLayout tilStockNumber, @NonNull TextInputLayout tilVideoLanguage, @NonNull TextInputLayout tilVideoNotes, @NonNull ToolbarBinding toolbarInfoBasic, @NonNull TextView tvAiTerms, @NonNull TextView tvRoNumber, @NonNull TextView tvStockNumber) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnThumb = btnThumb;
    this.cbIsAdvisorLead = cbIsAdvisorLead;
    this.etAdvisor = etAdvisor;
    this.etEmail = etEmail;
    this.etFileName = etFileName;
    this.etLastName = etLastName;
    this.etLeadSource = etLeadSource;
    this.etRoNumber = etRoNumber;
    this.etSite = etSite;
    this.etStockNumber = etStockNumber;
    this.etVideoLanguage = etVideoLanguage;
    this.etVideoNotes = etVideoNotes;
    this.ivInfo = ivInfo;
    this.ivThumbnail = ivThumbnail;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.tilAdvisor = tilAdvisor;
    this.tilEmail = tilEmail;
    this.tilFileName = tilFileName;
    this.tilLastName = tilLastName;
    this.tilLeadSource = tilLeadSource;
    this.tilRoNumber = tilRoNumber;
    this.tilSite = tilSite;
    this.tilStockNumber = tilStockNumber;
    this.tilVideoLanguage = tilVideoLanguage;
    this.tilVideoNotes = tilVideoNotes;
    this.toolbarInfoBasic = toolbarInfoBasic;
    this.tvAiTerms = tvAiTerms;
    this.tvRoNumber = tvRoNumber;
    this.tvStockNumber = tvStockNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and no attaching.
   */
  @NonNull
  public static FragmentSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendVideoBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, which the failure path after the block reads.
    int id;
    // Thirty-one lookups run in field order, each leaving the block on null, so only a layout
    // holding every id reaches the return. Example: if etSite is the first absent id, the nine
    // lookups before it succeed, id stays at R.id.etSite and the twenty-one after it never run.
    missingId: {
      id = R.id.btnSend;
      // The lookup is generic and is cast to the local's type on assignment. A view of another
      // type under this id throws ClassCastException here instead of the missing-view error.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnThumb;
      Button btnThumb = ViewBindings.findChildViewById(rootView, id);
      if (btnThumb == null) {
        break missingId;
      }

      id = R.id.cbIsAdvisorLead;
      CheckBox cbIsAdvisorLead = ViewBindings.findChildViewById(rootView, id);
      if (cbIsAdvisorLead == null) {
        break missingId;
      }

      id = R.id.etAdvisor;
      TextInputEditText etAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (etAdvisor == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFileName;
      TextInputEditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etLeadSource;
      TextInputEditText etLeadSource = ViewBindings.findChildViewById(rootView, id);
      if (etLeadSource == null) {
        break missingId;
      }

      id = R.id.etRoNumber;
      TextInputEditText etRoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRoNumber == null) {
        break missingId;
      }

      id = R.id.etSite;
      TextInputEditText etSite = ViewBindings.findChildViewById(rootView, id);
      if (etSite == null) {
        break missingId;
      }

      id = R.id.etStockNumber;
      TextInputEditText etStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStockNumber == null) {
        break missingId;
      }

      id = R.id.etVideoLanguage;
      TextInputEditText etVideoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (etVideoLanguage == null) {
        break missingId;
      }

      id = R.id.etVideoNotes;
      TextInputEditText etVideoNotes = ViewBindings.findChildViewById(rootView, id);
      if (etVideoNotes == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The til lookups come after ivInfo through progressBar, so a missing til id is reported
      // only after all the et and image views have been found.
      id = R.id.tilAdvisor;
      TextInputLayout tilAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tilAdvisor == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFileName;
      TextInputLayout tilFileName = ViewBindings.findChildViewById(rootView, id);
      if (tilFileName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilLeadSource;
      TextInputLayout tilLeadSource = ViewBindings.findChildViewById(rootView, id);
      if (tilLeadSource == null) {
        break missingId;
      }

      id = R.id.tilRoNumber;
      TextInputLayout tilRoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilRoNumber == null) {
        break missingId;
      }

      id = R.id.tilSite;
      TextInputLayout tilSite = ViewBindings.findChildViewById(rootView, id);
      if (tilSite == null) {
        break missingId;
      }

      id = R.id.tilStockNumber;
      TextInputLayout tilStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilStockNumber == null) {
        break missingId;
      }

      id = R.id.tilVideoLanguage;
      TextInputLayout tilVideoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tilVideoLanguage == null) {
        break missingId;
      }

      id = R.id.tilVideoNotes;
      TextInputLayout tilVideoNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilVideoNotes == null) {
        break missingId;
      }

      // Unlike the others, this lookup keeps a plain View and passes it to ToolbarBinding.bind. A
      // null reports toolbarInfoBasic, but anything thrown inside ToolbarBinding.bind leaves this
      // method directly, without the missing-view message.
      id = R.id.toolbarInfoBasic;
      View toolbarInfoBasicView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoBasicView == null) {
        break missingId;
      }
      ToolbarBinding toolbarInfoBasic = ToolbarBinding.bind(toolbarInfoBasicView);

      // Only the three TextViews remain after the toolbar, so a missing tvAiTerms is reported
      // after all twenty-eight earlier lookups have succeeded.
      id = R.id.tvAiTerms;
      TextView tvAiTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTerms == null) {
        break missingId;
      }

      id = R.id.tvRoNumber;
      TextView tvRoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoNumber == null) {
        break missingId;
      }

      id = R.id.tvStockNumber;
      TextView tvStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNumber == null) {
        break missingId;
      }

      // The 32 arguments go in the constructor's order. The root is cast to ConstraintLayout, and
      // a root of another type throws ClassCastException here.
      return new FragmentSendVideoBinding((ConstraintLayout) rootView, btnSend, btnThumb, cbIsAdvisorLead, etAdvisor, etEmail, etFileName, etLastName, etLeadSource, etRoNumber, etSite, etStockNumber, etVideoLanguage, etVideoNotes, ivInfo, ivThumbnail, loadingView, progressBar, tilAdvisor, tilEmail, tilFileName, tilLastName, tilLeadSource, tilRoNumber, tilSite, tilStockNumber, tilVideoLanguage, tilVideoNotes, toolbarInfoBasic, tvAiTerms, tvRoNumber, tvStockNumber);
    }
    // This line is reachable only through a break, so id is the absent view. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
