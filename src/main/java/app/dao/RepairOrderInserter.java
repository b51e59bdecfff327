package app.dao;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converter.Converters;
import app.entity.RepairOrderEntity;

import N3.h_2;

import T3.f_2;

/**
 * Writes one repair order, replacing any row that clashes on a unique key. The column names match
 * those RepairOrderDetailLoader reads back.
 */
public final class RepairOrderInserter extends h_2 {
    public final RepairOrderDaoImpl repairOrderDao;

    public RepairOrderInserter(RepairOrderDaoImpl repairOrderDao, AppDatabase_Impl database) {
        super(database);
        this.repairOrderDao = repairOrderDao;
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `RepairOrder` (`id`,`repairOrderNumber`,`customerId`,`customerName`,`customerPhone`,`customerEmail`,`dateOpened`,`franchiseId`,`serviceAdvisorId`,`status`,`mpiState`,`introVideoUrl`,`outroVideoUrl`,`introThumbUrl`,`outroThumbUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object o) {
        RepairOrderEntity item = (RepairOrderEntity) o;
        // Positions 1 to 15 follow the column list in c() one for one.
        statement.j0(1, item.id);
        statement.B(2, item.repairOrderNumber);
        statement.j0(3, item.customerId);
        statement.B(4, item.customerName);
        statement.B(5, item.customerPhone);
        statement.B(6, item.customerEmail);
        // dateOpened is stored as a long, and RepairOrderDetailLoader turns it back into a date
        // with toLocalDateTime.
        statement.j0(7, Converters.fromLocalDateTime(item.dateOpened));
        statement.j0(8, item.franchiseId);
        statement.j0(9, item.serviceAdvisorId);
        statement.B(10, item.status);
        statement.B(11, item.mpiState);
        statement.B(12, item.introVideoUrl);
        statement.B(13, item.outroVideoUrl);
        statement.B(14, item.introThumbUrl);
        statement.B(15, item.outroThumbUrl);
    }
}
