/*
 * Shows the saved addresses in a list and hands the one the user taps to other screens through
 * CommonRxBus. onResume asks the presenter to load the list, and the presenter calls setAdapter
 * back with the rows. setAdapter either fills the RecyclerView or shows the empty-state view. A
 * tap publishes a GetUserInfo event built from the row, then closes the screen. The toolbar's up
 * and add items close the screen or open AddressInfoActivity, and onDestroy disposes the
 * presenter's subscriptions.
 */
package com.melmero.parcelrequest.presentation.addresslist

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.databinding.FaddressListActivityBinding
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.domain.usecase.GetAddressListUseCase
import com.melmero.parcelrequest.presentation.addressinfo.AddressInfoActivity
import com.melmero.parcelrequest.presentation.addresslist.adapter.AddressListAdapter

class AddressListActivity : AppCompatActivity(),  AddressListContract.View {
    private lateinit var binding : FaddressListActivityBinding
    /**
     * Read from the launching intent's "userType" extra in onCreate, 0 when absent, and copied
     * into every GetUserInfo event this screen publishes.
     */
    private var userType : Int = 0
    /**
     * Created on first access, which in the normal lifecycle is makeSortList in onResume; the use
     * case reads through the RequestManager singleton's address DB adapter.
     */
    private val presenter : AddressListContract.Presenter by lazy {
        AddressListPresenter(view = this,getAddressListUseCase =  GetAddressListUseCase(fAddressDBAdapter = RequestManager.getInstance().getfAddressDBAdapter()))
    }

    /**
     * Null fields of the tapped row become empty strings, except company, which falls back to "2".
     * The activity finishes right after publishing, so one tap both returns the data and closes
     * the list.
     */
    private val onClickListItem : (item : InputUserInfoModel) -> Unit = {
        CommonRxBus.publish(CommonRxEvent.GetUserInfo(
            idx = it.idx,
            name = it.userName ?: "",
            address1 = it.userAddr1 ?: "",
            address2 = it.userAddr2 ?: "",
            zipCode = it.userZipcode ?: "",
            phone1 = it.userPhone1 ?: "",
            phone2 = it.userPhone2 ?: "",
            payType = it.payType ?: "",
            company = it.company ?: "2",
            userType =  this.userType
        ))
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding  = DataBindingUtil.setContentView(this, R.layout.faddress_list_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        intent?.apply {
            userType = getIntExtra("userType",0)
        }
        binding.addressList.apply {
            layoutManager = LinearLayoutManager(this@AddressListActivity)
            setHasFixedSize(true)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_address_list,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any address load still running so its result does not reach a destroyed
        // activity's views.
        presenter.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen and add_address opens AddressInfoActivity with no extras; both
        // cases still fall through to super.
        when (item.itemId) {
            android.R.id.home ->  finish()
            R.id.add_address -> startActivity(Intent(this, AddressInfoActivity::class.java ))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setAdapter(list: ArrayList<InputUserInfoModel>) {
        // A new adapter is set on every load; an empty list swaps the RecyclerView for the empty
        // view.
        when (list.size > 0 ) {
            true -> {
                binding.addressList.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                binding.addressList.adapter = AddressListAdapter(list = list, onClick = onClickListItem)
            }
            else -> {
                binding.addressList.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                // The color int resolved from the common library is concatenated into the font
                // tag's color attribute, and the br tag splits the hint into two lines.
                val desc = "우측 상단의 <font color=\"" + ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor) + "\">‘+’ 아이콘</font>을 클릭하여 <br>주소를 등록할 수 있습니다."
                binding.emptyAddressDescription.text = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
                    else -> Html.fromHtml(desc)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so an address added in AddressInfoActivity appears when the
        // user comes back.
        presenter.makeSortList(this)
    }


}
