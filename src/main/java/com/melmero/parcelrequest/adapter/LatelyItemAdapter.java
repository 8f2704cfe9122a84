/*
 * Shows each string in items as the text of an inflated request_lately_button row. The row's
 * TextView is cached in a ViewHolder tag, so recycled rows skip the lookup.
 */
package com.melmero.parcelrequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmero.parcelrequest.R;

import java.util.List;

public class LatelyItemAdapter extends ArrayAdapter<String> {

    Context ctx;
    public List<String> items;
    /**
     * Points to the holder of the most recently bound row, because getView reassigns it on every
     * call.
     */
    public ViewHolder holder;

    class ViewHolder {
        TextView latelyItem;
    }

    public LatelyItemAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        this.ctx = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A new holder is allocated on every call but is replaced by the tag's holder when a row
        // is recycled.
        holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(ctx);
            view = vi.inflate(R.layout.request_lately_button, null);
            holder.latelyItem = (TextView) view.findViewById(R.id.latelyName);

            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // Each entry in items must be non-null, because toString is called on it.
        holder.latelyItem.setText(items.get(position).toString());
        return view;
    }
}
