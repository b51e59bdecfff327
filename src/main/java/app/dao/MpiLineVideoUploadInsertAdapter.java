/*
 * Binds an MpiLineVideoUploadEntity to an insert into MpiLineVideoUpload. It needs no converter,
 * since all six columns are plain longs and strings.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.entity.MpiLineVideoUploadEntity;

public final class MpiLineVideoUploadInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE swaps out any row that clashes on a primary or unique key instead of failing,
        // so inserting the same row again updates its fields.
        return "INSERT OR REPLACE INTO `MpiLineVideoUpload` (`uploadId`,`repairOrderId`,`name`,`category`,`workType`,`comments`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        MpiLineVideoUploadEntity mpiLineVideoUploadEntity = (MpiLineVideoUploadEntity) obj;
        // Indices 1 to 6 follow the column order in createQuery, with uploadId first.
        supportSQLiteStatement.bindLong(1, mpiLineVideoUploadEntity.uploadId);
        supportSQLiteStatement.bindLong(2, mpiLineVideoUploadEntity.repairOrderId);
        supportSQLiteStatement.bindString(3, mpiLineVideoUploadEntity.name);
        supportSQLiteStatement.bindString(4, mpiLineVideoUploadEntity.category);
        supportSQLiteStatement.bindString(5, mpiLineVideoUploadEntity.workType);
        supportSQLiteStatement.bindString(6, mpiLineVideoUploadEntity.comments);
    }

    public MpiLineVideoUploadInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
