package app.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Runs dao.updateAdapter with a string bound at 1, an int at 2 and a long at 3. This order must
 * match that statement's placeholders.
 */
public final class MessageUpdateCallable implements Callable {
    public final CustomerDao_Impl dao;
    public final int intValue;
    public final long longValue;
    public final String stringValue;

    public MessageUpdateCallable(CustomerDao_Impl customerDao_Impl, String str, int i, long j) {
        this.dao = customerDao_Impl;
        this.stringValue = str;
        this.intValue = i;
        this.longValue = j;
    }

    @Override
    public final Object call() throws Exception {
        CustomerDao_Impl dao = this.dao;
        N3.r_2 sharedSqliteStatement = dao.updateAdapter;
        RoomDatabase roomDatabase = dao.database;
        T3.f_2 acquire = sharedSqliteStatement.a();
        acquire.B(1, this.stringValue);
        acquire.j0(2, this.intValue);
        acquire.j0(3, this.longValue);
        nc.A_2 unit;
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.G();
                // If G throws, this line is skipped, the update is rolled back and no value is
                // returned.
                roomDatabase.setTransactionSuccessful();
                unit = nc.A_2.a;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement is passed back to d whether the update succeeds or throws.
            sharedSqliteStatement.d(acquire);
        }
        return unit;
    }
}
