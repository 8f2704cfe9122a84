/*
 * Shows the withdraw confirmation screen and turns its two text taps into a UserWithdrawConfirm
 * event on RxBus: firstText sends false and thirdText sends true. The fragment keeps no result and
 * does not close itself; whatever subscribes to RxBus decides what follows.
 */
package com.melmero.smartparcel.presentation.userwithdraw.withdrawconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import databinding.FragmentWithdrawConfirmBinding

import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

class UserWithDrawConfirmFragment : Fragment(){

    private lateinit var binding : FragmentWithdrawConfirmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without a parent and not attached, because the fragment manager adds the
        // returned root itself.
        binding = DataBindingUtil.inflate<FragmentWithdrawConfirmBinding>(inflater, R.layout.fragment_withdraw_confirm, null, false).apply {
            firstText.setOnClickListener {
                RxBus.publish(RxEvent.UserWithdrawConfirm(false))
            }
            thirdText.setOnClickListener {
                RxBus.publish(RxEvent.UserWithdrawConfirm(true))
            }
        }

        return binding.root
    }
}
