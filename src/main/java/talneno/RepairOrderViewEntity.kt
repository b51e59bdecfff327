package talneno

import app.list.Identifiable

/**
A repair order as shown in the list; [stateName] is a string resource.
 */
data class RepairOrderViewEntity(
    override val id: Long,
    val name: String,
    val stateName: Int,
    val stateColor: Int,
    val date: String,
): Identifiable<Long>
