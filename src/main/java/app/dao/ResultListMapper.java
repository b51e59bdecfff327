package app.dao;

import android.database.Cursor;

import app.converters.Converters;
import app.entity.CustomerEntity;
import app.entity.VehicleEntity;
import app.entity.VideoEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;
import com.raldator.androidapp.domain.entity.Link;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a cursor to a list of VideoEntity or CustomerEntity, depending on result. For video rows,
 * owner must be a VideoDao_Impl.
 */
final public class ResultListMapper extends P3.d_2 {
    public final MessageDao2 owner;

    public final int result;// 0 for customers, otherwise videos

    /**
     * result is fixed at construction and picks the row type for every call to b.
     */
    public ResultListMapper(MessageDao2 owner, N3.p_2 query, AppDatabase_Impl database,
                            String[] inTables, int result) {
        super(query, database, inTables);
        this.result = result;
        this.owner = owner;
    }

    /**
     * Both branches assign result1, so an empty cursor gives an empty list, never null.
     */
    @Override
    public ArrayList b(Cursor c) {
        ArrayList result1 = null;
        // default is listed first, but only the value of result selects a label. Each block ends
        // in break, so the blocks never run into each other.
        switch (result) {
            default: {

                // Column indexes are looked up by name, so the query's column order does not
                // matter.
                int _cursorIndexOfId = R3.a_2.b(c, "id");
                int _cursorIndexOfName = R3.a_2.b(c, "name");
                int _cursorIndexOfFranchiseId = R3.a_2.b(c, "franchiseId");
                int _cursorIndexOfStatusStr = R3.a_2.b(c, "statusStr");
                int _cursorIndexOfStatus = R3.a_2.b(c, "status");
                int _cursorIndexOfFavorite = R3.a_2.b(c, "favorite");
                int _cursorIndexOfShared = R3.a_2.b(c, "shared");
                int _cursorIndexOfMessageType = R3.a_2.b(c, "messageType");
                int _cursorIndexOfWhatsAppMessage = R3.a_2.b(c, "whatsAppMessage");
                int _cursorIndexOfVideoUrl = R3.a_2.b(c, "videoUrl");
                int _cursorIndexOfThumbUrl = R3.a_2.b(c, "thumbUrl");
                int _cursorIndexOfSharedByOtherUser = R3.a_2.b(c, "sharedByOtherUser");
                int _cursorIndexOfSentToSocialMedia = R3.a_2.b(c, "sentToSocialMedia");
                int _cursorIndexOfPendingApproval = R3.a_2.b(c, "pendingApproval");
                int _cursorIndexOfViewCount = R3.a_2.b(c, "viewCount");
                int _cursorIndexOfCustomerId = R3.a_2.b(c, "customerId");
                int _cursorIndexOfCustomerName = R3.a_2.b(c, "customerName");
                int _cursorIndexOfCustomerEmail = R3.a_2.b(c, "customerEmail");
                int _cursorIndexOfCustomerMobile = R3.a_2.b(c, "customerMobile");
                int _cursorIndexOfCreatedAt = R3.a_2.b(c, "createdAt");
                int _cursorIndexOfUpdatedAt = R3.a_2.b(c, "updatedAt");
                int _cursorIndexOfIsDeleted = R3.a_2.b(c, "isDeleted");
                int _cursorIndexOfServiceAdvisorId = R3.a_2.b(c, "serviceAdvisorId");
                int _cursorIndexOfServiceAdvisorName = R3.a_2.b(c, "serviceAdvisorName");
                int _cursorIndexOfDuration = R3.a_2.b(c, "duration");
                int _cursorIndexOfLanguage = R3.a_2.b(c, "language");
                int _cursorIndexOfShortUrl = R3.a_2.b(c, "shortUrl");
                int _cursorIndexOfIsSaveToDeviceEnabled = R3.a_2.b(c, "isSaveToDeviceEnabled");
                int _cursorIndexOfVehicleId = R3.a_2.b(c, "vehicleId");
                int _cursorIndexOfVehicleName = R3.a_2.b(c, "vehicleName");
                int _cursorIndexOfStockCode = R3.a_2.b(c, "stockCode");
                int _cursorIndexOfImage = R3.a_2.b(c, "image");
                int _cursorIndexOfBrand = R3.a_2.b(c, "brand");
                int _cursorIndexOfModel = R3.a_2.b(c, "model");
                int _cursorIndexOfVin = R3.a_2.b(c, "vin");
                int _cursorIndexOfYear = R3.a_2.b(c, "year");
                int _cursorIndexOfLinkList = R3.a_2.b(c, "linkList");
                // The list is sized from getCount, so rows are added without regrowing.
                final ArrayList<VideoEntity> _result = new ArrayList<VideoEntity>(c.getCount());
                while (c.moveToNext()) {
                    final String _tmpId = c.getString(_cursorIndexOfId);
                    final String _tmpName = c.getString(_cursorIndexOfName);
                    final long _tmpFranchiseId = c.getLong(_cursorIndexOfFranchiseId);
                    final String _tmpStatusStr = c.getString(_cursorIndexOfStatusStr);
                    final String _tmpStatus;
                    // status and customerId are checked with isNull so that a NULL column stays
                    // null.
                    if (c.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = c.getString(_cursorIndexOfStatus);
                    }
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
                    final Long _tmpCustomerId;
                    // _tmpCustomerId is a Long. Checking isNull first keeps NULL as null, because
                    // getLong can only return a primitive value.
                    if (c.isNull(_cursorIndexOfCustomerId)) {
                        _tmpCustomerId = null;
                    } else {
                        _tmpCustomerId = c.getLong(_cursorIndexOfCustomerId);
                    }
                    final String _tmpCustomerName = c.getString(_cursorIndexOfCustomerName);
                    final String _tmpCustomerEmail = c.getString(_cursorIndexOfCustomerEmail);
                    final String _tmpCustomerMobile = c.getString(_cursorIndexOfCustomerMobile);
                    final long _tmp = c.getLong(_cursorIndexOfCreatedAt);
                    // The cast runs once per row. If owner is any other MessageDao2, a
                    // ClassCastException is thrown on the first row, while an empty cursor never
                    // reaches it.
                    final VideoDao_Impl _dao = (VideoDao_Impl) owner;
                    // createdAt and updatedAt go through the static converter. linkList goes
                    // through the DAO's converter instance.
                    final LocalDateTime _tmpCreatedAt = Converters.toLocalDateTime(_tmp);
                    final long _tmp_1 = c.getLong(_cursorIndexOfUpdatedAt);
                    final Converters _converter = _dao.converter;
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
                    if (c.isNull(_cursorIndexOfVehicleId) && c.isNull(_cursorIndexOfVehicleName)
                            && c.isNull(_cursorIndexOfStockCode) && c.isNull(_cursorIndexOfImage)
                            && c.isNull(_cursorIndexOfBrand) && c.isNull(_cursorIndexOfModel)
                            && c.isNull(_cursorIndexOfVin) && c.isNull(_cursorIndexOfYear)
                            && c.isNull(_cursorIndexOfLinkList)) {
                        _tmpVehicle = null;
                    } else {
                        // If any one vehicle column is non-null, all the others are read as they
                        // are. A row with only vin set still produces a VehicleEntity.
                        final long _tmpVehicleId = c.getLong(_cursorIndexOfVehicleId);
                        final String _tmpVehicleName = c.getString(_cursorIndexOfVehicleName);
                        final String _tmpStockCode = c.getString(_cursorIndexOfStockCode);
                        final String _tmpImage = c.getString(_cursorIndexOfImage);
                        final String _tmpBrand = c.getString(_cursorIndexOfBrand);
                        final String _tmpModel = c.getString(_cursorIndexOfModel);
                        final String _tmpVin = c.getString(_cursorIndexOfVin);
                        final int _tmpYear = c.getInt(_cursorIndexOfYear);
                        // linkList is stored as a single string and converted to a list of Link.
                        final List<Link> _tmpLinkList = _converter.toLinkList(c.getString(_cursorIndexOfLinkList));
                        _tmpVehicle = new VehicleEntity(_tmpVehicleId, _tmpVehicleName, _tmpStockCode, _tmpImage, _tmpBrand, _tmpModel, _tmpVin, _tmpYear, _tmpLinkList);
                    }
                    // The constructor order differs from the column order: the vehicle comes after
                    // isDeleted and before serviceAdvisorId.
                    _result.add(new VideoEntity(_tmpId, _tmpName, _tmpFranchiseId, _tmpStatusStr, _tmpStatus, _tmpFavorite, _tmpShared, _tmpMessageType, _tmpWhatsAppMessage, _tmpVideoUrl, _tmpThumbUrl, _tmpSharedByOtherUser, _tmpSentToSocialMedia, _tmpPendingApproval, _tmpViewCount, _tmpCustomerId, _tmpCustomerName, _tmpCustomerEmail, _tmpCustomerMobile, _tmpCreatedAt, _tmpUpdatedAt, _tmpIsDeleted, _tmpVehicle, _tmpServiceAdvisorId, _tmpServiceAdvisorName, _tmpDuration, _tmpLanguage, _tmpShortUrl, _tmpIsSaveToDeviceEnabled));
                }
                result1 = _result;

            }
            break;


            // Customer rows read the same columns as UserQueryCallable, but every row is mapped,
            // not just the first.
            case 0: {

                int _cursorIndexOfId = R3.a_2.b(c, "id");
                int _cursorIndexOfFranchiseId = R3.a_2.b(c, "franchiseId");
                int _cursorIndexOfName = R3.a_2.b(c, "name");
                int _cursorIndexOfEmail = R3.a_2.b(c, "email");
                int _cursorIndexOfTelephone = R3.a_2.b(c, "telephone");
                int _cursorIndexOfAllowedToMessage = R3.a_2.b(c, "allowedToMessage");
                int _cursorIndexOfUnreadCount = R3.a_2.b(c, "unreadCount");
                int _cursorIndexOfCanContact = R3.a_2.b(c, "canContact");
                int _cursorIndexOfHotProspect = R3.a_2.b(c, "hotProspect");
                int _cursorIndexOfAwaitingPersonalVideo = R3.a_2.b(c, "awaitingPersonalVideo");
                int _cursorIndexOfLivesStreamUrl = R3.a_2.b(c, "livesStreamUrl");
                int _cursorIndexOfLastMessagePreview = R3.a_2.b(c, "lastMessagePreview");
                int _cursorIndexOfLastMessageDatetime = R3.a_2.b(c, "lastMessageDatetime");
                int _cursorIndexOfIsDeleted = R3.a_2.b(c, "isDeleted");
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
                    _tmp = c.getInt(_cursorIndexOfAllowedToMessage);
                    // Any non-zero integer reads as true; the same applies to hotProspect,
                    // awaitingPersonalVideo and isDeleted.
                    _tmpAllowedToMessage = _tmp != 0;
                    final int _tmpUnreadCount;
                    _tmpUnreadCount = c.getInt(_cursorIndexOfUnreadCount);
                    final String _tmpCanContact;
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
                    _tmp_3 = c.getLong(_cursorIndexOfLastMessageDatetime);
                    // lastMessageDatetime is stored as a long and converted through
                    // Converters.toLocalDateTime.
                    _tmpLastMessageDatetime = Converters.toLocalDateTime(_tmp_3);
                    final boolean _tmpIsDeleted_1;
                    final int _tmp_4;
                    _tmp_4 = c.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted_1 = _tmp_4 != 0;
                    _item = new CustomerEntity(_tmpId, _tmpFranchiseId, _tmpName, _tmpEmail, _tmpTelephone, _tmpAllowedToMessage, _tmpUnreadCount, _tmpCanContact, _tmpHotProspect, _tmpAwaitingPersonalVideo, _tmpLivesStreamUrl, _tmpLastMessagePreview, _tmpLastMessageDatetime, _tmpIsDeleted_1);
                    _result.add(_item);
                }

                result1 = _result;
            }
            break;
        }
        return result1;
    }


}
