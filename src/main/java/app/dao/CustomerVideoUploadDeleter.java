package app.dao;

import androidx.room.RoomDatabase;

import N3.r_2;

/**
 * Clears the table. The statement has no WHERE clause, so every upload row is deleted.
 */
public final class CustomerVideoUploadDeleter extends r_2 {
    public CustomerVideoUploadDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM CustomerVideoUpload";
    }
}
