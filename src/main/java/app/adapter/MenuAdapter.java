/*
 * Binds a list of menu entries to menu_row views and gives each row's icon view a font loaded from
 * the app's assets, so the entry's icon string is drawn as a glyph. The list is held as given, not
 * copied.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.MenuItem;
import com.valneria.R;

/**
 * One row per menu entry: its Font Awesome glyph and its title.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private final List<MenuItem> items;
    private final Typeface iconFont;

    public MenuAdapter(Context context, List<MenuItem> items) {
        this.items = items;
        // Loaded once per adapter rather than once per row; a missing asset makes createFromAsset
        // throw here.
        iconFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        // Set on every bind, so whichever holder is reused, its icon text renders in the icon
        // font.
        holder.icon.setTypeface(iconFont);
        holder.icon.setText(item.getIcon());
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView icon, title;

        public ViewHolder(View view) {
            super(view);
            icon = (TextView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
