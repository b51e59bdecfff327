package app.usecase

/**
 * withAttachment is passed on its own, not computed from imagePathList.
 */
class SendMessageParams(
    val threadId: Long, val message: String,
    val imagePathList: List<String>, val withAttachment:Boolean)
