/*
 * Writes a list of message entities through the message DAO's insertion adapter inside one
 * transaction, then returns Unit so it can run as a Callable.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.MessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageDeleteCallable implements Callable<Unit> {
    public final ArrayList<MessageEntity> messages;

    public final MessageDaoImpl dao;

    public MessageDeleteCallable(final MessageDaoImpl dao,
            final ArrayList<MessageEntity> messages) {
        this.dao = dao;
        this.messages = messages;
    }

    @Override
    public Unit call() throws Exception {
        final RoomDatabase __db = dao.__db;
        __db.beginTransaction();
        try {
            // The whole list goes through one adapter call; a failure on any message skips
            // setTransactionSuccessful, so endTransaction rolls back the rows already written.
            dao.__insertionAdapterOfMessageEntity.insert(messages);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
