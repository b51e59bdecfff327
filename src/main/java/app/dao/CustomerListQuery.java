/*
 * Maps each page of a Room paged customer query into CustomerEntity objects.
 * LimitOffsetPagingSource runs the query per page and calls convertRows with that page's cursor.
 * The method resolves column indices by name once, then builds one entity per row. Along the way
 * it turns integer flags into booleans and the stored date long into a LocalDateTime through the
 * owning DAO's converter.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import app.entity.CustomerEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

import java.util.ArrayList;

public final class CustomerListQuery extends LimitOffsetPagingSource<CustomerEntity> {
    /**
     * Holds the customer DAO; convertRows uses only its converter.
     */
    public final CustomerDao_Impl database;

    public CustomerListQuery(CustomerDao_Impl customerDao_Impl, RoomSQLiteQuery roomSQLiteQuery, AppDatabase_Impl appDatabase_Impl, String... strArr) {
        super(roomSQLiteQuery, appDatabase_Impl, strArr);
        this.database = customerDao_Impl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // A missing column throws before any row is read, so the paged query must select all
        // fourteen columns by these names.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int franchiseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "franchiseId");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        int telephoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
        int allowedToMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowedToMessage");
        int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
        int canContactIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canContact");
        int hotProspectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotProspect");
        int awaitingPersonalVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "awaitingPersonalVideo");
        int livesStreamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "livesStreamUrl");
        int lastMessagePreviewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessagePreview");
        int lastMessageDatetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageDatetime");
        int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Arguments follow the CustomerEntity constructor order. Any nonzero flag integer
            // reads as true, e.g. 1 gives true and 0 gives false.
            arrayList.add(new CustomerEntity(cursor.getString(idIndex), cursor.getLong(franchiseIdIndex), cursor.getString(nameIndex), cursor.getString(emailIndex), cursor.getString(telephoneIndex), cursor.getInt(allowedToMessageIndex) != 0, cursor.getInt(unreadCountIndex), cursor.getString(canContactIndex), cursor.getInt(hotProspectIndex) != 0, cursor.getInt(awaitingPersonalVideoIndex) != 0, cursor.getString(livesStreamUrlIndex), cursor.getString(lastMessagePreviewIndex), this.database.converter.toLocalDateTime(cursor.getLong(lastMessageDatetimeIndex)), cursor.getInt(isDeletedIndex) != 0));
        }
        return arrayList;
    }
}
