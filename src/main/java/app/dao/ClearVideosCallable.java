/*
 * Runs VideoDaoImpl's shared clearStatement once, inside its own transaction, for
 * VideoDaoImpl.deleteAll, which passes this callable to CoroutinesRoom.execute.
 */
package app.dao;

import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Executes the statement held in dao.clearStatement once and returns Unit.INSTANCE. The SQL it runs is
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
        SharedSQLiteStatement statement = dao.clearStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement stmt = statement.acquire();
        Unit unit;
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // If the update throws, this line is skipped and endTransaction rolls the change
                // back instead of committing it.
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the acquired statement goes back to
            // clearStatement even when beginTransaction or the update throws.
            statement.release(stmt);
        }
        return unit;
    }
}
