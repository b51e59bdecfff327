// Stand-in for the phone's media store (Robolectric has none); see the class comment.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Stands in for the phone's media store (authority media), which Robolectric does not have: the images and videos
 * on the phone's shared storage as the media scanner indexes them (_id, title, _display_name, _size, _data,
 * date_added, mime_type, and a video's duration), under MediaStore's URIs (external/images/media,
 * external/video/media, an item's URI with its id), and each item's file. AppRunner registers it; its `image` and
 * `video` commands put files on the phone.
 */
public class PhoneMedia extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        String columns = "_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _size INTEGER, _data TEXT, date_added INTEGER, mime_type TEXT";
        db.execSQL("CREATE TABLE images (" + columns + ")");
        db.execSQL("CREATE TABLE video (" + columns + ", duration INTEGER)");
        return true;
    }

    /** The table of a collection URI (volume/kind/media) or of an item URI (volume/kind/media/id). */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() >= 3 && path.get(2).equals("media")) {
            if (path.get(1).equals("images")) return "images";
            if (path.get(1).equals("video")) return "video";
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private static String where(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 4) return selection;
        String item = "_id = " + ContentUris.parseId(uri);
        return selection == null ? item : "(" + selection + ") AND " + item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File file = new File(values.getAsString(MediaStore.MediaColumns.DATA));
        if (!row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        if (!row.containsKey(MediaStore.MediaColumns.SIZE)) row.put(MediaStore.MediaColumns.SIZE, file.length());
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = query(uri, new String[] {MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
