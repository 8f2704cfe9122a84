/*
 * Holds a RecyclerView footer row that has no bound child views.
 */
package com.melmero.parcelrequest.adapter_holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PastUsedFooterViewHolder extends RecyclerView.ViewHolder {
    public PastUsedFooterViewHolder(View itemView) {
        super(itemView);
    }
}
