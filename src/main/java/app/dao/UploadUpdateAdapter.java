package app.dao;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import converter.Converters;

import app.entity.UploadEntity;

import j$.time.LocalDateTime;

/**
 * Rewrites every column of the Upload row matched by id. With OR ABORT, a constraint conflict
 * fails the statement and leaves the row as it was.
 */
public final class UploadUpdateAdapter extends N3.g_2<UploadEntity> {
    public final UploadDaoImpl2 uploadDao;

    public UploadUpdateAdapter(UploadDaoImpl2 uploadDaoImpl2, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.uploadDao = uploadDaoImpl2;
    }

    @Override
    public final String c() {
        // id appears in both SET and WHERE and gets the same value at 1 and 18, so the key never
        // changes through this statement.
        return "UPDATE OR ABORT `Upload` SET `id` = ?,`name` = ?,`videoUrl` = ?,`thumbUrl` = ?,`videoDuration` = ?,`uploadDirPath` = ?,`videoPathList` = ?,`videoPath` = ?,`thumbPath` = ?,`bucket` = ?,`videoResolution` = ?,`videoOrientation` = ?,`progress` = ?,`type` = ?,`stage` = ?,`status` = ?,`createdAt` = ? WHERE `id` = ?";
    }

    public final void e(T3.f_2 supportSQLiteStatement, Object obj) {
        UploadEntity uploadEntity = (UploadEntity) obj;
        // Bind indices 1 to 17 follow the SET list order in c().
        supportSQLiteStatement.j0(1, uploadEntity.id);
        supportSQLiteStatement.B(2, uploadEntity.name);
        supportSQLiteStatement.B(3, uploadEntity.videoUrl);
        supportSQLiteStatement.B(4, uploadEntity.thumbUrl);
        supportSQLiteStatement.j0(5, uploadEntity.videoDuration);
        supportSQLiteStatement.B(6, uploadEntity.uploadDirPath);
        // Uses the same serialisation as UploadInsertAdapter so the readers decode both paths
        // alike.
        supportSQLiteStatement.B(7, this.uploadDao.converter.fromVideoPathInfos(uploadEntity.videoPathList));
        supportSQLiteStatement.B(8, uploadEntity.videoPath);
        supportSQLiteStatement.B(9, uploadEntity.thumbPath);
        supportSQLiteStatement.B(10, uploadEntity.bucket);
        supportSQLiteStatement.j0(11, uploadEntity.videoResolution);
        supportSQLiteStatement.B(12, uploadEntity.videoOrientation);
        supportSQLiteStatement.j0(13, uploadEntity.progress);
        supportSQLiteStatement.B(14, uploadEntity.type);
        supportSQLiteStatement.B(15, uploadEntity.stage);
        supportSQLiteStatement.B(16, uploadEntity.status);
        LocalDateTime localDateTime = uploadEntity.createdAt;
        supportSQLiteStatement.j0(17, Converters.fromLocalDateTime(localDateTime));
        // The id is bound again for the WHERE clause
        supportSQLiteStatement.j0(18, uploadEntity.id);
    }
}
