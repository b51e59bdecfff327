package app.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CustomerListInsertCallable implements Callable {
    public final RepairOrderDao dao;
    public final ArrayList items;

    public CustomerListInsertCallable(RepairOrderDao dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        RepairOrderDao dao = this.dao;
        RoomDatabase db = dao.database;
        db.c();
        try {
            // items go to the RepairOrderDao's updateAdapter. If f throws, db.o() is skipped while
            // db.j() still runs.
            dao.updateAdapter.f(this.items);
            db.o();
            return nc.A_2.a;
        } finally {
            db.j();
        }
    }
}
