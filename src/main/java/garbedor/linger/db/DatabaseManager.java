/*
 * Hands out one shared SQLiteDatabase from the helper given to initializeInstance, counting opens
 * so the database is fetched on the first open call and closed when the count falls back to zero.
 * Every open call must be paired with one releaseDatabase.
 */
package garbedor.linger.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    /**
     * Number of callers holding the database right now; 0 means it has not been fetched yet or has
     * been closed.
     */
    private AtomicInteger openCount = new AtomicInteger();
    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;

    private SQLiteDatabase database;

    /**
     * Fails fast until initializeInstance has run; nothing is created lazily here.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public synchronized static void initializeInstance(SQLiteOpenHelper openHelper) {
        instance = new DatabaseManager();
        helper = openHelper;
    }

    // Closes the shared database once the last user has released it
    public synchronized void releaseDatabase() {
        // Example: two opens raise the count to 2; the first release drops it to 1 and leaves the
        // database open, and the second drops it to 0 and closes it.
        if (openCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    public synchronized SQLiteDatabase openReadDatabase() {
        // Only the first opener fetches the database; later opens return the same object,
        // whichever helper call produced it.
        if (openCount.incrementAndGet() == 1) {
            database = helper.getReadableDatabase();
        }
        return database;
    }

    public synchronized SQLiteDatabase openWriteDatabase() {
        if (openCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }
}
