package app.dao;

import androidx.room.RoomDatabase;

import app.entity.CustomerEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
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
                CustomerDao_Impl dao = (CustomerDao_Impl) self;
                RoomDatabase customerDb = dao.database;
                customerDb.c();
                try {
                    // payload must be a CustomerEntity here. A cast failure happens inside the
                    // try, so customerDb.j() still runs.
                    dao.insertAdapter.g((CustomerEntity) payload);
                    customerDb.o();
                    return nc.A_2.a;
                } finally {
                    customerDb.j();
                }
            // Every type other than 0 lands here, so self must be a MessageDao and payload a List,
            // or the casts throw.
            default:
                MessageDao messageDao = (MessageDao) self;
                RoomDatabase messageDb = messageDao.database;
                messageDb.c();
                try {
                    messageDao.insertAdapter.f((List) payload);
                    messageDb.o();
                    return nc.A_2.a;
                } finally {
                    messageDb.j();
                }
        }
    }
}
