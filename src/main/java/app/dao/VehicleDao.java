/*
 * Clears the Vehicle table synchronously through a shared DELETE statement inside a transaction.
 * Its public converters field is what the vehicle insert adapter uses to encode link lists.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

public final class VehicleDao implements CustomerVideoUploadDao {
    public final Converters converters = new Converters();
    public final DeleteAllVehiclesStatement clearStatement;
    public final AppDatabase_Impl database;

    public VehicleDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        new VehicleInsertAdapter(this, appDatabase_Impl);
        this.clearStatement = new DeleteAllVehiclesStatement(appDatabase_Impl);
    }

    @Override
    public final void clearVehicles() {
        // Guards against running this blocking call inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement returns to the pool even if
            // the delete throws.
            this.clearStatement.release(acquire);
        }
    }
}
