package uistate

/** The AI-assist sheet: the prompt being written, and whether a request is running. */
data class AiAssistState(
    val prompt: String = "",
    val isLoading: Boolean = false,
)
