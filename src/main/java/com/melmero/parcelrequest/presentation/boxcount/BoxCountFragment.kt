/*
 * Collects the number of boxes for a parcel reservation and runs in one of two modes chosen by the
 * "isModify" argument. In the new-reservation flow it shows step 2 with the count prefilled as
 * "1", and the next action copies the text into the host activity's shared requestData. In modify
 * mode it prefills from the activity intent's "box_count" extra, and the modify action publishes a
 * GetBoxCount event on CommonRxBus, then finishes the activity. The host must be a
 * ReserveBaseActivity, because several methods cast to it.
 */
package com.melmero.parcelrequest.presentation.boxcount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.enums.SnackbarType
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.databinding.FragmentBoxcountBinding
import com.melmero.parcelrequest.presentation.ReserveBaseActivity

class BoxCountFragment : Fragment() {
    private lateinit var binding: FragmentBoxcountBinding
    /**
     * Assigned from the arguments in onCreateView and read by onCreateOptionsMenu to choose the
     * menu.
     */
    private var isModify: Boolean = false

    companion object {
        /**
         * The key "isModify" must match the one read back in onCreateView.
         */
        fun newInstance(isModify: Boolean): BoxCountFragment {
            val fragment = BoxCountFragment()
            val args = Bundle()
            args.putBoolean("isModify", isModify)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Clears focus from the whole window, then hides the soft keyboard using the box count field's
     * window token.
     */
    private fun keyboardDown() {
        activity?.window?.decorView?.clearFocus()
        val inputManager: InputMethodManager? =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.hideSoftInputFromWindow(binding.boxCount.windowToken, 0)
    }

    /**
     * Writes the raw field text into the request shared through the host activity.
     */
    private fun setBoxCountData() {
        val requestData = (activity as ReserveBaseActivity).requestData
        requestData.boxCount = binding.boxCount.text.toString()
    }

    private fun showErrorSnackBar() {
        keyboardDown()
        Snackbar.with(context).type(SnackbarType.MULTI_LINE).text(
                context!!.getString(R.string.boxcount_is_empty_error)
        ).show(activity)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false; the returned root is handed back from
        // this method.
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_boxcount,
                        null,
                        false
                )
        setHasOptionsMenu(true)
        (activity as ReserveBaseActivity).setToolbar(binding.toolbar)
        activity!!.title = context!!.getString(R.string.fragment_title_boxcount)
        // A missing bundle or a missing key both yield false, so the fragment then behaves as a
        // new reservation.
        isModify = arguments?.getBoolean("isModify", false) ?: false
        binding.isModify = isModify
        SLog.d("BoxCountFragment : ${(activity as ReserveBaseActivity).requestData}")
        if (isModify) {
            // An absent or empty extra leaves the field with the layout's own text.
            activity?.intent?.getStringExtra("box_count")?.let {
                if (it.isNotEmpty()) {
                    binding.boxCount.setText(it)
                }
            }
        } else {
            binding.step = 2
            binding.isHanjin = true
            binding.boxCount.setText("1")
        }
        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }
        return binding.root
    }

    /**
     * Only modify mode inflates a menu here; the do_next item handled below is not inflated by
     * this fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (isModify) {
            inflater.inflate(R.menu.reserve_modify_menu, menu)
        } else {
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.do_next) {
            // Only emptiness is checked, so text such as "0" passes.
            if (binding.boxCount.text.isNullOrEmpty()) {
                showErrorSnackBar()
                return false
            }
            // Stores the count and consumes the event; this method does no navigation.
            setBoxCountData()
        } else if (item.itemId == R.id.do_modify) {
            if (binding.boxCount.text.isNullOrEmpty()) {
                showErrorSnackBar()
                return false
            }
            CommonRxBus.publish(
                    CommonRxEvent.GetBoxCount(
                            binding.boxCount.text.toString()
                    )
            )
            activity?.finish()
        }
        // Unrecognised items are also reported as handled and never reach super.
        return true
    }
}
