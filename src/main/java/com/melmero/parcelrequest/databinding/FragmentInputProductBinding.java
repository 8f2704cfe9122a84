package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.parcelrequest.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Base binding for fragment_input_product, the product step: its fields in the order that
 * FragmentInputProductBindingImpl hands them in, and the step, isHanjin and isModify variables.
 */
public abstract class FragmentInputProductBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnGuide;

    @NonNull
    public final ImageView chkProductAgree;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final MaterialEditText editProductCount;

    @NonNull
    public final MaterialEditText editProductEtc;

    @NonNull
    public final MaterialEditText editProductName;

    @NonNull
    public final MaterialEditText editProductPrice;

    @NonNull
    public final FrameLayout frameSpinner;

    @NonNull
    public final FrameLayout frameSpinner2;

    @NonNull
    public final LinearLayout guideLayout;

    @NonNull
    public final FrameLayout imgProductGuide;

    @NonNull
    public final RequestLatelyBinding includeRequestLately;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearProductAgree;

    @NonNull
    public final IncludeReserveProcessStepBinding processStep;

    @NonNull
    public final FrameLayout productGuideLayout;

    @NonNull
    public final Spinner spinnerCuWeight;

    @NonNull
    public final Spinner spinnerProductType;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView txtProductAgree;

    @Bindable
    protected Boolean mIsHanjin;

    @Bindable
    protected Boolean mIsModify;

    @Bindable
    protected Integer mStep;

    protected FragmentInputProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, TextView btnCancel, TextView btnGuide, ImageView chkProductAgree,
        CollapsingToolbarLayout collapsingToolbarLayout, MaterialEditText editProductCount,
        MaterialEditText editProductEtc, MaterialEditText editProductName, MaterialEditText
        editProductPrice, FrameLayout frameSpinner, FrameLayout frameSpinner2, LinearLayout
        guideLayout, FrameLayout imgProductGuide, RequestLatelyBinding includeRequestLately,
        LinearLayout linearLayout, LinearLayout linearProductAgree, IncludeReserveProcessStepBinding
        processStep, FrameLayout productGuideLayout, Spinner spinnerCuWeight, Spinner
        spinnerProductType, MaterialToolbar toolbar, TextView txtProductAgree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnCancel = btnCancel;
        this.btnGuide = btnGuide;
        this.chkProductAgree = chkProductAgree;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.editProductCount = editProductCount;
        this.editProductEtc = editProductEtc;
        this.editProductName = editProductName;
        this.editProductPrice = editProductPrice;
        this.frameSpinner = frameSpinner;
        this.frameSpinner2 = frameSpinner2;
        this.guideLayout = guideLayout;
        this.imgProductGuide = imgProductGuide;
        this.includeRequestLately = includeRequestLately;
        this.linearLayout = linearLayout;
        this.linearProductAgree = linearProductAgree;
        this.processStep = processStep;
        this.productGuideLayout = productGuideLayout;
        this.spinnerCuWeight = spinnerCuWeight;
        this.spinnerProductType = spinnerProductType;
        this.toolbar = toolbar;
        this.txtProductAgree = txtProductAgree;
    }

    public static FragmentInputProductBinding bind(@NonNull View view) {
        return (FragmentInputProductBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_input_product);
    }

    @NonNull
    public static FragmentInputProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return (FragmentInputProductBinding)inflateInternal(inflater, R.layout.fragment_input_product, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getIsHanjin() {
        return mIsHanjin;
    }

    public abstract void setIsHanjin(@Nullable Boolean isHanjin);

    @Nullable
    public Boolean getIsModify() {
        return mIsModify;
    }

    public abstract void setIsModify(@Nullable Boolean isModify);

    @Nullable
    public Integer getStep() {
        return mStep;
    }

    public abstract void setStep(@Nullable Integer step);
}
