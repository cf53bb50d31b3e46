/*
 * Reads one quote from the MAIN table of the main database and its favorite flag from the
 * MAIN_USER table of the user database, decrypting the two text fields. It stores a random quote's
 * fields as the pending question in the application object. It also puts the quote's thumbnail in
 * the local image cache, downloading it from Firebase Storage when missing. loadRandomQuote drives
 * the whole path: pickRandomId, then getQuoteById, then the setters, then loadImage. Every
 * database read initializes DatabaseManager with the needed helper and releases it in a finally
 * block.
 */
package garbedor.linger;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import garbedor.linger.common.GlobalClass;
import garbedor.linger.common.ImageCache;
import garbedor.linger.db.DatabaseManager;
import garbedor.linger.db.MainDatabaseHelper;
import garbedor.linger.db.UserDatabaseHelper;
import garbedor.linger.utls.AESUtils;

import java.util.Random;

public class QuoteLoader {

    private Context context;
    private GlobalClass app;
    private FirebaseStorage storage;
    private StorageReference storageRef;
    private ImageCache cache;

    public QuoteLoader(Context ctx){

        context = ctx;
        storage = FirebaseStorage.getInstance();
        storage.setMaxDownloadRetryTimeMillis(2500L);
        storageRef = storage.getReference();
        app = ((GlobalClass)context.getApplicationContext());
        // The cache gets the application context, while context itself is kept for the database
        // helpers and as the Activity for download callbacks.
        cache = new ImageCache(context.getApplicationContext());
    }

    public String[] getQuoteById(int id){

        // Slots are id, decrypted question, decrypted answer, link, image credit and favorite
        // flag; when no row matches, these defaults are returned, with "1" and "0" still parsable
        // as ints.
        String[] item = new String[]{"1","","","link","imageInfo", "0"};
        MainDatabaseHelper mainDatabaseHelper = new MainDatabaseHelper(context.getApplicationContext());
        UserDatabaseHelper userDatabaseHelper = new UserDatabaseHelper(context.getApplicationContext());

        try {

            // The main database is opened, read and released before the user database is
            // initialized, so the two reads run one after the other.
            DatabaseManager.initializeInstance(mainDatabaseHelper);
            Cursor cursor = DatabaseManager.getInstance().openReadDatabase().
                    rawQuery("Select * from MAIN where id = " + id, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    String encryptedValue;
                    int rowId = cursor.getInt(cursor.getColumnIndex("id"));
                    item[0] = String.valueOf(rowId);

                    encryptedValue = cursor.getString(cursor.getColumnIndex("main_body"));
                    try {
                        // A failed decryption is only printed and leaves "" in that slot, and the
                        // rest of the row is still read.
                        item[1] = AESUtils.decrypt(encryptedValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    encryptedValue = cursor.getString(cursor.getColumnIndex("sec_body"));
                    try {
                        item[2] = AESUtils.decrypt(encryptedValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    item[3] = cursor.getString(cursor.getColumnIndex("link"));
                    item[4] = cursor.getString(cursor.getColumnIndex("image"));
                }

                cursor.close();
            }

        } finally{
            DatabaseManager.getInstance().releaseDatabase(); //release database
        }

        try {

            DatabaseManager.initializeInstance(userDatabaseHelper);
            Cursor cursor = DatabaseManager.getInstance().openReadDatabase().
                    rawQuery("Select * from MAIN_USER where id = " + id, null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    int favorite = cursor.getInt(cursor.getColumnIndex("is_favorite"));
                    // Without a MAIN_USER row the flag stays "0".
                    item[5] = String.valueOf(favorite);
                }

                cursor.close();
            }

        } finally{
            DatabaseManager.getInstance().releaseDatabase(); //release database
        }

        return item;
    }

    /**
     * Only the row count of MAIN is read. The returned number, from 1 to the count, is then looked
     * up as an id.
     */
    public int pickRandomId(){

        MainDatabaseHelper mainDatabaseHelper = new MainDatabaseHelper(context.getApplicationContext());
        int rand;

        try{

            DatabaseManager.initializeInstance(mainDatabaseHelper);
            Cursor cursor = DatabaseManager.getInstance().openReadDatabase().
                    rawQuery("Select id from MAIN", null);

            cursor.moveToFirst();
            int count = cursor.getCount();
            cursor.close();

            // nextInt(count) gives 0 to count-1 and needs count above 0, else it throws
            // IllegalArgumentException; with 500 rows a draw of 0 becomes id 1 and 499 becomes id
            // 500.
            rand = new Random().nextInt(count);
            rand = rand + 1;

        } finally {

            DatabaseManager.getInstance().releaseDatabase();
        }

        return rand;
    }

    public void clearCache(){

        cache.release();
    }

    /**
     * Codes whose image number is 0 or less are skipped. A cache hit does nothing more, and a miss
     * only fills the cache and shows nothing.
     */
    public void loadImage(final int code){

        int imageNumber = app.getImageNumber(code);

        if (imageNumber > 0){

            Bitmap bitmap = cache.loadImage(String.valueOf(imageNumber));

            if (bitmap == null){

                try{

                    String path = "img_height_280/" + imageNumber + ".jpg";
                    StorageReference imgRef = storageRef.child(path);
                    // Downloads larger than 262144 bytes (256 KiB) make getBytes fail, and a
                    // failed task saves nothing.
                    final long MAX_DOWNLOAD_BYTES = 1024 * 256;

                    // The cast sits inside the try, so a non-Activity context is only printed;
                    // with an Activity the listener is tied to it and is dropped when it stops.
                    imgRef.getBytes(MAX_DOWNLOAD_BYTES).addOnCompleteListener((Activity)context,
                            new OnCompleteListener<byte[]>() {
                                @Override
                                public void onComplete(Task<byte[]> task) {
                                    if (task.isSuccessful()) {

                                        byte[] bytes = task.getResult();
                                        if (bytes != null) {
                                            Bitmap bitmap =
                                                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                                            // Bytes that do not decode to a bitmap leave the cache
                                            // unchanged.
                                            if (bitmap != null) {
                                                cache.saveImage(bitmap, String.valueOf(imageNumber));

                                            }
                                        }
                                    }
                               }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    public void loadRandomQuote() {

        // The random id is read back as item[0], or "1" if that id has no row.
        int quoteId = pickRandomId();
        String[] item = getQuoteById(quoteId);

        // The setters take item fields by index. loadImage then uses the pending question id just set
        // from item[0].
        app.setPendingQuestionId(Integer.parseInt(item[0]));
        app.setPendingQuestion(item[1]);
        app.setPendingAnswer(item[2]);
        app.setPendingLink(item[3]);
        app.setPendingImageCredit(item[4]);
        app.setPendingFavorite(Integer.parseInt(item[5]));

        loadImage(app.getPendingQuestionId());
    }
}
