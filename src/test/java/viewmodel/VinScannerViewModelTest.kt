package viewmodel

import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.ScannerIntent
import com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner.ScannerSideEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The VIN scanner reports the first 17-character word without O, I or Q, and stops checking once it has one. */
@OptIn(ExperimentalCoroutinesApi::class)
class VinScannerViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theFirstValidVinIsReportedOnce() = runTest {
        val viewModel = VinScannerViewModel()
        val detected = async { viewModel.sideEffect.first() }

        // "1HGCM82633A0O4352" has an O, and the 16-character word is too short.
        viewModel.onIntent(ScannerIntent.CheckForVinNumber("VIN 1HGCM82633A0O4352\n1HGCM82633A00435 1HGCM82633A004352"))

        assertEquals(ScannerSideEffect.VinNumberDetected("1HGCM82633A004352"), detected.await())
        assertEquals("1HGCM82633A004352", viewModel.text)

        viewModel.onIntent(ScannerIntent.CheckForVinNumber("2T1BURHE0JC043821"))
        assertEquals("1HGCM82633A004352", viewModel.text)
    }
}
