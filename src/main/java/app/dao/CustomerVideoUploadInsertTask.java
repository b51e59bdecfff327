package app.dao;

import app.entity.CustomerVideoUploadEntity;

import nc.A_2;

import java.util.concurrent.Callable;

/**
 * Inserts a single upload between c() and j(). o() is reached only when the insert does not throw,
 * and j() always runs in the finally.
 */
public final class CustomerVideoUploadInsertTask implements Callable<A_2> {
    public final CustomerVideoUploadEntity upload;
    public final CustomerVideoUploadDaoImpl customerVideoUploadDao;

    public CustomerVideoUploadInsertTask(CustomerVideoUploadDaoImpl customerVideoUploadDao, CustomerVideoUploadEntity upload) {
        this.customerVideoUploadDao = customerVideoUploadDao;
        this.upload = upload;
    }

    @Override
    public A_2 call() throws Exception {
        this.customerVideoUploadDao.database.c();
        try {
            this.customerVideoUploadDao.insertAdapter.g(this.upload);
            this.customerVideoUploadDao.database.o();
            return A_2.a;
        } finally {
            this.customerVideoUploadDao.database.j();
        }
    }
}
