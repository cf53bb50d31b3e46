/*
 * Small fluent loader: with creates an instance, load stores the storage reference, and into
 * starts an in-memory download of at most 256 KiB. When that download succeeds, the bytes are
 * decoded to a bitmap and set on the view. load must be called before into. A failed task or bytes
 * that do not decode leave the view as it was.
 */
package garbedor.linger.utls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

/**
 * Downloads an image from storage and shows it in a view once the download succeeds.
 */
public class ImageLoader {
    /** The same 256 KiB limit as QuoteLoader's downloads. */
    private static final long MAX_DOWNLOAD_BYTES = 1024 * 256;
    private StorageReference reference;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(StorageReference reference) {
        this.reference = reference;
        return this;
    }

    public void into(final ImageView view) {
        // A file larger than the limit makes the task fail instead of being truncated. The
        // listener runs on the main thread, where setting the bitmap is allowed.
        reference.getBytes(MAX_DOWNLOAD_BYTES).addOnCompleteListener(new OnCompleteListener<byte[]>() {
            @Override
            public void onComplete(Task<byte[]> task) {
                if (task.isSuccessful()) {
                    byte[] bytes = task.getResult();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }
}
