/*
 * Inserts a list of customers through the DAO's insert adapter inside one transaction and returns
 * Unit. Either every row is written or, if any insert throws, none are.
 */
package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertCustomersCallable implements Callable {
    public final CustomerDao dao;
    public final List customers;

    public UpsertCustomersCallable(CustomerDao customerDao, List arrayList) {
        this.dao = customerDao;
        this.customers = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao customerDao = this.dao;
        customerDao.database.beginTransaction();
        try {
            // Each element is bound and inserted in turn; an empty list commits an empty
            // transaction.
            customerDao.insertAdapter.insert(this.customers);
            customerDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            customerDao.database.endTransaction();
        }
    }
}
