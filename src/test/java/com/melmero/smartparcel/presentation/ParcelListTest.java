package com.melmero.smartparcel.presentation;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractTabBarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The parcel list screen shows the list page with its courier tab bar and content frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelListTest {
    @Test
    public void opensTheListPage() {
        ParcelList activity = Robolectric.buildActivity(ParcelList.class).setup().get();
        AbstractTabBarBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(binding.tabLayout);
        assertNotNull(binding.contentFrame);
    }
}
