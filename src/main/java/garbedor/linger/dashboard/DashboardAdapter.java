/*
 * Feeds a fixed list of dashboard tiles into a RecyclerView: each bind copies the item's text and
 * image into the holder, sets the image height from the application's per-position value, and
 * shows or hides a gradient overlay by position. The context is handed to each holder so it can
 * launch screens on click.
 */
package garbedor.linger.dashboard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.linger.R;
import garbedor.linger.common.GlobalClass;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardViewHolder>{
    private List<DashboardItem> items;
    private Context context;
    private GlobalClass app;

    public DashboardAdapter(Context context, List<DashboardItem> items) {
        this.items = items;
        this.context = context;
        // Requires the context's application object to be a GlobalClass, or the cast throws
        // ClassCastException.
        this.app = (GlobalClass) context.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder viewHolder, int position) {
        viewHolder.description.setText(items.get(position).getDescription());
        viewHolder.description.setTypeface(null, Typeface.BOLD);
        viewHolder.photo.setImageResource(items.get(position).getPhotoResId());
        viewHolder.photo.getLayoutParams().height = app.getDashTileHeight(position);
        // Views are recycled, so the else branch must restore VISIBLE; otherwise a holder last
        // bound at position 4 or 6 would keep its gradient hidden at another position.
        if(position==4||position==6){
            viewHolder.gradient.setVisibility(View.GONE);
        }else{
            viewHolder.gradient.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dash_list, null);

        return new DashboardViewHolder(v, this.context);
    }

    public void release(){
        if(context!=null)
            context = null;
    }
}
