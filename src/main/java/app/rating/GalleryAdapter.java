/*
 * Binds a list of DemoItem entries to gallery rows. onCreateViewHolder inflates item_gallery and
 * caches its icon and title views in an ItemHolder, and onBindViewHolder fills them from the item
 * at each position.
 */
package app.rating;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.blowly.blower_candleblower.R;

import java.util.ArrayList;

/**
 * Shows each DemoItem's icon and title in a row of the gallery.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ItemHolder> {
    /**
     * Held as passed and not copied, so the row count and contents follow whatever this list holds
     * when the RecyclerView asks for them.
     */
    public final ArrayList<DemoItem> items;
    public final Activity activity;

    public GalleryAdapter(ArrayList<DemoItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself, while
        // parent still supplies the row's layout params.
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        DemoItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so binding a reused row never searches the
            // view tree again.
            icon = view.findViewById(R.id.ivIcon);
            title = view.findViewById(R.id.tvTitle);
        }
    }
}
