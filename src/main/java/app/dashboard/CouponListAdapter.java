/*
 * Renders CouponInfo items as ListView rows showing number, name, expiry and a status icon.
 * getView recycles rows through the CouponViewHolder kept in the view tag, binds the texts, then
 * styles the row by state. Used and canceled coupons get a struck-through grey name, grey expiry
 * and their own icon, while any other coupon gets a dark name, an orange expiry and the usable
 * icon.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmero.shopping.R;
import com.melmero.shopping.model.CouponInfo;

import java.util.List;

public class CouponListAdapter extends ArrayAdapter {

    Context context;
    public List coupons;
    private LayoutInflater inflater;

    public CouponListAdapter(Context context, int resource, List coupons) {
        super(context, resource, coupons);
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CouponViewHolder viewHolder;
        CouponInfo coupon = (CouponInfo) coupons.get(position);
        // The inflater is fetched again on every call and is used only when no recycled row is
        // passed in.
        inflater = LayoutInflater.from(context);

        if (view == null) {
            view = inflater.inflate(R.layout.shop_item_coupon, null);

            viewHolder = new CouponViewHolder();

            viewHolder.number = (TextView) view.findViewById(R.id.txtCoupNum);
            viewHolder.name = (TextView) view.findViewById(R.id.txtCoupName);
            viewHolder.expiration = (TextView) view.findViewById(R.id.txtCoupUseDate);
            viewHolder.icon = (ImageView) view.findViewById(R.id.img_CoupUse);
            // The holder in the tag lets recycled rows skip the four findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (CouponViewHolder) view.getTag();
        }

            // Every field is rewritten on each bind because a recycled row still shows the
            // previous coupon.
            viewHolder.number.setText(coupon.getNumber());
            viewHolder.name.setText(coupon.getName());
            viewHolder.expiration.setText(coupon.getExpiration());

            // Used is tested before canceled, so a coupon flagged both ways shows the used icon.
            if (coupon.isUsed()) {
                viewHolder.name.setPaintFlags(viewHolder.name.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.name.setTextColor(Color.parseColor("#898989"));
                viewHolder.expiration.setTextColor(Color.parseColor("#898989"));
                viewHolder.icon.setImageResource(R.drawable.ic_shop_coupon_used);
            } else if (coupon.isCanceled()) {
                viewHolder.name.setPaintFlags(viewHolder.name.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.name.setTextColor(Color.parseColor("#898989"));
                viewHolder.expiration.setTextColor(Color.parseColor("#898989"));
                viewHolder.icon.setImageResource(R.drawable.ic_shop_coupon_cancel);
            } else {
                // Recycled rows can still carry the strike-through from a used or canceled coupon,
                // so the flag is masked off explicitly rather than left as it is.
                viewHolder.name.setPaintFlags(viewHolder.name.getPaintFlags()
                        & ~Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.name.setTextColor(Color.parseColor("#111111"));
                viewHolder.expiration.setTextColor(Color.parseColor("#ff5d00"));
                viewHolder.icon.setImageResource(R.drawable.ic_shop_coupon_useable);
            }

        return view;
    }

    class CouponViewHolder {
        TextView number;
        TextView name;
        TextView expiration;
        ImageView icon;
    }
}
