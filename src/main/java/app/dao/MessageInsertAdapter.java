/*
 * Fills the insert statement for one MessageEntity. The base adapter compiles createQuery's text
 * and calls bind for each entity inserted. Each bind index must match its column's position in
 * that text, 15 in all.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.Converters;
import app.entity.MessageEntity;

import com.raldator.androidapp.data.entities.VideoInfoEntity;
import com.raldator.androidapp.data.entities.VideoRequest;

/**
 * Writes a message row with INSERT OR REPLACE. Dates are stored as longs, the URL list and the two
 * video objects as JSON (null stays NULL), the form MessageListQuery reads back.
 */
public final class MessageInsertAdapter extends EntityInsertionAdapter<MessageEntity> {
    public final MessageDaoImpl dao;

    public MessageInsertAdapter(MessageDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`id`,`body`,`customerId`,`sent`,`toMe`,`read`,`date`,`senderName`,`mediaType`,`mediaUrlList`,`videoInfoEntity`,`videoRequest`,`createdAt`,`isDeleted`,`pendingToSend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MessageEntity entity) {
        // Read once for the three JSON columns. The date conversions are static and go through the
        // class instead.
        Converters converters = dao.__converters;
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.body);
        statement.bindLong(3, entity.customerId);
        statement.bindLong(4, entity.sent ? 1 : 0);
        statement.bindLong(5, entity.toMe ? 1 : 0);
        statement.bindLong(6, entity.read ? 1 : 0);
        // Epoch milliseconds in UTC: 1970-01-01T00:00:02 becomes 2000, and a null date becomes 0.
        statement.bindLong(7, Converters.fromLocalDateTime(entity.date));
        statement.bindString(8, entity.senderName);
        statement.bindString(9, entity.mediaType);
        if (entity.mediaUrlList == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, converters.fromStringList(entity.mediaUrlList));
        }
        if (entity.videoInfoEntity == null) {
            statement.bindNull(11);
        } else {
            // An adapter for the single VideoInfoEntity class is requested from the shared Moshi
            // at each bind. It is not held in a field like the list adapters.
            statement.bindString(11, converters.jsonUtil.moshi.adapter(VideoInfoEntity.class).toJson(entity.videoInfoEntity));
        }
        if (entity.videoRequest == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, converters.jsonUtil.moshi.adapter(VideoRequest.class).toJson(entity.videoRequest));
        }
        // createdAt goes through the same conversion as date, so a missing one is also stored as
        // 0.
        statement.bindLong(13, Converters.fromLocalDateTime(entity.createdAt));
        statement.bindLong(14, entity.isDeleted ? 1 : 0);
        statement.bindLong(15, entity.pendingToSend ? 1 : 0);
    }
}
