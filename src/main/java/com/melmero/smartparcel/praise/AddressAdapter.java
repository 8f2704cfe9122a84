/*
 * Shows a list of addresses, one list_item_address row per entry with the address and zip code. A
 * ViewHolder stored in each row's tag avoids repeated view lookups. The list field is static, so
 * every instance reads the list given to the most recently constructed adapter.
 */
package com.melmero.smartparcel.praise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmero.smartparcel.R;
import com.melmero.smartparcel.parcel.ParcelInfo;

import java.util.List;

public class AddressAdapter extends ArrayAdapter<AddressInfo> {
	private static List<AddressInfo> items;
	ParcelInfo item;
	Context ctx;
	private LayoutInflater mInflater;

	public AddressAdapter(Context context, int textViewResourceId, List<AddressInfo> objects) {
		super(context, textViewResourceId, objects);
		ctx = context;
		items = objects;
	}
	
	/**
	 * A new row view is inflated and gets its holder once. A recycled convertView reuses the
	 * holder from its tag, and only the two texts are rebound.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AddressInfo item = items.get(position);

		mInflater = LayoutInflater.from(ctx);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_address, null);			
			holder = new ViewHolder();
			
			holder.txtViewAddress = (TextView)convertView.findViewById(R.id.txtViewAddress);
			holder.txtViewZip = (TextView)convertView.findViewById(R.id.txtViewZip);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.txtViewAddress.setText(item.getAddress());
		holder.txtViewZip.setText(item.getZipcode());

		return convertView;
	}
	
	public List<AddressInfo> getItems(){
		return items;
	}
	
	/**
	 * Caches the two TextViews of one row view between getView calls.
	 */
	class ViewHolder {
		TextView txtViewAddress, txtViewZip;
	}
}
