/*
 * Pages rows out of a Room query by limit and offset and turns each page's cursor into entity
 * objects. The result field, fixed at construction, selects the mapping: 0 builds CustomerEntity
 * rows, and any other value builds VideoEntity rows with an optional embedded VehicleEntity. The
 * video mapping casts owner to VideoDaoImpl to reach its Converters for the link list, so that
 * branch needs a VideoDaoImpl owner. Timestamps in both branches go through the static
 * Converters.toLocalDateTime.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.paging.LimitOffsetPagingSource;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.CustomerEntity;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.Link;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

final public class ResultListMapper extends LimitOffsetPagingSource {
    /**
     * DAO that created this source; only the video branch reads it.
     */
    public final MessageDao2 owner;

    public final int result;// 0 for customers, otherwise videos

    /**
     * query, database and inTables go to LimitOffsetPagingSource, which runs the query for each
     * page and invalidates this source when any listed table changes.
     */
    public ResultListMapper(MessageDao2 owner, RoomSQLiteQuery query, AppDatabase_Impl database,
                            String[] inTables, int result) {
        super(query, database, inTables);
        this.result = result;
        this.owner = owner;
    }

    /**
     * Called once per loaded page; because the switch has both case 0 and a default, every result
     * value yields a list, never null.
     */
    @Override
    public ArrayList convertRows(Cursor c) {
        ArrayList result1 = null;
        switch (result) {
            // default appears before case 0, but switch matching ignores source order, so result 0
            // still selects the customer mapping below.
            default: {

                // Column positions are looked up once per page, before the row loop; a missing
                // column throws here.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(c, "name");
                int _cursorIndexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(c, "franchiseId");
                int _cursorIndexOfStatusStr = CursorUtil.getColumnIndexOrThrow(c, "statusStr");
                int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(c, "status");
                int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(c, "favorite");
                int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(c, "shared");
                int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(c, "messageType");
                int _cursorIndexOfWhatsAppMessage = CursorUtil.getColumnIndexOrThrow(c, "whatsAppMessage");
                int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(c, "videoUrl");
                int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(c, "thumbUrl");
                int _cursorIndexOfSharedByOtherUser = CursorUtil.getColumnIndexOrThrow(c, "sharedByOtherUser");
                int _cursorIndexOfSentToSocialMedia = CursorUtil.getColumnIndexOrThrow(c, "sentToSocialMedia");
                int _cursorIndexOfPendingApproval = CursorUtil.getColumnIndexOrThrow(c, "pendingApproval");
                int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(c, "viewCount");
                int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(c, "customerId");
                int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(c, "customerName");
                int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(c, "customerEmail");
                int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndexOrThrow(c, "customerMobile");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(c, "createdAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(c, "updatedAt");
                int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(c, "isDeleted");
                int _cursorIndexOfServiceAdvisorId = CursorUtil.getColumnIndexOrThrow(c, "serviceAdvisorId");
                int _cursorIndexOfServiceAdvisorName = CursorUtil.getColumnIndexOrThrow(c, "serviceAdvisorName");
                int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(c, "duration");
                int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(c, "language");
                int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(c, "shortUrl");
                int _cursorIndexOfIsSaveToDeviceEnabled = CursorUtil.getColumnIndexOrThrow(c, "isSaveToDeviceEnabled");
                int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(c, "vehicleId");
                int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(c, "vehicleName");
                int _cursorIndexOfStockCode = CursorUtil.getColumnIndexOrThrow(c, "stockCode");
                int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(c, "image");
                int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(c, "brand");
                int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(c, "model");
                int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(c, "vin");
                int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(c, "year");
                int _cursorIndexOfLinkList = CursorUtil.getColumnIndexOrThrow(c, "linkList");
                // Presized to the page's row count, which matches the number of loop iterations,
                // so the list does not need to grow.
                final ArrayList<VideoEntity> _result = new ArrayList<VideoEntity>(c.getCount());
                // The loop reads from the cursor's current position onward, so a fresh cursor
                // positioned before the first row is read in full.
                while (c.moveToNext()) {
                    final String _tmpId = c.getString(_cursorIndexOfId);
                    final String _tmpName = c.getString(_cursorIndexOfName);
                    final long _tmpFranchiseId = c.getLong(_cursorIndexOfFranchiseId);
                    final String _tmpStatusStr = c.getString(_cursorIndexOfStatusStr);
                    // status is null-checked explicitly and kept as null for a NULL cell; the
                    // other text columns are read with getString directly.
                    final String _tmpStatus;
                    if (c.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = c.getString(_cursorIndexOfStatus);
                    }
                    // Booleans are stored as integers; any non-zero value reads as true, so 2
                    // gives true and 0 gives false.
                    final boolean _tmpFavorite = c.getInt(_cursorIndexOfFavorite) != 0;
                    final boolean _tmpShared = c.getInt(_cursorIndexOfShared) != 0;
                    final String _tmpMessageType = c.getString(_cursorIndexOfMessageType);
                    final String _tmpWhatsAppMessage = c.getString(_cursorIndexOfWhatsAppMessage);
                    final String _tmpVideoUrl = c.getString(_cursorIndexOfVideoUrl);
                    final String _tmpThumbUrl = c.getString(_cursorIndexOfThumbUrl);
                    final boolean _tmpSharedByOtherUser = c.getInt(_cursorIndexOfSharedByOtherUser) != 0;
                    final boolean _tmpSentToSocialMedia = c.getInt(_cursorIndexOfSentToSocialMedia) != 0;
                    final boolean _tmpPendingApproval = c.getInt(_cursorIndexOfPendingApproval) != 0;
                    final int _tmpViewCount = c.getInt(_cursorIndexOfViewCount);
                    // customerId is boxed and left null for a NULL cell, so a row without a
                    // customer stays distinguishable from one with an id.
                    final Long _tmpCustomerId;
                    if (c.isNull(_cursorIndexOfCustomerId)) {
                        _tmpCustomerId = null;
                    } else {
                        _tmpCustomerId = c.getLong(_cursorIndexOfCustomerId);
                    }
                    final String _tmpCustomerName = c.getString(_cursorIndexOfCustomerName);
                    final String _tmpCustomerEmail = c.getString(_cursorIndexOfCustomerEmail);
                    final String _tmpCustomerMobile = c.getString(_cursorIndexOfCustomerMobile);
                    final long _tmp = c.getLong(_cursorIndexOfCreatedAt);
                    // The cast runs for every row and throws ClassCastException when owner is not
                    // a VideoDaoImpl; its converters are needed for the linkList column.
                    final VideoDaoImpl _dao = (VideoDaoImpl) owner;
                    // createdAt and updatedAt are stored as longs and converted with the static
                    // Converters.toLocalDateTime.
                    final LocalDateTime _tmpCreatedAt = Converters.toLocalDateTime(_tmp);
                    final long _tmp_1 = c.getLong(_cursorIndexOfUpdatedAt);
                    final Converters _converter = _dao.converters;
                    final LocalDateTime _tmpUpdatedAt = Converters.toLocalDateTime(_tmp_1);
                    final boolean _tmpIsDeleted = c.getInt(_cursorIndexOfIsDeleted) != 0;
                    final long _tmpServiceAdvisorId = c.getLong(_cursorIndexOfServiceAdvisorId);
                    final String _tmpServiceAdvisorName = c.getString(_cursorIndexOfServiceAdvisorName);
                    final long _tmpDuration = c.getLong(_cursorIndexOfDuration);
                    final String _tmpLanguage = c.getString(_cursorIndexOfLanguage);
                    final String _tmpShortUrl = c.getString(_cursorIndexOfShortUrl);
                    final boolean _tmpIsSaveToDeviceEnabled = c.getInt(_cursorIndexOfIsSaveToDeviceEnabled) != 0;
                    // the embedded vehicle is absent only when all of its columns are null
                    final VehicleEntity _tmpVehicle;
                    // One non-null vehicle column is enough to build a vehicle, so a row with only
                    // vehicleName set still yields a VehicleEntity, with the other fields read
                    // from their NULL cells as the cursor returns them.
                    if (c.isNull(_cursorIndexOfVehicleId) && c.isNull(_cursorIndexOfVehicleName)
                            && c.isNull(_cursorIndexOfStockCode) && c.isNull(_cursorIndexOfImage)
                            && c.isNull(_cursorIndexOfBrand) && c.isNull(_cursorIndexOfModel)
                            && c.isNull(_cursorIndexOfVin) && c.isNull(_cursorIndexOfYear)
                            && c.isNull(_cursorIndexOfLinkList)) {
                        _tmpVehicle = null;
                    } else {
                        final long _tmpVehicleId = c.getLong(_cursorIndexOfVehicleId);
                        final String _tmpVehicleName = c.getString(_cursorIndexOfVehicleName);
                        final String _tmpStockCode = c.getString(_cursorIndexOfStockCode);
                        final String _tmpImage = c.getString(_cursorIndexOfImage);
                        final String _tmpBrand = c.getString(_cursorIndexOfBrand);
                        final String _tmpModel = c.getString(_cursorIndexOfModel);
                        final String _tmpVin = c.getString(_cursorIndexOfVin);
                        final int _tmpYear = c.getInt(_cursorIndexOfYear);
                        // linkList is stored as text and parsed into Link objects by the owner's
                        // converter instance.
                        final List<Link> _tmpLinkList = _converter.toLinkList(c.getString(_cursorIndexOfLinkList));
                        _tmpVehicle = new VehicleEntity(_tmpVehicleId, _tmpVehicleName, _tmpStockCode, _tmpImage, _tmpBrand, _tmpModel, _tmpVin, _tmpYear, _tmpLinkList);
                    }
                    // The constructor order differs from the column lookup order: the vehicle goes
                    // after isDeleted and before serviceAdvisorId, so follow the VideoEntity
                    // constructor, not the column list, when adding fields.
                    _result.add(new VideoEntity(_tmpId, _tmpName, _tmpFranchiseId, _tmpStatusStr, _tmpStatus, _tmpFavorite, _tmpShared, _tmpMessageType, _tmpWhatsAppMessage, _tmpVideoUrl, _tmpThumbUrl, _tmpSharedByOtherUser, _tmpSentToSocialMedia, _tmpPendingApproval, _tmpViewCount, _tmpCustomerId, _tmpCustomerName, _tmpCustomerEmail, _tmpCustomerMobile, _tmpCreatedAt, _tmpUpdatedAt, _tmpIsDeleted, _tmpVehicle, _tmpServiceAdvisorId, _tmpServiceAdvisorName, _tmpDuration, _tmpLanguage, _tmpShortUrl, _tmpIsSaveToDeviceEnabled));
                }
                result1 = _result;

            }
            // This break ends the video branch; without it control would fall into the customer
            // mapping and overwrite result1.
            break;


            // Customer mapping, chosen only when result is 0.
            case 0: {

                // All fourteen column indexes are resolved before any row is read, and each lookup
                // throws if the page's query lacks that column.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
                int _cursorIndexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(c, "franchiseId");
                int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(c, "name");
                int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(c, "email");
                int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(c, "telephone");
                int _cursorIndexOfAllowedToMessage = CursorUtil.getColumnIndexOrThrow(c, "allowedToMessage");
                int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(c, "unreadCount");
                int _cursorIndexOfCanContact = CursorUtil.getColumnIndexOrThrow(c, "canContact");
                int _cursorIndexOfHotProspect = CursorUtil.getColumnIndexOrThrow(c, "hotProspect");
                int _cursorIndexOfAwaitingPersonalVideo = CursorUtil.getColumnIndexOrThrow(c, "awaitingPersonalVideo");
                int _cursorIndexOfLivesStreamUrl = CursorUtil.getColumnIndexOrThrow(c, "livesStreamUrl");
                int _cursorIndexOfLastMessagePreview = CursorUtil.getColumnIndexOrThrow(c, "lastMessagePreview");
                int _cursorIndexOfLastMessageDatetime = CursorUtil.getColumnIndexOrThrow(c, "lastMessageDatetime");
                int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(c, "isDeleted");
                final ArrayList<CustomerEntity> _result = new ArrayList<CustomerEntity>(c.getCount());
                while (c.moveToNext()) {
                    final CustomerEntity _item;
                    final String _tmpId;
                    _tmpId = c.getString(_cursorIndexOfId);
                    final long _tmpFranchiseId;
                    _tmpFranchiseId = c.getLong(_cursorIndexOfFranchiseId);
                    final String _tmpName;
                    _tmpName = c.getString(_cursorIndexOfName);
                    final String _tmpEmail;
                    _tmpEmail = c.getString(_cursorIndexOfEmail);
                    final String _tmpTelephone;
                    _tmpTelephone = c.getString(_cursorIndexOfTelephone);
                    final boolean _tmpAllowedToMessage;
                    final int _tmp;
                    // allowedToMessage, hotProspect, awaitingPersonalVideo and isDeleted are
                    // integer columns where any non-zero value maps to true.
                    _tmp = c.getInt(_cursorIndexOfAllowedToMessage);
                    _tmpAllowedToMessage = _tmp != 0;
                    final int _tmpUnreadCount;
                    _tmpUnreadCount = c.getInt(_cursorIndexOfUnreadCount);
                    final String _tmpCanContact;
                    // canContact is read as text, not as a boolean like the neighbouring flags.
                    _tmpCanContact = c.getString(_cursorIndexOfCanContact);
                    final boolean _tmpHotProspect;
                    final int _tmp_1;
                    _tmp_1 = c.getInt(_cursorIndexOfHotProspect);
                    _tmpHotProspect = _tmp_1 != 0;
                    final boolean _tmpAwaitingPersonalVideo;
                    final int _tmp_2;
                    _tmp_2 = c.getInt(_cursorIndexOfAwaitingPersonalVideo);
                    _tmpAwaitingPersonalVideo = _tmp_2 != 0;
                    final String _tmpLivesStreamUrl;
                    _tmpLivesStreamUrl = c.getString(_cursorIndexOfLivesStreamUrl);
                    final String _tmpLastMessagePreview;
                    _tmpLastMessagePreview = c.getString(_cursorIndexOfLastMessagePreview);
                    final LocalDateTime _tmpLastMessageDatetime;
                    final long _tmp_3;
                    // lastMessageDatetime is stored as a long and converted to LocalDateTime by
                    // the static converter.
                    _tmp_3 = c.getLong(_cursorIndexOfLastMessageDatetime);
                    _tmpLastMessageDatetime = Converters.toLocalDateTime(_tmp_3);
                    final boolean _tmpIsDeleted_1;
                    final int _tmp_4;
                    _tmp_4 = c.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted_1 = _tmp_4 != 0;
                    // Arguments follow the column lookup order above, from id through isDeleted.
                    _item = new CustomerEntity(_tmpId, _tmpFranchiseId, _tmpName, _tmpEmail, _tmpTelephone, _tmpAllowedToMessage, _tmpUnreadCount, _tmpCanContact, _tmpHotProspect, _tmpAwaitingPersonalVideo, _tmpLivesStreamUrl, _tmpLastMessagePreview, _tmpLastMessageDatetime, _tmpIsDeleted_1);
                    _result.add(_item);
                }

                result1 = _result;
            }
            break;
        }
        // result1 holds whichever list the chosen branch built; the return type is a raw
        // ArrayList, so callers receive either entity type through it.
        return result1;
    }


}
