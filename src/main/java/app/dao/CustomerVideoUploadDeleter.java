/*
 * Holds a reusable Room statement that deletes every row of the CustomerVideoUpload table in one
 * call.
 */
package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;


public final class CustomerVideoUploadDeleter extends SharedSQLiteStatement {
    public CustomerVideoUploadDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CustomerVideoUpload";
    }
}
