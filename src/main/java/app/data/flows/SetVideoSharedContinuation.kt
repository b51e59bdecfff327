/*
 * Stores the video's flag through the DAO as the inverse of isShared.
 */
package app.data.flows

import app.dao.RemoteKeyDao2

internal suspend fun setVideoShared(videoDao: RemoteKeyDao2, videoId: String, isShared: Boolean) {
    videoDao.setFlag(videoId, !isShared)
}
