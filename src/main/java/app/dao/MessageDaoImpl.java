package app.dao;

import androidx.room.RoomDatabase;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import converter.Converters;

import app.entity.MessageEntity;

import notification.HandleMessageContinuation;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * DAO for the Message table. Inserts are wrapped in callables and passed to Bd.a_2 with the
 * database and the caller's continuation. Deletes run directly on the calling thread.
 */
public final class MessageDaoImpl implements MessageDao {
    public final Converters __converters = new Converters();
    public final AppDatabase_Impl __db;
    public final MessageInsertAdapter __insertionAdapterOfMessageEntity;
    public final MessageDeleteAllStatement __preparedStmtOfDeleteAllMessages;

    public MessageDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageEntity = new MessageInsertAdapter(this, __db);
        // The update adapter is created but not kept
        new MessageUpdateAdapter(__db);
        this.__preparedStmtOfDeleteAllMessages = new MessageDeleteAllStatement(__db);
    }

    @Override
    public final Object insertMessage(MessageEntity messageEntity, HandleMessageContinuation continuation) {
        MessageInsertCallable callable = new MessageInsertCallable(this, messageEntity);
        return Bd.a_2.d(__db, callable, continuation);
    }

    @Override
    public final Object insertMessages(ArrayList messages, uc.i continuation) {
        MessageListInsertCallable callable = new MessageListInsertCallable(this, messages);
        return Bd.a_2.d(__db, callable, continuation);
    }

    @Override
    public final void deleteAll() {
        RoomDatabase database = __db;
        // deleteAll blocks the calling thread. Room's check fails here if a suspending transaction
        // is active, before any statement work starts.
        database.assertNotSuspendingTransaction();
        N3.r_2 statement = __preparedStmtOfDeleteAllMessages;
        T3.f_2 _stmt = statement.a();
        // The outer finally always passes _stmt back to d, even when the delete or the transaction
        // throws.
        try {
            database.beginTransaction();
            try {
                _stmt.G();
                // If G throws, this line is skipped and endTransaction rolls the delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.d(_stmt);
        }
    }

    @Override
    public final Jd.X_2 getMessagesByCustomerId(long customerId) {
        TreeMap<Integer, N3.p_2> queryPool = N3.p_2.F;
        // Rows with isDeleted other than 0 are left out, and the rest come oldest first by date.
        // The only placeholder is bound at index 1.
        N3.p_2 _statement = N3.p_2.a_2.a(1, "SELECT * FROM Message WHERE isDeleted = 0 AND customerId = ? ORDER BY date ASC");
        _statement.j0(1, customerId);
        // The table name here has to match the FROM clause if the query changes.
        String[] tableNames = {"Message"};
        MessagesByCustomerCallable callable = new MessagesByCustomerCallable(this, _statement);
        return Bd.a_2.c(__db, false, tableNames, callable);
    }
}
