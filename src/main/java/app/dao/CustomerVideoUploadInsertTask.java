package app.dao;

import kotlin.Unit;

import app.entity.CustomerVideoUploadEntity;


import java.util.concurrent.Callable;

/**
 * Inserts a single upload between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when the insert does not throw,
 * and endTransaction() always runs in the finally.
 */
public final class CustomerVideoUploadInsertTask implements Callable<Unit> {
    public final CustomerVideoUploadEntity upload;
    public final CustomerVideoUploadDaoImpl customerVideoUploadDao;

    public CustomerVideoUploadInsertTask(CustomerVideoUploadDaoImpl customerVideoUploadDao, CustomerVideoUploadEntity upload) {
        this.customerVideoUploadDao = customerVideoUploadDao;
        this.upload = upload;
    }

    @Override
    public Unit call() throws Exception {
        this.customerVideoUploadDao.database.beginTransaction();
        try {
            this.customerVideoUploadDao.insertAdapter.insert(this.upload);
            this.customerVideoUploadDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.customerVideoUploadDao.database.endTransaction();
        }
    }
}
