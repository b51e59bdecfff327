package com.raldator.androidapp.presentation.browsers.vehicle.vin_scanner

import logging.Logger
import vin.VinScannerRepository

/**
 * Body of the coroutine launched by VinScannerViewModel's onEvent.
 */
internal class VinScannerOnEventCoroutine(
    private val event: ScannerIntent.CheckForVinNumber,
    private val repository: VinScannerRepository,
) {
    /**
     * Runs the full coroutine body.
     *
     * If [repository]'s text is blank, splits [event]'s text into lines and words,
     * skips words containing O, I or Q and sends the first 17-character word
     * as a [ScannerSideEffect.VinNumberDetected].
     */
    suspend fun run() {
        // Scanning only happens while the repository text is blank, so once that text is set,
        // later events are ignored.
        if (repository.text.isBlank()) {
            Logger.Default.debug(
                "getVinNumber() called with: text = [" + event.text + "]",
            )
            val vinPatterns = event.text.split(Regex("\\r?\\n|\\r"))
            // Splitting on a single space leaves empty strings where spaces repeat; those fail the
            // length check below.
            val words: List<String> = vinPatterns.flatMap { it.split(" ") }
            // The match ignores case, so a lowercase o, i or q also excludes the word.
            words.filter {
                !it.contains("O", true) &&
                    !it.contains("I", true) &&
                    !it.contains("Q", true)
            }.find {
                Logger.Default.debug(
                    "getVinNumber: checking word = * $it *",
                )
                // find stops at the first 17-character word, so words after it are neither logged
                // nor sent.
                it.length == 17
            }?.let {
                repository.eventChannel.send(ScannerSideEffect.VinNumberDetected(it))
            }
        }
    }
}
