package app.dao;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.entity.MpiLineEntity;

import N3.h_2;

import T3.f_2;

/**
 * Writes one MPI line tied to its repair order by repairOrderId, replacing any row that clashes on
 * a unique key.
 */
public final class MpiLineInserter extends h_2 {
    public final RepairOrderDaoImpl repairOrderDao;

    public MpiLineInserter(RepairOrderDaoImpl repairOrderDao, AppDatabase_Impl database) {
        super(database);
        this.repairOrderDao = repairOrderDao;
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `MpiLine` (`id`,`repairOrderId`,`category`,`name`,`workType`,`comments`,`videoThumbnail`,`videoClipUrlList`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object o) {
        MpiLineEntity item = (MpiLineEntity) o;
        statement.j0(1, item.id);
        statement.j0(2, item.repairOrderId);
        statement.B(3, item.category);
        statement.B(4, item.name);
        statement.B(5, item.workType);
        statement.B(6, item.comments);
        statement.B(7, item.videoThumbnail);
        // The clip URL list is turned into a single column value by the repair order DAO's
        // converters.
        statement.B(8, this.repairOrderDao.converters.fromUrlList(item.videoClipUrlList));
    }
}
