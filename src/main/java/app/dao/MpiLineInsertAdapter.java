/*
 * Maps an MpiLineEntity onto the placeholders of an insert into MpiLine. Room's
 * EntityInsertionAdapter compiles createQuery and calls bind once for each entity inserted.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.entity.MpiLineEntity;

public final class MpiLineInsertAdapter extends EntityInsertionAdapter {
    public final MpiLineDaoImpl mpiLineDao;

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any row that clashes on a primary or unique key and inserts the new
        // one, so inserting id 7 twice leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `MpiLine` (`id`,`repairOrderId`,`category`,`name`,`workType`,`comments`,`videoThumbnail`,`videoClipUrlList`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        MpiLineEntity mpiLineEntity = (MpiLineEntity) obj;
        // Bind indices 1 to 8 follow the column list in createQuery(), so a new column needs a change in
        // both places.
        supportSQLiteStatement.bindLong(1, mpiLineEntity.id);
        supportSQLiteStatement.bindLong(2, mpiLineEntity.repairOrderId);
        supportSQLiteStatement.bindString(3, mpiLineEntity.category);
        supportSQLiteStatement.bindString(4, mpiLineEntity.name);
        supportSQLiteStatement.bindString(5, mpiLineEntity.workType);
        supportSQLiteStatement.bindString(6, mpiLineEntity.comments);
        supportSQLiteStatement.bindString(7, mpiLineEntity.videoThumbnail);
        // The list column is stored as the single string that the DAO's shared converter builds
        // from the list.
        supportSQLiteStatement.bindString(8, this.mpiLineDao.converters.fromStringList(mpiLineEntity.videoClipUrlList));
    }

    public MpiLineInsertAdapter(MpiLineDaoImpl mpiLineDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.mpiLineDao = mpiLineDaoImpl;
    }
}
