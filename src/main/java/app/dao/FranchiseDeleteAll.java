/*
 * Shared statement whose SQL, returned by createQuery, deletes every franchise row and takes no
 * parameters.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class FranchiseDeleteAll extends SharedSqliteStatement {
    public FranchiseDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM franchise";
    }
}
