/*
 * Builds MpiLineEntity rows from two sources. One is a domain MpiLine together with the id of the
 * repair order it belongs to. The other is a raw network record, whose optional text fields become
 * empty strings and whose comma-separated clip keys are split into a list.
 */
package app.mapper

import app.entity.MpiLineEntity
import com.raldator.androidapp.data.raw.MpiLineRaw
import com.raldator.androidapp.domain.entity.MpiLine

object MpiLineMapper {
    /**
     * The repair order id is passed in separately because it is supplied by the caller rather than
     * read from the domain line.
     */
    fun toMpiLineDto(
        repairOrderId: Long,
        mpiLine: MpiLine,
    ) = MpiLineEntity(
        id = mpiLine.id,
        repairOrderId = repairOrderId,
        category = mpiLine.category,
        name = mpiLine.name,
        workType = mpiLine.workType.toWireValue(),
        comments = mpiLine.comments,
        videoThumbnail = mpiLine.videoThumbnail,
        videoClipUrlList = mpiLine.videoClipUrlList,
    )

    /**
     * The raw record already carries repairOrderId, so this path needs no extra argument.
     */
    fun toMpiLineDtoFromRaw(mpiLineRaw: MpiLineRaw) = with(mpiLineRaw) {
        MpiLineEntity(
            id = id,
            repairOrderId = mpiLineRaw.repairOrderId,
            category = category,
            name = name,
            workType = workType ?: "",
            comments = comments ?: "",
            videoThumbnail = videoThumbnail ?: "",
            videoClipUrlList = multiClipKeys.let {
                // Null or blank keys give an empty list; otherwise the string is split on commas
                // without trimming. For example, "a,b" gives [a, b] and "a, b" gives [a, " b"].
                if (it.isNullOrBlank() || it.split(",").isEmpty()) listOf() else it.split(",")
            },
        )
    }
}
