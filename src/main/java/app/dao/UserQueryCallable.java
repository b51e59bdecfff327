/*
 * Runs a caller-bound query against the owner's database and maps the first row of its result to a
 * CustomerEntity, returning null when the query yields no rows. Each call opens and closes its own
 * cursor while the bound query stays with the object, so the same instance can be called more than
 * once.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.CustomerEntity;


import java.time.LocalDateTime;

import java.util.concurrent.Callable;

final public class UserQueryCallable implements Callable<CustomerEntity> {
    /**
     * Supplies the database the query runs on.
     */
    public final CustomerDao_Impl owner;
    /**
     * Pooled query bound by the creator before this object is built; call() only reads it.
     */
    public final RoomSQLiteQuery statement;


    public UserQueryCallable(CustomerDao_Impl owner, RoomSQLiteQuery statement) {
        this.owner = owner;
        this.statement = statement;
    }



    @Override
    public CustomerEntity call() throws Exception {
        // call() closes the cursor but leaves statement in place. release() runs only in finalize(), so
        // repeated calls reuse the same bound statement.
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);

        CustomerEntity customer;
        try {
            // All fourteen columns are resolved before the row is read, and each lookup throws
            // when the query's result lacks that column.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
            int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
            int cursorIndexOfAllowedToMessage = CursorUtil.getColumnIndexOrThrow(cursor, "allowedToMessage");
            int cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int cursorIndexOfCanContact = CursorUtil.getColumnIndexOrThrow(cursor, "canContact");
            int cursorIndexOfHotProspect = CursorUtil.getColumnIndexOrThrow(cursor, "hotProspect");
            int cursorIndexOfAwaitingPersonalVideo = CursorUtil.getColumnIndexOrThrow(cursor, "awaitingPersonalVideo");
            int cursorIndexOfLivesStreamUrl = CursorUtil.getColumnIndexOrThrow(cursor, "livesStreamUrl");
            int cursorIndexOfLastMessagePreview = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessagePreview");
            int cursorIndexOfLastMessageDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageDatetime");
            int cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(cursorIndexOfId);
                long franchiseId = cursor.getLong(cursorIndexOfFranchiseId);
                String name = cursor.getString(cursorIndexOfName);
                String email = cursor.getString(cursorIndexOfEmail);
                String telephone = cursor.getString(cursorIndexOfTelephone);
                // Integer flags become booleans, with any non-zero value such as 1 or 2 giving
                // true.
                boolean allowedToMessage = cursor.getInt(cursorIndexOfAllowedToMessage) != 0;
                int unreadCount = cursor.getInt(cursorIndexOfUnreadCount);
                String canContact = cursor.getString(cursorIndexOfCanContact);
                boolean hotProspect = cursor.getInt(cursorIndexOfHotProspect) != 0;
                boolean awaitingPersonalVideo = cursor.getInt(cursorIndexOfAwaitingPersonalVideo) != 0;
                String livesStreamUrl = cursor.getString(cursorIndexOfLivesStreamUrl);
                String lastMessagePreview = cursor.getString(cursorIndexOfLastMessagePreview);
                long lastMessageDatetime = cursor.getLong(cursorIndexOfLastMessageDatetime);
                // lastMessageDatetime is stored as a long and turned into LocalDateTime by the
                // static converter.
                LocalDateTime lastMessageTime = Converters.toLocalDateTime(lastMessageDatetime);
                boolean isDeleted = cursor.getInt(cursorIndexOfIsDeleted) != 0;
                // canContact stays text, and the argument order matches the column lookups from id
                // to isDeleted.
                customer = new CustomerEntity(id, franchiseId, name, email, telephone, allowedToMessage, unreadCount, canContact, hotProspect, awaitingPersonalVideo, livesStreamUrl, lastMessagePreview, lastMessageTime, isDeleted);
            } else {
                // An empty result yields null rather than an exception.
                customer = null;
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or the constructor
            // throws.
            cursor.close();
        }
        return customer;
    }


    /**
     * This is the only place release() is called on statement.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
}
