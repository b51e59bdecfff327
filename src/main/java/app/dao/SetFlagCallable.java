package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class SetFlagCallable implements Callable {
    public final MessageDao dao;

    public SetFlagCallable(MessageDao messageDao, boolean flag, String value) {
        this.dao = messageDao;
        this.flag = flag;
        this.value = value;
    }

    public final boolean flag;
    public final String value;

    @Override
    public final Object call() throws Exception {
        MessageDao dao = this.dao;
        N3.r_2 stmt = dao.deleteAllStatement;
        RoomDatabase db = dao.database;
        T3.f_2 mutex = stmt.a();
        // flag is bound as 1 or 0. From the outer try on, stmt.d(mutex) runs on every path,
        // including when db.c() throws.
        mutex.j0(1, (long) (flag ? 1 : 0));
        mutex.B(2, value);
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
