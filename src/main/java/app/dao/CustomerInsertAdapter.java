/*
 * Writes customer entities into the Customer table for Room's EntityInsertionAdapter. createQuery
 * supplies an INSERT OR REPLACE with fourteen placeholders, and bind fills them from one entity at
 * a time.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CustomerEntity;

import com.raldator.androidapp.data.dao.AppDatabase_Impl;

public final class CustomerInsertAdapter extends EntityInsertionAdapter {
    public final CustomerDao_Impl converter;

    public CustomerInsertAdapter(CustomerDao_Impl customerDao_Impl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.converter = customerDao_Impl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        CustomerEntity customerEntity = (CustomerEntity) obj;
        // Bind positions are 1-based and follow the column order in createQuery. Reordering either
        // side shifts values into the wrong columns.
        supportSQLiteStatement.bindString(1, customerEntity.getId());
        supportSQLiteStatement.bindLong(2, customerEntity.franchiseId);
        supportSQLiteStatement.bindString(3, customerEntity.name);
        supportSQLiteStatement.bindString(4, customerEntity.email);
        supportSQLiteStatement.bindString(5, customerEntity.telephone);
        // Flags are stored as 1 or 0 because SQLite has no boolean type.
        supportSQLiteStatement.bindLong(6, customerEntity.allowedToMessage ? 1 : 0);
        supportSQLiteStatement.bindLong(7, (long) customerEntity.unreadCount);
        supportSQLiteStatement.bindString(8, customerEntity.canContact);
        supportSQLiteStatement.bindLong(9, customerEntity.hotProspect ? 1 : 0);
        supportSQLiteStatement.bindLong(10, customerEntity.awaitingPersonalVideo ? 1 : 0);
        supportSQLiteStatement.bindString(11, customerEntity.livesStreamUrl);
        supportSQLiteStatement.bindString(12, customerEntity.lastMessagePreview);
        // The date goes through the owning DAO's converter to a long, which is the inverse of the
        // toLocalDateTime used when rows are read back.
        supportSQLiteStatement.bindLong(13, this.converter.converter.fromLocalDateTime(customerEntity.lastMessageDatetime));
        supportSQLiteStatement.bindLong(14, customerEntity.isDeleted ? 1 : 0);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes this an upsert: a row that conflicts on a key or unique constraint is
        // removed and the new row is inserted.
        return "INSERT OR REPLACE INTO `Customer` (`id`,`franchiseId`,`name`,`email`,`telephone`,`allowedToMessage`,`unreadCount`,`canContact`,`hotProspect`,`awaitingPersonalVideo`,`livesStreamUrl`,`lastMessagePreview`,`lastMessageDatetime`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
