/*
 * Runs the reservation as a wizard of up to five steps: product, box count, sender, receiver and
 * visit date. The box count and visit date steps are used only when isHJ is true. The "do_next"
 * menu item first lets the current fragment accept or reject its input. The activity then stores
 * the next step and adds that step's fragment, tagged with its step number. After the last step
 * the shared request model is sent as JSON on CommonRxBus and the activity finishes. Toolbar up
 * and system back both go to backPressEvent, which lowers the step, removes the current fragment
 * and finds the earlier one by its tag.
 */
package com.melmero.parcelrequest.presentation;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.melmero.commonlibrary.common.CommonRxBus;
import com.melmero.commonlibrary.common.CommonRxEvent;
import com.melmero.parcelrequest.R;
import com.melmero.parcelrequest.presentation.boxcount.BoxCountFragment;
import com.melmero.parcelrequest.presentation.inputproduct.InputProductFragment;
import com.melmero.parcelrequest.presentation.inputuser.InputUserFragment;
import com.melmero.parcelrequest.presentation.visitdate.VisitDateFragment;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ReserveProcessActivity extends ReserveBaseActivity {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API 33 and later also use the platform back callback, which is called only when the
        // manifest sets enableOnBackInvokedCallback; every version uses the AndroidX dispatcher.
        // onDestroy removes the platform one, and the lifecycle the AndroidX one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, getInvokedCallback());
        }
        getOnBackPressedDispatcher().addCallback(this, getBackPressedCallback());

        // Runs even when the base class has just shown the no-company dialog.
        setFragment(1);
    }


    /**
     * Built lazily and then kept, so registration and the unregister call in onDestroy both get
     * the same instance.
     */
    private final Lazy<OnBackInvokedCallback> invokedCallback = LazyKt.lazy(new Function0<OnBackInvokedCallback>() {
        @Override
        public OnBackInvokedCallback invoke() {
            return new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    backPressEvent();
                }
            };
        }
    });

    /**
     * Created enabled, so it takes every back press for as long as the lifecycle bound in
     * addCallback keeps it registered.
     */
    private final Lazy<OnBackPressedCallback> backPressedCallback = LazyKt.lazy(new Function0<OnBackPressedCallback>() {
        @Override
        public OnBackPressedCallback invoke() {
            return new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    backPressEvent();
                }
            };
        }
    });

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reserve_process_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backPressEvent();
        } else if (item.getItemId() == R.id.do_next) {
            // A false result keeps the wizard on this step and consumes the click; only true lets
            // it go on.
            if (!currentFragment.onOptionsItemSelected(item)) {
                return true;
            }

            // Non-HJ runs 1, 3, 4 and then submits; HJ runs 1, 2, 3, 4, 5 and then submits.
            switch (getStep()) {
                case 1:
                    if (isHJ()) {
                        setFragment(2);
                    } else {
                        setFragment(3);
                    }
                    break;
                case 2:
                    setFragment(3);
                    break;
                case 3:
                    setFragment(4);
                    break;
                case 4:
                    if (isHJ()) {
                        setFragment(5);
                    } else {
                        goReserveFragment();
                        finish();
                    }
                    break;
                case 5:
                    goReserveFragment();
                    finish();
                    break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void goReserveFragment() {
        Gson gson = new Gson();

        // Gson turns the model's fields into a JSON string, and the event carries only that
        // string.
        String json = gson.toJson(getRequestData());

        CommonRxBus.INSTANCE.publish(new CommonRxEvent.GetReserveApplyData(json));
    }

    private void setFragment(int step) {
        // The step is stored before the switch, so a value outside 1 to 5 changes the step but
        // adds no fragment.
        setStep(step);

        switch (getStep()) {
            case 1:
                // Step 1 uses replace, which clears the container. Later steps use add, so earlier
                // fragments stay in the manager under their step tags for backPressEvent to find.
                currentFragment = InputProductFragment.Companion.newInstance(isHJ(), false);
                // each fragment is tagged with its step number
                getSupportFragmentManager().beginTransaction()
                        .replace(binding.fragment.getId(), currentFragment, String.valueOf(getStep()))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case 2:
                // The false argument fills the slot that ReserveSingleActivity fills from its
                // isModify extra.
                currentFragment = BoxCountFragment.Companion.newInstance(false);

                getSupportFragmentManager().beginTransaction()
                        .add(binding.fragment.getId(), currentFragment, String.valueOf(getStep()))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case 3:
                // Type 1 is the sender and type 2, used in step 4, is the receiver, matching the
                // SENDER and RECEIVER mapping in ReserveSingleActivity.
                currentFragment = InputUserFragment.Companion.newInstance(isHJ(), 1, false);

                getSupportFragmentManager().beginTransaction()
                        .add(binding.fragment.getId(), currentFragment, String.valueOf(getStep()))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case 4:
                currentFragment = InputUserFragment.Companion.newInstance(isHJ(), 2, false);

                getSupportFragmentManager().beginTransaction()
                        .add(binding.fragment.getId(), currentFragment, String.valueOf(getStep()))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
            case 5:
                currentFragment = VisitDateFragment.Companion.newInstance(false);

                getSupportFragmentManager().beginTransaction()
                        .add(binding.fragment.getId(), currentFragment, String.valueOf(getStep()))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(getInvokedCallback());
        } else {
            // Below API 33 the AndroidX callback is also removed explicitly, before the lifecycle
            // would do it.
            getBackPressedCallback().remove();
        }

        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Step 1 finishes at once and leaves the fragments alone. Otherwise step 5 goes to 4, 4 to 3
     * and 2 to 1. Step 3 goes to 2 for HJ and to 1 otherwise.
     */
    final void backPressEvent() {
        switch (getStep()) {
            case 1:
                finish();
                return;
            case 3:
                // without the box count step, going back from step 3 returns to step 1
                if (isHJ()) {
                    setStep(getStep() - 1);
                } else {
                    setStep(1);
                }
                break;
            default:
                setStep(getStep() - 1);
                break;

        }

        // The removal is committed asynchronously, but the lookup below only needs the earlier
        // step's fragment, which is still in the manager.
        getSupportFragmentManager().beginTransaction()
                .remove(currentFragment)
                .commitAllowingStateLoss();

        // findFragmentByTag returns null when no fragment carries the tag, and currentFragment
        // then becomes null.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment for step N is looked up by its step-number tag.
        currentFragment = fragmentManager.findFragmentByTag(String.valueOf(getStep()));
    }

    /**
     * Both getters return the same lazily made instances on every call.
     */
    private OnBackPressedCallback getBackPressedCallback() {
        return backPressedCallback.getValue();
    }

    private OnBackInvokedCallback getInvokedCallback() {
        return invokedCallback.getValue();
    }

}
