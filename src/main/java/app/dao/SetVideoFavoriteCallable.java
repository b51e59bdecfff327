/*
 * Sets one video's favorite flag. It binds the flag and the id to the DAO's deleteStatement, runs
 * it in a transaction and returns Unit for a suspending caller.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetVideoFavoriteCallable implements Callable {
    public final VideoDaoImpl dao;
    public final boolean favorite;
    public final String id;

    public SetVideoFavoriteCallable(VideoDaoImpl videoDaoImpl, boolean favorite, String id) {
        this.dao = videoDaoImpl;
        this.favorite = favorite;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        VideoDaoImpl videoDaoImpl = this.dao;
        SupportSQLiteStatement acquire = videoDaoImpl.deleteStatement.acquire();
        // Parameter order must match the statement's placeholders: the flag first as 1 or 0, then
        // the id.
        acquire.bindLong(1, this.favorite ? 1 : 0);
        acquire.bindString(2, this.id);
        try {
            videoDaoImpl.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                videoDaoImpl.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                videoDaoImpl.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement goes back to the pool even
            // when the update throws.
            videoDaoImpl.deleteStatement.release(acquire);
        }
    }
}
