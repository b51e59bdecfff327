package app.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Handed to an ItemBinder on each bind: the holder of the row being bound.
 */
class HolderCallback(val holder: RecyclerView.ViewHolder)
