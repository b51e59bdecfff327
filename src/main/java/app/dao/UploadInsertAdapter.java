package app.dao;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import converter.Converters;

import app.entity.UploadEntity;

import j$.time.LocalDateTime;

/**
 * Writes an UploadEntity with INSERT OR REPLACE, so a row with a conflicting key is replaced, not
 * rejected.
 */
public final class UploadInsertAdapter extends N3.h_2 {
    public final UploadDaoImpl2 uploadDao;

    @Override
    public final String c() {
        // nullif(?, 0) sends NULL for an id of 0. For example, id 0 binds NULL and id 7 binds 7,
        // which replaces any conflicting row.
        return "INSERT OR REPLACE INTO `Upload` (`id`,`name`,`videoUrl`,`thumbUrl`,`videoDuration`,`uploadDirPath`,`videoPathList`,`videoPath`,`thumbPath`,`bucket`,`videoResolution`,`videoOrientation`,`progress`,`type`,`stage`,`status`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(T3.f_2 supportSQLiteStatement, Object obj) {
        UploadEntity uploadEntity = (UploadEntity) obj;
        // Bind indices 1 to 17 follow the column list in c(). Reordering either one misplaces
        // values.
        supportSQLiteStatement.j0(1, uploadEntity.id);
        supportSQLiteStatement.B(2, uploadEntity.name);
        supportSQLiteStatement.B(3, uploadEntity.videoUrl);
        supportSQLiteStatement.B(4, uploadEntity.thumbUrl);
        supportSQLiteStatement.j0(5, uploadEntity.videoDuration);
        supportSQLiteStatement.B(6, uploadEntity.uploadDirPath);
        // Must use the same string format that toVideoPathInfos reads back in the query callables.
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
        // createdAt is stored as a long. The readers convert it back with
        // Converters.toLocalDateTime.
        supportSQLiteStatement.j0(17, Converters.fromLocalDateTime(localDateTime));
    }

    public UploadInsertAdapter(UploadDaoImpl2 uploadDaoImpl2, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.uploadDao = uploadDaoImpl2;
    }
}
