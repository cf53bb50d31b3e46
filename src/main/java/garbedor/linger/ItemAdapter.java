/*
 * Binds a list of string maps to rows that show a question text and a thumbnail, and reports row
 * clicks to one registered listener. Each map's "ID" entry is turned into an image number by the
 * application object. That number keys the local image cache and, on a miss, names the file
 * fetched from Firebase Storage. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. The click listener is read only when a click happens, so it may be set at any
 * time.
 */
package garbedor.linger;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import garbedor.linger.common.GlobalClass;
import garbedor.linger.common.ImageCache;
import garbedor.linger.utls.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    //region Private Properties
    private List<HashMap<String, String>> items;
    private Context context;
    private ImageCache cache;
    private StorageReference storageRef;
    private GlobalClass app;
    //endregion

    //region Callbacks
    private OnItemClickListener listener;
    //endregion

    public ItemAdapter(List<HashMap<String, String>> itemModelList, Context ctx) {

        this.items = itemModelList;
        this.context = ctx;
        // The cast needs the application class to be GlobalClass, otherwise the constructor throws
        // ClassCastException.
        app = ((GlobalClass)context.getApplicationContext());
        cache = new ImageCache(ctx);
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // getInstance returns the shared default instance, so this 2500 ms retry limit applies to
        // every user of it; QuoteLoader sets the same value.
        storage.setMaxDownloadRetryTimeMillis(2500L);
        storageRef = storage.getReference();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //region Public Views
        public TextView question;
        public ImageView image;
        //endregion

        public ItemViewHolder(View view) {
            super(view);

            //region Public Views
            image = (ImageView) view.findViewById(R.id.list_image);
            question = (TextView) view.findViewById(R.id.tvCity);
            //endregion

            view.setTag(view);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (listener != null) {
                // getAdapterPosition is read at click time and can be RecyclerView.NO_POSITION
                // (-1) while the row is being removed.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {

        // A null list shows no rows instead of throwing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        String str = items.get(position).get("ID");
        // A map without an "ID" entry throws NullPointerException here, and a non-numeric one
        // throws NumberFormatException in parseInt.
        Objects.requireNonNull(str);
        final int imageNumber = app.getImageNumber(Integer.parseInt(str));

        // A recycled row first gets the default logo back. When imageNumber is 0 or less, or no
        // picture arrives, it stays, and the question text is still bound.
        holder.image.setImageResource(R.mipmap.default_logo);
        if (imageNumber > 0){

            // The cache key is the image number as text, e.g. 42 gives "42".
            Bitmap thumbNail = cache.loadImage(String.valueOf(imageNumber));

            if (thumbNail != null) {
                holder.image.setImageBitmap(thumbNail);
            }else{

                try{

                    // The same path scheme as QuoteLoader, so cached and downloaded thumbnails
                    // share one image number.
                    String path = "img_height_280/" + imageNumber + ".jpg";
                    StorageReference imgRef = storageRef.child(path);

                    ImageLoader.with(context)
                            .load(imgRef) // Firebase StorageReference
                            .into(holder.image);

                }catch (Exception e){
                    // Failures while building the request are only printed, so the row keeps the
                    // default logo.
                    e.printStackTrace();
                }
            }
        }

        holder.question.setText(items.get(position).get("Question"));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {

        // create a new view
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_row, viewGroup, false);

        return new ItemViewHolder(rowView);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
