package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    public final CustomerDao_Impl owner;

    public DeleteAllCallable(CustomerDao_Impl dao) {
        this.owner = dao;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao_Impl dao = this.owner;
        N3.r_2 stmt = dao.deleteAdapter;
        RoomDatabase db = dao.database;
        // stmt.d(mutex) sits in the outer finally, so it runs even when db.c() throws, not only
        // after db.j().
        T3.f_2 mutex = stmt.a();
        try {
            db.c();
            try {
                mutex.G();
                db.o();
                return nc.A_2.a;
            } finally {
                db.j();
            }
        } finally {
            stmt.d(mutex);
        }
    }
}
