package app.dao;

import androidx.room.RoomDatabase;

import app.entity.MpiLineVideoUploadEntity;

/**
 * Binds a MpiLineVideoUploadEntity to an INSERT OR REPLACE, so a conflicting row is replaced. Bind
 * indices 1 to 6 follow the column list. Every field binds directly, with no converter.
 */
public final class MpiLineVideoUploadInsertAdapter extends N3.h_2 {
    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `MpiLineVideoUpload` (`uploadId`,`repairOrderId`,`name`,`category`,`workType`,`comments`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void e(T3.f_2 supportSQLiteStatement, Object obj) {
        MpiLineVideoUploadEntity mpiLineVideoUploadEntity = (MpiLineVideoUploadEntity) obj;
        supportSQLiteStatement.j0(1, mpiLineVideoUploadEntity.uploadId);
        supportSQLiteStatement.j0(2, mpiLineVideoUploadEntity.repairOrderId);
        supportSQLiteStatement.B(3, mpiLineVideoUploadEntity.name);
        supportSQLiteStatement.B(4, mpiLineVideoUploadEntity.category);
        supportSQLiteStatement.B(5, mpiLineVideoUploadEntity.workType);
        supportSQLiteStatement.B(6, mpiLineVideoUploadEntity.comments);
    }

    public MpiLineVideoUploadInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
