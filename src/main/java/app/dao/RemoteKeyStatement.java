/*
 * Supplies parameterless SQL for a shared Room statement, picked once per instance by kind.
 * CustomerDao builds it with kind 0.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RemoteKeyStatement extends SharedSQLiteStatement {
    // 0 clears the remote keys, any other value resets scheduled work
    public final int kind;

    public RemoteKeyStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM RemoteKey";
            default:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
        }
    }
}
