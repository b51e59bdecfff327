package app.remote

/**
 * The conversation and attachments are captured once, and every call sends them unchanged.
 */
class SendMessageAction(
    private val dataSource: MessageRemoteDataSource,
    private val conversationId: Long,
    private val attachments: ArrayList<String>
) {
    // An empty attachment list is sent as null.
    suspend operator fun invoke() =
        dataSource.raldaTorService.sendMessage(
            conversationId,
            attachements =
            if(attachments.isNotEmpty()) attachments else null,
        )
}
