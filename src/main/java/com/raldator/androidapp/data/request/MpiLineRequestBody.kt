/*
 * Groups line items into one request body; the list is mutable, so items can be added after
 * construction.
 */
package com.raldator.androidapp.data.request

data class MpiLineRequestBody(
    val mpi_line_items: MutableList<MpiLineItemRequest>
)
