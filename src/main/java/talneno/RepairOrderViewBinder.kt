/*
 * Fills one repair order row from its view entity: formatted name, state text and colour, date,
 * and a tap listener.
 */
package talneno

import databinding.ItemRepairOrderBinding
import util.DisplayUtils
import android.content.Context
import android.widget.TextView
import app.list.HolderCallback
import app.list.ItemBinder
import com.raldator.androidapp.R

/**
Binds a [RepairOrderViewEntity] to a repair order list item.
 */
class RepairOrderViewBinder(val listener: RepairOrderClickHandler) :
    ItemBinder<RepairOrderViewEntity, ItemRepairOrderBinding> {
    override fun bind(
        context: Context,
        binding: ItemRepairOrderBinding,
        item: RepairOrderViewEntity,
        holder: HolderCallback,
    ) {
        val repairOrderText = context.getString(R.string.repair_order_text, item.name)
        binding.nameText.text = repairOrderText
        val stateView: TextView = binding.stateText
        // stateName is a string resource id, so getText resolves it rather than showing the
        // number.
        stateView.text = context.getText(item.stateName)
        DisplayUtils.applyColor(item.stateColor, stateView)
        binding.dateText.text = item.date

        // A fresh listener on each bind captures this item, so repeated binds of one row report
        // the latest order.
        val onClickItemHandler = RepairOrderItemClickListener(this, item)
        binding.itemLayout.setOnClickListener(onClickItemHandler)
    }

}
