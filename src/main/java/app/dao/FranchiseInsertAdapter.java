/*
 * Fills the insert statement for one FranchiseEntity. The base adapter compiles createQuery's
 * text, then calls bind for each entity it inserts. Each bind index must equal the position of its
 * column in that text, so a new column means changing both together.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FranchiseEntity;

/**
 * Writes a franchise row with INSERT OR REPLACE; the list columns go through the DAO's converters.
 */
public final class FranchiseInsertAdapter extends EntityInsertionAdapter<FranchiseEntity> {
    /**
     * Gives bind the DAO's converters for the three list columns.
     */
    public final FranchiseDaoImpl dao;

    public FranchiseInsertAdapter(FranchiseDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Franchise` (`id`,`name`,`city`,`state`,`requireOptIn`,`allowedSocial`,`messagingEnabled`,`liveStreamUrl`,`facebookEnabled`,`whatsAppEnabled`,`inventoryEnabled`,`videoLanguages`,`vehicleMandatoryVideoTypeList`,`talneNoEnabled`,`unreadMessagesCount`,`mpiEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FranchiseEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.name);
        statement.bindString(3, entity.city);
        statement.bindString(4, entity.state);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(5, entity.requireOptIn ? 1 : 0);
        statement.bindString(6, dao.__converters.fromStringList(entity.allowedSocial));
        statement.bindLong(7, entity.messagingEnabled ? 1 : 0);
        // liveStreamUrl is the one column here that is bound as NULL when missing.
        if (entity.liveStreamUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.liveStreamUrl);
        }
        statement.bindLong(9, entity.facebookEnabled ? 1 : 0);
        statement.bindLong(10, entity.whatsAppEnabled ? 1 : 0);
        statement.bindLong(11, entity.inventoryEnabled ? 1 : 0);
        // A list of lists uses the nested adapter, so [["en"],["es","fr"]] is stored as that JSON
        // text.
        statement.bindString(12, dao.__converters.fromStringListList(entity.videoLanguages));
        statement.bindString(13, dao.__converters.fromStringList(entity.vehicleMandatoryVideoTypeList));
        statement.bindLong(14, entity.talneNoEnabled ? 1 : 0);
        statement.bindLong(15, entity.unreadMessagesCount);
        statement.bindLong(16, entity.mpiEnabled ? 1 : 0);
    }
}
