/*
 * Inserts a list through a RepairOrderDaoImpl's updateAdapter in one transaction and returns Unit,
 * so a coroutine executor can run it as a Callable.
 */
package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CustomerListInsertCallable implements Callable {
    public final RepairOrderDaoImpl dao;
    public final ArrayList items;

    public CustomerListInsertCallable(RepairOrderDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        RepairOrderDaoImpl dao = this.dao;
        RoomDatabase db = dao.database;
        // beginTransaction is called before the try, so if it throws, endTransaction is not
        // reached.
        db.beginTransaction();
        try {
            // items go to the RepairOrderDaoImpl's updateAdapter. If insert throws, db.setTransactionSuccessful() is skipped while
            // db.endTransaction() still runs.
            dao.updateAdapter.insert(this.items);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
