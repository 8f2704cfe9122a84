/*
 * Binds a list of past parcel reservations to a RecyclerView, with one extra footer row after the
 * last entry. Each row shows the company, reservation or order number, sender, receiver, product,
 * dates and status, and has two buttons: a call button and a "more" popup menu with cancel, copy
 * and delete. Cancel sends a request through CommonFunction, copy opens RequestActivity prefilled
 * with the row's JSON, and delete is passed to the OnItemClickListener. The fields item and
 * mContext are shared between binding and the click handlers. mContext is filled in
 * onCreateViewHolder, so views must be created before any handler runs.
 */
package com.melmero.parcelrequest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nispok.snackbar.Snackbar;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.adapter_holder.PastUsedFooterViewHolder;
import com.melmero.parcelrequest.adapter_holder.PastUsedViewHolder;
import com.melmero.parcelrequest.domain.model.RequestPastUsedInfo;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.model.RequestSendUserinfo;
import com.melmero.parcelrequest.ui.RequestActivity;
import com.melmero.parcelrequest.util.CommonFunction;

import com.nispok.snackbar.enums.SnackbarType;

import java.util.List;

public class PastUsedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String TAG = PastUsedRecyclerAdapter.class.getSimpleName();
    /**
     * Rows to show, in display order. If null, the adapter reports zero rows and shows no footer
     * either.
     */
    public List<RequestPastUsedInfo> items;
    /**
     * Holds the row that was bound or clicked most recently. It is overwritten on every bind and
     * every "more" click, so it only points at the clicked row while the popup built from that
     * click is in use.
     */
    public RequestPastUsedInfo item;
    /**
     * Public and never assigned here, so it keeps its default of 0. The delete dialog only appears
     * while it is above -1.
     */
    public int itemIndex;

    /**
     * Taken from the parent in onCreateViewHolder. The handlers cast it to Activity, so the
     * RecyclerView must live inside an Activity context.
     */
    public Context mContext;

    private static final int TYPE_ITEM   = 1;
    private static final int TYPE_FOOTER = 2;
    private OnItemClickListener onItemClickListener = null;

    /**
     * Maps 1 to the quick icon and 0 to the package icon. Any other value keeps the package icon
     * set as the default.
     */
    public int getDeliveryTypeImage(int deliveryType) {
        int deliveryTypeImage = R.drawable.ic_package;

        switch (deliveryType) {
        case 0:
            deliveryTypeImage = R.drawable.ic_package;
            break;

        case 1:
            deliveryTypeImage = R.drawable.ic_quick;
            break;
        }

        return deliveryTypeImage;
    }

    public PastUsedRecyclerAdapter(List<RequestPastUsedInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Adds one for the footer. For example, 3 items give a count of 4: positions 0 to 2 are
        // items and position 3 is the footer.
        return this.items == null ? 0 : this.items.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PastUsedViewHolder) {
            // With a non-null empty list the count is 1, and getItemViewType returns TYPE_ITEM for
            // position 0. This early return leaves that row unbound.
            if (this.items.size() <= 0) {
                return;
            }

            // Sets the shared field so the rest of this bind, which reads item directly, uses this
            // position's data.
            this.item = this.items.get(position);

            final PastUsedViewHolder pastUsedHolder = (PastUsedViewHolder) holder;

            pastUsedHolder.btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      // Reloads the row from the captured position, because the shared field may
                      // by now hold whatever row was bound last.
                      PastUsedRecyclerAdapter.this.item = items.get(position) ;
                      if (mContext == null && item == null) {
                            return;
                      }
                      // Skips showing the popup while the host Activity is closing, since showing
                      // a window then could fail.
                      if (((Activity) mContext).isFinishing()) {
                            return;
                      }
                      PopupMenu popupMenu = new PopupMenu(mContext, v);
                      ((Activity) mContext).getMenuInflater().inflate(R.menu.request_past_menu, popupMenu.getMenu());
                      // Levels 1 and 4 are the statuses getDeliveryStatus labels as
                      // customer-cancelled and in delivery, so cancel is greyed out for them.
                      if (item.getLevel() == 1 || item.getLevel() == 4) {
                            popupMenu.getMenu().findItem(R.id.menu_cancel).setEnabled(false);
                      }
                      popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                  if (menuItem.getItemId() == R.id.menu_cancel) {
                                        // 예약 취소 (접수 후 30분이 지나야 가능)
                                        long confirmDate = item.getRegDate() + 1800000L;

                                        // regDate plus 1,800,000 ms is 30 minutes after
                                        // registration. For example, registered at T and tapped at
                                        // T+10 min, a non-"2" company gets the wait message, while
                                        // company "2" goes straight to the confirm dialog. The
                                        // company comes from the send-data info, or from the
                                        // product's companyType when send-data is missing.
                                        if (System.currentTimeMillis() < confirmDate && !TextUtils.equals("2", item.getSendDataInfo() == null ? Integer.toString(item.getProductInfo().getCompanyType()) : item.getSendDataInfo().getCompany())) {
                                              new AlertDialog.Builder(mContext).setMessage("예약 취소는 예약 접수 후 30분이후부터 가능합니다. 잠시후에 다시 취소 신청을 해주세요.").setPositiveButton("확인", null).create().show();
                                        } else {
                                              new AlertDialog.Builder(mContext).setMessage("예약을 취소하시겠습니까?").setPositiveButton("예", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                          String company = "";
                                                          if (item.getSendDataInfo() == null) {
                                                                company = Integer.toString(item.getProductInfo().getCompanyType());
                                                          } else {
                                                                company = item.getSendDataInfo().getCompany();
                                                          }
                                                          // Passes the row's stored JSON, order number,
                                                          // reservation number and resolved company. The
                                                          // cancel request itself is handled inside
                                                          // CommonFunction.
                                                          CommonFunction.sendCancelRequestInfo(mContext, item.getSendJson(), item.getReceiveJson(), item.getProductJson(), item.getRegDate(), item.getOrdNum(), item.getSendDataJson(), company, item.getRsvNum());
                                                    }
                                              }).setNegativeButton("아니오", null).create().show();
                                        }
                                  } else if (menuItem.getItemId() == R.id.menu_copy) {
                                        // 복사하기
                                        RequestPastUsedInfo pastUsedInfo = item;
                                        if (pastUsedInfo != null) {
                                              final String company = pastUsedInfo.getSendDataInfo() == null ? Integer.toString(pastUsedInfo.getProductInfo().getCompanyType()) : pastUsedInfo.getSendDataInfo().getCompany();
                                              // Companies "1" and "2" can only be copied while
                                              // their RequestManager flag is on; otherwise a
                                              // "service in preparation" snackbar is shown.
                                              if ((TextUtils.equals(company, "1") && !RequestManager.isHanjin) || (TextUtils.equals(company, "2") && !RequestManager.isCUpost)) {
                                                    Snackbar.with(mContext).type(SnackbarType.MULTI_LINE).text("서비스 준비중입니다.").show((Activity) mContext);
                                              } else {
                                                // 이 업체를 예약화면에서 선택가능하게 함.
                                                CommonFunction.setRequestCompany(Integer.valueOf(company));
                                                // regType 1 plus the three JSON extras make
                                                // RequestActivity start from this row's sender,
                                                // receiver and product. The result comes back to the
                                                // host Activity under request code 500.
                                                Intent intent = new Intent(mContext, RequestActivity.class);
                                                intent.putExtra("regType", 1);
                                                intent.putExtra("sendInfo", item.getSendJson());
                                                intent.putExtra("receiveInfo", item.getReceiveJson());
                                                intent.putExtra("productInfo", item.getProductJson());
                                                ((Activity) mContext).startActivityForResult(intent, 500);
                                              }
                                        }
                                  } else if (menuItem.getItemId() == R.id.menu_delete) {
                                        if (itemIndex > -1) {
                                              new AlertDialog.Builder(mContext).setMessage("해당 내역을 목록에서 삭제합니다.").setPositiveButton("예", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                          // The adapter does not remove the row itself; it
                                                          // hands the row to the listener set through
                                                          // setOnItemClickListener.
                                                          onItemClickListener.onItemClick(item);
                                                    }
                                              }).setNegativeButton("아니오", null).show();
                                        }
                                  }
                                  return false;
                            }
                      });
                      popupMenu.show();
                }
          });

          RequestInputUserInfo sendUserInfo = item.getSendUserInfo();
          RequestInputUserInfo receiveUserInfo = item.getReceiveUserInfo();
          RequestInputProductInfo productInfo = item.getProductInfo();
          RequestSendUserinfo requestSendDatainfo = item.getSendDataInfo();

          // Calling toString on a null part, such as missing send-data info, throws here. The
          // catch keeps the bind going, and the trace is printed only in debug mode.
          try {
                if (RequestManager.isDebug) {
                      Log.d(TAG, "sendUserInfo : " + sendUserInfo.toString());
                      Log.d(TAG, "receiveUserInfo : " + receiveUserInfo.toString());
                      Log.d(TAG, "productInfo : " + productInfo.toString());
                      Log.d(TAG, "requestSendDatainfo : " + requestSendDatainfo.toString());
                }
          } catch (Exception e) {
                if (RequestManager.isDebug)
                      e.printStackTrace();
          }

          String company = "";
          // The same fallback is used in the menu handlers: send-data company when present,
          // otherwise the product's numeric companyType as a string.
          if (requestSendDatainfo == null) {
                company = Integer.toString(productInfo.getCompanyType()) ;
          } else {
                company = requestSendDatainfo.getCompany();
          }
          // 업체별 고객번호를 보여준다.
          String reserveNum = "";
          String call = "";
          String callNumber = "";

          // Company "2" shows the order number and hides the visit-date and product-extra rows.
          // Every other company shows the reservation number, or a "being issued" message when it
          // is empty.
          if (TextUtils.equals("2", company)) {
                reserveNum = item.getOrdNum();
                pastUsedHolder.linearVisitDate.setVisibility(View.GONE);
                pastUsedHolder.linearProductEtc.setVisibility(View.GONE);
                callNumber = "1577-1287";
                call = String.format("고객센터 연결 (%s)", callNumber);
          } else {
                reserveNum = TextUtils.isEmpty(item.getRsvNum()) ? "예약번호를 발급중입니다." : item.getRsvNum();
                pastUsedHolder.linearVisitDate.setVisibility(View.VISIBLE);
                pastUsedHolder.linearProductEtc.setVisibility(View.VISIBLE);
                callNumber = "1588-0011";
                call = String.format("고객센터 연결 (%s)", callNumber);
          }

          pastUsedHolder.txtReserveNum.setText(reserveNum);

          pastUsedHolder.txtCall.setText(call);

          // The logo drawable is chosen by CommonFunction from the company string resolved above.
          int companyLogoImageRes = CommonFunction.getCompanyLogoImageResource(company);
          pastUsedHolder.imgCompany.setBackgroundResource(companyLogoImageRes);

          final String finalCall = callNumber;
          pastUsedHolder.frameBtnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                      String tel = String.format("tel:%s", finalCall);
                      // ACTION_DIAL only opens the dialer with the number filled in. The user
                      // still has to place the call.
                      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
                      mContext.startActivity(intent);
                }
          });

          // 예약등록 날짜
          String regDate = CommonFunction.getPurchaseDateFromTime(item.getRegDate());
          pastUsedHolder.txtRegDate.setText(regDate);

          // 보내는 사람 업체 주소 1
          String sendUserAddr = sendUserInfo.getUserAddr1();
          pastUsedHolder.txtSendUserAddr.setText(sendUserAddr);
          // 보내는 사람 상세 주소 2
          String sendUserAddr2 = sendUserInfo.getUserAddr2();
          pastUsedHolder.txtSendUserAddr2.setText(sendUserAddr2);
          // 보내는 사람 이름
          String sendUserName = sendUserInfo.getUserPhone2();
          // Shows "name(phone)" only when the second phone is non-empty and not the literal text
          // "null"; otherwise only the name is shown. The receiver block below follows the same
          // rule.
          if (!TextUtils.isEmpty(sendUserName) && !TextUtils.equals(sendUserName, "null")) {
                sendUserName = String.format("%s(%s)", sendUserInfo.getUserName(), CommonFunction.makePhoneNumber(sendUserInfo.getUserPhone2()));
          } else {
                sendUserName = sendUserInfo.getUserName();
          }
          pastUsedHolder.txtSenduser.setText(sendUserName);

          // 물품정보
          String productName = productInfo.getProductName();

          pastUsedHolder.txtProductinfo.setText(productName);

          // 받는 사람 주소 1
          String receiveUserAddr = receiveUserInfo.getUserAddr1();
          pastUsedHolder.txtReceiveUserAddr.setText(receiveUserAddr);

          // 받는 사람 주소 2
          String receiveUserAddr2 = receiveUserInfo.getUserAddr2();
          pastUsedHolder.txtReceiveUserAddr2.setText(receiveUserAddr2);

          // 받는 사람 이름
          String receiveUserName = receiveUserInfo.getUserPhone2();
          if (!TextUtils.isEmpty(receiveUserName) && !TextUtils.equals(receiveUserName, "null")) {
                receiveUserName = String.format("%s(%s)", receiveUserInfo.getUserName(), CommonFunction.makePhoneNumber(receiveUserInfo.getUserPhone2()));
          } else {
                receiveUserName = receiveUserInfo.getUserName();
          }
          pastUsedHolder.txtReceiveuser.setText(receiveUserName);

          // 배송타입
          int deliveryImage = getDeliveryTypeImage(0);
          // Always passes 0, so every row gets the package icon.
          pastUsedHolder.imgDeliveryType.setBackgroundResource(deliveryImage);

          // 방문날짜
          if (requestSendDatainfo != null) {
                // The pickup date string is turned into a time and then formatted like the
                // registration date. When send-data is missing the row is hidden instead. For
                // company "2" the row stays hidden from the earlier step, since this branch only
                // sets text.
                String visit_ymd = CommonFunction.getPurchaseDateFromTime(CommonFunction.getDateTime(requestSendDatainfo.getPic_YMD()));

                pastUsedHolder.txtVisitDate.setText(visit_ymd);
          } else {
                pastUsedHolder.linearVisitDate.setVisibility(View.GONE);
          }

          pastUsedHolder.txtDeliveryStatus.setText(getDeliveryStatus(item.getLevel()));

          // 물품 기타정보
          if (RequestManager.isDebug) {
                Log.d(TAG, "productInfo ETC : " + productInfo.getProductEtc());
          }
          // This runs after the company step, so it decides the final visibility of the
          // product-extra row. A company "2" row with extra text becomes visible again here.
          if (productInfo.getProductEtc() != null && !TextUtils.isEmpty(productInfo.getProductEtc())) {
                pastUsedHolder.linearProductEtc.setVisibility(View.VISIBLE);
                pastUsedHolder.txtProductEtc.setText(productInfo.getProductEtc());
                pastUsedHolder.txtProductEtc.setVisibility(View.VISIBLE);
          } else {
                pastUsedHolder.linearProductEtc.setVisibility(View.GONE);
                pastUsedHolder.txtProductEtc.setVisibility(View.GONE);
          }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context for the click handlers and dialogs used by bound rows.
        mContext = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_past_used_footer, parent, false);
            return new PastUsedFooterViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_item_pastused_new, parent, false);
            return new PastUsedViewHolder(v);
        }
        // getItemViewType only returns the two known types, so this line is not reached with the
        // view types this adapter produces.
        return null;
    }

    private boolean isPositionFooter(int position) {
        // True only for the position just past the last item, which is the extra slot added in
        // getItemCount.
        return position == items.size();
    }

    /**
     * Level 1 is customer-cancelled, 3 is reservation complete, and 4 is delivery. Any other
     * level, including 0 or 2, keeps the default "reservation received" label.
     */
    public String getDeliveryStatus(int level) {
        String status = "예약접수";

        switch (level) {
        case 1:
            status = "고객취소";
            break;

        case 4:
            status = "배송";
            break;

        case 3:
            status = "예약완료";
            break;

        default:
            break;
        }

        return status;
    }

    @Override
    public int getItemViewType(int position) {
        // The position > 0 check stops an empty list from making position 0 a footer. With 0
        // items, position 0 is TYPE_ITEM, and onBindViewHolder then returns early.
        return isPositionFooter(position) && position > 0 ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Must be set before a delete is confirmed, because the confirm handler calls this listener
     * directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RequestPastUsedInfo item);
    }
}
