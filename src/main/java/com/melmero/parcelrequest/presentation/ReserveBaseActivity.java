/*
 * Sets up the shared screen for parcel reservation and holds the state that its subclasses build
 * on. onCreate inflates the common layout and reads the optional "reserve_view_type" extra. It
 * then turns the company code from CommonFunction into the isHJ flag. For an unknown code it hides
 * the fragment container and shows an error dialog that can only finish the activity. Subclasses
 * read and change the step, the current fragment and the shared request model through final
 * accessors, so they must call super.onCreate before touching binding or isHJ.
 */
package com.melmero.parcelrequest.presentation;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.databinding.ActivityReserveProcessBinding;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.util.CommonFunction;

import java.io.Serializable;

public class ReserveBaseActivity extends AppCompatActivity {

    protected ActivityReserveProcessBinding binding;
    protected Fragment currentFragment;

    /**
     * Starts at 1, the first step ReserveProcessActivity shows.
     */
    private int step = 1;
    /**
     * Created once with the activity and never replaced here, so every caller of getRequestData
     * fills the same object.
     */
    private ReserveRequestModel requestModel = new ReserveRequestModel();

    /**
     * Stays null when the intent has no "reserve_view_type" extra.
     */
    private ViewType singleViewType;

    /**
     * Defaults to false; only company code 1 sets it to true.
     */
    private boolean isHJ;

    /**
     * Picks the one screen ReserveSingleActivity shows; it travels in the intent as a Serializable
     * extra, which enums are.
     */
    public enum ViewType{
        PRODUCT,
        BOX_COUNT,
        SENDER,
        RECEIVER,
        VISIT_DATE,
        ADDRESS_LIST
    }

    protected final ActivityReserveProcessBinding getBinding() {
        return binding;
    }

    protected final void setBinding(ActivityReserveProcessBinding binding) {
        this.binding = binding;
    }

    protected final Fragment getCurrentFragment() {
        return currentFragment;
    }

    protected final void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public final ReserveRequestModel getRequestData() {
        return requestModel;
    }

    protected final ViewType getSingleViewType() {
        return singleViewType;
    }

    protected final void setSingleViewType(ViewType singleViewType) {
        this.singleViewType = singleViewType;
    }

    protected final int getStep() {
        return step;
    }

    protected final void setStep(int step) {
        this.step = step;
    }

    protected final boolean isHJ() {
        return isHJ;
    }

    protected final void setHJ(boolean isHJ) {
        this.isHJ = isHJ;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reserve_process);

        // If the extra holds a Serializable of another type, the cast below throws
        // ClassCastException.
        Serializable serial = getIntent().getSerializableExtra("reserve_view_type");
        if (serial != null) {
            singleViewType = (ViewType) serial;
        }

        int requestCompany = CommonFunction.getRequestCompany();

        // 1 and 2 are the two supported companies; anything else has no company info
        switch (requestCompany) {
            case 1:
                isHJ = true;
                break;
            case 2:
                isHJ = false;
                break;
            default:
                // onCreate still returns normally after this, so subclass code after
                // super.onCreate keeps running.
                binding.fragment.setVisibility(View.GONE);
                showNoCompanyErrorDialog();
                break;
        }

    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so its confirm button, which
     * finishes the activity, is the only way out.
     */
    protected final void showNoCompanyErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.info_is_null))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.positive_btn_confirm),
                        (basicDialog, which) -> finish())
                .show();
    }

    /**
     * The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, which each
     * subclass handles; the transparent icon keeps any logo from showing.
     */
    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setIcon(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        }
    }

}
