package app.usecase.bindings

import com.raldator.androidapp.domain.entity.RepairOrderState
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.MpiLineViewEntity

/**
 * Immutable screen state. As a data class, updates go through copy(), and equality covers every
 * field, so changing any single flag gives a state that is not equal to the previous one.
 */
public data class RepairOrderDetailState(
    public val repairOrderId: Long,
    public val repairOrderNumber: String,
    public val isLoading: Boolean,
    public val isRepairOrderLoadError: Boolean,
    public val isFormEnabled: Boolean,
    public val isSendEnabled: Boolean,
    public val repairOrderState: RepairOrderState,
    public val isIntroVideoLoading: Boolean,
    public val isOutroVideoLoading: Boolean,
    public val isIntroVideoError: Boolean,
    public val isOutroVideoError: Boolean,
    public val introVideoThumbUrl: String?,
    public val introVideoUrl: String?,
    public val outroVideoThumbUrl: String?,
    public val outroVideoUrl: String?,
    public val introVideoProgress: Int,
    public val outroVideoProgress: Int,
    public val existIntroVideo: Boolean,
    public val existOutroVideo: Boolean,
    public val serviceAdvisorName: String?,
    public val isPreviewEnabled: Boolean,
    public val mpiLineViewEntityList: List<MpiLineViewEntity>?,
    public val isSendingRepairOrderLoading: Boolean
)
