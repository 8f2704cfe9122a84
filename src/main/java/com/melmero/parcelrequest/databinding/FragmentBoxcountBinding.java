package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.parcelrequest.R;

/**
 * Base binding for fragment_boxcount, the box-count step: the count field, the cancel button, the
 * toolbar and the step indicator, with the same step, isHanjin and isModify variables as the other
 * step pages.
 */
public abstract class FragmentBoxcountBinding extends ViewDataBinding {

    @NonNull
    public final EditText boxCount;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final IncludeReserveProcessStepBinding processStep;

    @NonNull
    public final MaterialToolbar toolbar;

    @Bindable
    protected Boolean mIsHanjin;

    @Bindable
    protected Boolean mIsModify;

    @Bindable
    protected Integer mStep;

    protected FragmentBoxcountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText boxCount, TextView btnCancel, IncludeReserveProcessStepBinding processStep,
        MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxCount = boxCount;
        this.btnCancel = btnCancel;
        this.processStep = processStep;
        this.toolbar = toolbar;
    }

    public static FragmentBoxcountBinding bind(@NonNull View view) {
        return (FragmentBoxcountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_boxcount);
    }

    @NonNull
    public static FragmentBoxcountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return (FragmentBoxcountBinding)inflateInternal(inflater, R.layout.fragment_boxcount, parent, attachToParent, DataBindingUtil.getDefaultComponent());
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
