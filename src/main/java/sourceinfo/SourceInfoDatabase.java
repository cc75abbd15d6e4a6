package sourceinfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The video proxy's record of known sources (URL, length, MIME type; see app.cache.SourceInfo),
 * kept in the app's "AndroidVideoCache.db" database.
 */
public final class SourceInfoDatabase extends SQLiteOpenHelper {

    public SourceInfoDatabase(Context context) {
        super(context.getApplicationContext(), "AndroidVideoCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SourceInfo (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "url TEXT NOT NULL,mime TEXT,length INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException("database version 1 has no upgrade");
    }
}
