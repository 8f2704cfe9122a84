/*
 * Lets the user pick a visit date from a list and publishes the choice on CommonRxBus. onCreate
 * sets up the toolbar and list, shows six shimmer rows, then asks the lazily built presenter to
 * load dates; the presenter answers through setAdapter or showErrorDialog. Each row tap stores the
 * chosen model in visitDate, and the toolbar's modify action publishes that choice and closes the
 * screen. The presenter's subscription is disposed in onDestroy.
 */
package com.melmero.parcelrequest.presentation.visitdate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.parcelrequest.data.ReserveDataRepository
import com.melmero.parcelrequest.databinding.ActivityVisitDateBinding
import com.melmero.parcelrequest.domain.model.VisitDateModel
import com.melmero.parcelrequest.domain.usecase.GetEnableVisitDateUseCase
import com.melmero.parcelrequest.presentation.visitdate.adapter.VisitDateAdapter

class VisitDateActivity : AppCompatActivity(), VisitDateContract.View {

    private lateinit var binding: ActivityVisitDateBinding

    /**
     * Built on first access, which is the getVisitDate call in onCreate; it wires the repository
     * into the use case and the use case into the presenter.
     */
    private val presenter: VisitDateContract.Presenter by lazy {
        val reserveRepository = ReserveDataRepository()
        val getEnableVisitDateUseCase = GetEnableVisitDateUseCase(reserveRepository)
        VisitDatePresenter(this, getEnableVisitDateUseCase)
    }

    /**
     * Last row tapped; stays null until the user taps a row.
     */
    private var visitDate: VisitDateModel? = null

    private fun getVisitDate() {
        // Shimmer placeholder rows shown until the real dates arrive
        val emptyDataList = ArrayList<VisitDateModel>()
        // 0 .. 5 is inclusive, so six placeholder rows are added.
        for(i in 0 .. 5) {
            emptyDataList.add(VisitDateModel(false, "", "", isShimmer = true))
        }
        // No adapter exists yet at this point, so this call creates it with the placeholders.
        setAdapter(emptyDataList)

        presenter.getVisitDate(CommonFunction.getVersionName(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.melmero.parcelrequest.R.layout.activity_visit_date)
        setTitle(getString(R.string.fragment_title_visit_date))

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayUseLogoEnabled(false)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setIcon(ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)))
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        getVisitDate()
        binding.btnCancel.setOnClickListener {
            this.finish()
        }
    }

    override fun onDestroy() {
        // Cancels the pending date request so its callbacks no longer reach this activity.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.melmero.parcelrequest.R.menu.reserve_modify_menu, menu)
        val doModify = menu?.findItem(com.melmero.parcelrequest.R.id.do_modify)?.title
        // The span runs from 0 to the full length, so the font applies to the whole title.
        val doModifyFont = SpannableString(doModify).apply {
            setSpan(CommonFunction.getFontNomalSpan(this@VisitDateActivity), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        menu?.findItem(com.melmero.parcelrequest.R.id.do_modify)?.title = doModifyFont

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == com.melmero.parcelrequest.R.id.do_modify) {
            // The modify action needs a tapped date with a non-empty value; a missing selection or
            // an empty value only shows the snackbar and keeps the screen open.
            visitDate?.let {
                if(it.visitDateValue.isNullOrEmpty()) {
                    showErrorSnackBar()
                    return super.onOptionsItemSelected(item)
                }

                // visitDateValue is already known to be non-empty here, so in practice the
                // fallback only affects a null text.
                val value = it.visitDateValue ?: ""
                val text = it.visitDateText ?: ""

                CommonRxBus.publish(CommonRxEvent.GetVisitDate(value, text))
                finish()
            } ?: run {
                showErrorSnackBar()
                return super.onOptionsItemSelected(item)
            }
        } else if(item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The first call creates the adapter and sends row taps to visitDate. Later calls reuse it,
     * reveal the description and redraw every row. The presenter's error path also lands here with
     * an empty list, which removes the placeholders.
     */
    override fun setAdapter(data: ArrayList<VisitDateModel>) {
        if(binding.recyclerView.adapter == null) {
            val adapter = VisitDateAdapter(data) {
                visitDate = it
            }
            binding.recyclerView.adapter = adapter
        } else {
            binding.description.visibility = View.VISIBLE
            (binding.recyclerView.adapter as VisitDateAdapter).setItem(data)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The message and button views are looked up after show(), because the dialog builds them
     * then; each ?. skips a view that isn't found.
     */
    override fun showErrorDialog() {
        val dialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(getString(R.string.network_error_default))
            .setPositiveButton(getString(R.string.positive_btn_confirm), null)
            .show()

        val positiveColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)
        dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
        // Adds 6 sp of extra line spacing, converted to pixels with scaledDensity.
        dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1.0f)

        dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(positiveColor)
    }

    private fun showErrorSnackBar() {
        val snackbar = Snackbar.make(binding.root, getString(R.string.no_data_visit_date), Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.typeface = CommonFunction.getFontNomal(this)
        snackbar.show()
    }

}
