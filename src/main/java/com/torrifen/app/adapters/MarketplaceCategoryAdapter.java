/*
 * Feeds a MaterialDialog list through its MDAdapter hook with rows built from an array of asset
 * categories. Each row is a MarketplaceCategoryItemView. Its text and icon are filled from the
 * category at the row's position, and the icon is loaded through the app's Picasso instance. A
 * click on a row passes its position, its category and the dialog set through setDialog to the
 * listener.
 */
package com.torrifen.app.adapters;

import android.content.Context;
import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDAdapter;
import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.foo.bar.BaseTypedView;

public class MarketplaceCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MDAdapter {

    private final Context context;
    /**
     * The array is kept as passed in, and the item count, the click lookups and the row contents
     * all read it directly.
     */
    private final AssetCategory categories[];
    private OnCategoryClickListener listener;

    /**
     * The dialog stays null until setDialog is called, and a click before that passes null to the
     * listener.
     */
    private MaterialDialog dialog;

    public MarketplaceCategoryAdapter(Context context, AssetCategory[] categories, OnCategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public void setDialog(MaterialDialog materialDialog) {
        this.dialog = materialDialog;
    }

    /**
     * A position outside the array throws ArrayIndexOutOfBoundsException.
     */
    public AssetCategory getCategory(int position) {
        return categories[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is ignored, so every row is built with the same item view.
        return new CategoryViewHolder(new MarketplaceCategoryItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AssetCategory category = getCategory(position);
        ((CategoryViewHolder) holder).bind(position, category);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow the order of the array.
        return position;
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }


    public class CategoryViewHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CategoryViewHolder(MarketplaceCategoryItemView v) {
            super(v);
            // The holder is the row's click listener, so it can read its current adapter position
            // when the row is tapped.
            v.setOnClickListener(this);
        }

        public void bind(final int position, final AssetCategory item) {
            MarketplaceCategoryItemView view = (MarketplaceCategoryItemView) itemView;
            view.setData(position, item);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than at bind time, so it follows the
            // adapter's current layout.
            if (listener != null)
                listener.onCategoryClick(getAdapterPosition(), getCategory(getAdapterPosition()), dialog);
        }
    }

    /**
     * As an inner class, the view reads the enclosing adapter's categories array directly.
     */
    public class MarketplaceCategoryItemView extends BaseTypedView {

        @InjectView(com.talratro.trumpet.R.id.name)
        TextView name;
        @InjectView(R.id.image)
        ImageView image;

        public MarketplaceCategoryItemView(Context context) {
            super(context);
        }

        @Override
        protected int contentView() {
            return com.talratro.trumpet.R.layout.view_marketplace_category_item;
        }

        @Override
        protected void afterInflate() {

        }

        @Override
        public void setData(int position, Object item) {
            // The item argument is ignored, and the category is looked up again by position.
            name.setText(categories[position].getName());

            // fit() scales the icon to the ImageView's size, and the gray placeholder shows until
            // the image loads.
            AppController.getInstance().picasso().load(categories[position].getIcon().getFullUrl()).fit().placeholder(com.talratro.trumpet.R.drawable.ic_placeholder_gray).into(image);
        }

    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position, AssetCategory category, MaterialDialog dialog);
    }
}
