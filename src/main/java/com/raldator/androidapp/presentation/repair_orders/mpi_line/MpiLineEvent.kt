package com.raldator.androidapp.presentation.repair_orders.mpi_line

import com.raldator.androidapp.domain.entity.SendVideoInfo

/**
 * Sealed, so a when over these events must cover every subtype, and adding one flags each handler.
 */
sealed class MpiLineEvent {
    data class SetComments(val comments:String):MpiLineEvent()

    /**
     * Only MPI-line videos are accepted, through the FromMpiLine subtype.
     */
    data class SetVideo(val sendVideoInfo: SendVideoInfo.FromMpiLine):MpiLineEvent()

    data object DeleteVideo:MpiLineEvent()

    data object NavigateToVideoPreview:MpiLineEvent()

    data object OpenWorkTypeSelector:MpiLineEvent()

    data object SendMpiLine:MpiLineEvent()

    data object VideoContainerClick:MpiLineEvent()

    data class SetMpiLineWorkType( val position:Int) : MpiLineEvent()



}
