/*
 * Opens a version-1 SQLite database whose certs_content table pairs an autoincrement id with
 * certificate text.
 */
package app.cert.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CertDbHelper extends SQLiteOpenHelper {
    public CertDbHelper(Context context) {
        super(context, "certs_content", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS certs_content(_id INTEGER PRIMARY KEY AUTOINCREMENT, cert_content TEXT)");
    }

    /**
     * Empty, so a version bump leaves the existing table and its rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
