package app.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import app.entity.RepairOrderEntity;


/**
 * Inserts one repair order and returns Unit.INSTANCE. If insert throws, setTransactionSuccessful() is skipped and
 * endTransaction() still runs in finally.
 */
public final class EntityInsertTask implements Callable {
    public final RepairOrderEntity entity;
    public final RepairOrderDaoImpl dao;

    public EntityInsertTask(RepairOrderDaoImpl repairOrderDaoImpl, RepairOrderEntity repairOrderEntity) {
        this.dao = repairOrderDaoImpl;
        this.entity = repairOrderEntity;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
