/*
 * Shows each AddressInfo in the list given to the constructor as one row: the full address, the
 * code, and the full_jibun address. A row view is inflated only when no recycled view is passed
 * in, and its child lookups are kept in a ViewHolder stored as the view's tag. An item whose use
 * flag does not parse as true is greyed out, its code is replaced by a fixed label, and a question
 * image is shown. getItems hands back the same list that getView reads from.
 */
package com.melmero.parcelrequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmero.parcelrequest.R;

import java.util.List;

public class SearchAddressAdapter extends ArrayAdapter<AddressInfo> {
    Context ctx;

    private List<AddressInfo> items;
    private LayoutInflater mInflater;

    public SearchAddressAdapter(Context context, int textViewResourceId, List<AddressInfo> objects) {
        super(context, textViewResourceId, objects);
        this.ctx = context;
        this.items = objects;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // getView indexes this list directly by position, so the list must stay in step with the
        // count the adapter reports.
        AddressInfo item = items.get(position);

        mInflater = LayoutInflater.from(ctx);

        // Views are looked up only once per inflated row; a recycled row reuses its holder through
        // the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.request_list_item_address, null);
            viewHolder = new ViewHolder();
            viewHolder.txtViewAddress = (TextView) convertView.findViewById(R.id.txtViewAddress);
            viewHolder.txtViewZip = (TextView) convertView.findViewById(R.id.txtViewZip);
            viewHolder.imgQuestion = (ImageView) convertView.findViewById(R.id.img_question);
            viewHolder.txtViewAddressRoad = (TextView) convertView.findViewById(R.id.txtViewAddressRoad);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All texts are set on every call because a recycled row still shows the previous item's
        // values.
        viewHolder.txtViewAddress.setText(item.getFull());
        viewHolder.txtViewZip.setText(item.getCode());

        viewHolder.txtViewAddressRoad.setText(item.getFull_jibun());

        // Boolean.parseBoolean gives true only for "true" in any case, so null, an empty string or
        // a value such as "Y" takes the undeliverable branch.
        if (Boolean.parseBoolean(item.getUse()) == false) {
            viewHolder.txtViewAddress.setTextColor(ctx.getResources().getColor(R.color.caption));
            viewHolder.txtViewZip.setTextColor(ctx.getResources().getColor(R.color.caption));
            // This overwrites the code set just above, so it must stay after that line.
            viewHolder.txtViewZip.setText("배송불가");
            viewHolder.imgQuestion.setVisibility(View.VISIBLE);
        } else {
            // Both branches set colours and image visibility, so a recycled row never keeps the
            // other state.
            viewHolder.txtViewAddress.setTextColor(ctx.getResources().getColor(R.color.body_text_1));
            viewHolder.txtViewZip.setTextColor(ctx.getResources().getColor(R.color.accent_color1));
            viewHolder.imgQuestion.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<AddressInfo> getItems() {
        return items;
    }

    class ViewHolder {
        TextView txtViewAddress;
        TextView txtViewAddressRoad;
        TextView txtViewZip;
        ImageView imgQuestion;
    }
}
