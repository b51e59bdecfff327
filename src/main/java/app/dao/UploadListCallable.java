/*
 * Reads every row of a pooled Upload query into a list of UploadEntity. Column positions are
 * resolved by name once per call and reused for every row, with the same seventeen columns and the
 * same two conversions as UploadFirstCallable. The cursor is closed after each call, but the query
 * is released only in finalize, so repeated calls reuse the same bound statement.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UploadListCallable implements Callable {
    public final UploadDaoImpl2 dao;
    public final RoomSQLiteQuery statement;

    public UploadListCallable(UploadDaoImpl2 uploadDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = uploadDaoImpl2;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        UploadDaoImpl2 dao = this.dao;
        AppDatabase_Impl database = dao.database;
        Converters converter = dao.converter;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        ArrayList list;
        try {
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
            // Sized from the row count; an empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            // A new cursor sits before the first row, so moveToNext visits rows 0 to count minus
            // 1; with three rows the loop runs three times.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                String videoUrl = cursor.getString(videoUrlIndex);
                String thumbUrl = cursor.getString(thumbUrlIndex);
                long videoDuration = cursor.getLong(videoDurationIndex);
                String uploadDirPath = cursor.getString(uploadDirPathIndex);
                // Each row's stored string becomes its own new list through the DAO's shared
                // converter.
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
                LocalDateTime createdAt = Converters.toLocalDateTime(cursor.getLong(createdAtIndex));
                // Entities are added in cursor order, so the list keeps whatever order the SQL
                // gives.
                list.add(new UploadEntity(id, name, videoUrl, thumbUrl, videoDuration, uploadDirPath, videoPathList,
                        videoPath, thumbPath, bucket, videoResolution, videoOrientation, progress, type, stage, status,
                        createdAt));
            }
        } finally {
            // Closed in finally so that a missing column or a converter exception still frees the
            // cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * Only this releases the query, so call can run again on the same bound statement until this
     * object is collected.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
