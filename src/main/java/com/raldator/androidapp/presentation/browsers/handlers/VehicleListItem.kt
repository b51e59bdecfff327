package com.raldator.androidapp.presentation.browsers.handlers

import app.list.Identifiable

/** A vehicle picker row: the vehicle's id, stock code, picture and "year brand model". */
data class VehicleListItem(
    val vehicleId: Long,
    val stockCode: String,
    val image: String,
    val yearModel: String,
) : Identifiable<Long> {
    override val id: Long
        get() = vehicleId
}

/** The row under the name the vehicle picker's adapter uses. */
typealias VehicleItem = VehicleListItem
