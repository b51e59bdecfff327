/*
 * Runs the DAO's remoteKeyStatement once inside a transaction and returns Unit for a suspending
 * caller. The statement is released in the outer finally, so it returns to the shared pool even
 * when the update throws.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllRemoteKeysCallable implements Callable {
    public final CustomerDao dao;

    public DeleteAllRemoteKeysCallable(CustomerDao customerDao) {
        this.dao = customerDao;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao customerDao = this.dao;
        SupportSQLiteStatement acquire = customerDao.remoteKeyStatement.acquire();
        try {
            customerDao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marking success before endTransaction commits the change. If executeUpdateDelete
                // throws, endTransaction runs without that mark and the change rolls back.
                customerDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                customerDao.database.endTransaction();
            }
        } finally {
            customerDao.remoteKeyStatement.release(acquire);
        }
    }
}
