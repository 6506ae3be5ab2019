package app.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cert.store.CertDbHelper;
import app.dns.config.DnsSettings;

/**
 * Reads the pinned certificates stored by the certificate download, and hands DNS settings on.
 */
public class CommonTools {

    /** The stored certificates joined with "|", "" when none are stored. */
    public static String loadCachedString(Context context) {
        if (context == null) return "";
        StringBuilder sb = new StringBuilder();
        try (SQLiteDatabase db = new CertDbHelper(context).getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT cert_content FROM certs_content", null)) {
            while (cursor.moveToNext()) {
                if (sb.length() > 0) sb.append('|');
                sb.append(cursor.getString(0));
            }
        } catch (Exception e) {
            return "";
        }
        return sb.toString();
    }

    public static void handleValue(String value) {
        DnsSettings.getInstance().update(value);
    }
}
