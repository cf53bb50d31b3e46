package garbedor.linger.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Database file lingerD.db, kept apart from lingerD_user.db, which UserDatabaseHelper opens at the
 * same version.
 */
public class MainDatabaseHelper extends SQLiteAssetHelper {
    private SQLiteDatabase database;

    public MainDatabaseHelper(Context context) {
        super(context, "lingerD.db", null, 1);
    }

    @Override
    public synchronized void close() {
        // Closes this class's own handle first, then lets the superclass close whatever it holds.
        SQLiteDatabase database = this.database;
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int old_version, int new_version) {
        // Method is called during an upgrade of the database,
        // e.g. if you increase the database version
    }
}
