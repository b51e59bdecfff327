/*
 * Runs one of two inserts in a transaction, chosen by type at construction. It casts self and
 * payload to what that branch expects and returns Unit. CustomerDao_Impl.insert builds it with
 * type 0.
 */
package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import app.entity.CustomerEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    /**
     * Chooses the branch in call(). Only 0 is handled specially.
     */
    public final int type;
    public final BaseDao self;
    public final Object payload;

    public DispatchCallable(BaseDao self, Object payload, int type) {
        this.type = type;
        this.self = self;
        this.payload = payload;
    }

    // Type 0 inserts a single customer, any other type inserts a list through the message DAO.
    @Override
    public final Object call() {
        switch (type) {
            case 0:
                // self is cast before beginTransaction, so a wrong owner type fails without
                // opening a transaction.
                CustomerDao_Impl dao = (CustomerDao_Impl) self;
                RoomDatabase customerDb = dao.database;
                customerDb.beginTransaction();
                try {
                    // payload must be a CustomerEntity here. A cast failure happens inside the
                    // try, so customerDb.endTransaction() still runs.
                    dao.insertAdapter.insert((CustomerEntity) payload);
                    customerDb.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    customerDb.endTransaction();
                }
            default:
                // In this branch self must be a VideoDaoImpl and payload a List. The whole list is
                // inserted in a single transaction.
                VideoDaoImpl messageDao = (VideoDaoImpl) self;
                RoomDatabase messageDb = messageDao.database;
                messageDb.beginTransaction();
                try {
                    messageDao.insertAdapter.insert((List) payload);
                    messageDb.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    messageDb.endTransaction();
                }
        }
    }
}
