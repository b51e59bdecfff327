/*
 * After a successful franchise change, reloads messages first and only then emits
 * ChangeFranchiseSuccess carrying the franchise name.
 */
package com.raldator.androidapp.presentation.messages

import app.model.Franchise

class ChangeFranchiseResultHandler(
    private val viewModel: MessagesViewModel
) {
    suspend operator fun invoke(franchise: Franchise, isLoaded: Boolean) {
        viewModel.reloadMessages()
        viewModel.eventChannel.send(MessagesEffect.ChangeFranchiseSuccess(franchise.name))
    }
}
