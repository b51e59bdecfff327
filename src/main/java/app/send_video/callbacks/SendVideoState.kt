/*
 * An immutable snapshot of everything the send-video form shows. Its defaults describe an empty,
 * enabled form: strings are empty and all flags are false except isFormEnabled.
 */
package app.send_video.callbacks

/**
 * customerEmailError is the only nullable field and defaults to null. Changes are made by copy,
 * which keeps every field not named as it was.
 */
data class SendVideoState constructor(

    val isLoading: Boolean = false,

    val videoThumbPath: String = "",

    val repairOrderNumber: String = "",

    val isFranchiseLocationEnabled: Boolean = false,

    val franchiseName: String = "",

    val isRepairOrderEnabled: Boolean = false,

    val videoName: String = "",

    val messageType: String = "",

    val isVideoLanguageEnabled: Boolean = false,

    val videoLanguage: String = "",

    val customerName: String = "",

    val customerEmail: String = "",

    val customerEmailError: String? = null,

    val customerPhoneNumber: String = "",

    val vehicleName: String = "",

    val serviceAdvisorName: String = "",

    val isVideoShared: Boolean = false,

    val isInventoryEnabled: Boolean = false,

    val isVehicleMandatory: Boolean = false,

    val isServiceAdvisorEnabled: Boolean = false,

    val confirmButtonText: String = "",

    val isConfirmButtonEnabled: Boolean = false,

    val isFormEnabled: Boolean = true,

    val isEditThumbnailAvailable: Boolean = false

)
