package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.entity.MessageEntity;

public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<MessageEntity> {
    public MessageUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // There are sixteen placeholders: the fifteen SET columns in this order, then the row's
        // current id at 16. OR ABORT undoes this statement on a constraint conflict.
        return "UPDATE OR ABORT `Message` SET `id` = ?,`body` = ?,`customerId` = ?,`sent` = ?,`toMe` = ?,`read` = ?,`date` = ?,`senderName` = ?,`mediaType` = ?,`mediaUrlList` = ?,`videoInfoEntity` = ?,`videoRequest` = ?,`createdAt` = ?,`isDeleted` = ?,`pendingToSend` = ? WHERE `id` = ?";
    }
}
