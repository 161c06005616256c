package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone's media store, its pictures (MediaStore.Images.Media.EXTERNAL_CONTENT_URI):
 * rows kept in memory, each picture a file in the app's external Pictures directory. It answers
 * what the app and MediaStore.Images.Media.insertImage ask of it: insert (the store names the
 * file and stamps the time added), writing and reading the picture, update, and a query of the
 * asked columns in the asked order; a picture still being written (is_pending) is not listed.
 */
public class PictureStore extends ContentProvider {
    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = ++lastId;
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        row.put(MediaStore.Images.Media._ID, id);
        row.put(MediaStore.Images.Media.DATA, new File(dir, id + "_" + values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).getPath());
        row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        rows.put(id, row);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(rows.get(ContentUris.parseId(uri)).getAsString(MediaStore.Images.Media.DATA));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        rows.get(ContentUris.parseId(uri)).putAll(values);
        return 1;
    }

    /** The shown pictures, by the sort order's column ("date_added DESC"), then by id the same way. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> shown = new ArrayList<>();
        for (ContentValues row : rows.values()) {
            Integer pending = row.getAsInteger(MediaStore.Images.Media.IS_PENDING);
            if (pending == null || pending == 0) {
                shown.add(row);
            }
        }
        String[] order = sortOrder == null ? new String[]{MediaStore.Images.Media._ID} : sortOrder.trim().split("\\s+");
        Comparator<ContentValues> by = Comparator.comparing((ContentValues row) -> row.getAsLong(order[0]))
                .thenComparing(row -> row.getAsLong(MediaStore.Images.Media._ID));
        shown.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : shown) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** MediaStore.Images.Media.insertImage drops the row of a picture it failed to write. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return rows.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    /** Asked by no caller here. */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
