/*
 * Binds a list of RequestRegistrationInfo rows to cards of one shared layout, with one card kind
 * per row type: sender and receiver, product, box count, visit date, terms, company and footer.
 * getItemViewType returns each row's ViewType value, and onCreateViewHolder maps that number to a
 * holder. onBindViewHolder fills the holder from the row's jsonString, marks the row registered
 * when data is present, and shows its card only once it is registered. Edit buttons either start
 * input activities for a result with request codes 0, 100 or 200, or click the matching static
 * view in FragmentRequest. The adapter also reads FragmentRequest's static item list and views and
 * recolors its request button while binding, so those static fields are dereferenced here.
 */
package com.melmero.parcelrequest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.RequestManager;
import com.melmero.parcelrequest.model.RequestInputProductInfo;
import com.melmero.parcelrequest.model.RequestInputUserInfo;
import com.melmero.parcelrequest.model.RequestRegistrationInfo;
import com.melmero.parcelrequest.ui.FragmentRequest;
import com.melmero.parcelrequest.ui.RequestInputProductInfoActivity;
import com.melmero.parcelrequest.ui.RequestInputUserInfoActivity;
import com.melmero.parcelrequest.ui.RequestTermsNotice;
import com.melmero.parcelrequest.util.CommonFunction;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class RegistrationsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. Binding writes back into its rows through setReg
     * and setIsTerms, so the rows are shared with whoever passed the list in.
     */
    public List<RequestRegistrationInfo> items;
    /**
     * Taken from the parent each time a holder is created. Every click handler and color lookup
     * uses it, and it is cast to Activity to start activities for a result.
     */
    public Context ctx;
    public ViewGroup mParent;
    /**
     * Used only by log calls that are gated on RequestManager.isDebug.
     */
    String TAG = RegistrationsRecyclerAdapter.class.getSimpleName();

    /**
     * View Holder
     */
    public class ViewHolderUser extends RecyclerView.ViewHolder {

        /**
         * Sender and receiver rows (view types 0 and 3) share this holder. onBindViewHolder makes
         * txtViewPayType visible only for sender rows when the selected company code is 2 or
         * higher.
         */
        private final CardView cardViewSender;
        private final TextView txtViewUserType;
        private final TextView txtViewName;
        private final TextView txtViewTel;
        private final TextView txtViewAddr1;
        private final TextView txtViewAddr2;
        private final TextView btnModify;
        private final TextView txtViewPayType;

        public ViewHolderUser(@NonNull View itemView) {
            super(itemView);
            cardViewSender = itemView.findViewById(R.id.cardViewUser);
            // Every holder inflates the same request_item_layout, so each constructor turns its
            // own card visible. The other cards in that layout keep the visibility the layout
            // gives them.
            cardViewSender.setVisibility(View.VISIBLE);
            txtViewUserType = itemView.findViewById(R.id.txtUserType);
            txtViewName = itemView.findViewById(R.id.txtViewName);
            txtViewTel = itemView.findViewById(R.id.txtViewTelNo);
            txtViewAddr1 = itemView.findViewById(R.id.txtViewAddr1);
            txtViewAddr2 = itemView.findViewById(R.id.txtViewAddr2);
            txtViewPayType = itemView.findViewById(R.id.txtViewPayType);
            btnModify = itemView.findViewById(R.id.btn_modify_user);
        }

    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        private final CardView cardViewItem;
        private final TextView txtViewItemName;
        private final TextView txtViewItemInfo;
        private final TextView btnModify;

        public ViewHolderItem(@NonNull View itemView) {
            super(itemView);
            cardViewItem = itemView.findViewById(R.id.cardViewItem);
            // Same pattern as the user holder: only the product card is forced visible. Bind later
            // hides it again if the row is not registered.
            cardViewItem.setVisibility(View.VISIBLE);
            txtViewItemName = itemView.findViewById(R.id.txtViewItemName);
            txtViewItemInfo = itemView.findViewById(R.id.txtViewItemInfo);
            btnModify = itemView.findViewById(R.id.btn_modify_item);
        }

    }

    public class ViewHolderDate extends RecyclerView.ViewHolder {

        private final CardView cardViewDate;
        private final TextView txtViewVisitDate;
        private final TextView btnModify;

        public ViewHolderDate(@NonNull View itemView) {
            super(itemView);
            cardViewDate = itemView.findViewById(R.id.cardViewDate);
            // The date card is made visible here. Its final visibility is decided at bind time
            // from the row's registered flag.
            cardViewDate.setVisibility(View.VISIBLE);
            txtViewVisitDate = itemView.findViewById(R.id.txtViewVisitDate);
            btnModify = itemView.findViewById(R.id.btn_modify_date);
        }

    }

    public class ViewHolderTerms extends RecyclerView.ViewHolder {

        private final CardView cardViewTerms;
        private final TextView txtViewTermsTitle;
        private final CheckBox chkTerms;
        private final View viewMore;

        public ViewHolderTerms(@NonNull View itemView) {
            super(itemView);
            // Unlike most holders, the terms card is not forced visible in the constructor. Its
            // visibility comes only from getIsReg during bind.
            cardViewTerms = itemView.findViewById(R.id.cardViewTerms);
            viewMore = itemView.findViewById(R.id.viewMore);
            txtViewTermsTitle = itemView.findViewById(R.id.txtTermsTitle);
            chkTerms = itemView.findViewById(R.id.chk_terms);
        }

    }

    public class ViewHolderCount extends RecyclerView.ViewHolder {

        private final CardView cardViewCount;
        private final TextView txtViewCount;
        private final TextView txtViewCountInfo;
        private final TextView btnModify;

        public ViewHolderCount(@NonNull View itemView) {

            super(itemView);
            cardViewCount = itemView.findViewById(R.id.cardViewCount);
            // The count card is forced visible here and may be hidden again at bind time.
            cardViewCount.setVisibility(View.VISIBLE);
            txtViewCount = itemView.findViewById(R.id.txtViewCount);
            txtViewCountInfo = itemView.findViewById(R.id.txtViewCountInfo);
            btnModify = itemView.findViewById(R.id.btn_modify_count);
        }

    }

    public class ViewHolderCompany extends RecyclerView.ViewHolder {

        private final CardView cardViewCompany;
        private final TextView txtViewCompanyInfo;

        public ViewHolderCompany(@NonNull View itemView) {

            super(itemView);
            // The company card is left as the layout defines it until onBindViewHolder sets it
            // from getIsReg.
            cardViewCompany = itemView.findViewById(R.id.cardViewCompany);
            txtViewCompanyInfo = itemView.findViewById(R.id.txtViewCompanyInfo);

        }

    }

    public class ViewHolderFooter extends RecyclerView.ViewHolder {

        private final LinearLayout cardViewFooter;

        public ViewHolderFooter(@NonNull View itemView) {

            super(itemView);
            // The footer is a LinearLayout rather than a card. Binding only ever sets it visible
            // and never hides it.
            cardViewFooter = itemView.findViewById(R.id.cardViewFooter);

        }

    }


    /**
     * @param items Registrations
     */
    public RegistrationsRecyclerAdapter(List<RequestRegistrationInfo> items){
        // Stores the same list reference, so changes made to the list are seen on the next bind or
        // count.
        this.items = items;
    }

    /**
     * @param viewType : getItemViewType
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed on every call, so ctx always belongs to the parent of the most recently
        // created holder.
        ctx = parent.getContext();
        mParent = parent;
        // One layout serves every view type; the holder chosen below decides which card inside it
        // is used.
        View view = LayoutInflater.from(ctx).inflate(R.layout.request_item_layout, parent, false);
        RecyclerView.ViewHolder mViewHolder = null;

        // The cases must match the ViewType values returned by getItemViewType. Sender and
        // receiver share ViewHolderUser, and any value outside 0 to 7 leaves mViewHolder null.
        switch (viewType) {
            case 0:
            case 3:
                mViewHolder = new ViewHolderUser(view);
                break;
            case 1:
                mViewHolder = new ViewHolderItem(view);
                break;
            case 2:
                mViewHolder = new ViewHolderCount(view);
                break;
            case 4:
                mViewHolder = new ViewHolderDate(view);
                break;
            case 5:
                mViewHolder = new ViewHolderTerms(view);
                break;
            case 6:
                mViewHolder = new ViewHolderCompany(view);
                break;
            case 7:
                mViewHolder = new ViewHolderFooter(view);
                break;
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {

        // Rows are dispatched by ViewType value rather than by holder class. Each cast below
        // therefore relies on getItemViewType and onCreateViewHolder having paired that value with
        // the same holder.
        RequestRegistrationInfo item = items.get(pos);

        if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.SENDER.getValue() || item.getViewType().getValue() == RequestRegistrationInfo.ViewType.RECEIVER.getValue()) {
            RequestInputUserInfo userInfo = null;
            // Parsing is skipped for empty JSON, which leaves userInfo null. Then no text is set
            // and setReg is not called, but the edit button is still wired and visibility still
            // follows getIsReg.
            if(!TextUtils.isEmpty(item.getJsonString())){
                userInfo = item.parseUserInfo();
            }
            if(userInfo != null) {
                String userType = "";
                if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.SENDER.getValue()) {
                    userType = "보내는 분";

                    /**
                     * 선불/후불 노출
                     */
                    if(CommonFunction.getRequestCompany() >= 2) {
                        ((ViewHolderUser) holder).txtViewPayType.setVisibility(View.VISIBLE);
                        // Pay type "0" is drawn in red, and any other value, including null, in
                        // the dark text color. Both paths set a color because a recycled holder
                        // may still carry the other one.
                        if(TextUtils.equals(userInfo.getPayType(), "0")) {
                            ((ViewHolderUser) holder).txtViewPayType.setTextColor(ctx.getResources().getColor(R.color.red));
                        } else {
                            ((ViewHolderUser) holder).txtViewPayType.setTextColor(ctx.getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_212121));
                        }

                        ((ViewHolderUser) holder).txtViewPayType.setText(CommonFunction.getRequestPayType(userInfo.getPayType()));

                    }

                    // Logs both the company selected now and the company stored in the sender's
                    // saved info, which together decide the branch below.
                    if(RequestManager.isDebug) {
                        /**
                         * 현재 선택된 택배사
                         */
                        Log.d(TAG, "현재 선택된 택배사 : " + CommonFunction.getRequestCompany());

                        /**
                         * 기본정보로 저장되어있는 택배사
                         */
                        Log.d(TAG, "기본정보로 저장되어있는 택배사 : " + userInfo.getCompany());
                    }

                    // The asynchronous address check runs only when the selected company is 1 and
                    // the sender's stored company is "2". Every other combination shows the stored
                    // address directly in the else branch.
                    if (CommonFunction.getRequestCompany() == 1 && TextUtils.equals(userInfo.getCompany(), "2")) {
                        /**
                         * 기본정보로 저장된 택배사가 한진택배인 경우 한진택배 예약가능 지역인지 확인
                         */
                        RequestInputUserInfo finalUserInfo = userInfo;

                        // The address check declares InterruptedException and ExecutionException,
                        // so it runs on a new thread instead of the binding thread. Its result is
                        // posted back to the holder's view.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean isValidAddr = false;
                                String addr1 = finalUserInfo.getUserAddr1();
                                String addr2 = finalUserInfo.getUserAddr2();
                                if(RequestManager.isDebug) {
                                    Log.d(TAG, "addr 1 : " + addr1);
                                    Log.d(TAG, "addr 2 : " + addr2);
                                }

                                 // Both exceptions are kept rather than rethrown, so a failed
                                 // lookup is handled exactly like an address reported as invalid.
                                 Throwable throwable = null;
                                 Throwable executionException = null;
                                 try{
                                     // The check is given getSendAddr, while the text shown on
                                     // success comes from getUserAddr1 and getUserAddr2.
                                     isValidAddr = CommonFunction.isHanjinAddr(finalUserInfo.getSendAddr());
                                 } catch (InterruptedException e) {
                                     throwable = e;
                                     if(RequestManager.isDebug) e.printStackTrace();
                                 } catch (ExecutionException e) {
                                     executionException = e;
                                     if(RequestManager.isDebug) e.printStackTrace();
                                 }

                                 /**
                                  * 기본정보 주소가 한진택배 예약가능 지역이 아닌 경우
                                  */
                                 if(!isValidAddr || throwable != null || executionException != null) {
                                     // Reached when the lookup returns false or either exception
                                     // was caught.
                                     if(RequestManager.isDebug) {
                                         Log.d(TAG, "기본정보 주소가 한진택배 불가지역이다!!!");
                                     }

                                     // The first address line is replaced by a fixed notice and
                                     // the second line is cleared, so the stored address is not
                                     // shown.
                                     addr1 = "현재 주소 정보는 한진택배에서 예약 불가한 지역 입니다.";
                                     addr2 = "";

                                 }

                                 // The outcome is folded into one final flag, and the address
                                 // texts are copied into finals, because the posted Runnable can
                                 // only capture effectively final locals. For example, isValidAddr
                                 // true with no exception gives validAddr true, and the stored
                                 // address is shown in the dark color.
                                 final boolean validAddr = isValidAddr && throwable == null && executionException == null;
                                 final String shownAddr1 = addr1;
                                 final String shownAddr2 = addr2;
                                 // post queues the Runnable on the UI thread through the view,
                                 // since the TextViews must not be touched from the worker thread.
                                 holder.itemView.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         // Red marks the notice text; the dark color is restored
                                         // on success in case the holder was red from earlier.
                                         if(!validAddr) {
                                             ((ViewHolderUser) holder).txtViewAddr1.setTextColor(ctx.getResources().getColor(R.color.red));
                                         } else {
                                             ((ViewHolderUser) holder).txtViewAddr1.setTextColor(ctx.getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_212121));
                                         }

                                         ((ViewHolderUser) holder).txtViewAddr1.setText(shownAddr1);
                                         ((ViewHolderUser) holder).txtViewAddr2.setText(shownAddr2);
                                     }
                                 });

                            }
                        }).start();

                    } else {
                        // The color is reset to dark here because a recycled holder may still show
                        // red text from an earlier failed check.
                        if(RequestManager.isDebug) {
                            Log.d(TAG, "userInfo addr 1 : " + userInfo.getUserAddr1());
                            Log.d(TAG, "userInfo addr 2 : " + userInfo.getUserAddr2());
                        }
                        ((ViewHolderUser) holder).txtViewAddr1.setText(userInfo.getUserAddr1());
                        ((ViewHolderUser) holder).txtViewAddr1.setTextColor(ctx.getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_212121));
                        ((ViewHolderUser) holder).txtViewAddr2.setText(userInfo.getUserAddr2());
                    }

                } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.RECEIVER.getValue()) {
                    // Receiver addresses are never checked and are always shown as stored, in the
                    // dark color.
                    userType = "받는 분";
                    ((ViewHolderUser) holder).txtViewAddr1.setText(userInfo.getUserAddr1());
                    ((ViewHolderUser) holder).txtViewAddr1.setTextColor(ctx.getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_212121));
                    ((ViewHolderUser) holder).txtViewAddr2.setText(userInfo.getUserAddr2());
                }

                ((ViewHolderUser) holder).txtViewUserType.setText(userType);
                ((ViewHolderUser) holder).txtViewName.setText(userInfo.getUserName());

                // Both numbers are shown as "phone1 / phone2" only when both are present. If
                // phone1 is empty, only phone2 is shown. If phone2 is empty, only phone1 is
                // shown.
                String phoneNumber = "";
                if (TextUtils.isEmpty(userInfo.getUserPhone1()) || TextUtils.isEmpty(userInfo.getUserPhone2())) {
                    if (!TextUtils.isEmpty(userInfo.getUserPhone2())) phoneNumber = PhoneNumberUtils.formatNumber(userInfo.getUserPhone2());
                    else if (!TextUtils.isEmpty(userInfo.getUserPhone1())) phoneNumber = PhoneNumberUtils.formatNumber(userInfo.getUserPhone1());
                } else {
                    String phone1 = PhoneNumberUtils.formatNumber(userInfo.getUserPhone1());
                    String phone2 = PhoneNumberUtils.formatNumber(userInfo.getUserPhone2());
                    phoneNumber = String.format("%s / %s", phone1, phone2);
                }
                ((ViewHolderUser) holder).txtViewTel.setText(phoneNumber);

                // Marking the row registered is what makes its card visible below. Nothing in this
                // adapter sets the flag back to false.
                item.setReg(true);

            }
            ((ViewHolderUser) holder).btnModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same input activity serves both roles; the inputType extra and the
                    // current JSON in "info" tell it which role to fill and what to prefill.
                    Intent intent = new Intent(ctx, RequestInputUserInfoActivity.class);
                    int requestCode = 0;
                    if(item.getViewType().getValue() == RequestRegistrationInfo.ViewType.SENDER.getValue()) {

                        // A sender cannot be edited until the company row at
                        // FragmentRequest.COMPANY_NUM in the static regItemList is registered. The
                        // dialog returns before any activity is started.
                        if(!FragmentRequest.regItemList.get(FragmentRequest.COMPANY_NUM).getIsReg()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                            builder.setTitle("택배예약");
                            builder.setMessage("택배사 선택을 먼저 하셔야 택배예약 진행을 할 수 있습니다.");
                            builder.setPositiveButton("확인", null);
                            builder.show();
                            return;
                        }

                        intent.putExtra("inputType", "보내는 분");
                        intent.putExtra("info", item.jsonString);
                    } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.RECEIVER.getValue()) {
                        intent.putExtra("inputType", "받는 분");
                        intent.putExtra("info", item.jsonString);
                        // The sender keeps request code 0 and the receiver uses 100, so results
                        // from the two can be told apart by request code.
                        requestCode = 100;
                    }

                    ((Activity)ctx).startActivityForResult(intent, requestCode);
                }
            });

            // Unregistered rows collapse to GONE, so empty sections take no space in the list.
            if(!item.getIsReg()) {
                ((ViewHolderUser) holder).cardViewSender.setVisibility(View.GONE);
            } else {
                ((ViewHolderUser) holder).cardViewSender.setVisibility(View.VISIBLE);
            }

        } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.ITEM.getValue()) {
            RequestInputProductInfo productInfo = null;

            if(!TextUtils.isEmpty(item.getJsonString())) {
                // A product row becomes registered only when its JSON is non-empty and parses to a
                // non-null object.
                productInfo = item.parseProductInfo();
            }

            if(productInfo != null) {
                ((ViewHolderItem) holder).txtViewItemName.setText(productInfo.getProductName());
                ((ViewHolderItem) holder).txtViewItemInfo.setText(String.format("%s원", productInfo.getProductPrice()));

                item.setReg(true);
            }

            ((ViewHolderItem) holder).btnModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ctx, RequestInputProductInfoActivity.class);
                    intent.putExtra("info", item.jsonString);
                    // The request code is also passed as an extra, matching the 200 given to
                    // startActivityForResult.
                    intent.putExtra("requestCode", 200);
                    ((Activity)ctx).startActivityForResult(intent, 200);
                }
            });

            if(!item.getIsReg()) {
                ((ViewHolderItem) holder).cardViewItem.setVisibility(View.GONE);
            } else {
                ((ViewHolderItem) holder).cardViewItem.setVisibility(View.VISIBLE);
            }

        } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.COUNT.getValue()) {
            // A count row counts as registered as soon as its jsonString is non-empty. The value
            // is the raw count text, so "3" is shown as "3상자".
            if(!TextUtils.isEmpty(item.getJsonString())) {
                item.setReg(true);
            }

            ((ViewHolderCount) holder).txtViewCountInfo.setText(item.getJsonString() + "상자");
            ((ViewHolderCount) holder).btnModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing is delegated to the fragment's static count view by simulating a
                    // click on it, so this adapter does not open a count input itself.
                    FragmentRequest.viewCount.performClick();
                }
            });

            if(!item.getIsReg()) {
                ((ViewHolderCount) holder).cardViewCount.setVisibility(View.GONE);
            } else {
                ((ViewHolderCount) holder).cardViewCount.setVisibility(View.VISIBLE);
            }

        } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.DATE.getValue()) {
            // The date row stores the visit date text itself in jsonString and shows it unchanged.
            if(!TextUtils.isEmpty(item.getJsonString())) {
                item.setReg(true);
            }

            ((ViewHolderDate) holder).txtViewVisitDate.setText(item.getJsonString());
            ((ViewHolderDate) holder).btnModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with the count, editing reuses the fragment's date view through a
                    // simulated click.
                    FragmentRequest.viewDate.performClick();
                }
            });

            if(!item.getIsReg()) {
                ((ViewHolderDate) holder).cardViewDate.setVisibility(View.GONE);
            } else {
                ((ViewHolderDate) holder).cardViewDate.setVisibility(View.VISIBLE);
            }

        } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.TERMS.getValue()) { // 약관동의
            ((ViewHolderTerms) holder).cardViewTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the whole terms card and the separate viewMore view open the same terms
                    // screen.
                    Intent intent = new Intent(ctx, RequestTermsNotice.class);
                    ctx.startActivity(intent);
                }
            });
            ((ViewHolderTerms) holder).viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, RequestTermsNotice.class);
                    ctx.startActivity(intent);
                }
            });

            // Company codes below 2 use request_terms and others use request_terms_cu. The
            // request_terms_check text is then appended to either one.
            String strNotice = CommonFunction.getRequestCompany() < 2 ? ctx.getResources().getString(R.string.request_terms) : ctx.getResources().getString(R.string.request_terms_cu);
            strNotice += ctx.getResources().getString(R.string.request_terms_check);
            String strTerms = item.title;

            ((ViewHolderTerms) holder).txtViewTermsTitle.setText(strTerms);
            ((ViewHolderTerms) holder).chkTerms.setText(strNotice);

            // The checkbox is restored from the row before the new listener is attached, and the
            // request button color follows it. A checked box runs the full readiness test in
            // regButtonSetting; an unchecked box always shows the divider color.
            if (item.isTerms()) {
                ((ViewHolderTerms) holder).chkTerms.setChecked(true);
                regButtonSetting();
            } else {
                ((ViewHolderTerms) holder).chkTerms.setChecked(false);
                FragmentRequest.btn_Request.getChildAt(0).setBackgroundColor(ctx.getResources().getColor(R.color.dark_divider));
            }

            ((ViewHolderTerms) holder).chkTerms.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The choice is stored on the row so the checkbox state survives rebinding and
                    // recycling of the holder.
                    item.setIsTerms(b);

                    if (b) {
                        regButtonSetting();
                    } else {
                        FragmentRequest.btn_Request.getChildAt(0).setBackgroundColor(ctx.getResources().getColor(R.color.dark_divider));
                    }

                }
            });

            if(!item.getIsReg()) {
                ((ViewHolderTerms) holder).cardViewTerms.setVisibility(View.GONE);
            } else {
                ((ViewHolderTerms) holder).cardViewTerms.setVisibility(View.VISIBLE);
            }

        } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.COMPANY.getValue()) {
            // The company row's jsonString holds a numeric company code, which is parsed below.
            if(!TextUtils.isEmpty(item.getJsonString())) {
                item.setReg(true);
            }

            String company = "";
            String station = "";

            // Integer.valueOf throws on null or non-numeric text, and the array reads throw if
            // fewer than two entries come back. Any such exception leaves company empty, so no
            // text is shown.
            try {
                String[] companyInfos = CommonFunction.getRequestCompanyInfos(Integer.valueOf(item.getJsonString()));
                company = companyInfos[0];
                station = companyInfos[1];
            } catch (Exception e) {
                company = "";
            }

            String strInfo = "";
            if(!TextUtils.isEmpty(company)) {
                // For example, entries {"A", "B"} produce "A 택배 (고객센터 : B)"; an empty company
                // leaves strInfo empty.
                strInfo = String.format("%s 택배 (고객센터 : %s)", company, station);
            }

            ((ViewHolderCompany) holder).txtViewCompanyInfo.setText(strInfo);

            if(!item.getIsReg()) {
                ((ViewHolderCompany) holder).cardViewCompany.setVisibility(View.GONE);
            } else {
                ((ViewHolderCompany) holder).cardViewCompany.setVisibility(View.VISIBLE);
            }

        } else if (item.getViewType().getValue() == RequestRegistrationInfo.ViewType.FOOTER.getValue()) {
            ((ViewHolderFooter) holder).cardViewFooter.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Colors the first child of FragmentRequest.btn_Request with the key color only when all six
     * input views in FragmentRequest (sender, count, date, receiver, item and company) are GONE,
     * and with the divider color otherwise. Only the color changes; nothing here enables or
     * disables the button.
     */
    public void regButtonSetting() {
        /**
         * 모든 입력 항목이 완료된 경우 예약 버튼을 활성화 색상으로 표시
         */
        int allCount = FragmentRequest.regItemList.size();
        if(allCount > allCount - 2) {
            if(FragmentRequest.viewSender.getVisibility() == View.GONE
                    && FragmentRequest.viewCount.getVisibility() == View.GONE
                    && FragmentRequest.viewDate.getVisibility() == View.GONE
                    && FragmentRequest.viewReceiver.getVisibility() == View.GONE
                    && FragmentRequest.viewItem.getVisibility() == View.GONE
                    && FragmentRequest.viewCompany.getVisibility() == View.GONE
            ) {
                FragmentRequest.btn_Request.getChildAt(0).setBackgroundColor(ctx.getResources().getColor(com.melmero.commonlibrary.R.color.color_dark_keycolor));
            } else {
                FragmentRequest.btn_Request.getChildAt(0).setBackgroundColor(ctx.getResources().getColor(R.color.dark_divider));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every row, including those whose cards are hidden as GONE.
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // The enum value doubles as the view type, so it has to stay within the numbers handled in
        // onCreateViewHolder.
        return items.get(pos).getViewType().getValue();
    }
}
