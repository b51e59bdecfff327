package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class FranchiseUpdateCallable implements Callable {
    public final FranchiseDaoImpl dao;
    public final int value;
    public final long id;

    public FranchiseUpdateCallable(FranchiseDaoImpl dao, int value, long id) {
        this.dao = dao;
        this.value = value;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        FranchiseDaoImpl dao = this.dao;
        N3.r_2 statement = dao.updateStatement;
        RoomDatabase database = dao.__db;
        T3.f_2 stmt = statement.a();
        // value fills placeholder 1 and id fills 2, so the SQL of updateStatement must use that
        // order. These binds sit before the try, so a failure here skips statement.d(stmt).
        stmt.j0(1, this.value);
        stmt.j0(2, this.id);
        nc.A_2 unit;
        try {
            database.c();
            try {
                stmt.G();
                database.o();
                unit = nc.A_2.a;
            } finally {
                database.j();
            }
        } finally {
            statement.d(stmt);
        }
        return unit;
    }
}
