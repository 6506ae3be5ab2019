// Stand-in for LiteOrm's DataBaseConfig (com.litesuits.orm.db.DataBaseConfig): context, database file name, debug flag, version and update listener.
package com.litesuits.orm.db;

import android.content.Context;

public class DataBaseConfig {
    public final Context context;
    public boolean debugged;
    public final String dbName;
    public int dbVersion = 1;
    /** The update listener; none is called here. */
    public Object onUpdateListener;

    public DataBaseConfig(Context context, String dbName) {
        this.context = context == null ? null : context.getApplicationContext();
        this.dbName = dbName;
    }
}
