/*
 * Builds the content of a confirmation dialog that summarises a parcel request: sender, receiver,
 * item name, box count and visit date. The constructor only stores the data. The overridden
 * setView ignores the view it is given and inflates its own layout through setPopupView, which
 * fills the fields through setSendUserInfo and setReceiveUserInfo. Only viewType 0 has a layout,
 * and any other value yields a null view.
 */
package com.melmero.parcelrequest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.model.RequestInputUserInfo;

public class RequestPopupView extends AlertDialog.Builder {

	Context ctx;
	public TextView sendUserName;
	public TextView sendUserAddr1;

	public TextView receiveUserName;
	public TextView receiveUserAddr1;

	public TextView visitDate;
	public TextView parcelCount;
	public TextView productItem;
	int viewType;
	RequestInputUserInfo sendUserInfo;
	RequestInputUserInfo receiveUserInfo;
	RequestInputProductInfo productInfo;
	String strDate;
	int count;

	public RequestPopupView(Context context, RequestInputUserInfo sendUserInfo, RequestInputUserInfo receiveUserInfo, RequestInputProductInfo productInfo, String strDate, int count, int viewType) {
		super(context);
		ctx = context;
		this.viewType = viewType;
		this.sendUserInfo = sendUserInfo;
		this.receiveUserInfo = receiveUserInfo;
		this.productInfo = productInfo;
		this.strDate = strDate;
		this.count = count;
	}

	/**
	 * <p>그리기</p>
	 *
	 * @return View
	 */
	public View setPopupView() {
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View view = null;
		if (viewType == 0) {
			view = inflater.inflate(R.layout.request_popup_view, null);

			sendUserName = (TextView) view.findViewById(R.id.txtViewSenderTitle);
			sendUserAddr1 = (TextView) view.findViewById(R.id.txtSendUserAddr1);
			// The sender TextViews must be found before this call, because the setter writes into
			// them.
			setSendUserInfo(sendUserInfo);

			receiveUserName = (TextView) view.findViewById(R.id.txtViewReceiverTitle);
			receiveUserAddr1 = (TextView) view.findViewById(R.id.txtReceiveUserAddr1);

			setReceiveUserInfo(receiveUserInfo);

			productItem = (TextView) view.findViewById(R.id.txtViewItemTitle);
			productItem.setText(productInfo.getProductName());

			parcelCount = (TextView) view.findViewById(R.id.txtViewCountTitle);
			// For example, a count of 2 displays as "2 상자".
			parcelCount.setText(String.valueOf(count) + " 상자");

			visitDate = (TextView) view.findViewById(R.id.txtViewDateTitle);
			visitDate.setText(strDate);
		}

		return view;
	}

	public void setReceiveUserInfo(RequestInputUserInfo receiveUserInfo) {
		receiveUserName.setText(receiveUserInfo.getUserName());
		receiveUserAddr1.setText(receiveUserInfo.getUserAddr1() + " " + receiveUserInfo.getUserAddr2());
	}

	public void setSendUserInfo(RequestInputUserInfo userInfo) {
		sendUserName.setText(userInfo.getUserName());
		sendUserAddr1.setText(userInfo.getUserAddr1() + " " + userInfo.getUserAddr2());
	}

	@Override
	public AlertDialog create() {
		return super.create();
	}

	@Override
	public AlertDialog.Builder setView(View view) {
		// The argument is discarded; any call to setView builds and installs the popup layout
		// instead.
		return super.setView(setPopupView());
	}

}
