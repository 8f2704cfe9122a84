/*
 * Backs the notification ListView: each ShopDiaryNotiInfo becomes a row with a title and message
 * built by ShoppingDiaryUtils, a delivery status line from buildStatusText, and a relative or
 * absolute time from formatTime. Row selection is kept in a SparseBooleanArray keyed by list
 * position, and setSelected mirrors each change into the item's checked flag. While at least one
 * row is selected, getView paints selected rows instead of highlighting new ones. Every selection
 * change calls notifyDataSetChanged so the backgrounds redraw.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.R;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.NotificationMessage;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationListAdapter extends ArrayAdapter {

    Context context;
    public List notifications;
    private LayoutInflater inflater;
    private SparseBooleanArray selected;

    public NotificationListAdapter(Context context, int resource, List notifications) {
        super(context, resource, notifications);
        this.context = context;
        this.notifications = notifications;
        this.selected = new SparseBooleanArray();
    }

    public String formatTime(Context context, Date time) {
        final long now = new Date(System.currentTimeMillis()).getTime();
        final long when = time.getTime();
        // Elapsed milliseconds become whole days by truncation, so 200,000 seconds (about 2.3
        // days) gives 2.
        final int days = (int) ((long) ((now - when) / 1000.0) / 86400L);
        String dateString = "";

        // Same-day times use the platform relative string, with the time shifted 3 seconds earlier
        // and the "전에" ending shortened to "전".
        if (days == 0) {
            dateString = ((String) DateUtils.getRelativeDateTimeString(context, when - 3000,
                    DateUtils.SECOND_IN_MILLIS, DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL)).replace("전에", "전");
        } else if (days <= 6) {
            // Times up to six days back show the weekday and clock time; a time in the future
            // gives negative days and also lands here.
            dateString = getDayOfWeekName(time) +
                    new SimpleDateFormat(" aa h:mm").format(time.getTime());
        } else if (days > 6) {
            // Anything older than six days shows the full date and time.
            dateString = new SimpleDateFormat("yyyy.MM.dd aa h:mm").format(time);
        }

        return dateString;
    }

    public String buildStatusText(ShopDiaryNotiInfo noti) {
        String displayStatusText = "";

        // Without an invoice number the first matching flag picks the text: coupon, then
        // completed, then non-tracking, otherwise an invoice-pending line.
        if (TextUtils.isEmpty(noti.getInvoice())) {
            if (noti.isCoupon()) {
                displayStatusText = "쿠폰 상품입니다.";
            } else if (noti.isComplete()) {
                displayStatusText = "배송완료된 상품입니다.";
            } else if (noti.isNonTracking()) {
                displayStatusText = "배송추적 서비스를 지원하지 않는 택배사입니다.";
            } else {
                displayStatusText = "운송장번호 : " + "등록예정";
            }
        } else {
            if (!TextUtils.isEmpty(noti.getProductNo()) && !TextUtils.isEmpty(noti.getOrderNo())
                    && noti.getProductNo().equals("-100") && noti.getOrderNo().equals("-100")) {
            }

            // With an invoice, the line also needs the courier name and is left empty when that
            // name is missing.
            if (!TextUtils.isEmpty(noti.getCompanyName()) && !TextUtils.isEmpty(noti.getInvoice())) {

                displayStatusText = String.format("운송장번호 : %s / %s", noti.getCompanyName(), noti
                        .getInvoice());
            } else {
                displayStatusText = "";
            }
        }

        // Cancellation overrides every other status text.
        if (noti.isCancel()) {
            displayStatusText = "주문취소된 상품입니다.";
        }

        return displayStatusText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        NotificationViewHolder viewHolder;
        ShopDiaryNotiInfo noti = (ShopDiaryNotiInfo) this.notifications.get(position);
        inflater = LayoutInflater.from(getContext());

        if (view == null) {
            view = inflater.inflate(R.layout.shop_item_notice, null);

            viewHolder = new NotificationViewHolder();
            viewHolder.mallIcon = (ImageView) view.findViewById(R.id.imgShopMall);
            viewHolder.title = (TextView) view.findViewById(R.id.txtNotiTitle);
            viewHolder.message = (TextView) view.findViewById(R.id.txtNotiMessage);
            viewHolder.invoice = (TextView) view.findViewById(R.id.txtNotiInvoice);
            viewHolder.update = (TextView) view.findViewById(R.id.txtNotiUpdate);

            view.setTag(viewHolder);
        } else {
            viewHolder = (NotificationViewHolder) view.getTag();
        }

        // SUCCESS and UPDATE rows show the invoice line and limit the message to one line; other
        // statuses hide that line and allow two.
        if (TextUtils.equals("SUCCESS", noti.getStatus()) || TextUtils.equals
                ("UPDATE", noti.getStatus())) {
            viewHolder.message.setMaxLines(1);
            viewHolder.invoice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.message.setMaxLines(2);
            viewHolder.invoice.setVisibility(View.GONE);
        }

        NotificationMessage message = ShoppingDiaryUtils.buildNotificationMessage(noti);
        String title = message.getTitle();
        String msg = message.getMessage();
        //setIconImgUrl
        ShoppingCoreInfoWrapper infoWrapper = ShoppingCoreInfoWrapper.getInstance(false);
        // The shop's icon URL is copied onto the notification model, while the row's icon view is
        // set to the launcher drawable.
        ShopDiaryCompany shop = infoWrapper.getShop(context, noti.getShop());
        if (shop != null && shop.getIconImgUrl() != null) {

            noti.setIconImgUrl(shop.getIconImgUrl());

        }

        viewHolder.mallIcon.setImageResource(R.drawable.ic_launcher);

        viewHolder.title.setText(title);
        viewHolder.message.setText(msg);
        viewHolder.invoice.setText(buildStatusText(noti));
        viewHolder.update.setText(formatTime(context, ShoppingDiaryUtils.parseDateTime(noti.getDate())));

        // The selection colour takes over only while some row is selected; otherwise new
        // notifications get the translucent highlight.
        if (getSelectedCount() > 0) {
            // 선택 배경색
            view.setBackgroundColor(selected.get(position) ? 0xff9cd8ff : Color.TRANSPARENT);
        } else {
            view.setBackgroundColor(noti.isNew() ? 0x2633b5e5 : Color.TRANSPARENT);
        }

        return view;

    }

    public String getDayOfWeekName(Date date) {
        // Date.getDay counts from 0 for Sunday to 6 for Saturday, matching the branches below.
        int dayOfWeek = date.getDay();
        String strDayOfWeek;

        if (dayOfWeek == 1) {
            strDayOfWeek = "월요일";
        } else if (dayOfWeek == 2) {
            strDayOfWeek = "화요일";
        } else if (dayOfWeek == 3) {
            strDayOfWeek = "수요일";
        } else if (dayOfWeek == 4) {
            strDayOfWeek = "목요일";
        } else if (dayOfWeek == 5) {
            strDayOfWeek = "금요일";
        } else if (dayOfWeek == 6) {
            strDayOfWeek = "토요일";
        } else if (dayOfWeek == 0) {
            strDayOfWeek = "일요일";
        } else {
            strDayOfWeek = "";
        }

        return strDayOfWeek;
    }

    public void clearSelections() {
        // Replacing the array empties the selection count that getView checks before choosing a
        // background.
        this.selected = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void setSelected(int position, boolean selected) {
        if (selected) {
            this.selected.put(position, selected);
            ((ShopDiaryNotiInfo) this.notifications.get(position)).setChecked(selected);
        } else {
            // Deleting the entry instead of storing false keeps getSelectedCount equal to the
            // number of selected rows.
            this.selected.delete(position);
            ((ShopDiaryNotiInfo) this.notifications.get(position)).setChecked(false);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return this.selected.size();
    }

    public void toggleSelected(int position) {
        // An absent position reads as false, so toggling an unselected row selects it.
        boolean selected = this.selected.get(position);
        setSelected(position, !selected);
    }

    class NotificationViewHolder {
        ImageView mallIcon;
        TextView title;
        TextView message;
        TextView invoice;
        TextView update;
    }
}
