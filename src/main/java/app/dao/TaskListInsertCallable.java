package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskListInsertCallable implements Callable {
    public final RepairOrderDaoImpl dao;
    public final ArrayList items;

    public TaskListInsertCallable(RepairOrderDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        RepairOrderDaoImpl dao = this.dao;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            // items go to the RepairOrderDaoImpl's insertAdapter. If insert throws, db.setTransactionSuccessful() is skipped and
            // db.endTransaction() still runs in finally.
            dao.insertAdapter.insert(this.items);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
