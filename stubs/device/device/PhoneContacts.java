// Stand-in for the phone's contacts provider (Robolectric has none); see the class comment.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import java.util.List;

/**
 * Stands in for the phone's contacts provider (authority com.android.contacts), which Robolectric does not have:
 * contacts stored as a contacts app stores them (a raw contact, then data rows of its name, emails and phone numbers,
 * one contact per raw contact) and read back through ContactsContract's tables: contacts (_id, display_name),
 * data/emails and data/phones (contact_id, data1). AppRunner registers it and its `contact` command adds contacts.
 */
public class PhoneContacts extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT)");
        db.execSQL("CREATE VIEW emails AS SELECT * FROM data WHERE mimetype = '" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'");
        db.execSQL("CREATE VIEW phones AS SELECT * FROM data WHERE mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.equals(List.of("contacts"))) return "contacts";
        if (path.equals(List.of("data", "emails"))) return "emails";
        if (path.equals(List.of("data", "phones"))) return "phones";
        if (path.equals(List.of("data"))) return "data";
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** A raw contact makes its contact; a data row of the structured-name kind names it. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> path = uri.getPathSegments();
        if (path.equals(List.of("raw_contacts"))) {
            long id = db.insert("contacts", "display_name", new ContentValues());
            return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id);
        }
        if (path.equals(List.of("data"))) {
            Long rawContact = values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID);
            String kind = values.getAsString(ContactsContract.Data.MIMETYPE);
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(kind)) {
                ContentValues name = new ContentValues();
                name.put("display_name", values.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                db.update("contacts", name, "_id = ?", new String[] {String.valueOf(rawContact)});
            }
            ContentValues row = new ContentValues();
            row.put("contact_id", rawContact);
            row.put("raw_contact_id", rawContact);
            row.put("mimetype", kind);
            row.put("data1", values.getAsString(ContactsContract.Data.DATA1));
            return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, db.insert("data", null, row));
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
