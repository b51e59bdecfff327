package app.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.util.concurrent.Callable;

/**
 * Binds id to placeholder 1 of the owner's markAllStatement, executes it, and returns Unit.INSTANCE.
 */
public final class ExecuteUpdateCallable implements Callable<Unit> {
    public final long id;
    public final CustomerDao_Impl owner;


    public ExecuteUpdateCallable(CustomerDao_Impl customerDao_Impl, long id) {
        this.owner = customerDao_Impl;
        this.id = id;
    }


    @Override
    public Unit call() throws Exception {
        SupportSQLiteStatement acquire = this.owner.markAllStatement.acquire();
        acquire.bindLong(1, this.id);
        Unit unit;

        try {
            this.owner.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
                // unit is set only after executeUpdateDelete() and setTransactionSuccessful() both return. If either throws, the exception
                // propagates after endTransaction() and release(acquire) have run.
                unit = Unit.INSTANCE;
            } finally {
                this.owner.database.endTransaction();
            }
        } finally {
            this.owner.markAllStatement.release(acquire);
        }
        return unit;

    }
}
