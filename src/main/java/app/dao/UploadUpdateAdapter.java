/*
 * Maps an UploadEntity onto an update of the Upload row with the same id, writing all seventeen
 * columns from the entity. Room's EntityDeletionOrUpdateAdapter runs the query and calls bind once
 * per entity. The video path list and createdAt go through the same conversions as in
 * UploadInsertAdapter, so a row updated here reads back the same way as one inserted there.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;

import app.entity.UploadEntity;

import java.time.LocalDateTime;

public final class UploadUpdateAdapter extends EntityDeletionOrUpdateAdapter<UploadEntity> {
    public final UploadDaoImpl2 uploadDao;

    public UploadUpdateAdapter(UploadDaoImpl2 uploadDaoImpl2, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.uploadDao = uploadDaoImpl2;
    }

    @Override
    public final String createQuery() {
        // OR ABORT means a constraint violation undoes this statement's changes and raises an
        // exception; an id that matches no row updates nothing.
        return "UPDATE OR ABORT `Upload` SET `id` = ?,`name` = ?,`videoUrl` = ?,`thumbUrl` = ?,`videoDuration` = ?,`uploadDirPath` = ?,`videoPathList` = ?,`videoPath` = ?,`thumbPath` = ?,`bucket` = ?,`videoResolution` = ?,`videoOrientation` = ?,`progress` = ?,`type` = ?,`stage` = ?,`status` = ?,`createdAt` = ? WHERE `id` = ?";
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, UploadEntity obj) {
        UploadEntity uploadEntity = (UploadEntity) obj;
        // Bind indices 1 to 17 follow the SET list order in createQuery().
        supportSQLiteStatement.bindLong(1, uploadEntity.id);
        supportSQLiteStatement.bindString(2, uploadEntity.name);
        supportSQLiteStatement.bindString(3, uploadEntity.videoUrl);
        supportSQLiteStatement.bindString(4, uploadEntity.thumbUrl);
        supportSQLiteStatement.bindLong(5, uploadEntity.videoDuration);
        supportSQLiteStatement.bindString(6, uploadEntity.uploadDirPath);
        // Uses the DAO's shared converter, the same one the insert adapter uses, so both write the
        // list in the same string form.
        supportSQLiteStatement.bindString(7, this.uploadDao.converter.fromVideoPathInfos(uploadEntity.videoPathList));
        supportSQLiteStatement.bindString(8, uploadEntity.videoPath);
        supportSQLiteStatement.bindString(9, uploadEntity.thumbPath);
        supportSQLiteStatement.bindString(10, uploadEntity.bucket);
        supportSQLiteStatement.bindLong(11, uploadEntity.videoResolution);
        supportSQLiteStatement.bindString(12, uploadEntity.videoOrientation);
        supportSQLiteStatement.bindLong(13, uploadEntity.progress);
        supportSQLiteStatement.bindString(14, uploadEntity.type);
        supportSQLiteStatement.bindString(15, uploadEntity.stage);
        supportSQLiteStatement.bindString(16, uploadEntity.status);
        LocalDateTime localDateTime = uploadEntity.createdAt;
        supportSQLiteStatement.bindLong(17, Converters.fromLocalDateTime(localDateTime));
        // The id is bound again for the WHERE clause
        supportSQLiteStatement.bindLong(18, uploadEntity.id);
    }
}
