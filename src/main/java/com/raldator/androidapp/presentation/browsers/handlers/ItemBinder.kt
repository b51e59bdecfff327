package com.raldator.androidapp.presentation.browsers.handlers

import android.content.Context
import app.list.HolderCallback
import app.presentation.image.loadImage
import com.raldator.androidapp.databinding.ItemVehicleBinding

/** Binds a vehicle picker row: picture, stock code, "year brand model"; a tap selects the vehicle. */
class ItemBinder(private val clickHandler: VehicleItemClickHandler) :
    app.list.ItemBinder<VehicleListItem, ItemVehicleBinding> {

    override fun bind(context: Context, binding: ItemVehicleBinding, item: VehicleListItem, callback: HolderCallback) {
        binding.vehicleImage.loadImage(item.image)
        binding.stockCodeText.text = item.stockCode
        binding.yearModelText.text = item.yearModel
        binding.root.setOnClickListener { clickHandler(item) }
    }
}
