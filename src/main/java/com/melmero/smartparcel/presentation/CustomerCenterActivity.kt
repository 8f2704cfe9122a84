/*
 * Hosts the customer-center screen under a toolbar set up through the base activity's helpers, and
 * closes itself when RxBus reports an account drop carrying true.
 */
package com.melmero.smartparcel.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import app.databinding.ToolbarContainerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CustomerCenterActivity: NewBaseActivity() {
    private var disposable : Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar is reached through the nested binding of the included toolbar layout.
        val binding = DataBindingUtil.setContentView<ToolbarContainerBinding>(this, R.layout.activity_customer_center)
        setToolbar(binding.toolbar.toolbar)
        setSupportActionBar(binding.toolbar.toolbar)
        setMyActionBar(supportActionBar)
        setHomeButton()

    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if(!it.isDisposed)
                it.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // Drops the previous subscription so that repeated resumes keep a single listener;
        // onDestroy releases the last one.
        disposable?.dispose()
        disposable = RxBus.listen(RxEvent.AccountDrop::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Events whose flag is false leave the activity open.
                if(it.boolean) {
                    finish()
                }
            }
    }
}
