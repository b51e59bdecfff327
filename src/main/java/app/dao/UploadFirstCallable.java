package app.dao;

import android.database.Cursor;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.VideoPathInfo;

import converter.Converters;

import app.entity.UploadEntity;

import j$.time.LocalDateTime;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps only the first row to an UploadEntity and ignores any further rows. It returns null when
 * the result is empty.
 */
public final class UploadFirstCallable implements Callable {
    public final UploadDaoImpl2 dao;
    public final N3.p_2 statement;

    public UploadFirstCallable(UploadDaoImpl2 uploadDaoImpl2, N3.p_2 roomSQLiteQuery) {
        this.dao = uploadDaoImpl2;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        UploadDaoImpl2 dao = this.dao;
        AppDatabase_Impl database = dao.database;
        Converters converter = dao.converter;
        N3.p_2 query = statement;
        Cursor cursor = R3.b_2.b(database, query, false);
        UploadEntity upload;
        try {
            // Columns are found by name, so the SELECT's column order does not matter.
            int idIndex = R3.a_2.b(cursor, "id");
            int nameIndex = R3.a_2.b(cursor, "name");
            int videoUrlIndex = R3.a_2.b(cursor, "videoUrl");
            int thumbUrlIndex = R3.a_2.b(cursor, "thumbUrl");
            int videoDurationIndex = R3.a_2.b(cursor, "videoDuration");
            int uploadDirPathIndex = R3.a_2.b(cursor, "uploadDirPath");
            int videoPathListIndex = R3.a_2.b(cursor, "videoPathList");
            int videoPathIndex = R3.a_2.b(cursor, "videoPath");
            int thumbPathIndex = R3.a_2.b(cursor, "thumbPath");
            int bucketIndex = R3.a_2.b(cursor, "bucket");
            int videoResolutionIndex = R3.a_2.b(cursor, "videoResolution");
            int videoOrientationIndex = R3.a_2.b(cursor, "videoOrientation");
            int progressIndex = R3.a_2.b(cursor, "progress");
            int typeIndex = R3.a_2.b(cursor, "type");
            int stageIndex = R3.a_2.b(cursor, "stage");
            int statusIndex = R3.a_2.b(cursor, "status");
            int createdAtIndex = R3.a_2.b(cursor, "createdAt");
            // moveToFirst returns false on an empty result, which leads to the null return.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                String name = cursor.getString(nameIndex);
                String videoUrl = cursor.getString(videoUrlIndex);
                String thumbUrl = cursor.getString(thumbUrlIndex);
                long videoDuration = cursor.getLong(videoDurationIndex);
                String uploadDirPath = cursor.getString(uploadDirPathIndex);
                // Reads the same string format that fromVideoPathInfos writes.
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
                upload = new UploadEntity(id, name, videoUrl, thumbUrl, videoDuration, uploadDirPath, videoPathList,
                        videoPath, thumbPath, bucket, videoResolution, videoOrientation, progress, type, stage, status,
                        createdAt);
            } else {
                upload = null;
            }
        } finally {
            // Both cleanup steps run whether a row was found, none was, or a converter threw.
            cursor.close();
            query.m();
        }
        return upload;
    }
}
