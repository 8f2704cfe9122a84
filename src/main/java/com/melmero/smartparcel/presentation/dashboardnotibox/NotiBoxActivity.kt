/*
 * Shows the current user's notification list. On creation it fills the recycler view with
 * placeholder rows that run a shimmer animation, then asks the presenter to load the real data.
 * The presenter answers through setAdapter. That call either swaps the loaded items into the same
 * adapter or, for an empty list, hides the list and shows the subtitle view. The toolbar's clear
 * action opens a confirmation dialog only after a non-empty list has arrived, and a confirmed
 * clear goes through the presenter. Destroying the activity disposes the presenter's pending
 * requests.
 */
package com.melmero.smartparcel.presentation.dashboardnotibox

import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListToolbarBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.NotiBoxModel

class NotiBoxActivity: BaseActionBarActivity(), NotiBoxContract.View {

    private lateinit var binding: ListToolbarBinding
    /**
     * Lazy, so the presenter is built on first use in onCreate and holds this activity as its
     * view.
     */
    private val presenter: NotiBoxContract.Presenter by lazy {
        NotiBoxPresenter(this)
    }

    /**
     * Read once from alarm preferences under "USER_ID"; a missing value becomes an empty string,
     * which is still passed to the presenter.
     */
    private val userId: String by lazy {
        SmartParcel().alarmPreferences.getString("USER_ID", "")?:""
    }
    /**
     * Built by initShimmer before the presenter request, so setAdapter can reuse it; setAdapter
     * must not run before initShimmer has set it.
     */
    private lateinit var notiBoxAdapter: NotiBoxAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_noti_box)
        title = getString(com.melmero.commonlibrary.R.string.notibox_title)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@NotiBoxActivity)

        // Placeholders must be attached before the request so the shimmer is visible while
        // loading, since the presenter holds back a successful result for 700 ms.
        initShimmer()
        presenter.getNotiData(userId, this@NotiBoxActivity)
    }

    /**
     * Last list given to setAdapter; it stays null until the first result, which keeps the clear
     * action inactive during loading.
     */
    private var notiDataList: ArrayList<NotiBoxModel>? = null
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_notibox, menu)

        // The title is replaced by a SpannableString whose span covers its full length, so the
        // whole menu label uses the common font.
        menu?.findItem(R.id.clear_data)?.title?.also {
            val sb = SpannableString(it)
            sb.setSpan(CommonFunction.getFontNomalSpan(this@NotiBoxActivity), 0, sb.length, 0)
            menu.findItem(R.id.clear_data)?.title = sb
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.clear_data -> {
                // A null list (still loading) or an empty list does nothing; only a loaded list
                // with at least one item opens the dialog.
                notiDataList?.also { list ->
                    if(list.isNotEmpty()){
                        showClearDataDialog()
                    }
                }
            }
            android.R.id.home -> {
                finish()
            }
        }
        // Both handled branches fall through here, so the returned value always comes from the
        // base class.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dialog 삭제 여부
     * > 삭제
     */
    private fun showClearDataDialog() {
        // The positive button clears every notification for userId through the presenter, and the
        // negative button only dismisses. show() returns the dialog so its views can be styled
        // afterwards.
        val dialog = AlertDialog.Builder(this@NotiBoxActivity)
                .setMessage("\uC54C\uB9BC\uD568\uC758 \uBAA8\uB4E0 \uC54C\uB9BC\uBA54\uC2DC\uC9C0\uB97C \uC0AD\uC81C\uD560\uAE4C\uC694?")
                .setPositiveButton("\uB124") { _, _  ->
            presenter.clearNotiData(userId, this@NotiBoxActivity)
        }.setNegativeButton("\uC544\uB2C8\uC624", null).show()

        // Styling happens after show(), once the dialog's views exist; each lookup is
        // null-checked, so a view that is not found is skipped.
        val color = ContextCompat.getColor(this@NotiBoxActivity, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        dialog?.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
        // The extra line spacing is 6 sp in pixels, for example 6 × 2.0 = 12 px when scaledDensity
        // is 2.0, with a multiplier of 1.
        dialog?.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1f)
        dialog?.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        dialog?.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
        dialog?.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
        dialog?.findViewById<TextView>(android.R.id.button2)?.setTextColor(color)
    }

    /**
     * Five empty models act as placeholder rows, and the shimmer flag makes every row show the
     * animation instead of content.
     */
    private fun initShimmer(){
        val list = arrayListOf<NotiBoxModel>()
        for(num in 1..5){
            list.add(NotiBoxModel())
        }
        notiBoxAdapter = NotiBoxAdapter(list).also { it.setActShimmer(true) }
        binding.recyclerView.adapter = notiBoxAdapter
    }
    /**
     * The presenter calls this on the main thread with the loaded list, or with an empty list
     * after a failed load or a successful clear.
     */
    override fun setAdapter(data:ArrayList<NotiBoxModel>){
        notiDataList = data

        // For an empty list only visibility changes: the adapter keeps its previous items and
        // shimmer flag.
        if(data.isEmpty()){
            binding.recyclerView.visibility = View.GONE
            binding.subtitleView.visibility = View.VISIBLE
        } else {
            // The shimmer flag is turned off before the full refresh, so every row rebinds in
            // content mode with the new items.
            notiBoxAdapter.apply {
                setItems(data)
                setActShimmer(false)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Offers a single confirm button that only dismisses the dialog, with the same font and color
     * styling as the clear dialog.
     */
    override fun showDialog(msg: String) {
        val dialog = AlertDialog.Builder(this@NotiBoxActivity)
            .setMessage(msg)
            .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)) { _, _  ->
            }
            .show()

        val color = ContextCompat.getColor(this@NotiBoxActivity, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        dialog?.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
        dialog?.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1f)
        dialog?.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        dialog?.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
    }

}
