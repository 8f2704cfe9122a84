/*
 * Fills a ListView with one row per CategoryListInfo: a one-based rank, the category name with its
 * entry count, and its total price in won. getView reuses a recycled row by reading the
 * CategoryViewHolder stored in its tag, and inflates and looks up views only when no row is passed
 * in.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmero.shopping.R;
import com.melmero.shopping.model.CategoryListInfo;

import java.util.List;

public class CategoryListAdapter extends ArrayAdapter {

    public Context context;
    public List items;

    public CategoryListAdapter(Context context, int resource, List items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CategoryViewHolder viewHolder;
        CategoryListInfo shop = (CategoryListInfo) items.get(position);

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.shop_chart_shop_item, null);

            viewHolder = new CategoryViewHolder();

            viewHolder.number = (TextView) view.findViewById(R.id.txtNumber);
            viewHolder.name = (TextView) view.findViewById(R.id.txtCategoryName);
            viewHolder.totalPrice = (TextView) view.findViewById(R.id.txtTotalPrice);

            // Storing the holder in the tag is what lets the else branch skip the findViewById
            // calls.
            view.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) view.getTag();
        }

        // The count is appended after the name, so a count of 3 adds "(3건)".
        String categoryWithCount = String.format(shop.getCategoryName() + "(%s건)",
                shop.getCount());

        viewHolder.number.setText(String.valueOf(position + 1));
        viewHolder.name.setText(categoryWithCount);

        // The grouping flag inserts thousands separators, so 12500 shows as "12,500원".
        String priceString = String.format("%,d원",
                shop.getTotalPrice());
        viewHolder.totalPrice.setText(priceString);

        return view;
    }

    public class CategoryViewHolder {
        public TextView number;
        public TextView name;
        public TextView totalPrice;
    }
}
