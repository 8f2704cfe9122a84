/*
 * Shows category choices as a single-select RecyclerView list, each row with an icon, a name and a
 * check mark that is visible only for the checked CategoryChoiceInfo. onCreateViewHolder inflates
 * a row and caches its views in CategoryChoiceViewHolder, and onBindViewHolder hands it to
 * bindCategoryItem. A row tap checks that item, unchecks every other one and writes the chosen
 * name to the static ShopDiaryCategoryListActivity.newCategory. The adapter works on the list it
 * was given, so the owner of that list sees the check flags it sets.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmero.shopping.R;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.CategoryChoiceInfo;
import com.melmero.shopping.ui.ShopDiaryCategoryListActivity;

import java.util.List;

public class CategoryChoiceAdapter extends RecyclerView.Adapter {
    public List items;
    public Context context;

    public CategoryChoiceAdapter(List items) {
        this.items = items;
    }

    public void bindCategoryItem(CategoryChoiceViewHolder viewHolder, final int position) {

        // The check flag on the model decides the mark, so each row shows whatever state the last
        // tap left in the list.
        if (((CategoryChoiceInfo) items.get(position)).isbCheck()) {
            viewHolder.check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.check.setVisibility(View.GONE);
        }

        int icon = ShoppingDiaryUtils.getCategoryIconRes(((CategoryChoiceInfo) items.get(position)).getCategoryName());
        viewHolder.icon.setBackgroundResource(icon);
        viewHolder.name.setText(((CategoryChoiceInfo) items.get(position)).getCategoryName());

        // position is captured here, so the listener acts on the index the row had when it was
        // bound.
        viewHolder.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already-checked row changes neither its flag nor newCategory.
                if (!((CategoryChoiceInfo) items.get(position)).isbCheck()) {
                    ((CategoryChoiceInfo) items.get(position)).setbCheck(true);
                    ShopDiaryCategoryListActivity.newCategory = ((CategoryChoiceInfo) items.get(position))
                            .getCategoryName();
                }

                // Clears every other flag so exactly one item stays checked; the refresh runs
                // once, at the last index, so every row redraws its mark.
                for (int i = 0; i < items.size(); i++) {
                    if (i != position) {
                        ((CategoryChoiceInfo) items.get(i)).setbCheck(false);
                    }
                    if (i == items.size() - 1) {
                        notifyDataSetChanged();
                    }
                }

            }
        });

    }

    @Override
    public CategoryChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.shop_category_choice_list_item,
                parent, false);
        CategoryChoiceViewHolder viewHolder = new CategoryChoiceViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCategoryItem((CategoryChoiceViewHolder) viewHolder, position);
    }

    public static class CategoryChoiceViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout layoutParent;
        public ImageView icon;
        public TextView name;
        public ImageView check;

        @SuppressWarnings("WeakerAccess")
        public CategoryChoiceViewHolder(View v) {
            super(v);
            layoutParent = (FrameLayout) v.findViewById(R.id.layout_parent);
            icon = (ImageView) v.findViewById(R.id.imgCategoryIcon);
            name = (TextView) v.findViewById(R.id.txtCategoryName);
            check = (ImageView) v.findViewById(R.id.ic_check);

        }
    }
}
