package app.dao;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.entity.MpiLineEntity;

/**
 * Binds an MpiLineEntity to an INSERT OR REPLACE on MpiLine. A conflicting row is replaced instead
 * of failing the insert.
 */
public final class MpiLineInsertAdapter extends N3.h_2 {
    public final MpiLineDaoImpl mpiLineDao;

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `MpiLine` (`id`,`repairOrderId`,`category`,`name`,`workType`,`comments`,`videoThumbnail`,`videoClipUrlList`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(T3.f_2 supportSQLiteStatement, Object obj) {
        MpiLineEntity mpiLineEntity = (MpiLineEntity) obj;
        // Bind indices 1 to 8 follow the column list in c(), so a new column needs a change in
        // both places.
        supportSQLiteStatement.j0(1, mpiLineEntity.id);
        supportSQLiteStatement.j0(2, mpiLineEntity.repairOrderId);
        supportSQLiteStatement.B(3, mpiLineEntity.category);
        supportSQLiteStatement.B(4, mpiLineEntity.name);
        supportSQLiteStatement.B(5, mpiLineEntity.workType);
        supportSQLiteStatement.B(6, mpiLineEntity.comments);
        supportSQLiteStatement.B(7, mpiLineEntity.videoThumbnail);
        // videoClipUrlList is stored as one string via fromStringList.
        supportSQLiteStatement.B(8, this.mpiLineDao.converters.fromStringList(mpiLineEntity.videoClipUrlList));
    }

    public MpiLineInsertAdapter(MpiLineDaoImpl mpiLineDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.mpiLineDao = mpiLineDaoImpl;
    }
}
