package app.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TaskListInsertCallable implements Callable {
    public final RepairOrderDao dao;
    public final ArrayList items;

    public TaskListInsertCallable(RepairOrderDao dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        RepairOrderDao dao = this.dao;
        RoomDatabase db = dao.database;
        db.c();
        try {
            // items go to the RepairOrderDao's insertAdapter. If f throws, db.o() is skipped and
            // db.j() still runs in finally.
            dao.insertAdapter.f(this.items);
            db.o();
            return nc.A_2.a;
        } finally {
            db.j();
        }
    }
}
