/*
 * Shows the More screen. onCreateView inflates the layout and builds a MoreBinding by hand, and
 * onViewCreated attaches click listeners to its five buttons. onCreate starts two collectors: one
 * renders MoreViewModel state into the binding, the other acts on one-off effects by opening
 * custom tabs, navigating through the NavController, showing toasts or showing a LogoutDialog. The
 * binding is shared by all of these, so the collectors must only touch it after onCreateView has
 * assigned it.
 */
package com.raldator.androidapp.presentation.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.raldator.androidapp.presentation.common.dialog.logout.LogoutDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.MoreBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.FragmentClickListener
import logging.Logger
import app.text.TextProvider
import toast.ToastUtil
import ui.FirstActionListener
import ui.HelpCenterClickListener
import ui.OpenFranchiseSelectionListener
import ui.OpenLogoutListener
import ui.RecordingSettingsClickListener
import util.openCustomTab
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    @Inject
    lateinit var toastUtil: ToastUtil

    @Inject
    lateinit var prefs: TextProvider

    override val screenName = "MORE"

    /**
     * viewModels() scopes the view model to this fragment, so the same instance and its state
     * survive configuration changes.
     */
    internal val viewModel: MoreViewModel by viewModels()

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MoreBinding

    /**
     * Resolved on first use and then cached for the fragment's lifetime.
     */
    private val navController: NavController by lazy {
        NavHostFragment.findNavController(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, which comes after
            // onCreateView, so binding is set by then; it stops at onStop and restarts at the next
            // onStart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels an unfinished render when a newer state arrives; this
                    // body never suspends, so each state is applied in full.
                    viewModel.state.collectLatest {
                        Logger.d("render() called with: state = [$it]")
                        binding.titleView.text = it.title
                        binding.subtitleView.text = it.subtitle
                        binding.iconView.isVisible = it.showIcon
                        binding.firstButton.isVisible = it.showFirstButton

                        if (it.showIcon) {
                            // A View holds a single click listener, so setting it on each
                            // qualifying render replaces the previous one.
                            binding.sectionLayout.setOnClickListener(
                                FragmentClickListener(1, this@MoreFragment)
                            )
                        }


                    }
                }
                launch {
                    // Plain collect, so effects are handled one at a time in arrival order.
                    viewModel.effectsFlow.collect {
                        Logger.d("handleSideEffect() called with: sideEffect = [$it]")
                        when (it) {
                            is MoreEffect.NavigateToDashBoard -> {
                                openCustomTab(
                                    url = it.dashboardUrl
                                )
                            }

                            is MoreEffect.NavigateToHelpCenter -> {
                                openCustomTab(
                                    url = it.helpCenterUrl
                                )
                            }

                            MoreEffect.NavigateToRecordingSettings -> {
                                val controller = navController
                                // navigate throws IllegalArgumentException when the id cannot be
                                // resolved from the current destination; the catch logs it so the
                                // action does nothing instead of crashing.
                                try {
                                    val bundle = Bundle()
                                    bundle.putBoolean("darkTheme", false)
                                    controller.navigate(2131361881, bundle, null, null)
                                } catch (exception: Exception) {
                                    Logger.e(exception)
                                }
                            }

                            is MoreEffect.ShowError -> {
                                toastUtil.show(0, null)
                            }

                            is MoreEffect.ShowLogoutError -> {
                                toastUtil.show(0, null)
                            }

                            is MoreEffect.OpenFranchiseSelectionDialog -> {
                                // Looks the controller up directly instead of through the lazy
                                // navController; both resolve from this fragment.
                                val controller = NavHostFragment.findNavController(this@MoreFragment)
                                val bundle = Bundle()
                                try {
                                    controller.navigate(2131361904, bundle, null, null)
                                } catch (exception: Exception) {
                                    Logger.e(exception)
                                }
                            }

                            MoreEffect.OpenLogoutDialog -> {
                                // Uses the parent's fragment manager, so the dialog is a sibling
                                // of this fragment rather than a child.
                                LogoutDialog().show(
                                    parentFragmentManager,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(2131558488, container, false)
        // Id of the required child view that is looked up last, reported when it is missing
        var missingId = 2131362009
        // Each required child is looked up in turn, and missingId is moved to the next id before
        // that lookup, so the first null leaves it naming exactly the absent view; if the second
        // button is absent, missingId is already 2131362011 when the chain falls through.
        val firstButton = ViewBindings.findChildViewById<Button>(view, 2131362009)
        if (firstButton != null) {
            missingId = 2131362011
            val secondButton = ViewBindings.findChildViewById<Button>(view, 2131362011)
            if (secondButton != null) {
                missingId = 2131362017
                val thirdButton = ViewBindings.findChildViewById<Button>(view, 2131362017)
                if (thirdButton != null) {
                    missingId = 2131362019
                    val fourthButton = ViewBindings.findChildViewById<Button>(view, 2131362019)
                    if (fourthButton != null) {
                        missingId = 2131362032
                        val fifthButton = ViewBindings.findChildViewById<Button>(view, 2131362032)
                        if (fifthButton != null) {
                            missingId = 2131362084
                            val sectionLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362084)
                            if (sectionLayout != null) {
                                missingId = 2131362314
                                val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131362314)
                                if (iconView != null) {
                                    missingId = 2131362800
                                    val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131362800)
                                    if (subtitleView != null) {
                                        missingId = 2131362844
                                        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362844)
                                        if (titleView != null) {
                                            // The layout root must be a ConstraintLayout,
                                            // otherwise this cast throws ClassCastException.
                                            val root = view as ConstraintLayout
                                            binding = MoreBinding(
                                                root, firstButton, secondButton, thirdButton,
                                                fourthButton, fifthButton, sectionLayout, iconView,
                                                subtitleView, titleView
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView, so binding is set; each listener receives this
        // fragment.
        binding.secondButton.setOnClickListener(OpenFranchiseSelectionListener(this))
        binding.firstButton.setOnClickListener(OpenLogoutListener(this))
        binding.thirdButton.setOnClickListener(FirstActionListener(this))
        binding.fifthButton.setOnClickListener(HelpCenterClickListener(this))
        binding.fourthButton.setOnClickListener(RecordingSettingsClickListener(this))
    }
}
