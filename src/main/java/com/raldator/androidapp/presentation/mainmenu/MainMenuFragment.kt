/*
 * Shows the main menu screen: a bottom navigation bar drives a nested navigation host, and a
 * toolbar carries an upload queue action with a count. The view model is built from the injected
 * factory and the screen's tab argument. It emits state and one-off side effects, and both are
 * collected while the fragment is started. State sets the customer and video badges and the
 * toolbar count; side effects either select a tab or leave through the outer navigation graph.
 * Collection begins at STARTED, which comes after onCreateView, so binding is set before render
 * reads it.
 */
package com.raldator.androidapp.presentation.mainmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.raldator.androidapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.MainMenuBinding
import databinding.MenuActionViewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listeners.MoreButtonClickListener
import app.navigation.ActionMainMenuFragmentToRecordFragment
import app.navigation.MainMenuFragmentArgs
import app.navigation.MainMenuState
import navigation.safeNavigate
import timber.log.Timber

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment() {
    override val screenName: String = "MAIN MENU"

    @Inject
    lateinit var viewModelFactory: MainMenuViewModel.Factory
    /**
     * Both delegates resolve lazily on first access, so declaring navArgs after viewModel is
     * harmless; the tab argument must be present when the collectors first touch viewModel.
     */
    val viewModel: MainMenuViewModel by viewModels { MainMenuTabFactory(viewModelFactory, navArgs.tab) }
    private val navArgs: MainMenuFragmentArgs by navArgs()

    private lateinit var binding: MainMenuBinding
    /**
     * Stays null until assigned elsewhere; while null, setBadgeCount changes nothing because every
     * access goes through safe calls.
     */
    internal var badgeBinding: MenuActionViewBinding? = null

    /**
     * A count of 3 shows the text "3"; zero or any negative count hides the view instead.
     */
    fun setBadgeCount(count: Int) {
        if (count > 0) {
            badgeBinding?.count?.text = "$count"
            badgeBinding?.count?.visibility = View.VISIBLE
        } else {
            badgeBinding?.count?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in the fragment's scope, not the view's; each stop cancels both collectors and each
        // start relaunches them, so a returning user gets the current state again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A state that is still waiting to render is dropped when a newer one arrives.
                    viewModel.state.collectLatest { state ->
                        state.render()
                    }
                }

                launch {
                    // Plain collect, so every side effect is handled in arrival order and none is
                    // skipped.
                    viewModel.sideEffects.collect { sideEffect ->
                        sideEffect.handle()
                    }
                }
            }
        }
    }

    @Suppress("SwallowedException")
    private fun MainMenuState.render() {
        Timber.i("render() called with: state = [$this]")
        // A zero count removes the badge entirely; a count of 5 creates or reuses the badge and
        // shows 5.
        if (this.customerCount == 0) {
            binding.bottomNavigation.removeBadge(R.id.fragment_item_customers)
        } else {
            // The colour resource is applied as the badge background on every render, not only
            // when the badge is first created.
            val safeTopMarginForBadge = ContextCompat.getColor(requireContext(), R.color.material_rich_blue_1000)
            val badge = binding.bottomNavigation.getOrCreateBadge(R.id.fragment_item_customers)
            badge.backgroundColor = safeTopMarginForBadge
            // The number is written only when it differs, so repeated states with the same count
            // leave the badge untouched.
            if (badge.number != this.customerCount) {
                badge.number = this.customerCount
            }
        }
        if (this.videoCount == 0) {
            binding.bottomNavigation.removeBadge(R.id.fragment_item_videos)
        } else {
            val safeTopMarginForBadge = ContextCompat.getColor(requireContext(), R.color.material_rich_blue_1000)
            val badge = binding.bottomNavigation.getOrCreateBadge(R.id.fragment_item_videos)
            badge.backgroundColor = safeTopMarginForBadge
            if (badge.number != this.videoCount) {
                badge.number = this.videoCount
            }
        }
        // The upload queue count goes to the toolbar action view, not to the bottom bar.
        setBadgeCount(this.uploadQueueCount)
    }

    private fun MainMenuSideEffect.handle() {
        Timber.i("handleSideEffect() called with: sideEffect = [$this]")
        // Tab effects only set selectedItemId, and the bottom bar, wired in onViewCreated, turns
        // that into navigation inside the nested host. The record and upload queue effects use
        // this fragment's own controller, which leaves the tab host.
        when (this) {
            is MainMenuSideEffect.NavigateToRecordVideo ->
                findNavController().safeNavigate(
                    ActionMainMenuFragmentToRecordFragment(
                        this.recordVideoInfo,
                    ),
                )

            MainMenuSideEffect.NavigateToCustomers -> binding.bottomNavigation.selectedItemId =
                R.id.fragment_item_customers

            MainMenuSideEffect.NavigateToHome -> {
                binding.bottomNavigation.selectedItemId = R.id.fragment_item_home
            }

            MainMenuSideEffect.NavigateToUploadQueue ->
                findNavController().safeNavigate(
                    ActionOnlyNavDirections(R.id.action_mainMenuFragment_to_fragmentUploadQueue),
                )

            MainMenuSideEffect.NavigateToMore -> binding.bottomNavigation.selectedItemId =
                R.id.fragment_item_more

            MainMenuSideEffect.NavigateToVideos -> binding.bottomNavigation.selectedItemId =
                R.id.fragment_item_videos
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val view =
            inflater.inflate(R.layout.main_menu, container, false)

        // Assigns the lateinit binding that render, handle and the listeners below all read.
        binding = MainMenuBinding.bind(view)

        val toolbar: Toolbar = binding.toolbar.toolbar
        configure(toolbar, "", true, false)

        (requireActivity() as MenuHost).addMenuProvider(
            MainMenuMenuProvider(this),
            this.viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the nested host is not found, no tab wiring happens, but the menu button below is
        // still set.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.navigation_host_fragment)
        navHostFragment?.let {
            val navController = it.findNavController()

            binding.bottomNavigation.setupWithNavController(navController)
            // A screen opened in the tab host makes its own toolbar the action bar; back on a tab, the main menu's
            // toolbar takes it again, with the upload queue action and its count.
            val destinationListener = NavController.OnDestinationChangedListener { _, destination, args ->
                if (binding.bottomNavigation.menu.findItem(destination.id) != null) configure(binding.toolbar.toolbar, "", true, false)
                // In the tab host the send form's way back leads home; the tab it names is then selected, as at the root.
                @Suppress("DEPRECATION")
                when (args?.getSerializable("tab") as? MainMenuTab) {
                    // HOME, a missing tab or a value of another type maps to null, and then
                    // nothing is selected. Selection is posted, so it runs after this listener
                    // returns.
                    MainMenuTab.CUSTOMERS -> R.id.fragment_item_customers
                    MainMenuTab.VIDEOS -> R.id.fragment_item_videos
                    MainMenuTab.MORE -> R.id.fragment_item_more
                    else -> null
                }?.let { tab -> binding.bottomNavigation.post { binding.bottomNavigation.selectedItemId = tab } }
            }
            navController.addOnDestinationChangedListener(destinationListener)
            // Removing the listener when the view is destroyed keeps a recreated view from leaving
            // listeners on the earlier controller.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) navController.removeOnDestinationChangedListener(destinationListener)
            })
        }
        // Set outside the nested host check, so the button works even when that host is absent.
        binding.menuButton.setOnClickListener(
            MoreButtonClickListener(this, 1),
        )
    }
}
