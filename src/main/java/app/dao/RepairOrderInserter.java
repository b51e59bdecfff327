/*
 * Binds a RepairOrderEntity to Room's INSERT OR REPLACE statement for the RepairOrder table, so
 * saving an order whose key already exists overwrites the stored row. RepairOrderDetailLoader
 * reads back these same column names by name, so a renamed column must change in both places.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;
import app.entity.RepairOrderEntity;



public final class RepairOrderInserter extends EntityInsertionAdapter {
    public final RepairOrderDaoImpl repairOrderDao;

    public RepairOrderInserter(RepairOrderDaoImpl repairOrderDao, AppDatabase_Impl database) {
        super(database);
        this.repairOrderDao = repairOrderDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RepairOrder` (`id`,`repairOrderNumber`,`customerId`,`customerName`,`customerPhone`,`customerEmail`,`dateOpened`,`franchiseId`,`serviceAdvisorId`,`status`,`mpiState`,`introVideoUrl`,`outroVideoUrl`,`introThumbUrl`,`outroThumbUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast fails with ClassCastException for any other entity type.
        RepairOrderEntity item = (RepairOrderEntity) o;
        // Positions 1 to 15 follow the column list in createQuery() one for one.
        statement.bindLong(1, item.id);
        statement.bindString(2, item.repairOrderNumber);
        statement.bindLong(3, item.customerId);
        statement.bindString(4, item.customerName);
        statement.bindString(5, item.customerPhone);
        statement.bindString(6, item.customerEmail);
        // dateOpened has no SQL date type, so Converters.fromLocalDateTime turns it into a long.
        // RepairOrderDetailLoader rebuilds it with Converters.toLocalDateTime.
        statement.bindLong(7, Converters.fromLocalDateTime(item.dateOpened));
        statement.bindLong(8, item.franchiseId);
        statement.bindLong(9, item.serviceAdvisorId);
        statement.bindString(10, item.status);
        statement.bindString(11, item.mpiState);
        statement.bindString(12, item.introVideoUrl);
        statement.bindString(13, item.outroVideoUrl);
        statement.bindString(14, item.introThumbUrl);
        statement.bindString(15, item.outroThumbUrl);
    }
}
