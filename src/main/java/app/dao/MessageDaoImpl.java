/*
 * Gives Room-backed access to the Message table through one database handle, which an insertion
 * adapter, a pooled delete-all statement and the query callables all share. The write methods set
 * Room's transaction flag, so each callable's work commits or rolls back as one unit before the
 * suspending caller resumes. getMessagesByCustomerId binds a customer id into a pooled query and
 * returns a Flow that runs MessageListQuery again whenever Room reports a change to the Message
 * table. Adapters and statements are built once in the constructor and reused on every call.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import app.converters.Converters;

import app.entity.MessageEntity;


import java.util.ArrayList;
import java.util.TreeMap;

/**
 * DAO for the Message table. Inserts are wrapped in callables and passed to CoroutinesRoom.execute with the
 * database and the caller's continuation. Deletes run directly on the calling thread.
 */
public final class MessageDaoImpl implements MessageDao {
    public final Converters __converters = new Converters();
    public final AppDatabase_Impl __db;
    public final MessageInsertAdapter __insertionAdapterOfMessageEntity;
    public final MessageDeleteAllStatement __preparedStmtOfDeleteAllMessages;

    /**
     * Builds every adapter and statement against the same database, so they share its connection
     * and transaction state.
     */
    public MessageDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageEntity = new MessageInsertAdapter(this, __db);
        // The update adapter is created but not kept
        new MessageUpdateAdapter(__db);
        this.__preparedStmtOfDeleteAllMessages = new MessageDeleteAllStatement(__db);
    }

    @Override
    public final Object insertMessage(MessageEntity messageEntity, Continuation continuation) {
        MessageInsertCallable callable = new MessageInsertCallable(this, messageEntity);
        // The true flag asks Room to run the callable inside a transaction; the returned Object is
        // Room's suspend result for the given continuation.
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final Object insertMessages(ArrayList messages, Continuation continuation) {
        MessageDeleteCallable callable = new MessageDeleteCallable(this, messages);
        return CoroutinesRoom.execute(__db, true, callable, continuation);
    }

    @Override
    public final void deleteAll() {
        RoomDatabase database = __db;
        // Room throws here instead of letting this blocking call run inside a suspending
        // transaction on the same thread.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = __preparedStmtOfDeleteAllMessages;
        // acquire hands out the shared compiled statement; the outer finally gives it back with
        // release even when the delete throws.
        SupportSQLiteStatement _stmt = statement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // If the delete throws, this line is skipped and endTransaction rolls the delete
                // back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }

    @Override
    public final Flow getMessagesByCustomerId(long customerId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The 1 is the number of arguments. Placeholder 1 gets the customer id, so a customer
        // whose messages all have isDeleted set gets an empty list, ordered by date from oldest.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Message WHERE isDeleted = 0 AND customerId = ? ORDER BY date ASC", 1);
        _statement.bindLong(1, customerId);
        String[] tableNames = {"Message"};
        MessageListQuery callable = new MessageListQuery(this, _statement);
        // false means no wrapping transaction; Room watches the listed table and runs the same
        // bound query again after each change to Message.
        return CoroutinesRoom.createFlow(__db, false, tableNames, callable);
    }
}
