/*
 * Binds a VehicleEntity to the nine placeholders of an INSERT OR REPLACE into Vehicle, for Room's
 * EntityInsertionAdapter.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.VehicleEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

public final class VehicleInsertAdapter extends EntityInsertionAdapter {
    /**
     * Holds the vehicle DAO, whose converters encode the link list.
     */
    public final VehicleDao converters;

    public VehicleInsertAdapter(VehicleDao vehicleDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.converters = vehicleDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        VehicleEntity vehicleEntity = (VehicleEntity) obj;
        // Positions run 1 through 9 and follow the column list in createQuery.
        supportSQLiteStatement.bindLong(1, vehicleEntity.vehicleId);
        supportSQLiteStatement.bindString(2, vehicleEntity.vehicleName);
        supportSQLiteStatement.bindString(3, vehicleEntity.stockCode);
        supportSQLiteStatement.bindString(4, vehicleEntity.image);
        supportSQLiteStatement.bindString(5, vehicleEntity.brand);
        supportSQLiteStatement.bindString(6, vehicleEntity.model);
        supportSQLiteStatement.bindString(7, vehicleEntity.vin);
        supportSQLiteStatement.bindLong(8, (long) vehicleEntity.year);
        // The list of Link is stored as one string, encoded by the same Converters type that
        // decodes it with toLinkList when rows are read.
        supportSQLiteStatement.bindString(9, this.converters.converters.fromLinkList(vehicleEntity.linkList));
    }

    @Override
    public final String createQuery() {
        // A row that conflicts on a key is replaced, so inserting the same vehicle again acts as
        // an update.
        return "INSERT OR REPLACE INTO `Vehicle` (`vehicleId`,`vehicleName`,`stockCode`,`image`,`brand`,`model`,`vin`,`year`,`linkList`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
