package com.melmero.smartparcel.presentation.parcellist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentMainDummyBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelListAdapter
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelParentListAdapter
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelProgressListAdapter
import com.melmero.smartparcel.presentation.parcellist.listener.RecyclerViewLoadListener

/**
 * One page of the parcel list: the parcels of one TYPE, grouped by month, in the card or the basic
 * list (IS_PARCEL_CARDVIEW). Loads its list through MainParcelRecyclerFragmentVm and tells the host
 * when loading starts and ends.
 */
class MainParcelRecyclerFragment : androidx.fragment.app.Fragment() {

    companion object {
        fun newInstance(type: MainParcelListFragment.TYPE): MainParcelRecyclerFragment {
            return MainParcelRecyclerFragment().apply {
                arguments = Bundle().apply { putString("type", type.name) }
            }
        }
    }

    var binding: FragmentMainDummyBinding? = null
    private var viewModel: MainParcelRecyclerFragmentVm? = null
    private var recyclerViewLoadListener: RecyclerViewLoadListener? = null
    private var adapterClickListener: ParcelParentListAdapter.OnClickListener? = null

    private val type: MainParcelListFragment.TYPE
        get() = MainParcelListFragment.TYPE.valueOf(
            arguments?.getString("type") ?: MainParcelListFragment.TYPE.ALL.name)

    fun setRecyclerViewLoadListener(listener: RecyclerViewLoadListener) {
        recyclerViewLoadListener = listener
    }

    fun setAdapterClickListener(listener: ParcelParentListAdapter.OnClickListener) {
        adapterClickListener = listener
    }

    fun getAdapter(): RecyclerView.Adapter<*>? = binding?.recyclerView?.adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainDummyBinding(null, inflater.inflate(R.layout.fragment_main_dummy, container, false))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        viewModel = MainParcelRecyclerFragmentVm(
            ParcelListUsecase(HamaRepository.getInstance(), ParcelDatabaseRepository.getInstance(context),
                TrackingDatabaseRepository(context), ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(),
                RequestFavoriteDBAdapter(context)),
            TrackingUseCase(HamaRepository.getInstance(), ParcelDatabaseRepository.getInstance(context),
                TrackingDatabaseRepository(context), MessageDataRepository(context), ShoppingDiaryManager.getPurchaseDBAdapter(),
                ErrorRepository.getInstance(), ParcelCrawlerApiRepository(), RequestFavoriteDBAdapter(context)))

        val vm = viewModel ?: return
        val list = when (type) {
            MainParcelListFragment.TYPE.ALL -> vm.getAllList()
            MainParcelListFragment.TYPE.PEG -> vm.getPegParcelList()
            MainParcelListFragment.TYPE.NEW_ORDER -> vm.getNewOrderList()
            MainParcelListFragment.TYPE.ON_WAY_PARCEL -> vm.getOnWayParcelList()
            MainParcelListFragment.TYPE.COMPLETED_PARCEL -> vm.getCompletedList()
            MainParcelListFragment.TYPE.DIRECT_TRACKING -> vm.getDirectTrackingParcelList()
        }
        list.observe(viewLifecycleOwner) { showList(it) }
        // A tracked parcel replaces its row, found by the index it was sent with.
        vm.getTrackingCompleted().observe(viewLifecycleOwner) { parcel ->
            val adapter = getAdapter() as? ParcelParentListAdapter ?: return@observe
            if (parcel.listIndex in 0 until adapter.getList().size) {
                adapter.getList()[parcel.listIndex] = parcel
                adapter.notifyItemChanged(parcel.listIndex)
            }
        }

        if (binding?.recyclerView?.adapter == null) {
            initView()
            getList()
        }
    }

    fun initView() {
        val recyclerView = binding?.recyclerView ?: return
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val isCardView = requireContext().getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
            .getBoolean("IS_PARCEL_CARDVIEW", true)
        recyclerView.adapter = if (isCardView)
            ParcelProgressListAdapter(ArrayList(), adapterClickListener)
        else
            ParcelListAdapter(ArrayList(), adapterClickListener)
    }

    fun getList() {
        val vm = viewModel ?: return
        val context = context ?: return
        recyclerViewLoadListener?.onLoadStart(type)
        val userId = CommonFunction.getUserId(context)
        val phoneNo = CommonFunction.getPhoneNo(context)
        when (type) {
            MainParcelListFragment.TYPE.ALL -> vm.getAllList(-1, userId, phoneNo)
            MainParcelListFragment.TYPE.PEG -> vm.getPegList(userId, phoneNo)
            MainParcelListFragment.TYPE.NEW_ORDER -> vm.getNewOrderList(false, -1, userId, phoneNo)
            MainParcelListFragment.TYPE.ON_WAY_PARCEL -> vm.checkOnWayParcels(false, -1, userId, phoneNo)
            MainParcelListFragment.TYPE.COMPLETED_PARCEL -> vm.getCompletedList(-1)
            MainParcelListFragment.TYPE.DIRECT_TRACKING -> vm.getDirectTrackingParcels(-1)
        }
    }

    private fun showList(list: ArrayList<ParcelInfo>) {
        val adapter = getAdapter() as? ParcelParentListAdapter ?: return
        // the row adapters count the list they were built with, the one getList returns: fill it in place
        adapter.getList().run { clear(); addAll(list) }
        adapter.notifyDataSetChanged()
        binding?.emptyText?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        recyclerViewLoadListener?.onLoadFinished(type, list.size)
        val context = context ?: return
        if (type == MainParcelListFragment.TYPE.ALL) {
            viewModel?.getZipTracking(list, CommonFunction.getUserId(context), CommonFunction.getPhoneNo(context))
        }
    }

    /** Puts the parcel the host reloaded in place of its row. */
    fun refresh(parcel: ParcelInfo) {
        val adapter = getAdapter() as? ParcelParentListAdapter ?: return
        val position = adapter.getList().indexOf(parcel)
        if (position >= 0) {
            adapter.getList()[position] = parcel
            adapter.notifyItemChanged(position)
        }
    }

    /** Clears the new-parcel dot of the parcel with this index, once the host has marked it shown. */
    fun updateDot(parcelIdx: Long) {
        val adapter = getAdapter() as? ParcelParentListAdapter ?: return
        val position = adapter.getList().indexOfFirst { !it.isTitle && it.parcelIdx.toLong() == parcelIdx }
        if (position >= 0) {
            adapter.getList()[position].parcelNew = "N"
            adapter.notifyItemChanged(position)
        }
    }
}
