/*
 * A closed set of MPI line screen actions: set comments, attach, preview or delete a video, choose
 * a work type and send the line. A when over these actions can be exhaustive.
 */
package com.raldator.androidapp.presentation.repair_orders.mpi_line

import com.raldator.androidapp.domain.entity.SendVideoInfo

sealed class MpiLineEvent {
    data class SetCommentsEvent(val comments:String):MpiLineEvent()

    data class SetVideoEvent(val sendVideoInfo: SendVideoInfo.FromMpiLine):MpiLineEvent()

    data object DeleteVideoEvent:MpiLineEvent()

    data object NavigateToVideoPreviewEvent:MpiLineEvent()

    data object OpenWorkTypeSelectorEvent:MpiLineEvent()

    data object SendMpiLineEvent:MpiLineEvent()

    data object VideoContainerClickEvent:MpiLineEvent()

    data class SetMpiLineWorkTypeEvent( val position:Int) : MpiLineEvent()



}
