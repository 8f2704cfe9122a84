/*
 * Shows one visit date per RequestSelectDateInfo as a single TextView row, reusing rows through a
 * ViewHolder kept in the view's tag. The text colour marks whether the entry is enabled: entries
 * where isEnable() is false are drawn in the divider colour, and the rest in the body text colour.
 */
package com.melmero.parcelrequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.model.RequestSelectDateInfo;

import java.util.ArrayList;

public class SelectDateAdapter  extends ArrayAdapter<RequestSelectDateInfo>
{
    public Context mContext;
    public ArrayList<RequestSelectDateInfo> selectDateInfos;

    public SelectDateAdapter(Context context, int resid, ArrayList<RequestSelectDateInfo> _selectDateInfos)
    {
        super(context, resid, _selectDateInfos);
        mContext = context;
        selectDateInfos = _selectDateInfos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // Read straight from the list passed to the constructor, so that list must not shrink
        // below the count the adapter reports.
        RequestSelectDateInfo selectDateInfo = selectDateInfos.get(position);

        // A new row is inflated and its TextView cached only when no recycled view is supplied.
        if (convertView == null)
        {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            convertView = mInflater.inflate(R.layout.request_list_item_select_date, null);
            holder = new ViewHolder();
            holder.employeeText = (TextView) convertView.findViewById(R.id.txtVisitDate);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SelectDateAdapter.ViewHolder) convertView.getTag();
        }

        holder.employeeText.setText(selectDateInfo.getSelectDate());

        // Both branches set the colour, so a recycled row does not keep the previous item's
        // colour.
        if(!selectDateInfo.isEnable())
        {
            holder.employeeText.setTextColor(mContext.getResources().getColor(R.color.light_divider));
        }
        else
        {
            holder.employeeText.setTextColor(mContext.getResources().getColor(R.color.body_text_1));
        }

        return convertView;
    }

    class ViewHolder
    {
        TextView employeeText;
    }
}
