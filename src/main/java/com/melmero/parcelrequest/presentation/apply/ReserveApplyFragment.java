/*
 * Shows a parcel reservation summary made of product, sender, receiver and terms cards, plus
 * box-count and visit-date cards when isHJ is true, and submits it through the presenter.
 * newInstance stores isHJ and the request model in the arguments. onCreateView reads them back
 * into isHJ and data, creates the presenter, fills the cards in initView and subscribes to bus
 * events in listenRxEvent. Edit buttons start ReserveSingleActivity, and edited values come back
 * only as bus events that change data in place and redraw the matching card. A GoReserve event
 * checks both terms flags, then opens a summary dialog whose confirm path ends in goReserve and
 * presenter.requestReserve.
 */
package com.melmero.parcelrequest.presentation.apply;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commonlibrary.RequestConfig;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.commonlibrary.permission.CheckPermission;
import com.melmero.log.SLog;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.databinding.CardviewCountBinding;
import com.melmero.parcelrequest.databinding.CardviewDateBinding;
import com.melmero.parcelrequest.databinding.CardviewItemBinding;
import com.melmero.parcelrequest.databinding.CardviewTermsBinding;
import com.melmero.parcelrequest.databinding.CardviewUserBinding;
import com.melmero.parcelrequest.databinding.FragmentReserveApplyBinding;
import com.melmero.parcelrequest.databinding.RequestPopupViewBinding;
import com.melmero.parcelrequest.domain.model.InputProductInfoModel;
import com.melmero.parcelrequest.domain.model.InputUserInfoModel;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.presentation.ReserveBaseActivity;
import com.melmero.parcelrequest.presentation.ReserveSingleActivity;
import com.melmero.parcelrequest.ui.RequestTermsNotice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Implements ReserveApplyContract.View. isHJ and data are assigned once in onCreateView, and every
 * drawing method and bus handler reads them afterwards.
 */
public final class ReserveApplyFragment extends Fragment implements ReserveApplyContract.View {
   // Property metadata for the two observable terms flags
   static final KProperty[] delegatedProperties;
   /**
    * Holds the newInstance factory, which is the way arguments get into this fragment.
    */
   public static final ReserveApplyFragment.Companion Companion;
   /**
    * Collects every subscription made in listenRxEvent so that onDestroyView can end them all with
    * one dispose call.
    */
   private final CompositeDisposable compositeDisposable;
   /**
    * Null until onCreateView runs. Every use re-checks it and throws
    * UninitializedPropertyAccessException if it is still null, so no drawing method may run
    * earlier.
    */
   FragmentReserveApplyBinding binding;
   /**
    * The request being reviewed. Bus handlers change it in place, the card methods display it, and
    * goReserve passes this same object to the presenter.
    */
   private ReserveRequestModel data;
   /**
    * Read from the "isHJ" argument, default false. It selects which cards are shown, which product
    * and pay-type fields are used, and companyType 1 (true) or 2 (false).
    */
   private boolean isHJ;
   /**
    * One click handler shared by the item, count, date and viewMore buttons. It dispatches on the
    * view id.
    */
   private final View.OnClickListener listener;
   /**
    * Created in onCreateView with this fragment as its view. It must exist before goReserve runs.
    */
   private ReserveApplyContract.Presenter presenter;
   /**
    * Observable flag for the service terms, starting false. Each set redraws the check icon on
    * binding.cardTerms.
    */
   private final ReadWriteProperty serviceTermsDelegate;
   /**
    * Same as serviceTermsDelegate, but it redraws the icon on binding.cardTermsPersonalInfo.
    */
   private final ReadWriteProperty personalInfoTermsDelegate;
   /**
    * Records which user card was last tapped for editing. It stays null until a modify button is
    * pressed, and the GetUserInfo handler and makeUserInfo use it to choose between sender and
    * receiver fields.
    */
   private ReserveBaseActivity.ViewType modifyUserType;

   static {
      // Index 0 describes serviceTerms and index 1 describes personalInfoTerms. The four accessor
      // methods at the end of the class depend on this order.
      delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(ReserveApplyFragment.class, "serviceTerms", "getServiceTerms()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ReserveApplyFragment.class, "personalInfoTerms", "getPersonalInfoTerms()Z", 0))};
      // The marker constructor is called with null only to build the singleton companion.
      Companion = new ReserveApplyFragment.Companion((DefaultConstructorMarker)null);
   }

   public ReserveApplyFragment() {
      this.compositeDisposable = new CompositeDisposable();
      // Both terms start unchecked. ObservableProperty calls afterChange only on setValue, so the
      // icon's first look comes from the layout and not from this callback.
      Boolean initialValue = Boolean.FALSE;
      // afterChange runs after every set, even when the new value equals the old one. The icon is
      // simply redrawn in that case.
      this.serviceTermsDelegate = new ObservableProperty(initialValue) {
         @Override
         protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            boolean checked = (Boolean)newValue;
            // Reads binding when the callback fires, so setting the flag before onCreateView would
            // throw.
            FragmentReserveApplyBinding binding = ReserveApplyFragment.this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            ImageView chkTerms = binding.cardTerms.chkTerms;
            // true shows the filled key-color circle and false shows the outlined circle. The
            // drawable is looked up from the icon's own context.
            if (checked) {
               chkTerms.setBackground(ContextCompat.getDrawable(chkTerms.getContext(), R.drawable.check_circle_keycolor));
            } else {
               chkTerms.setBackground(ContextCompat.getDrawable(chkTerms.getContext(), R.drawable.uncheck_circle_outline));
            }

         }
      };
      this.personalInfoTermsDelegate = new ObservableProperty(initialValue) {
         @Override
         protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            boolean checked = (Boolean)newValue;
            FragmentReserveApplyBinding binding = ReserveApplyFragment.this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // Redraws the personal-info card's icon with the same true/false drawable choice as
            // the service terms.
            ImageView chkTerms = binding.cardTermsPersonalInfo.chkTerms;
            if (checked) {
               chkTerms.setBackground(ContextCompat.getDrawable(chkTerms.getContext(), R.drawable.check_circle_keycolor));
            } else {
               chkTerms.setBackground(ContextCompat.getDrawable(chkTerms.getContext(), R.drawable.uncheck_circle_outline));
            }

         }
      };
      // Each branch starts an activity with startActivity, not for a result. The shown code picks
      // up edited values only through the bus subscriptions in listenRxEvent.
      this.listener = new View.OnClickListener() {
         public final void onClick(View v) {
            Intrinsics.checkNotNullExpressionValue(v, "v");
            int id = v.getId();
            // The product edit screen is opened with the current product fields, built by
            // makeProductInfo according to isHJ.
            if (id == R.id.btn_modify_item) {
               Context context = ReserveApplyFragment.this.getContext();
               // getContext is null once the fragment is detached, and checkNotNull then throws
               // instead of starting the activity.
               Intrinsics.checkNotNull(context);
               Intent intent = new Intent(context, ReserveSingleActivity.class);
               intent.putExtra("reserve_view_type", ReserveBaseActivity.ViewType.PRODUCT);
               intent.putExtra("isModify", true);
               intent.putExtra("productInfo", ReserveApplyFragment.this.makeProductInfo());
               ReserveApplyFragment.this.startActivity(intent);
            } else if (id == R.id.btn_modify_count) {
               Context context = ReserveApplyFragment.this.getContext();
               Intrinsics.checkNotNull(context);
               Intent intent = new Intent(context, ReserveSingleActivity.class);
               intent.putExtra("reserve_view_type", ReserveBaseActivity.ViewType.BOX_COUNT);
               intent.putExtra("isModify", true);
               ReserveRequestModel data = ReserveApplyFragment.this.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
               }

               // Only the count edit passes the current value. The date edit below passes just the
               // view type and the modify flag.
               intent.putExtra("box_count", data.getBoxCount());
               ReserveApplyFragment.this.startActivity(intent);
            } else if (id == R.id.btn_modify_date) {
               Context context = ReserveApplyFragment.this.getContext();
               Intrinsics.checkNotNull(context);
               Intent intent = new Intent(context, ReserveSingleActivity.class);
               intent.putExtra("reserve_view_type", ReserveBaseActivity.ViewType.VISIT_DATE);
               intent.putExtra("isModify", true);
               ReserveApplyFragment.this.startActivity(intent);
            } else if (id == R.id.viewMore) {
               Context context = ReserveApplyFragment.this.getContext();
               Intrinsics.checkNotNull(context);
               // Opens the terms notice screen. No data is passed and nothing is read back.
               Intent intent = new Intent(context, RequestTermsNotice.class);
               ReserveApplyFragment.this.startActivity(intent);
            }

         }
      };
   }

   /**
    * Shows the box count with a unit suffix, so a count of 3 becomes "3상자", and wires the modify
    * button. It runs from initView and again after each GetBoxCount event.
    */
   private final void boxCountView() {
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      CardviewCountBinding cardBoxCount = binding.cardBoxCount;
      TextView txtViewCountInfo = cardBoxCount.txtViewCountInfo;
      Intrinsics.checkNotNullExpressionValue(txtViewCountInfo, "txtViewCountInfo");
      StringBuilder builder = new StringBuilder();
      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      txtViewCountInfo.setText(builder.append(data.getBoxCount()).append("상자").toString());
      // The listener is attached only on the first call, so later redraws leave the existing click
      // handling as it is.
      if (!cardBoxCount.btnModifyCount.hasOnClickListeners()) {
         cardBoxCount.btnModifyCount.setOnClickListener(this.listener);
      }

   }

   /**
    * Starts a submission. It shows the spinner, maps isHJ to companyType 1 or 2 and sends the
    * current data to the presenter. It is reached from the permission dialog callbacks in
    * showRequestSummaryDialog.
    */
   final void goReserve() {
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ProgressBar loadingBar = binding.loadingBar;
      Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
      // The spinner stays visible until closeProgressBar hides it.
      loadingBar.setVisibility(View.VISIBLE);
      ReserveApplyContract.Presenter presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      // isHJ true gives 1 and false gives 2. makeUserInfo uses the same mapping as the strings "1"
      // and "2".
      int companyType;
      if (this.isHJ) {
         companyType = 1;
      } else {
         companyType = 2;
      }

      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      presenter.requestReserve(companyType, data);
   }

   /**
    * Fills every card from data and wires the terms toggles. binding and data must both be set
    * first, which onCreateView ensures by calling this after assigning them.
    */
   private final void initView() {
      // Only this branch makes the count and date cards visible and fills them. The other branch
      // only sets the company text.
      if (this.isHJ) {
         FragmentReserveApplyBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         ViewDataBinding cardBoxCount = binding.cardBoxCount;
         Intrinsics.checkNotNullExpressionValue(cardBoxCount, "binding.cardBoxCount");
         View root = cardBoxCount.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "binding.cardBoxCount.root");
         root.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         ViewDataBinding cardVisitDate = binding.cardVisitDate;
         Intrinsics.checkNotNullExpressionValue(cardVisitDate, "binding.cardVisitDate");
         root = cardVisitDate.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "binding.cardVisitDate.root");
         root.setVisibility(View.VISIBLE);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView txtViewCompanyInfo = binding.cardCompany.txtViewCompanyInfo;
         Intrinsics.checkNotNullExpressionValue(txtViewCompanyInfo, "binding.cardCompany.txtViewCompanyInfo");
         Context context = this.getContext();
         // Without a context, getString is skipped and the text is set to null, which clears the
         // view.
         txtViewCompanyInfo.setText(context != null ? context.getString(R.string.hanjin_company_info) : null);
         this.boxCountView();
         this.visitDateView();
      } else {
         FragmentReserveApplyBinding binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         }

         TextView txtViewCompanyInfo = binding.cardCompany.txtViewCompanyInfo;
         Intrinsics.checkNotNullExpressionValue(txtViewCompanyInfo, "binding.cardCompany.txtViewCompanyInfo");
         Context context = this.getContext();
         txtViewCompanyInfo.setText(context != null ? context.getString(R.string.cu_company_info) : null);
      }

      // The product, sender and receiver cards are filled in both modes.
      this.productInfoView();
      this.sendUserView();
      this.receiveUserView();
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      CardviewTermsBinding cardTerms = binding.cardTerms;
      cardTerms.viewMore.setOnClickListener(this.listener);
      // Each tap flips the flag, and the flag's afterChange redraws the icon. Two taps therefore
      // return to unchecked.
      cardTerms.chkTerms.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            ReserveApplyFragment fragment = ReserveApplyFragment.this;
            fragment.setServiceTerms(!fragment.getServiceTerms());
         }
      });
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // Only the check icon is wired on the personal-info card. Its viewMore is not given the
      // shared listener here.
      binding.cardTermsPersonalInfo.chkTerms.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            ReserveApplyFragment fragment = ReserveApplyFragment.this;
            fragment.setPersonalInfoTerms(!fragment.getPersonalInfoTerms());
         }
      });
   }

   /**
    * Subscribes to six event types on the shared bus and adds each Disposable to
    * compositeDisposable. Each handler reads or changes data and then redraws only the affected
    * card.
    */
   private final void listenRxEvent() {
      Disposable disposable = CommonRxBus.listen(CommonRxEvent.GoReserve.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonRxEvent.GoReserve>() {
         public final void accept(CommonRxEvent.GoReserve it) {
            // The service terms are checked before the personal-info terms, so with both unchecked
            // only the service-terms message appears. With both checked, the summary dialog opens.
            if (!ReserveApplyFragment.this.getServiceTerms()) {
               ReserveApplyFragment.this.showErrorDialog("서비스 이용내역에 동의하셔야 택배예약 서비스를 이용하실 수 있습니다.");
            } else if (!ReserveApplyFragment.this.getPersonalInfoTerms()) {
               ReserveApplyFragment.this.showErrorDialog("개인정보 수집 및 이용에 동의하셔야 택배예약 서비스를 이용하실 수 있습니다.");
            } else {
               ReserveApplyFragment.this.showRequestSummaryDialog();
            }

         }
      });
      this.compositeDisposable.add(disposable);
      disposable = CommonRxBus.listen(CommonRxEvent.GetProductInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonRxEvent.GetProductInfo>() {
         public final void accept(CommonRxEvent.GetProductInfo it) {
            // The name and price are always copied. When isHJ is true only etc is added; otherwise
            // type code, type, count-in-box and weight are copied and etc is left unchanged.
            ReserveRequestModel model = ReserveApplyFragment.this.data;
            if (model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            model.setProductName(it.getName());
            model.setPrice(it.getPrice());
            if (ReserveApplyFragment.this.isHJ) {
               model.setProductEtc(it.getEtc());
            } else {
               model.setProductTypeCode(it.getProductTypeCode());
               model.setProductType(it.getProductType());
               model.setProductCountInBox(it.getCountInBox());
               model.setWeightInfo(it.getCuWeightInfo());
            }

            // Redraws after the model changes, so the weight text and visibility follow the new
            // weight value.
            ReserveApplyFragment.this.productInfoView();
            SLog.d("ReserveApplyFragment - modify product : " + String.valueOf(ReserveApplyFragment.this.data));
         }
      });
      this.compositeDisposable.add(disposable);
      disposable = CommonRxBus.listen(CommonRxEvent.GetUserInfo.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonRxEvent.GetUserInfo>() {
         public final void accept(CommonRxEvent.GetUserInfo it) {
            // The incoming info is routed by modifyUserType. If it is still null, or is neither
            // SENDER nor RECEIVER, the model is left unchanged and only logged.
            if (ReserveApplyFragment.this.modifyUserType == ReserveBaseActivity.ViewType.SENDER) {
               ReserveRequestModel model = ReserveApplyFragment.this.data;
               if (model == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
               }

               model.setSndName(it.getName());
               model.setSndZip(it.getZipCode());
               model.setSndAddress1(it.getAddress1());
               model.setSndAddress2(it.getAddress2());
               model.setSndTelNum(it.getPhone1());
               model.setSndHPH(it.getPhone2());
               // The pay type is stored only for the sender, and only when isHJ is false.
               if (!ReserveApplyFragment.this.isHJ) {
                  model.setPayTypeCU(it.getPayType());
               }

               ReserveApplyFragment.this.sendUserView();
            } else if (ReserveApplyFragment.this.modifyUserType == ReserveBaseActivity.ViewType.RECEIVER) {
               ReserveRequestModel model = ReserveApplyFragment.this.data;
               if (model == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
               }

               model.setRcvName(it.getName());
               model.setRcvZip(it.getZipCode());
               model.setRcvAddress1(it.getAddress1());
               model.setRcvAddress2(it.getAddress2());
               model.setRcvTelNum(it.getPhone1());
               model.setRcvHPH(it.getPhone2());
               ReserveApplyFragment.this.receiveUserView();
            }

            // Runs for every event, whichever branch was taken above.
            ReserveRequestModel model = ReserveApplyFragment.this.data;
            if (model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            SLog.d("ReserveApplyFragment - modify user : " + String.valueOf(model));
         }
      });
      this.compositeDisposable.add(disposable);
      disposable = CommonRxBus.listen(CommonRxEvent.GetBoxCount.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonRxEvent.GetBoxCount>() {
         public final void accept(CommonRxEvent.GetBoxCount it) {
            ReserveRequestModel model = ReserveApplyFragment.this.data;
            if (model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            // The count is stored before boxCountView runs, so the card shows the new value.
            model.setBoxCount(it.getBoxCount());
            SLog.d("ReserveApplyFragment - modify BoxCount : " + String.valueOf(model));
            ReserveApplyFragment.this.boxCountView();
         }
      });
      this.compositeDisposable.add(disposable);
      disposable = CommonRxBus.listen(CommonRxEvent.GetVisitDate.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonRxEvent.GetVisitDate>() {
         public final void accept(CommonRxEvent.GetVisitDate it) {
            // An empty visit date is ignored, which keeps the previous picDate and the card text.
            if (it.getVisitDate().length() > 0) {
               ReserveRequestModel model = ReserveApplyFragment.this.data;
               if (model == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
               }

               model.setPicDate(it.getVisitDate());
               SLog.d("ReserveApplyFragment - modify visit date : " + String.valueOf(model));
               ReserveApplyFragment.this.visitDateView();
            }

         }
      });
      this.compositeDisposable.add(disposable);
      // Removes this fragment when a cancel event arrives. commitAllowingStateLoss lets the
      // removal go through even after the activity has saved its state. If there is no activity,
      // nothing happens.
      disposable = CommonRxBus.listen(CommonRxEvent.CancelReserve.class).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonRxEvent.CancelReserve>() {
         public final void accept(CommonRxEvent.CancelReserve it) {
            FragmentActivity activity = ReserveApplyFragment.this.getActivity();
            if (activity != null) {
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               if (fragmentManager != null) {
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  if (transaction != null) {
                     FragmentTransaction removeTransaction = transaction.remove(ReserveApplyFragment.this);
                     if (removeTransaction != null) {
                        removeTransaction.commitAllowingStateLoss();
                     }
                  }
               }
            }

         }
      });
      this.compositeDisposable.add(disposable);
   }

   /**
    * Copies the current product fields into the model for the edit screen. With isHJ true it fills
    * etc and leaves type code, count and weight null; with isHJ false it does the opposite. Name
    * and price are always filled.
    */
   private final InputProductInfoModel makeProductInfo() {
      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      String productName = data.getProductName();
      String price = data.getPrice();
      String productEtc;
      if (this.isHJ) {
         productEtc = data.getProductEtc();
      } else {
         productEtc = null;
      }

      Integer productTypeCode;
      if (this.isHJ) {
         productTypeCode = null;
      } else {
         productTypeCode = data.getProductTypeCode();
      }

      String countInBox;
      if (this.isHJ) {
         countInBox = null;
      } else {
         countInBox = data.getProductCountInBox();
      }

      String weightInfo;
      if (this.isHJ) {
         weightInfo = null;
      } else {
         weightInfo = data.getWeightInfo();
      }

      // The third and fifth constructor arguments are always null from this screen.
      return new InputProductInfoModel(productName, price, null, productEtc, null, productTypeCode, countInBox, weightInfo);
   }

   /**
    * Builds the user model for the edit screen from either the sender or the receiver fields,
    * chosen by modifyUserType. It returns null when modifyUserType is null or is any other type.
    * The modify buttons set the type right before calling it.
    */
   private final InputUserInfoModel makeUserInfo() {
      ReserveBaseActivity.ViewType userType = this.modifyUserType;
      InputUserInfoModel model = null;
      String payType = null;
      if (userType != null) {
         switch (userType) {
         case SENDER: {
            ReserveRequestModel data = this.data;
            if (data == null) {
               Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            // fullAddress joins address1 and address2 with one space, so "A" and "B" give "A B".
            String fullAddress = new StringBuilder().append(data.getSndAddress1()).append(' ').append(data.getSndAddress2()).toString();
            // Both branches read the single PayTypeCU field, and only when isHJ is false. When
            // isHJ is true, payType stays null.
            if (!this.isHJ) {
               payType = data.getPayTypeCU();
            }

            String companyType = this.isHJ ? "1" : "2";
            // The constructor gets -1 as its first argument, and the company type as the string
            // "1" or "2", matching goReserve's integer mapping.
            model = new InputUserInfoModel(-1, data.getSndName(), data.getSndZip(), null, data.getSndAddress1(), data.getSndAddress2(), data.getSndTelNum(), data.getSndHPH(), null, fullAddress, payType, companyType, null);
            break;
         }
         case RECEIVER: {
            ReserveRequestModel data = this.data;
            if (data == null) {
               Intrinsics.throwUninitializedPropertyAccessException("data");
            }

            String fullAddress = new StringBuilder().append(data.getRcvAddress1()).append(' ').append(data.getRcvAddress2()).toString();
            if (!this.isHJ) {
               payType = data.getPayTypeCU();
            }

            String companyType = this.isHJ ? "1" : "2";
            model = new InputUserInfoModel(-1, data.getRcvName(), data.getRcvZip(), null, data.getRcvAddress1(), data.getRcvAddress2(), data.getRcvTelNum(), data.getRcvHPH(), null, fullAddress, payType, companyType, null);
            break;
         }
         default:
            break;
         }
      }

      return model;
   }

   /**
    * Shows the product name and the price followed by 원, so "3000" becomes "3000원". When isHJ is
    * false it also shows a weight line, and it wires the modify button once.
    */
   private final void productInfoView() {
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      CardviewItemBinding cardProduct = binding.cardProduct;
      TextView txtViewItemName = cardProduct.txtViewItemName;
      Intrinsics.checkNotNullExpressionValue(txtViewItemName, "txtViewItemName");
      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      txtViewItemName.setText(data.getProductName());
      TextView txtViewItemInfo = cardProduct.txtViewItemInfo;
      Intrinsics.checkNotNullExpressionValue(txtViewItemInfo, "txtViewItemInfo");
      StringBuilder builder = new StringBuilder();
      txtViewItemInfo.setText(builder.append(data.getPrice()).append('원').toString());
      if (!this.isHJ) {
         CharSequence weightInfo = data.getWeightInfo();
         boolean isEmpty;
         // Null and "" both count as empty. In that case the weight view's visibility and text are
         // left as they were.
         if (weightInfo != null && weightInfo.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if (!isEmpty) {
            TextView cuWeightInfo = cardProduct.cuWeightInfo;
            Intrinsics.checkNotNullExpressionValue(cuWeightInfo, "cuWeightInfo");
            cuWeightInfo.setVisibility(View.VISIBLE);
            String weightText;
            // Only the exact string "5" selects cu_weight_5. Any other non-empty value, such as
            // "20" or "7", shows cu_weight_20.
            if (Intrinsics.areEqual(data.getWeightInfo(), "5")) {
               weightText = this.getString(R.string.cu_weight_5);
            } else {
               weightText = this.getString(R.string.cu_weight_20);
            }

            cuWeightInfo.setText(weightText);
         }
      }

      if (!cardProduct.btnModifyItem.hasOnClickListeners()) {
         cardProduct.btnModifyItem.setOnClickListener(this.listener);
      }

   }

   /**
    * Fills the receiver card. Unlike the sender card, it sets its own icon and user-type label,
    * because both cards use the same CardviewUserBinding layout.
    */
   private final void receiveUserView() {
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      CardviewUserBinding cardReceiver = binding.cardReceiver;
      cardReceiver.imageView.setImageResource(R.drawable.ic_reserve_to);
      TextView txtUserType = cardReceiver.txtUserType;
      Intrinsics.checkNotNullExpressionValue(txtUserType, "txtUserType");
      txtUserType.setText("받는 분");
      TextView textView = cardReceiver.txtViewName;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewName");
      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      textView.setText(data.getRcvName());
      textView = cardReceiver.txtViewTelNo;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewTelNo");
      StringBuilder builder = new StringBuilder();
      CommonFunction.Companion commonFunction = CommonFunction.Companion;
      // Both numbers go through makePhoneNumber and are joined with " / ", giving "tel / mobile".
      builder = builder.append(commonFunction.makePhoneNumber(data.getRcvTelNum())).append(" / ");
      textView.setText(builder.append(commonFunction.makePhoneNumber(data.getRcvHPH())).toString());
      textView = cardReceiver.txtViewAddr1;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewAddr1");
      textView.setText(data.getRcvAddress1());
      textView = cardReceiver.txtViewAddr2;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewAddr2");
      textView.setText(data.getRcvAddress2());
      if (!cardReceiver.btnModifyUser.hasOnClickListeners()) {
         cardReceiver.btnModifyUser.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               // modifyUserType must be set before makeUserInfo runs. Otherwise the intent would
               // carry the other user's fields, or null.
               ReserveApplyFragment.this.modifyUserType = ReserveBaseActivity.ViewType.RECEIVER;
               Context context = ReserveApplyFragment.this.getContext();
               Intrinsics.checkNotNull(context);
               Intent intent = new Intent(context, ReserveSingleActivity.class);
               intent.putExtra("reserve_view_type", ReserveApplyFragment.this.modifyUserType);
               intent.putExtra("isModify", true);
               intent.putExtra("userInfo", ReserveApplyFragment.this.makeUserInfo());
               ReserveApplyFragment.this.startActivity(intent);
            }
         });
      }

   }

   /**
    * Fills the sender card from the Snd fields. When isHJ is false it also shows the pay type, and
    * it wires the modify button once.
    */
   private final void sendUserView() {
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      CardviewUserBinding cardSender = binding.cardSender;
      TextView textView = cardSender.txtViewName;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewName");
      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      textView.setText(data.getSndName());
      textView = cardSender.txtViewTelNo;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewTelNo");
      StringBuilder builder = new StringBuilder();
      CommonFunction.Companion commonFunction = CommonFunction.Companion;
      builder = builder.append(commonFunction.makePhoneNumber(data.getSndTelNum())).append(" / ");
      textView.setText(builder.append(commonFunction.makePhoneNumber(data.getSndHPH())).toString());
      textView = cardSender.txtViewAddr1;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewAddr1");
      textView.setText(data.getSndAddress1());
      textView = cardSender.txtViewAddr2;
      Intrinsics.checkNotNullExpressionValue(textView, "txtViewAddr2");
      textView.setText(data.getSndAddress2());
      if (!this.isHJ) {
         TextView txtViewPayType = cardSender.txtViewPayType;
         Intrinsics.checkNotNullExpressionValue(txtViewPayType, "txtViewPayType");
         String payTypeCU = data.getPayTypeCU();
         String requestPayType;
         // A null pay type sets the text to null and leaves the view's visibility unchanged. A
         // non-null value makes the view visible and colors it before the text is set.
         if (payTypeCU != null) {
            txtViewPayType.setVisibility(View.VISIBLE);
            // A missing or "0" pay type is highlighted in red
            if (!Intrinsics.areEqual(payTypeCU, "0") && payTypeCU.length() != 0) {
               Context context = this.getContext();
               Intrinsics.checkNotNull(context);
               txtViewPayType.setTextColor(ContextCompat.getColor(context, R.color.color_dark_212121));
            } else {
               Context context = this.getContext();
               Intrinsics.checkNotNull(context);
               txtViewPayType.setTextColor(ContextCompat.getColor(context, R.color.color_dark_ff0000));
            }

            // The stored code is turned into display text by the parcelrequest util
            // CommonFunction, which is a different class from the commonlibrary one used for phone
            // numbers.
            requestPayType = com.melmero.parcelrequest.util.CommonFunction.getRequestPayType(payTypeCU);
         } else {
            requestPayType = null;
         }

         txtViewPayType.setText(requestPayType);
      }

      if (!cardSender.btnModifyUser.hasOnClickListeners()) {
         cardSender.btnModifyUser.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
               // Sets SENDER before makeUserInfo for the same reason as the receiver button.
               ReserveApplyFragment.this.modifyUserType = ReserveBaseActivity.ViewType.SENDER;
               Context context = ReserveApplyFragment.this.getContext();
               Intrinsics.checkNotNull(context);
               Intent intent = new Intent(context, ReserveSingleActivity.class);
               intent.putExtra("reserve_view_type", ReserveApplyFragment.this.modifyUserType);
               intent.putExtra("isModify", true);
               intent.putExtra("userInfo", ReserveApplyFragment.this.makeUserInfo());
               ReserveApplyFragment.this.startActivity(intent);
            }
         });
      }

   }

   /**
    * Builds and shows the confirmation dialog from the current data. If the activity, its inflater
    * or the inflated view is null, it falls through to the info_is_null error dialog instead.
    */
   private final void showRequestSummaryDialog() {
      Activity activity = this.getActivity();
      if (activity != null) {
         LayoutInflater layoutInflater = activity.getLayoutInflater();
         if (layoutInflater != null) {
            View popupView = layoutInflater.inflate(R.layout.request_popup_view, (ViewGroup)null);
            if (popupView != null) {
               RequestPopupViewBinding popupBinding = RequestPopupViewBinding.bind(popupView);
               ReserveRequestModel data = this.data;
               if (data == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("data");
               }

               StringBuilder builder = new StringBuilder();
               // The title takes the form name(phone), with the phone formatted by
               // makePhoneNumber. Address and product lines that are null are shown as empty text.
               builder = builder.append(data.getSndName()).append('(');
               CommonFunction.Companion commonFunction = CommonFunction.Companion;
               String senderTitle = builder.append(commonFunction.makePhoneNumber(data.getSndTelNum())).append(')').toString();
               TextView textView = popupBinding.txtViewSenderTitle;
               Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtViewSenderTitle");
               textView.setText(senderTitle);
               textView = popupBinding.txtSendUserAddr1;
               Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtSendUserAddr1");
               String text = data.getSndAddress1();
               if (text == null) {
                  text = "";
               }

               textView.setText(text);
               textView = popupBinding.txtSendUserAddr2;
               Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtSendUserAddr2");
               text = data.getSndAddress2();
               if (text == null) {
                  text = "";
               }

               textView.setText(text);
               builder = new StringBuilder();
               builder = builder.append(data.getRcvName()).append('(');
               String receiverTitle = builder.append(commonFunction.makePhoneNumber(data.getRcvTelNum())).append(')').toString();
               textView = popupBinding.txtViewReceiverTitle;
               Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtViewReceiverTitle");
               textView.setText(receiverTitle);
               textView = popupBinding.txtReceiveUserAddr1;
               Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtReceiveUserAddr1");
               text = data.getRcvAddress1();
               if (text == null) {
                  text = "";
               }

               textView.setText(text);
               textView = popupBinding.txtReceiveUserAddr2;
               Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtReceiveUserAddr2");
               text = data.getRcvAddress2();
               if (text == null) {
                  text = "";
               }

               textView.setText(text);
               textView = popupBinding.txtViewItemTitle;
               Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtViewItemTitle");
               text = data.getProductName();
               if (text == null) {
                  text = "";
               }

               textView.setText(text);
               if (this.isHJ) {
                  textView = popupBinding.txtViewCompanyTitle;
                  Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtViewCompanyTitle");
                  textView.setText(this.getString(R.string.title_hanjin));
                  textView = popupBinding.txtViewCountTitle;
                  Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtViewCountTitle");
                  builder = new StringBuilder();
                  // Here the unit comes after a space ("3 상자"), while the card drawn by
                  // boxCountView has none.
                  textView.setText(builder.append(data.getBoxCount()).append(" 상자").toString());
                  textView = popupBinding.txtViewDateTitle;
                  Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtViewDateTitle");
                  FragmentReserveApplyBinding binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                  }

                  TextView txtViewVisitDate = binding.cardVisitDate.txtViewVisitDate;
                  Intrinsics.checkNotNullExpressionValue(txtViewVisitDate, "binding.cardVisitDate.txtViewVisitDate");
                  // Copies the visit-date card's displayed text, which visitDateView has already
                  // formatted, rather than the raw picDate.
                  textView.setText(txtViewVisitDate.getText().toString());
                  RequestConfig config = RequestConfig.Companion.getInstance();
                  String price;
                  // Uses the config price for key "05". If the config instance or that price is
                  // null, it falls back to "5,000" before formatting the guide string.
                  if (config == null || (price = config.getPrice("05")) == null) {
                     price = "5,000";
                  }

                  String guideFormat = this.getString(R.string.request_count_popup_guide);
                  Intrinsics.checkNotNullExpressionValue(guideFormat, "getString(R.string.request_count_popup_guide)");
                  // String.format without a locale uses the default locale.
                  String guide = String.format(guideFormat, price);
                  Intrinsics.checkNotNullExpressionValue(guide, "java.lang.String.format(format, *args)");
                  textView = popupBinding.txtPopupGuide;
                  Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtPopupGuide");
                  textView.setText(guide);
               } else {
                  textView = popupBinding.txtViewCompanyTitle;
                  Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtViewCompanyTitle");
                  textView.setText(this.getString(R.string.title_cu));
                  LinearLayout layout = popupBinding.layoutDate;
                  Intrinsics.checkNotNullExpressionValue(layout, "popupBinding.layoutDate");
                  // When isHJ is false, the date and count rows are hidden and a fixed guide
                  // string is shown instead.
                  layout.setVisibility(View.GONE);
                  layout = popupBinding.layoutCount;
                  Intrinsics.checkNotNullExpressionValue(layout, "popupBinding.layoutCount");
                  layout.setVisibility(View.GONE);
                  textView = popupBinding.txtPopupGuide;
                  Intrinsics.checkNotNullExpressionValue(textView, "popupBinding.txtPopupGuide");
                  textView.setText(this.getString(R.string.request_guide_cu));
               }

               (new AlertDialog.Builder(this.requireContext())).setView(popupView).setTitle(this.getString(R.string.apply_request_info)).setPositiveButton(this.getString(R.string.positive_btn_confirm), new DialogInterface.OnClickListener() {
                  public final void onClick(DialogInterface dialog, int which) {
                     CheckPermission.Companion checkPermission = CheckPermission.Companion;
                     Context context = ReserveApplyFragment.this.requireContext();
                     Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                     // Both the granted callback and the no-argument denied callback submit via
                     // goReserve. The list-argument denied callback and the close callback do
                     // nothing, so no request is made through them.
                     checkPermission.showPostNotificationDialog(context, new CheckPermission.CheckPermissionListener() {
                        public void onClickCloseButton() {
                        }

                        public void onPermissionDenided() {
                           ReserveApplyFragment.this.goReserve();
                        }

                        public void onPermissionDenided(List<String> deniedPermissions) {
                        }

                        public void onPermissionGranted() {
                           ReserveApplyFragment.this.goReserve();
                        }
                     });
                     // The summary dialog is dismissed as soon as the permission dialog is
                     // requested, without waiting for its outcome.
                     dialog.dismiss();
                  }
               }).setNegativeButton(this.getString(R.string.negative_btn_cancel), new DialogInterface.OnClickListener() {
                  // Cancel does nothing beyond the dialog's default dismissal, and data is left
                  // unchanged.
                  public final void onClick(DialogInterface dialog, int which) {
                  }
               }).show();
               // Returning here skips the error dialog below, which is meant only for the null
               // paths.
               return;
            }
         }
      }

      // Reached when the activity, the inflater or the inflated popup view is null.
      String message = this.getString(R.string.info_is_null);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.info_is_null)");
      this.showErrorDialog(message);
   }

   /**
    * Shows picDate, stored as yyyyMMdd, as a formatted date with the day of the week, and wires
    * the modify button once.
    */
   private final void visitDateView() {
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      CardviewDateBinding cardVisitDate = binding.cardVisitDate;
      TextView txtViewVisitDate = cardVisitDate.txtViewVisitDate;
      Intrinsics.checkNotNullExpressionValue(txtViewVisitDate, "txtViewVisitDate");
      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      String picDate = data.getPicDate();
      boolean isEmpty;
      if (picDate != null && picDate.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // Null or empty picDate gives empty text. Otherwise the date is converted to the
      // year/month/day pattern and the weekday is added in parentheses.
      if (isEmpty) {
         picDate = "";
      } else {
         CommonFunction.Companion commonFunction = CommonFunction.Companion;
         String formattedDate = commonFunction.convertDate(picDate, "yyyyMMdd", "yyyy년 MM월 dd일");
         String dayOfWeek = commonFunction.getCalendarDayOfWeek(picDate, "yyyyMMdd");
         // With no weekday, the formatted date is shown alone if it is non-empty. If both are
         // empty, the raw picDate string is shown unchanged.
         if (dayOfWeek.length() == 0) {
            if (formattedDate.length() != 0) {
               picDate = formattedDate;
            }
         } else {
            picDate = formattedDate + " (" + dayOfWeek + ')';
         }
      }

      txtViewVisitDate.setText(picDate);
      if (!cardVisitDate.btnModifyDate.hasOnClickListeners()) {
         cardVisitDate.btnModifyDate.setOnClickListener(this.listener);
      }

   }

   /**
    * Hides the spinner that goReserve made visible. It is part of the contract view interface.
    */
   public void closeProgressBar() {
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      ProgressBar loadingBar = binding.loadingBar;
      Intrinsics.checkNotNullExpressionValue(loadingBar, "binding.loadingBar");
      loadingBar.setVisibility(View.GONE);
   }

   /**
    * The order matters. binding, presenter, isHJ and data are set first, then initView, which
    * needs binding and data, then listenRxEvent, whose handlers mutate data.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with a null parent and no attach. The fragment host attaches the returned root.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_reserve_apply, (ViewGroup)null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(…serve_apply, null, false)");
      this.binding = (FragmentReserveApplyBinding)inflated;
      Context context = this.getContext();
      // A null context throws here, before any view work is done.
      Intrinsics.checkNotNull(context);
      Intrinsics.checkNotNullExpressionValue(context, "context!!");
      this.presenter = new ReserveApplyPresenter(this, context);
      Bundle arguments = this.getArguments();
      boolean isHJ = false;
      if (arguments != null) {
         isHJ = arguments.getBoolean("isHJ", false);
      }

      this.isHJ = isHJ;
      arguments = this.getArguments();
      ReserveRequestModel requestModel;
      if (arguments != null) {
         requestModel = arguments.getParcelable("requestModel");
      } else {
         requestModel = null;
      }

      // With no model in the arguments, an empty placeholder is used and an error dialog is shown. The screen is still built on that
      // placeholder.
      if (requestModel == null) {
         this.data = new ReserveRequestModel();
         String message = context.getString(R.string.info_is_null);
         Intrinsics.checkNotNullExpressionValue(message, "context!!.getString(R.string.info_is_null)");
         this.showErrorDialog(message);
      } else {
         this.data = requestModel;
      }

      StringBuilder builder = (new StringBuilder()).append("ReserveApplyFragment - init : ");
      ReserveRequestModel data = this.data;
      if (data == null) {
         Intrinsics.throwUninitializedPropertyAccessException("data");
      }

      SLog.d(builder.append(data).toString());
      this.initView();
      this.listenRxEvent();
      FragmentReserveApplyBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      return binding.getRoot();
   }

   /**
    * Disposing here stops every bus handler, so no event can reach the binding after the view is
    * destroyed.
    */
   public void onDestroyView() {
      super.onDestroyView();
      this.compositeDisposable.dispose();
   }

   /**
    * Removes this fragment, then publishes ReserveApplyComplete with the result, then
    * RefreshReserveList. Both events are published even when there is no activity to remove the
    * fragment from.
    */
   public void reserveComplete(int result) {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
               FragmentTransaction removeTransaction = transaction.remove(this);
               if (removeTransaction != null) {
                  removeTransaction.commitAllowingStateLoss();
               }
            }
         }
      }

      CommonRxBus bus = CommonRxBus.INSTANCE;
      bus.publish(new CommonRxEvent.ReserveApplyComplete(result));
      bus.publish(new CommonRxEvent.RefreshReserveList());
   }

   /**
    * Shows a message with a single confirm button. The null listener lets the button just close
    * the dialog. requireContext throws if the fragment is detached.
    */
   public void showErrorDialog(String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      (new AlertDialog.Builder(this.requireContext())).setMessage(msg).setPositiveButton(R.string.positive_btn_confirm, null).show();
   }

   /**
    * Reads slot 1 of delegatedProperties, so it must stay paired with personalInfoTermsDelegate.
    */
   private final boolean getPersonalInfoTerms() {
      return (Boolean)this.personalInfoTermsDelegate.getValue(this, delegatedProperties[1]);
   }

   /**
    * Reads slot 0, paired with serviceTermsDelegate.
    */
   private final boolean getServiceTerms() {
      return (Boolean)this.serviceTermsDelegate.getValue(this, delegatedProperties[0]);
   }

   /**
    * Setting the value triggers afterChange, which redraws the personal-info check icon.
    */
   private final void setPersonalInfoTerms(boolean checked) {
      this.personalInfoTermsDelegate.setValue(this, delegatedProperties[1], checked);
   }

   /**
    * Setting the value triggers afterChange, which redraws the service-terms check icon.
    */
   private final void setServiceTerms(boolean checked) {
      this.serviceTermsDelegate.setValue(this, delegatedProperties[0], checked);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The "isHJ" and "requestModel" keys must match the ones onCreateView reads. A model missing
       * from the bundle is replaced there by an empty one.
       */
      public final ReserveApplyFragment newInstance(boolean isHJ, ReserveRequestModel data) {
         Intrinsics.checkNotNullParameter(data, "data");
         ReserveApplyFragment fragment = new ReserveApplyFragment();
         Bundle bundle = new Bundle();
         bundle.putBoolean("isHJ", isHJ);
         bundle.putParcelable("requestModel", data);
         fragment.setArguments(bundle);
         return fragment;
      }

      /**
       * Used only by the static initializer. The marker argument is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
