/*
 * Reads the first row of a pooled Upload query into one UploadEntity, or returns null when the
 * query yields no rows. Column positions are looked up by name before any row is read, so the
 * query may list columns in any order, but all seventeen named columns must be present. Two
 * columns pass through converters: videoPathList through the DAO's Converters instance, and
 * createdAt through the static long-to-LocalDateTime conversion. The cursor is closed and the
 * query released in one finally block, so each instance runs its query only once.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.VideoPathInfo;

import app.converters.Converters;

import app.entity.UploadEntity;

import java.time.LocalDateTime;

import java.util.List;
import java.util.concurrent.Callable;

public final class UploadFirstCallable implements Callable {
    public final UploadDaoImpl2 dao;
    public final RoomSQLiteQuery statement;

    public UploadFirstCallable(UploadDaoImpl2 uploadDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = uploadDaoImpl2;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        UploadDaoImpl2 dao = this.dao;
        AppDatabase_Impl database = dao.database;
        Converters converter = dao.converter;
        RoomSQLiteQuery query = statement;
        Cursor cursor = DBUtil.query(database, query, false, null);
        UploadEntity upload;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
            // before any row is read; the finally block still closes the cursor and releases the
            // query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
            int thumbUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl");
            int videoDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
            int uploadDirPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploadDirPath");
            int videoPathListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPathList");
            int videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
            int thumbPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbPath");
            int bucketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bucket");
            int videoResolutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoResolution");
            int videoOrientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoOrientation");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int stageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stage");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Only the first row is read, and any further rows are left unread.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                String videoUrl = cursor.getString(videoUrlIndex);
                String thumbUrl = cursor.getString(thumbUrlIndex);
                long videoDuration = cursor.getLong(videoDurationIndex);
                String uploadDirPath = cursor.getString(uploadDirPathIndex);
                // The stored string becomes a list of VideoPathInfo again through the DAO's
                // Converters, the same instance UploadInsertAdapter uses to write it.
                List<VideoPathInfo> videoPathList = converter.toVideoPathInfos(cursor.getString(videoPathListIndex));
                String videoPath = cursor.getString(videoPathIndex);
                String thumbPath = cursor.getString(thumbPathIndex);
                String bucket = cursor.getString(bucketIndex);
                int videoResolution = cursor.getInt(videoResolutionIndex);
                String videoOrientation = cursor.getString(videoOrientationIndex);
                int progress = cursor.getInt(progressIndex);
                String type = cursor.getString(typeIndex);
                String stage = cursor.getString(stageIndex);
                String status = cursor.getString(statusIndex);
                // createdAt is stored as a long and turned back by the static converter that
                // mirrors fromLocalDateTime on insert.
                LocalDateTime createdAt = Converters.toLocalDateTime(cursor.getLong(createdAtIndex));
                // The argument order follows the column list above and must stay in step with
                // UploadEntity's constructor, or values land in the wrong fields.
                upload = new UploadEntity(id, name, videoUrl, thumbUrl, videoDuration, uploadDirPath, videoPathList,
                        videoPath, thumbPath, bucket, videoResolution, videoOrientation, progress, type, stage, status,
                        createdAt);
            } else {
                // A missing row gives null rather than an exception, so callers must handle null.
                upload = null;
            }
        } finally {
            cursor.close();
            // Releasing here instead of in finalize sends the query back to the pool at once, so
            // the same instance must not be called a second time.
            query.release();
        }
        return upload;
    }
}
