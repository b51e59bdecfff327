package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.ScannerIntent
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.ScannerSideEffect
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.VinScannerOnEventCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The VIN scanner's view model: checks each recognised text block for a VIN and reports the first one found.
 * text holds the VIN once the screen has received it; from then on later blocks are not checked.
 */
class VinScannerViewModel : ViewModel() {

    /** The VIN delivered to the screen, blank until then. */
    var text: String = ""
        private set

    /** Rendezvous: a detected VIN waits for the screen to take it. */
    val eventChannel = Channel<ScannerSideEffect>()

    val sideEffect: Flow<ScannerSideEffect> = eventChannel.receiveAsFlow().onEach {
        if (it is ScannerSideEffect.VinNumberDetected) text = it.vinNumber
    }

    fun onIntent(intent: ScannerIntent) {
        when (intent) {
            is ScannerIntent.CheckForVinNumber -> viewModelScope.launch {
                VinScannerOnEventCoroutine(intent, this@VinScannerViewModel).run()
            }
        }
    }
}
