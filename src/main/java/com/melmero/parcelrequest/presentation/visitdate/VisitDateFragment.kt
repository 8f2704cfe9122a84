/*
 * Lets the user pick a visit date from a list. The list starts with six placeholder rows, while
 * the presenter, built over GetEnableVisitDateUseCase and ReserveDataRepository, is asked for the
 * available dates using the app version name. Results return through the View contract as
 * setAdapter or showErrorDialog. A tapped row becomes the current selection; the next action
 * stores its value as requestData.picDate, and the modify action publishes a GetVisitDate event,
 * then finishes the activity.
 */
package com.melmero.parcelrequest.presentation.visitdate

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.enums.SnackbarType
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.data.ReserveDataRepository
import com.melmero.parcelrequest.domain.usecase.GetEnableVisitDateUseCase
import com.melmero.commonlibrary.CommonFunction
import com.melmero.parcelrequest.databinding.FragmentVisitDateBinding
import com.melmero.parcelrequest.domain.model.VisitDateModel
import com.melmero.parcelrequest.presentation.ReserveBaseActivity
import com.melmero.parcelrequest.presentation.visitdate.adapter.VisitDateAdapter

import java.util.ArrayList

class VisitDateFragment : Fragment(), VisitDateContract.View {
    private lateinit var binding: FragmentVisitDateBinding
    /**
     * Set only by the adapter's click callback and null until a row is tapped.
     */
    private var visitDate: VisitDateModel? = null
    private var isModify: Boolean = false
    /**
     * Created on first access, which is the getVisitDate call during onCreateView; it holds this
     * fragment as its view.
     */
    private val presenter: VisitDateContract.Presenter by lazy {
        VisitDatePresenter(this@VisitDateFragment, GetEnableVisitDateUseCase(ReserveDataRepository()))
    }

    companion object {
        fun newInstance(isModify: Boolean): VisitDateFragment {
            val fragment = VisitDateFragment()
            val args = Bundle()
            args.putBoolean("isModify", isModify)
            fragment.arguments = args
            return fragment
        }
    }

    private fun getVisitDate() {
        // placeholder rows shown until the presenter delivers the real dates
        val dummyData = ArrayList<VisitDateModel>()
        // The range 0..5 is inclusive, so six placeholder rows with empty values are added.
        for (idx in 0..5) {
            dummyData.add(VisitDateModel(false, "", "", false, true))
        }
        // Because this call creates the adapter, a later setAdapter call takes the update branch.
        setAdapter(dummyData)
        // Throws if the fragment has no context at this point.
        presenter.getVisitDate(CommonFunction.getVersionName(context!!))
    }

    private fun showErrorSnackBar() {
        Snackbar.with(context).type(SnackbarType.MULTI_LINE).text(
                context!!.getString(R.string.no_data_visit_date)
        ).show(activity)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_visit_date,
                        null,
                        false
                )
        setHasOptionsMenu(true)
        (activity as ReserveBaseActivity).setToolbar(binding.toolbar)
        activity!!.title = context!!.getString(R.string.fragment_title_visit_date)
        SLog.d("VisitDateFragment : ${(activity as ReserveBaseActivity).requestData}")
        isModify = arguments?.getBoolean("isModify", false) ?: false
        binding.isModify = isModify
        // Unlike the box count screen, modify mode does no prefilling here.
        if (!isModify) {
            binding.step = 5
            binding.isHanjin = true
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
                LinearLayoutManager(context)
        getVisitDate()

        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is disposed each time the view is destroyed.
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (isModify) {
            inflater.inflate(R.menu.reserve_modify_menu, menu)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.do_next) {
            // A tapped placeholder row has an empty visitDateValue, so it is rejected here just
            // like no selection.
            if (visitDate == null || visitDate?.visitDateValue.isNullOrEmpty()) {
                showErrorSnackBar()
                return false
            }
            val requestData = (activity as ReserveBaseActivity).requestData
            requestData.picDate = visitDate?.visitDateValue ?: ""

            // Consumes the event after storing the date; no navigation happens in this method.
            return true
        } else if (item.itemId == R.id.do_modify) {
            // No emptiness check here, so a null selection publishes two empty strings.
            CommonRxBus.publish(
                    CommonRxEvent.GetVisitDate(
                            visitDate?.visitDateValue ?: "",
                            visitDate?.visitDateText ?: ""
                    )
            )
            activity?.finish()
        }
        // do_modify and unrecognised items fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The first call builds the adapter with a callback that records the tapped row. Later calls
     * reuse that adapter, replace its items through setItem, reveal the description and refresh
     * the whole list. For example, the placeholders arrive first, then real dates, and the
     * description becomes visible only once the second set arrives.
     */
    override fun setAdapter(data: ArrayList<VisitDateModel>) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = VisitDateAdapter(data) {
                visitDate = it
            }
        } else {
            binding.description.visibility = View.VISIBLE
            val adapter: VisitDateAdapter =
                    binding.recyclerView.adapter as VisitDateAdapter
            adapter.setItem(data)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Shows a non-cancelable dialog with the common network error text; the confirm button has no
     * listener, so it only closes the dialog.
     */
    override fun showErrorDialog() {
        val msg = context!!.getString(com.melmero.commonlibrary.R.string.network_error_default)
        AlertDialog.Builder(
                context
        )
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton(
                        context!!.getString(
                                R.string.positive_btn_confirm
                        ),
                        null
                )
                .show()
    }
}
