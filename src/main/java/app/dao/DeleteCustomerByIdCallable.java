/*
 * Executes the DAO's deleteStatement with the stored string bound at position 1, inside a
 * transaction, and returns Unit for a suspending caller.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCustomerByIdCallable implements Callable {
    public final CustomerDao dao;
    public final String id;

    public DeleteCustomerByIdCallable(CustomerDao customerDao, String str) {
        this.dao = customerDao;
        this.id = str;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao customerDao = this.dao;
        SupportSQLiteStatement acquire = customerDao.deleteStatement.acquire();
        // Binding happens before the transaction starts. The statement is released in the outer
        // finally whether or not the update succeeds.
        acquire.bindString(1, this.id);
        try {
            customerDao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                customerDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                customerDao.database.endTransaction();
            }
        } finally {
            customerDao.deleteStatement.release(acquire);
        }
    }
}
