/*
 * Loads one customer's details by passing getCustomerUseCase, the customer id and a
 * CustomerDetailsHandler to MessageRepository.execute.
 */
package com.raldator.androidapp.presentation.messages

import repository.MessageRepository

class CustomerDetailsLoader(
    private val viewModel: MessagesViewModel,
    private val customerId: Long
) {
    suspend operator fun invoke() {
        MessageRepository.execute(viewModel.getCustomerUseCase, customerId, CustomerDetailsHandler(viewModel))
    }
}
