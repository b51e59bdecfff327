/*
 * Writes MpiLineEntity rows into the MpiLine table through a Room insertion adapter, replacing any
 * row with a colliding key. The repair order DAO is kept only to reach its converters for the list
 * column.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.entity.MpiLineEntity;



public final class MpiLineInserter extends EntityInsertionAdapter {
    public final RepairOrderDaoImpl repairOrderDao;

    public MpiLineInserter(RepairOrderDaoImpl repairOrderDao, AppDatabase_Impl database) {
        super(database);
        this.repairOrderDao = repairOrderDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `MpiLine` (`id`,`repairOrderId`,`category`,`name`,`workType`,`comments`,`videoThumbnail`,`videoClipUrlList`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        MpiLineEntity item = (MpiLineEntity) o;
        statement.bindLong(1, item.id);
        statement.bindLong(2, item.repairOrderId);
        statement.bindString(3, item.category);
        statement.bindString(4, item.name);
        statement.bindString(5, item.workType);
        statement.bindString(6, item.comments);
        statement.bindString(7, item.videoThumbnail);
        // The URL list has no SQL column type, so the DAO's converters flatten it into one string,
        // and reads must use the matching conversion to rebuild it.
        statement.bindString(8, this.repairOrderDao.converters.fromStringList(item.videoClipUrlList));
    }
}
