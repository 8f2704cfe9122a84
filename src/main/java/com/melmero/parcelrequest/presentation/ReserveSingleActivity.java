/*
 * Shows a single reservation screen on its own, chosen by the view type the base class read from
 * the intent. The intent's isModify flag is passed on to that fragment. With no view type it hides
 * the container and shows the base error dialog. The fragment replaces the container's contents
 * without a back stack entry, and the up arrow simply finishes the activity.
 */
package com.melmero.parcelrequest.presentation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmero.parcelrequest.presentation.boxcount.BoxCountFragment;
import com.melmero.parcelrequest.presentation.inputproduct.InputProductFragment;
import com.melmero.parcelrequest.presentation.inputuser.InputUserFragment;
import com.melmero.parcelrequest.presentation.visitdate.VisitDateFragment;

public final class ReserveSingleActivity extends ReserveBaseActivity{

    private boolean isModify;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to false when the intent has no "isModify" extra.
        isModify = getIntent().getBooleanExtra("isModify", false);

        if (getSingleViewType() == null) {
            binding.fragment.setVisibility(View.GONE);
            showNoCompanyErrorDialog();
            return;
        }

        switch (getSingleViewType()) {
            case PRODUCT:
                currentFragment = InputProductFragment.Companion.newInstance(isHJ(), isModify);
                break;
            case BOX_COUNT:
                currentFragment = BoxCountFragment.Companion.newInstance(isModify);
                break;
            case SENDER:
                currentFragment = InputUserFragment.Companion.newInstance(isHJ(), 1, isModify);
                break;
            case RECEIVER:
                currentFragment = InputUserFragment.Companion.newInstance(isHJ(), 2, isModify);
                break;
            case VISIT_DATE:
                currentFragment = VisitDateFragment.Companion.newInstance(isModify);
                break;
            case ADDRESS_LIST:
                // The address list reuses the user input screen with type 0, next to 1 for sender
                // and 2 for receiver.
                currentFragment = InputUserFragment.Companion.newInstance(isHJ(), 0, isModify);
                break;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(binding.fragment.getId(), currentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The event still goes on to super, and super's result is what this method returns.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
