/*
 * Shows purchases in an ExpandableListView grouped by month: groups is the ordered list of group
 * keys, and childrenByGroup maps each key to its list of PurchaseInfo. Group rows show the year,
 * the month and the child count with a fold or unfold icon. Child rows show the date, price, item,
 * shop, a status icon and a product image loaded with Glide. Both row types reuse one
 * PurchaseViewHolder class, each filling only its own fields. The adapter also keeps a
 * position-keyed selection set that setSelected, toggleSelected and clearSelections change and
 * getSelectedCount reports.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melmero.shopping.R;
import com.melmero.shopping.model.PurchaseInfo;

import java.util.List;
import java.util.Map;

public class PurchaseExpandableAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater = null;
    private List groups;
    private Map childrenByGroup;
    private SparseBooleanArray selected;
    Context context;

    public PurchaseExpandableAdapter(Context context, List categories, Map items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.childrenByGroup = items;
        this.groups = categories;
        this.selected = new SparseBooleanArray();
    }

    public void clearSelections() {
        this.selected = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void setSelected(int position, boolean selected) {
        if (selected) {
            this.selected.put(position, selected);
        } else {
            // Deleting the entry instead of storing false keeps getSelectedCount equal to the
            // number of selected positions.
            this.selected.delete(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Object category = this.groups.get(groupPosition);
        // Each key in groups must map to a list in childrenByGroup; a missing key makes this
        // lookup fail, here and in getChildrenCount.
        return ((List) this.childrenByGroup.get(category)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
                             ViewGroup parent) {
        PurchaseViewHolder viewHolder;
        PurchaseInfo child = (PurchaseInfo) getChild(groupPosition, childPosition);

        inflater = LayoutInflater.from(context);

        if (view == null) {
            view = inflater.inflate(R.layout.shop_list_item_shop_diary, null);

            viewHolder = new PurchaseViewHolder();
            viewHolder.dateText = (TextView) view.findViewById(R.id.date);
            viewHolder.priceText = (TextView) view.findViewById(R.id.price);
            viewHolder.itemText = (TextView) view.findViewById(R.id.item);
            viewHolder.shopNameText = (TextView) view.findViewById(R.id.shopName);
            viewHolder.productImage = (ImageView) view.findViewById(R.id.image);
            viewHolder.detailIcon = (ImageView) view.findViewById(R.id.detail);

            view.setTag(viewHolder);
        } else {
            viewHolder = (PurchaseViewHolder) view.getTag();
        }

        // Dashes in the purchase date are replaced with dots before display.
        String date = child.getPurchaseDate().replace("-", ".");
        viewHolder.dateText.setText(date);
        viewHolder.priceText.setText(child.getPrice());
        viewHolder.itemText.setText(child.getItem());
        viewHolder.shopNameText.setText(child.getShopName());
        // The coupon or tracking icon is chosen first, then a cancelled purchase overrides it with
        // the cancel icon.
        if (child.isCoupon()) {
            viewHolder.detailIcon.setImageResource(R.drawable.ic_shop_coupon);
        } else {
            viewHolder.detailIcon.setImageResource(R.drawable.ic_shop_tracking);
        }
        if (child.isCancel()) {
            viewHolder.detailIcon.setImageResource(R.drawable.ic_shop_cancel);
        }

        // Images are cached on disk only, with the square placeholder shown when loading fails.
        if (child.getProductImg() != null) {
            Glide.with(context)
                    .load(child.getProductImg())
                    .error(R.drawable.bg_shop_item_place_holder_square)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(viewHolder.productImage);
        } else {
            // Loading null clears whatever image a recycled row was showing before the placeholder
            // background is set.
            Glide.with(context)
                    .load((String) null)
                    .into(viewHolder.productImage);
            viewHolder.productImage.setBackgroundResource(R.drawable.bg_shop_item_place_holder_square);
        }

        // The background is rewritten on every bind, so a recycled row does not keep the new-item
        // tint.
        view.setBackgroundColor(child.isNew() ? 0x2633b5e5 : Color.TRANSPARENT);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Object category = this.groups.get(groupPosition);
        return ((List) this.childrenByGroup.get(category)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        PurchaseViewHolder viewHolder;
        String day = (String) getGroup(groupPosition);

        // Characters 0–3 of the key give the year and characters 5–6 the month, so keys need at
        // least 7 characters; a group with 3 children gets a header ending in "/ 3개".
        String item_group = String.format("%s년 %s월 / %d개", day.substring(0, 4),
                day.substring(5, 7), getChildrenCount(groupPosition));

        if (view == null) {
            viewHolder = new PurchaseViewHolder();
            view = inflater.inflate(R.layout.shop_item_list_header, null);

            viewHolder.headerText = (TextView) view.findViewById(R.id.txtViewHeader);
            viewHolder.groupIcon = (ImageView) view.findViewById(R.id.imgIcon);

            view.setTag(viewHolder);
        } else {
            viewHolder = (PurchaseViewHolder) view.getTag();
        }

        viewHolder.headerText.setText(item_group);
        // Expanded groups show the fold icon and collapsed ones the unfold icon.
        if (isExpanded) {
            viewHolder.groupIcon.setImageResource(R.drawable.ic_shoda_fold_list);
        } else {
            viewHolder.groupIcon.setImageResource(R.drawable.ic_shoda_unfold_list);
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getSelectedCount() {
        return this.selected.size();
    }

    public void toggleSelected(int position) {
        // An absent position reads as false, so toggling an unselected position selects it.
        boolean selected = this.selected.get(position);
        setSelected(position, !selected);
    }

    /**
     * Shared by group and child rows: headers use headerText and groupIcon, and children use the
     * other six views.
     */
    class PurchaseViewHolder {
        TextView headerText;
        ImageView groupIcon;
        TextView priceText;
        TextView dateText;
        TextView itemText;
        TextView shopNameText;
        ImageView productImage;
        ImageView detailIcon;
    }
}
