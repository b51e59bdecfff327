package app.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable {
    public final FranchiseDaoImpl dao;
    public final ArrayList items;

    public InsertAllCallable(FranchiseDaoImpl dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() throws Exception {
        FranchiseDaoImpl dao = this.dao;
        RoomDatabase database = dao.__db;
        // setTransactionSuccessful() is reached only if every item in the list is inserted without throwing. The finally
        // block runs endTransaction() either way.
        database.beginTransaction();
        try {
            dao.__insertionAdapterOfFranchiseEntity.insert(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
