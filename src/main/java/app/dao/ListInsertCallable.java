package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListInsertCallable implements Callable {
    public final CustomerDao_Impl dao;
    public final List items;

    public ListInsertCallable(CustomerDao_Impl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao_Impl dao = this.dao;
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            // If insert throws, db.setTransactionSuccessful() is skipped, but db.endTransaction() still runs in the finally block before
            // the exception propagates.
            dao.insertAdapter.insert(this.items);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
