/*
 * Maps every row of a message query to a MessageEntity and returns them as a list. The DAO
 * supplies the database, the shared converters and the already bound query. call() runs the query
 * without a transaction and looks up column positions once. It then walks the rows, turning
 * integer flags into booleans, stored longs into LocalDateTime through Converters, and text
 * columns into a string list or Moshi-decoded objects. The same bound query serves every call and
 * is only released when this object is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converters.Converters;
import app.entity.MessageEntity;
import app.json.JsonUtil;

import com.raldator.androidapp.data.entities.VideoInfoEntity;
import com.raldator.androidapp.data.entities.VideoRequest;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.time.LocalDateTime;

import kotlin.text.StringsKt;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageListQuery implements Callable<List<? extends MessageEntity>> {
    public final RoomSQLiteQuery statement;

    public final MessageDaoImpl dao;

    public MessageListQuery(final MessageDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<? extends MessageEntity> call() throws Exception {
        final Converters __converters = dao.__converters;
        // The cursor is closed in finally, but the statement is not released here, because the
        // same bound query is run again on the next call.
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // Column positions are looked up once by name; getColumnIndexOrThrow throws if any of
            // these fifteen columns is missing from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
            final int _cursorIndexOfToMe = CursorUtil.getColumnIndexOrThrow(_cursor, "toMe");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfMediaUrlList = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrlList");
            final int _cursorIndexOfVideoInfoEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "videoInfoEntity");
            final int _cursorIndexOfVideoRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRequest");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfPendingToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingToSend");
            // getCount sizes the list up front; the cursor starts before the first row, so an
            // empty result returns an empty list, never null.
            final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final long _tmpCustomerId;
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                final boolean _tmpSent;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSent);
                // Flags are stored as integers and read as true for any non-zero value: 1 gives
                // true, 0 gives false.
                _tmpSent = _tmp != 0;
                final boolean _tmpToMe;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfToMe);
                _tmpToMe = _tmp_1 != 0;
                final boolean _tmpRead;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
                _tmpRead = _tmp_2 != 0;
                final LocalDateTime _tmpDate;
                final long _tmp_3;
                _tmp_3 = _cursor.getLong(_cursorIndexOfDate);
                // date and createdAt are read as longs without a null check and converted by the
                // static Converters method.
                _tmpDate = Converters.toLocalDateTime(_tmp_3);
                final String _tmpSenderName;
                _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
                final String _tmpMediaType;
                _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                final List<String> _tmpMediaUrlList;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMediaUrlList)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfMediaUrlList);
                }
                // The converter is only called for non-null text, so a NULL mediaUrlList column
                // gives the entity a null list.
                _tmpMediaUrlList = _tmp_4 == null ? null : __converters.toStringList(_tmp_4);
                final VideoInfoEntity _tmpVideoInfoEntity;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfVideoInfoEntity)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfVideoInfoEntity);
                }
                // JSON columns are parsed with Moshi; null or blank values become null.
                final JsonUtil _jsonUtil = __converters.jsonUtil;
                if (_tmp_5 != null && !StringsKt.isBlank(_tmp_5)) {
                    // The type built here has VideoInfoEntity as both raw type and argument, and
                    // the adapter's result is cast back to VideoInfoEntity; a parse failure
                    // propagates out of call().
                    final ParameterizedType _type = Types.newParameterizedType(VideoInfoEntity.class, VideoInfoEntity.class);
                    _tmpVideoInfoEntity = (VideoInfoEntity) _jsonUtil.moshi.adapter(_type, Util.NO_ANNOTATIONS, null).fromJson(_tmp_5);
                } else {
                    _tmpVideoInfoEntity = null;
                }
                final VideoRequest _tmpVideoRequest;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfVideoRequest)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfVideoRequest);
                }
                // Null and blank text are checked in two branches here but end the same way, so
                // only non-blank text reaches Moshi.
                if (_tmp_6 == null) {
                    _tmpVideoRequest = null;
                } else if (StringsKt.isBlank(_tmp_6)) {
                    _tmpVideoRequest = null;
                } else {
                    final ParameterizedType _type = Types.newParameterizedType(VideoRequest.class, VideoRequest.class);
                    _tmpVideoRequest = (VideoRequest) _jsonUtil.moshi.adapter(_type, Util.NO_ANNOTATIONS, null).fromJson(_tmp_6);
                }
                final LocalDateTime _tmpCreatedAt;
                final long _tmp_7;
                _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedAt);
                _tmpCreatedAt = Converters.toLocalDateTime(_tmp_7);
                final boolean _tmpIsDeleted;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_8 != 0;
                final boolean _tmpPendingToSend;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfPendingToSend);
                _tmpPendingToSend = _tmp_9 != 0;
                // Values are passed in the order they were read, and that order must match the
                // MessageEntity constructor.
                _item = new MessageEntity(_tmpId,_tmpBody,_tmpCustomerId,_tmpSent,_tmpToMe,_tmpRead,_tmpDate,_tmpSenderName,_tmpMediaType,_tmpMediaUrlList,_tmpVideoInfoEntity,_tmpVideoRequest,_tmpCreatedAt,_tmpIsDeleted,_tmpPendingToSend);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing in finalize rather than after call() keeps the bound query available for every
        // later call; it goes back to Room's pool only when this callable is garbage collected.
        statement.release();
    }
}
