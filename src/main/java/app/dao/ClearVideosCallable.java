package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Executes the statement held in dao.deleteStatement once and returns nc.A_2.a. The SQL it runs is
 * defined by that statement, not here.
 */
public final class ClearVideosCallable implements Callable {
    public final VideoDaoImpl dao;

    public ClearVideosCallable(VideoDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        VideoDaoImpl dao = this.dao;
        N3.r_2 statement = dao.deleteStatement;
        RoomDatabase database = dao.database;
        T3.f_2 stmt = statement.a();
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
