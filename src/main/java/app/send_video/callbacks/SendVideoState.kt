package app.send_video.callbacks

/**
 * As a data class, copies and comparisons cover every field. isFormEnabled is the only flag that
 * defaults to true, and a null customerEmailError means there is no error.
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

) {
    // The send-video screen reads the form under these names: its "lead source" picker is the message
    // type (isLeadSourceVisible is the language field's flag), its "customer email" picker (tilEmail)
    // the service advisor, and its four free-text fields follow the order of SendVideoAction.UpdateForm
    // (video name, customer name, customer email, customer phone).
    val isVideoButtonVisible get() = isEditThumbnailAvailable
    val thumbnailPath get() = videoThumbPath
    val isFranchiseFieldVisible get() = isFranchiseLocationEnabled
    val selectedFranchise get() = franchiseName
    val isCustomerEmailFieldVisible get() = isServiceAdvisorEnabled
    val customerLastName get() = videoName
    val isLeadSourceVisible get() = isVideoLanguageEnabled
    val leadSource get() = messageType
    val customerAdvisor get() = customerName
    val fileNameError get() = customerEmailError
    val fileName get() = customerEmail
    val videoNotes get() = customerPhoneNumber
    val isRepairOrderFieldsVisible get() = isRepairOrderEnabled
    val areAiTermsAccepted get() = isVehicleMandatory
    val roNumber get() = repairOrderNumber
    val isInventoryFieldVisible get() = isInventoryEnabled
    val stockNumber get() = vehicleName
    val isAdvisorLead get() = isVideoShared
    val isSendEnabled get() = isConfirmButtonEnabled
    val sendButtonText get() = confirmButtonText
    val isEnabled get() = isFormEnabled
}
