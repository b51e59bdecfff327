/*
 * A closed set of one-shot screen commands for the MPI line: record or preview videos, open the
 * work type selector or video popup, go back (either alone or after starting a service), or show
 * an error.
 */
package com.raldator.androidapp.presentation.repair_orders.mpi_line

import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.presentation.record.RecordVideoInfo

sealed class MpiLineNavigation {

    data class NavigateToRecordScreen(val recordVideoInfo: RecordVideoInfo):MpiLineNavigation()

    data class OpenMpiLineWorkTypeSelector(val workTypeValueList: ArrayList<String>) :MpiLineNavigation()

    data class NavigateToVideoPreview(val videoPathInfoList: List<VideoPathInfo>):MpiLineNavigation()

    data object StartServiceAndGoBack:MpiLineNavigation()

    data object NavigateBack:MpiLineNavigation()

    data object OpenVideoPopup:MpiLineNavigation()

    data class ShowError(val message:String):MpiLineNavigation()




}
