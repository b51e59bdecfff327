/*
 * Shows a bottom sheet that lets the user send either a report or one of a vehicle's links, and
 * hands the choice back to the caller. A view model, built from the vehicle in the navigation
 * arguments, gets user events and emits a state and one-off effects. The state sets which views
 * show and which options are listed. Each effect either posts a parcelable result under
 * "SEND_VEHICLE_RESULT" and closes the sheet, or just closes it.
 */
package com.raldator.androidapp.presentation.messages.send_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldator.androidapp.databinding.ItemOptionListBinding
import com.raldator.androidapp.databinding.SendVehicleDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.ItemAdapter
import logging.Logger
import option.OptionBinder
import sendvehicle.SendVehicleDialogArgs
import util.setResultParcelable

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SendVehicleDialog : Hilt_SendVehicleDialog() {

    private val navArgs: SendVehicleDialogArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: SendVehicleViewModel.Factory

    /**
     * The factory and navArgs are read only when viewModel is first accessed, which happens after
     * injection and argument delivery.
     */
    val viewModel: SendVehicleViewModel by viewModels { SendVehicleViewModelFactory(viewModelFactory, navArgs.vehicle) }

    private lateinit var binding: SendVehicleDialogBinding

    /**
     * Built when the fragment is constructed; tapping an option sends that option's id to the view
     * model as a link event.
     */
    private val adapter = ItemAdapter(
        ItemOptionListBinding::inflate,
        OptionBinder { option -> viewModel.onEvent(SendVehicleEvent.SendVehicleLink(option.id)) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection starts in onCreate but touches binding; repeatOnLifecycle waits for STARTED,
        // which comes after onCreateView has assigned binding. Both collectors are cancelled below
        // STARTED and restarted on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest drops unfinished handling of a state when a newer one arrives;
                    // showAutoBio shows or hides all three views together.
                    viewModel.state.collectLatest { viewState ->
                        binding.dividerAutoBio.isVisible = viewState.showAutoBio
                        binding.textSendAutoBio.isVisible = viewState.showAutoBio
                        binding.textVehicleLinksTitle.isVisible = viewState.showAutoBio

                        adapter.submitList(viewState.vehicleLinks)
                    }
                }

                launch {
                    viewModel.effectFlow.collect { sideEffect ->
                        Logger.d(
                            "handleSideEffect() called with: sideEffect = [$sideEffect]"
                        )
                        when (sideEffect) {
                            is SendVehicleEffect.SendAutoBio -> {
                                // The result is posted before dismiss so the caller receives it
                                // when the sheet closes.
                                setResultParcelable(
                                    this@SendVehicleDialog,
                                    SendVehicleResult.AutoBioReport(sideEffect.vehicleId),
                                    "SEND_VEHICLE_RESULT"
                                )
                                dismiss()
                            }

                            is SendVehicleEffect.SendVehicleLink -> {
                                setResultParcelable(
                                    this@SendVehicleDialog,
                                    SendVehicleResult.VehicleLink(sideEffect.vehicleLink),
                                    "SEND_VEHICLE_RESULT"
                                )
                                dismiss()
                            }
                            // Closes without posting any result.
                            SendVehicleEffect.Dismiss -> dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = SendVehicleDialogBinding.inflate(inflater, container, false)
        // The adapter outlives each view, so a recreated view reattaches the same list.
        binding.optionList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.textSendAutoBio.setOnClickListener {
            viewModel.onEvent(SendVehicleEvent.SendAutoBio)
        }
    }

}
