/*
 * Runs the view model's changeFranchiseUseCase for one franchise id through
 * SuspendUseCase.runInContext, with a UseCaseFailureHandler bound to the same view model.
 */
package com.raldator.androidapp.presentation.messages

import app.usecase.SuspendUseCase

class ChangeFranchiseLambda(
    private val viewModel: MessagesViewModel,
    private val franchiseId: Long
) {

    suspend operator fun invoke() {
        SuspendUseCase.runInContext(
            viewModel.changeFranchiseUseCase, franchiseId,
            UseCaseFailureHandler(viewModel),
        )
    }
}
