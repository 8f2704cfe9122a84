/*
 * Caches the child views of one past-reservation row so that a RecyclerView adapter can bind data
 * without repeated lookups. All lookups run once, in the constructor, against the item view. The
 * fields are public and are filled from fixed layout ids, so the inflated layout must contain
 * views of the cast types.
 */
package com.melmero.parcelrequest.adapter_holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmero.parcelrequest.R;

public class PastUsedViewHolder extends RecyclerView.ViewHolder {
    public TextView txtReserveNum;  //예약번호
    public TextView txtRegDate;     //예약상태 및 날짜
    public FrameLayout btnMore;     //더보기

    public TextView txtSenduser;
    public TextView txtProductinfo;
    public TextView txtReceiveuser;

    public ImageView imgDeliveryType;   //배송타입
    public LinearLayout linearVisitDate;
    public TextView txtVisitDate;       //방문시간
    public TextView txtDeliveryStatus;  //택배현황

    public TextView txtSendUserAddr;    //보내는분 주소
    public TextView txtReceiveUserAddr; //받는분 주소
    /**
     * Second address lines, kept apart from the first-line address views above.
     */
    public TextView txtSendUserAddr2;
    public TextView txtReceiveUserAddr2;
    public TextView txtPhoneNum;

    public LinearLayout linearProductEtc;
    public TextView txtProductEtc;

    public FrameLayout frameBtnCall;
    public TextView txtCall;
    public ImageView imgCompany;

    /**
     * If an id is missing from the layout, its field stays null. If the view under an id has a
     * different type, the cast throws ClassCastException while the holder is being created.
     */
    public PastUsedViewHolder(View itemView) {
        super(itemView);
        txtReserveNum = (TextView) itemView.findViewById(R.id.txtReserveNum);
        txtRegDate = (TextView) itemView.findViewById(R.id.txtRegDate);
        btnMore = (FrameLayout) itemView.findViewById(R.id.btn_more);

        txtSenduser = (TextView) itemView.findViewById(R.id.txtSendUserName);
        txtProductinfo = (TextView) itemView.findViewById(R.id.txtProductInfo);
        txtReceiveuser = (TextView) itemView.findViewById(R.id.txtReceiveUserName);

        imgDeliveryType = (ImageView) itemView.findViewById(R.id.imgDeliveryType);
        // linearVisitDate is the container around txtVisitDate, so the whole visit-time block can
        // be shown or hidden together.
        linearVisitDate = (LinearLayout) itemView.findViewById(R.id.linear_visitDate);
        txtVisitDate = (TextView) itemView.findViewById(R.id.txtViewVisitDate);
        txtDeliveryStatus = (TextView) itemView.findViewById(R.id.txtDeliveryStatus);

        txtSendUserAddr = (TextView) itemView.findViewById(R.id.txtSendUserAddr);
        txtReceiveUserAddr = (TextView) itemView.findViewById(R.id.txtReceiveUserAddr);
        txtSendUserAddr2 = (TextView) itemView.findViewById(R.id.txtSendUserAddr2);
        txtReceiveUserAddr2 = (TextView) itemView.findViewById(R.id.txtReceiveUserAddr2);

        // linearProductEtc wraps txtProductEtc in the same way.
        linearProductEtc = (LinearLayout) itemView.findViewById(R.id.linear_ProductEtc);
        txtProductEtc = (TextView) itemView.findViewById(R.id.txtProductEtc);
        frameBtnCall = (FrameLayout) itemView.findViewById(R.id.frame_btn_call);
        txtCall = (TextView) itemView.findViewById(R.id.txtCall);
        imgCompany = (ImageView) itemView.findViewById(R.id.imgCompany);
    }
}
