/*
 * Binds every field of a MessageEntity into an UPDATE of the Message row with the same id, turning
 * booleans into 1 or 0, dates into longs, and list or object fields into text. Room's
 * EntityDeletionOrUpdateAdapter uses createQuery for the SQL and calls bind once for each entity
 * it updates.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.entity.MessageEntity;

import com.raldator.androidapp.data.entities.VideoInfoEntity;
import com.raldator.androidapp.data.entities.VideoRequest;

public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<MessageEntity> {
    public final Converters converters = new Converters();

    public MessageUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
        // Slots 1 to 15 follow the SET list in createQuery, and slot 16 binds the id again for the
        // WHERE clause, so the row keeps its id because the same value is written back.
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.body);
        statement.bindLong(3, entity.customerId);
        statement.bindLong(4, entity.sent ? 1 : 0);
        statement.bindLong(5, entity.toMe ? 1 : 0);
        statement.bindLong(6, entity.read ? 1 : 0);
        statement.bindLong(7, Converters.fromLocalDateTime(entity.date));
        statement.bindString(8, entity.senderName);
        statement.bindString(9, entity.mediaType);
        // Only the three nullable fields get a bindNull branch; the other string fields go
        // straight to bindString, which rejects null, so they must be set.
        if (entity.mediaUrlList == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, converters.fromStringList(entity.mediaUrlList));
        }
        if (entity.videoInfoEntity == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, converters.jsonUtil.moshi.adapter(VideoInfoEntity.class).toJson(entity.videoInfoEntity));
        }
        if (entity.videoRequest == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, converters.jsonUtil.moshi.adapter(VideoRequest.class).toJson(entity.videoRequest));
        }
        statement.bindLong(13, Converters.fromLocalDateTime(entity.createdAt));
        statement.bindLong(14, entity.isDeleted ? 1 : 0);
        statement.bindLong(15, entity.pendingToSend ? 1 : 0);
        statement.bindLong(16, entity.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error instead
        // of replacing or skipping the row.
        return "UPDATE OR ABORT `Message` SET `id` = ?,`body` = ?,`customerId` = ?,`sent` = ?,`toMe` = ?,`read` = ?,`date` = ?,`senderName` = ?,`mediaType` = ?,`mediaUrlList` = ?,`videoInfoEntity` = ?,`videoRequest` = ?,`createdAt` = ?,`isDeleted` = ?,`pendingToSend` = ? WHERE `id` = ?";
    }
}
