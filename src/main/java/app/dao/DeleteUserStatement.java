/*
 * Supplies Room with one shared, reusable statement that removes every row of the USER table.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

final public class DeleteUserStatement extends SharedSQLiteStatement {
    public DeleteUserStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM USER";
    }
}
