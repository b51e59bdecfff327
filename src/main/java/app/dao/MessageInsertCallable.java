/*
 * Inserts a single message entity through the DAO's insertion adapter within a transaction and
 * returns Unit for use as a coroutine Callable.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.MessageEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageInsertCallable implements Callable<Unit> {
    public final MessageEntity message;

    public final MessageDaoImpl dao;

    public MessageInsertCallable(final MessageDaoImpl dao, final MessageEntity message) {
        this.dao = dao;
        this.message = message;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            dao.__insertionAdapterOfMessageEntity.insert(message);
            // Reached only if the insert did not throw; otherwise endTransaction rolls the insert
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
