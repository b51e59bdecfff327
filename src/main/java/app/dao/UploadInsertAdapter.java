/*
 * Turns an UploadEntity into the parameters of an insert on Upload; UploadInsertCallable2 runs it
 * through a statement acquired from this adapter. Two fields need conversion. The video path list
 * becomes one string through the DAO's Converters instance, and createdAt becomes a long through
 * the static LocalDateTime conversion. The read callables reverse both when loading rows.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;

import app.entity.UploadEntity;

import java.time.LocalDateTime;

public final class UploadInsertAdapter extends EntityInsertionAdapter {
    public final UploadDaoImpl2 uploadDao;

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0, so an entity with id 0 never writes the
        // literal key 0. Any other id is stored as given, and OR REPLACE then overwrites an
        // existing row with that id.
        return "INSERT OR REPLACE INTO `Upload` (`id`,`name`,`videoUrl`,`thumbUrl`,`videoDuration`,`uploadDirPath`,`videoPathList`,`videoPath`,`thumbPath`,`bucket`,`videoResolution`,`videoOrientation`,`progress`,`type`,`stage`,`status`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        UploadEntity uploadEntity = (UploadEntity) obj;
        // Bind indices 1 to 17 follow the column list in createQuery(). Reordering either one misplaces
        // values.
        supportSQLiteStatement.bindLong(1, uploadEntity.id);
        supportSQLiteStatement.bindString(2, uploadEntity.name);
        supportSQLiteStatement.bindString(3, uploadEntity.videoUrl);
        supportSQLiteStatement.bindString(4, uploadEntity.thumbUrl);
        supportSQLiteStatement.bindLong(5, uploadEntity.videoDuration);
        supportSQLiteStatement.bindString(6, uploadEntity.uploadDirPath);
        // The converter joins the list into one string that toVideoPathInfos can split back when
        // the row is read.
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
        // The long written here is read back by Converters.toLocalDateTime in UploadFirstCallable
        // and UploadListCallable.
        supportSQLiteStatement.bindLong(17, Converters.fromLocalDateTime(localDateTime));
    }

    public UploadInsertAdapter(UploadDaoImpl2 uploadDaoImpl2, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.uploadDao = uploadDaoImpl2;
    }
}
