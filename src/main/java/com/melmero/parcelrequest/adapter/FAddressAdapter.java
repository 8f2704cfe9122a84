/*
 * Lists RequestInputUserInfo entries as rows that show only the user's name. Each row reuses its
 * view through a ViewHolder stored as the row's tag. getSectionsName is a separate helper that
 * maps a name's first character to one header in mSections, so the list can be grouped by initial.
 */
package com.melmero.parcelrequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.util.StringMatcher;

import java.util.List;

public class FAddressAdapter extends ArrayAdapter<RequestInputUserInfo> {

    private Context ctx;
    private List<RequestInputUserInfo> items;
    private String mSections = "#ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅋㅌㅍㅎABCDEFGHIJKLMNOPQRSTUVWXYZ";        // this is the string of section headers that are used to match the items

    class ViewHolder{
        TextView mTextView;
    }

    public FAddressAdapter(Context context, int resource, List<RequestInputUserInfo> items) {
        super(context, resource, items);
        this.items=items;
        this.ctx=context;
    }

    /**
     * Checks the headers in string order, starting with '#', and returns the first one that
     * StringMatcher.match accepts for the upper-cased first character of userName. Returns an
     * empty string when none matches. userName must be non-null and non-empty, because charAt(0)
     * is read on every pass.
     */
    public String getSectionsName(String userName) {
        for(int i=0; i< mSections.length(); i++) {
            if (i == mSections.length()) {
                for (int j=0;j<=9;j++) {    // match the first character against the digits 0-9
                    if (StringMatcher.match(String.valueOf(userName.toUpperCase().charAt(0)),String.valueOf(j))) {
                        return String.valueOf(j);
                    }
                }
            }
            else {
                if (StringMatcher.match(String.valueOf(userName.toUpperCase().charAt(0)),String.valueOf(mSections.charAt(i)))) {
                    return String.valueOf(mSections.charAt(i));
                }
            }
        }
        return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A row is inflated only when none is passed in for reuse. The header layout is hidden
        // once here, and recycled rows keep that state.
        if (convertView == null) {
            convertView= LayoutInflater.from(ctx).inflate(R.layout.faddress_list_header_view, null);
            ((LinearLayout) convertView.findViewById(R.id.txtViewHeaderLayout)).setVisibility(View.GONE);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        // The name view is looked up on every bind, not cached at creation. The text color is also
        // reset each time, so a recycled row never keeps colors from an earlier use.
        holder.mTextView=(TextView)convertView.findViewById(R.id.txtUserName);
        holder.mTextView.setTextColor(ctx.getResources().getColor(R.color.body));
        holder.mTextView.setText(items.get(position).getUserName());

        return  convertView;
    }

}
