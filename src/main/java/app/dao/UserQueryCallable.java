package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.CustomerEntity;

import N3.p_2;

import j$.time.LocalDateTime;

import java.util.concurrent.Callable;

/**
 * Maps the first row of statement's result to a CustomerEntity, or returns null when there are no
 * rows.
 */
final public class UserQueryCallable implements Callable<CustomerEntity> {
    public final CustomerDao_Impl owner;
    public final p_2 statement;


    public UserQueryCallable(CustomerDao_Impl owner, p_2 statement) {
        this.owner = owner;
        this.statement = statement;
    }



    @Override
    public CustomerEntity call() throws Exception {
        // call() closes the cursor but leaves statement in place. m() runs only in finalize(), so
        // repeated calls reuse the same bound statement.
        Cursor cursor = R3.b_2.b(this.owner.database, this.statement, false);

        CustomerEntity customer;
        try {
            int cursorIndexOfId = R3.a_2.b(cursor, "id");
            int cursorIndexOfFranchiseId = R3.a_2.b(cursor, "franchiseId");
            int cursorIndexOfName = R3.a_2.b(cursor, "name");
            int cursorIndexOfEmail = R3.a_2.b(cursor, "email");
            int cursorIndexOfTelephone = R3.a_2.b(cursor, "telephone");
            int cursorIndexOfAllowedToMessage = R3.a_2.b(cursor, "allowedToMessage");
            int cursorIndexOfUnreadCount = R3.a_2.b(cursor, "unreadCount");
            int cursorIndexOfCanContact = R3.a_2.b(cursor, "canContact");
            int cursorIndexOfHotProspect = R3.a_2.b(cursor, "hotProspect");
            int cursorIndexOfAwaitingPersonalVideo = R3.a_2.b(cursor, "awaitingPersonalVideo");
            int cursorIndexOfLivesStreamUrl = R3.a_2.b(cursor, "livesStreamUrl");
            int cursorIndexOfLastMessagePreview = R3.a_2.b(cursor, "lastMessagePreview");
            int cursorIndexOfLastMessageDatetime = R3.a_2.b(cursor, "lastMessageDatetime");
            int cursorIndexOfIsDeleted = R3.a_2.b(cursor, "isDeleted");
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(cursorIndexOfId);
                long franchiseId = cursor.getLong(cursorIndexOfFranchiseId);
                String name = cursor.getString(cursorIndexOfName);
                String email = cursor.getString(cursorIndexOfEmail);
                String telephone = cursor.getString(cursorIndexOfTelephone);
                // Booleans are stored as integers; any non-zero value reads as true.
                boolean allowedToMessage = cursor.getInt(cursorIndexOfAllowedToMessage) != 0;
                int unreadCount = cursor.getInt(cursorIndexOfUnreadCount);
                String canContact = cursor.getString(cursorIndexOfCanContact);
                boolean hotProspect = cursor.getInt(cursorIndexOfHotProspect) != 0;
                boolean awaitingPersonalVideo = cursor.getInt(cursorIndexOfAwaitingPersonalVideo) != 0;
                String livesStreamUrl = cursor.getString(cursorIndexOfLivesStreamUrl);
                String lastMessagePreview = cursor.getString(cursorIndexOfLastMessagePreview);
                long lastMessageDatetime = cursor.getLong(cursorIndexOfLastMessageDatetime);
                // lastMessageDatetime is stored as a long and converted through
                // Converters.toLocalDateTime.
                LocalDateTime lastMessageTime = Converters.toLocalDateTime(lastMessageDatetime);
                boolean isDeleted = cursor.getInt(cursorIndexOfIsDeleted) != 0;
                customer = new CustomerEntity(id, franchiseId, name, email, telephone, allowedToMessage, unreadCount, canContact, hotProspect, awaitingPersonalVideo, livesStreamUrl, lastMessagePreview, lastMessageTime, isDeleted);
            } else {
                customer = null;
            }
        } finally {
            cursor.close();
        }
        return customer;
    }


    /**
     * This is the only place m() is called on statement.
     */
    @Override
    public void finalize() {
        this.statement.m();
    }
}
