/*
 * Stores bitmaps as JPEG files named after a caller-given key in one private app directory and
 * reads them back by the same key. saveImage hands the bitmap, name and current context to a
 * background AsyncTask that writes "<name>.jpg" only when no such file exists, while loadImage
 * decodes that same path synchronously on the calling thread. Both paths build the directory and
 * file name the same way, so a name saved here is found by loadImage once the background write has
 * finished.
 */
package garbedor.linger.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This is a cache class to save and retrieve images by name.
 */
public class ImageCache {

    private Context context;

    public ImageCache(Context ctx) {
        this.context = ctx;
    }

    /**
     * Returns before the write happens, so a loadImage for the same name called right after may
     * still find no file and return null.
     */
    public void saveImage(Bitmap bitmap, String imageName) {

        new SaveBitmapTask().execute(new SaveParams(bitmap, imageName, context));
    }

    /**
     * Returns null when the file is missing or decoding fails; errors are printed, never thrown.
     */
    public Bitmap loadImage(String imageName) {

        ContextWrapper cw = new ContextWrapper(context);

        // private app directory named app_imageDir
        File directory = cw.getDir("imageDir", Context.MODE_APPEND);

        File file = new File(directory, imageName + ".jpg");

        Bitmap b = null;

        if (file.exists()) {

            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inPreferredConfig = Bitmap.Config.ARGB_8888;


            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                b = BitmapFactory.decodeStream(fis, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null)
                        fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return b;
    }

    /**
     * Clears the context reference, so call it last, since loadImage and later saves read this
     * field; a save already queued keeps the context captured in its SaveParams.
     */
    public void release(){
        if(context!=null)
            context = null;
    }

    private static class SaveBitmapTask extends AsyncTask<SaveParams, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(SaveParams... params) {

            Bitmap bitmap = params[0].bitmap;
            String imageName = params[0].fileName;
            Context context = params[0].context;


            ContextWrapper cw = new ContextWrapper(context);

            // private app directory named app_imageDir
            File directory = cw.getDir("imageDir", Context.MODE_APPEND);

            File file = new File(directory, imageName + ".jpg");

            // An existing file is never overwritten, so saving a new bitmap under a name already
            // used keeps the first image.
            if (!file.exists()) {
                FileOutputStream fos = null;

                try {
                    fos = new FileOutputStream(file);

                    // Use the compress method on the BitMap object to write image to the OutputStream
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }

    /**
     * Bundles the three inputs because AsyncTask passes a single varargs parameter type;
     * doInBackground reads only the first element.
     */
    private static class SaveParams {
        Bitmap bitmap;
        String fileName;
        Context context;

        SaveParams(Bitmap b, String s, Context c){
            bitmap = b;
            fileName = s;
            context = c;
        }
    }
}
