/*
 * A vehicle search screen that shows results from VehicleBrowserViewModel and can return a chosen
 * vehicle to the screen that opened it. Typed text and the action button become events for the
 * view model. The fragment draws every state it gets and runs one-off commands: send back a result
 * and navigate up, show a toast, or open the VIN scanner and feed the scanned VIN back as a
 * search. The binding set in onCreateView must exist before the collectors run; they start in
 * onCreate but only run once the fragment reaches STARTED, which comes after the view is created.
 */
package com.raldator.androidapp.presentation.browsers.vehicle

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldator.androidapp.R
import com.raldator.androidapp.databinding.FragmentVehicleBrowserBinding
import com.raldator.androidapp.databinding.ItemVehicleBinding
import app.list.ItemAdapter
import com.raldator.androidapp.logging.Logger2
import com.raldator.androidapp.presentation.browsers.handlers.ItemBinder
import com.raldator.androidapp.presentation.browsers.handlers.VehicleItem
import com.raldator.androidapp.presentation.browsers.handlers.VehicleItemClickHandler
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.VinScannerResult
import com.raldator.androidapp.presentation.util.hideKeyboardFromActivity
import com.raldator.androidapp.presentation.util.listenForResult
import com.raldator.androidapp.presentation.util.setResultParcelable
import com.raldator.androidapp.util.DisplayUtils
import com.raldator.androidapp.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VehicleBrowserFragment : Hilt_VehicleBrowserFragment() {

    private val navArgsLazy = navArgs<VehicleBrowserFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: VehicleBrowserViewModel.VehicleBrowserViewModelFactory

    /**
     * Built lazily on first access. The factory ignores modelClass and always builds the model
     * from the stockNumber navigation argument, so the unchecked cast only works when a
     * VehicleBrowserViewModel is requested.
     */
    val viewModel by viewModels<VehicleBrowserViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(navArgsLazy.value.stockNumber) as T
        }
    }

    private lateinit var binding: FragmentVehicleBrowserBinding

    /**
     * Built together with the fragment, before any view exists, and handed to the RecyclerView
     * once the view is inflated; item clicks go through a handler that holds this fragment.
     */
    private val adapter: ItemAdapter<VehicleItem, ItemVehicleBinding> =
        ItemAdapter(
            bindingInflater = ItemVehicleBinding::inflate,
            binder = ItemBinder(VehicleItemClickHandler(this))
        )

    @Inject
    lateinit var toastUtil: ToastUtil

    override val screenName: String
        get() = "VEHICLES BROWSER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels both collectors when the fragment stops and restarts them when
        // it starts again, so the current state is drawn again on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collectLatest() { state ->

                        Logger2.debug("render() called with: state = [$state]")

                        // setText fires the text watcher added in onViewCreated, which sends
                        // another BrowseVehicles event, so the text is only replaced when it
                        // differs from the state.
                        if (state.searchText != binding.searchLayout.searchInput.text.toString()) {
                            binding.searchLayout.searchInput.setText(state.searchText)
                        }

                        // While loading, only the progress bar shows; the list and the info text
                        // are hidden.
                        val loading = state.isLoading
                        binding.progressBar.isVisible = loading
                        binding.recyclerResult.isVisible = !loading

                        binding.textInfo.isVisible = !loading
                        binding.textInfo.text = state.infoText

                        adapter.submitList(state.vehicles)
                    }
                }
                launch {
                    // Uses collect rather than collectLatest, so a new effect never cancels one
                    // that is still being handled.
                    viewModel.effectsFlow.collect() { sideEffect ->

                        Logger2.debug("handleSideEffect() called with: sideEffect = [$sideEffect]")

                        when(sideEffect) {
                            is VehicleBrowserCommand.GetVehicle -> with(sideEffect) {
                                // The key must match the one the calling screen listens on.
                                setResultParcelable(VehicleBrowserResult(vehicle = vehicle), "VehicleBrowserResult")
                                findNavController().navigateUp()
                            }
                            is VehicleBrowserCommand.ShowError -> with(sideEffect) {
                                toastUtil.show(Toast.LENGTH_SHORT, message)
                            }
                            is VehicleBrowserCommand.NavigateToVinScanner -> {
                                hideKeyboardFromActivity()
                                val navController = findNavController()
                                val bundle = Bundle()
                                // A navigation failure is logged and not thrown; the result
                                // listener below is registered either way.
                                try {
                                    navController.navigate(R.id.vin_scanner_bs_dialog_fragment, bundle, null, null)
                                } catch (ex: Exception) {
                                    Logger2.error(ex)
                                }
                                // The scanned VIN starts the same search that typed text would.
                                listenForResult(VinScannerResult::class.java, "VinScannerResult") { result: VinScannerResult ->
                                    viewModel.onEvent(VehicleBrowserEvent.BrowseVehicles(result.vin))
                                }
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
    ): View = FragmentVehicleBrowserBinding.inflate(inflater, container, false)
        .apply { binding = this }
        .also {
            configure(
                toolbar = it.appBar.toolbar,
                title = getString(R.string.title_vehicles_browser),
                hideBottomView = false,
                closeAction = true,
                visibleAppLogo = false,
            )

            // The hint asks for make, model, year or series; a VIN can still arrive through the
            // action button.
            binding.searchLayout.searchInput.hint = getString(R.string.enter_model_make_year_series)

            binding.actionButton.isVisible = true

            binding.recyclerResult.adapter = adapter
        }.root

    /**
     * Hides the keyboard opened in onViewCreated whenever the screen leaves the foreground.
     */
    override fun onStop() {
        hideKeyboardFromActivity()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the keyboard on the search field so typing can start at once.
        DisplayUtils.showKeyboard(binding.searchLayout.searchInput)
        binding.searchLayout.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Each change sends the whole current text, not just the change. It also runs for the
            // setText call made while drawing the state.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onEvent(VehicleBrowserEvent.BrowseVehicles(sequence.toString()))
            }
        })

        binding.actionButton.setOnClickListener {
            // The view model answers with a NavigateToVinScanner command, handled in the effects
            // collector.
            viewModel.onEvent(VehicleBrowserEvent.NavigateToVinScanner)
        }
    }
}
