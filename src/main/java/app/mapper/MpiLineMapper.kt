package app.mapper

import app.entity.MpiLineEntity
import com.raldator.androidapp.data.raw.MpiLineRaw
import com.raldator.androidapp.domain.entity.MpiLine

object MpiLineMapper {
    /**
     * workType goes to its wire string, and the repair order id becomes parentId.
     */
    fun toMpiLineDto(
        repairOrderId: Long,
        mpiLine: MpiLine,
    ) = MpiLineEntity(
        id = mpiLine.id,
        parentId = repairOrderId,
        category = mpiLine.category,
        name = mpiLine.name,
        workType = WorkTypeMapper.toWireValue(mpiLine.workType),
        comments = mpiLine.comments,
        videoThumbnail = mpiLine.videoThumbnail,
        multiClipKeysList = mpiLine.videoClipUrlList,
    )

    fun toMpiLineDtoFromRaw(mpiLineRaw: MpiLineRaw) = with(mpiLineRaw) {
        MpiLineEntity(
            id = id,
            parentId = mpiLineRaw.repairOrderId,
            category = category,
            name = name,
            workType = workType ?: "",
            comments = comments ?: "",
            videoThumbnail = videoThumbnail ?: "",
            multiClipKeysList = multiClipKeys.let {
                // Null or blank gives an empty list, otherwise split on commas with no trimming.
                // Example: "a,b" -> ["a", "b"], "a, b" -> ["a", " b"].
                if (it.isNullOrBlank() || it.split(",").isEmpty()) listOf() else it.split(",")
            },
        )
    }
}
