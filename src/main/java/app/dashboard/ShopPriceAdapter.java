/*
 * Lists shops ranked by position, each row showing a one-based number, the shop name from items,
 * and that shop's total price looked up by name in prices. getView reuses a recycled row through
 * the ShopPriceViewHolder stored in its tag and inflates a new one only when none is passed in.
 */
package app.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmero.shopping.R;

import java.util.List;
import java.util.Map;

public class ShopPriceAdapter extends ArrayAdapter {

    private Context context;
    private List items;
    private Map prices;

    public ShopPriceAdapter(Context context, int resource, List items, Map prices) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        this.prices = prices;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ShopPriceViewHolder viewHolder;
        // Row order comes from items; prices serves only as a lookup by name.
        String shopName = (String) items.get(position);

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.shop_chart_price_item, null);

            viewHolder = new ShopPriceViewHolder();

            viewHolder.number = (TextView) view.findViewById(R.id.txtNumber);
            viewHolder.shopName = (TextView) view.findViewById(R.id.txtShopName);
            viewHolder.totalPrice = (TextView) view.findViewById(R.id.txtTotalPrice);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ShopPriceViewHolder) view.getTag();
        }

        // Position 0 is shown as 1.
        viewHolder.number.setText(String.valueOf(position + 1));
        viewHolder.shopName.setText(shopName);

        // The price must be an integer type for "%,d"; 35000 becomes "35,000원", and a name missing
        // from the map shows "null원".
        String priceString = String.format("%,d원",
                prices.get(shopName));
        viewHolder.totalPrice.setText(priceString);

        return view;
    }

    public class ShopPriceViewHolder {
        public TextView number;
        public TextView shopName;
        public TextView totalPrice;
    }
}
