/*
 * Activity that, on creation, inflates the parcel list layout through data binding and keeps the
 * returned binding for later access to its views.
 */
package com.melmero.smartparcel.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractTabBarBinding
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R

class ParcelList: NewBaseActivity() {

    private lateinit var binding: AbstractTabBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_parcel_list)
    }
}
