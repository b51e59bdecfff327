package app.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

// 0 deletes remote keys by type; any other value updates a work spec's schedule time
public final class DeleteOrUpdateStatement extends SharedSQLiteStatement {
    public final int result;

    public DeleteOrUpdateStatement(RoomDatabase provider, int k) {
        super(provider);
        this.result = k;
    }

    @Override
    public String createQuery() {
        switch (result) {
            case 0:
                // LIKE makes the argument a pattern, so % or _ can match more than one type.
                return "DELETE FROM RemoteKey WHERE type LIKE ?";
            default:
                // Two placeholders: 1 is the new schedule time, 2 is the id.
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
        }
    }

}
