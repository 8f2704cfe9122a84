/*
 * Shows a three-column grid of parcel companies decoded from a JSON argument. newInstance stores
 * the JSON and a boolean under fixed keys, and onActivityCreated reads them back, so the key
 * strings in both places must match. Picking an entry publishes its code, name and international
 * flag on CommonRxBus and then finishes the host activity.
 */
package com.melmero.commonlibrary.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.databinding.FragmentInboundParcelBinding
import com.melmero.commonlibrary.presentation.parcelselect.ParcelSelectAdapter
import com.melmero.commons.resolver.model.ParcelCompany

class ParcelListFragment : Fragment() {

    private lateinit var binding: FragmentInboundParcelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding is lateinit and assigned only here; onActivityCreated runs after onCreateView
        // and relies on it.
        binding = DataBindingUtil.inflate<FragmentInboundParcelBinding>(
            LayoutInflater.from(container?.context),
            R.layout.fragment_inbound_parcel,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val list =
            getList(arguments?.getString("parcelListJson", "") ?: "")

        // The visibleIcon argument reaches the adapter as isOversea; a missing argument gives
        // false.
        val isOversea = arguments?.getBoolean("visibleIcon", false) ?: false

        val adapter = ParcelSelectAdapter({
            // A null company or null fields fall back to an empty string or false, so an event is
            // still published.
            CommonRxBus.publish(CommonRxEvent.SelectParcelCode(
                it?.code ?: "",
                it?.name ?: "",
                it?.international ?: false
            ))
            activity?.finish()
        },isOversea,list)

        val layoutManager = GridLayoutManager(context,3)

        binding.recycleView.layoutManager = layoutManager
        binding.recycleView.adapter = adapter
    }

    private fun getList(json: String): ArrayList<ParcelCompany> {
        // An empty string, which is also what a missing argument yields, returns an empty list
        // without parsing.
        if(json.isEmpty()) return arrayListOf()
        // TypeToken keeps the element type that erasure would drop, so Gson builds ParcelCompany
        // objects; malformed JSON makes fromJson throw.
        val listType =
            object : TypeToken<ArrayList<ParcelCompany>>() {}.type

        return Gson().fromJson(json, listType)
    }

    companion object {
        fun newInstance(
            parcelListJson: String,
            visibleIcon: Boolean
        ): ParcelListFragment {
            val fragment = ParcelListFragment()
            val args = Bundle()
            args.putString("parcelListJson", parcelListJson)
            args.putBoolean("visibleIcon", visibleIcon)
            fragment.arguments = args
            return fragment
        }
    }
}
