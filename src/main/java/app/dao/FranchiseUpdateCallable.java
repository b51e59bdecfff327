package app.dao;

import kotlin.Unit;
import app.room.support.SharedSqliteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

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
        SharedSqliteStatement statement = dao.__preparedStmtOfUpdateUnreadCount;
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement stmt = statement.acquire();
        // value fills placeholder 1 and id fills 2, so the SQL of updateStatement must use that
        // order. These binds sit before the try, so a failure here skips statement.release(stmt).
        stmt.bindLong(1, this.value);
        stmt.bindLong(2, this.id);
        Unit unit;
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
        return unit;
    }
}
