/*
 * Drives a form for one person's name, address, zip code and phone numbers, used as the sender,
 * the receiver or an address-book entry depending on the "type" argument. onCreateView reads the
 * arguments and prefills the form from saved preferences, the launching intent or the presenter.
 * It also subscribes to bus events that deliver a picked contact or a searched address. Menu
 * actions validate the form with checkAllDataFilled, then write the values into the host
 * activity's requestData, pass an InputUserInfoModel to the presenter, or publish it on
 * CommonRxBus and finish. The zipCode, existingIdx and isCheckedBaseInfo fields are set along
 * those paths and read on submit, and the presenter calls back through makeLatestInfoButton,
 * setUserData and showAddressErrorDialog.
 */
package com.melmero.parcelrequest.presentation.inputuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.nispok.snackbar.Snackbar
import com.nispok.snackbar.enums.SnackbarType
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.databinding.FragmentInputUserBinding
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.presentation.ReserveBaseActivity
import com.melmero.parcelrequest.presentation.addresslist.AddressListActivity
import com.melmero.parcelrequest.presentation.searchaddress.SearchAddressActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlin.properties.Delegates

class InputUserFragment : Fragment(), InputUserContract.View {

    private lateinit var presenter: InputUserContract.Presenter
    private lateinit var binding: FragmentInputUserBinding
    /**
     * Holds SEND_USER (1), RECEIVE_USER (2) or ADDRESS_BOOK (0); in onCreateView any value other
     * than 1 or 2 takes the address-book branch, but onCreateOptionsMenu inflates a menu only for
     * exactly 0, 1 or 2.
     */
    private var type = 0
    private val SEND_USER = 1
    private val RECEIVE_USER = 2
    private var ADDRESS_BOOK = 0

    private val compositeDisposable = CompositeDisposable()
    private var isHJ = false
    /**
     * Raw spinner position; stays null unless setPayTypeSpinner ran, which happens only for a
     * sender when isHJ is false, and validation treats null and 0 alike as no choice.
     */
    private var payType : Int? = null
    /**
     * Never set by typing: only setUserData, a recent-entry click and the GetUserInfo or
     * GetUserAddress events assign it, and checkAllDataFilled rejects the form while it is null or
     * empty.
     */
    private var zipCode : String? = null

    private var isModify = false
    /**
     * Index of the stored entry being edited; makeUserInfo sends -1 while this is null, so a new
     * entry reaches the presenter with idx -1.
     */
    private var existingIdx : Int? = null
    /**
     * Becomes true only in modify mode when the loaded entry's isSection is "user", and
     * makeUserInfo then writes "user" back into isSection.
     */
    private var isUser : Boolean? = null

    /**
     * The observer redraws the check circle on every assignment, so callers only flip the Boolean;
     * because it reads binding, it must not be assigned before onCreateView sets binding.
     */
    private var isCheckedBaseInfo: Boolean by Delegates.observable(false) { _, _, new ->
        binding.chkBaseInfo.background =
            if (new) ContextCompat.getDrawable(binding.chkBaseInfo.context, R.drawable.check_circle_keycolor)
            else ContextCompat.getDrawable(binding.chkBaseInfo.context, R.drawable.uncheck_circle_outline)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_user, null, false)
        presenter = InputUserPresenter(context!!, this)

        // Keys match those written by newInstance; missing keys default to false and 0, so a
        // fragment without arguments acts as a new address-book form.
        arguments?.let {
            isHJ = it.getBoolean("isHJ", false)
            type = it.getInt("type", 0)
            isModify = it.getBoolean("isModify", false)
        }

        binding.isModify = isModify
        // Step and isHanjin are bound only for new entries: a sender shows step 3, every other
        // type step 4.
        if(!isModify){
            binding.step = if(type == SEND_USER) 3 else 4
            binding.isHanjin = isHJ
        }


        setHasOptionsMenu(true)
        (activity as ReserveBaseActivity).apply {
            setToolbar(binding.toolbar)
            // The when both runs the per-type setup and yields the string assigned as the activity
            // title.
            title = when (type) {
                SEND_USER -> {
                    (activity as ReserveBaseActivity).also {
                        SLog.d("InputUserFragment_$type : ${it.requestData}")
                    }

                    // An edited sender is filled from the intent; a new sender is prefilled from
                    // the saved base info instead.
                    if(isModify) getModifyInfo()
                    else getIsUserData()

                    if(!isHJ) setPayTypeSpinner()
                    getString(R.string.fragment_title_sender)

                }
                RECEIVE_USER -> {
                    (activity as ReserveBaseActivity).also {
                        SLog.d("InputUserFragment_$type : ${it.requestData}")
                    }

                    // Recent entries are requested first; the presenter answers through
                    // makeLatestInfoButton, and in modify mode the intent data is then written
                    // into the fields.
                    presenter.getLatelyData()

                    if(isModify) getModifyInfo()

                    // For receivers the same checkbox is relabeled; on submit its state decides
                    // whether the entry is also saved through presenter.addInfo.
                    binding.txtBaseInfoAgree.text = getString(R.string.add_addressList)
                    getString(R.string.fragment_title_receiver)


                }
                else -> {
                    binding.btnAddressList.visibility = View.GONE
                    binding.btnCancel.visibility = View.GONE
                    // Only the layout variable is forced to true; the isModify field keeps the
                    // argument value, so the menu and save logic still tell a new entry from an
                    // edit.
                    binding.isModify = true

                    if(isModify) getModifyInfo()

                    getString(R.string.fragment_title_address_book)
                }
            }
        }

        if (!isHJ) {
            binding.processStep.step4Line.visibility = View.GONE
        }

        binding.btnCancel.setOnClickListener {
            activity?.finish()
        }

        // No result is awaited from either screen; the form changes only when a GetUserInfo or
        // GetUserAddress event reaches listenRxEvent.
        binding.btnAddressList.setOnClickListener {
            val intent = Intent(context!!, AddressListActivity::class.java)
            startActivity(intent)
        }

        binding.editAddres1.setOnClickListener {
            val intent = Intent(context!!, SearchAddressActivity::class.java)
            startActivity(intent)
        }

        binding.chkBaseInfo.setOnClickListener {
            isCheckedBaseInfo = !isCheckedBaseInfo
        }


        // Subscriptions are made each time the view is created and cleared in onDestroyView, so
        // they live only as long as binding.
        listenRxEvent()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes the current subscriptions but keeps the container usable, so
        // onCreateView can subscribe again when the view is recreated.
        compositeDisposable.clear()

    }

    /**
     * Address-book forms get menu_input with delete visible only when editing; edited senders and
     * receivers get reserve_modify_menu and hide checkRegLayout; new senders and receivers add no
     * items here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (type == ADDRESS_BOOK) {
            inflater.inflate(R.menu.menu_input, menu)

            menu.findItem(R.id.delete).isVisible = isModify
            menu.findItem(R.id.send).isVisible = true

        } else if (type == SEND_USER || type == RECEIVE_USER) {
            if(isModify){
                binding.checkRegLayout.visibility = View.GONE
                inflater.inflate(R.menu.reserve_modify_menu, menu)
            }else super.onCreateOptionsMenu(menu, inflater)
        }
    }


    /**
     * Delete and home are handled directly; every other item id goes through checkAllDataFilled
     * first and can only act when it returns 1.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            if (type == ADDRESS_BOOK) {
                // The dialog is asynchronous, so false is returned at once; on OK the current form
                // goes to presenter.deleteInfo, a refresh event is published and the activity
                // closes.
                AlertDialog.Builder(context!!)
                    .setMessage(context!!.getString(R.string.string_delete_info))
                    .setPositiveButton(context!!.getString(R.string.positive_btn_ok)) { _, _ ->

                        val data = makeUserInfo()

                        presenter.deleteInfo(data)

                        CommonRxBus.publish(CommonRxEvent.RefreshReserveAddress())
                        activity?.finish()

                    }
                    .setNegativeButton(context!!.getString(R.string.negative_btn_negative), null)
                    .show()

            }
            return false
        } else if (item.itemId == android.R.id.home) {
            when (type) {
                // Only the address-book form closes itself on home; other types leave home to the
                // default handling.
                ADDRESS_BOOK -> {
                    activity?.finish()
                    return false
                }
                else -> return super.onOptionsItemSelected(item)
            }

        } else {

            // Checks stop at the first failure, so an empty zip code reports -1 even when the name
            // is also empty.
            when(checkAllDataFilled()){
                -2 -> {
                    showErrorSnackBar( context!!.getString(R.string.not_valid_phone_num) )
                }
                -1 -> {
                    showErrorSnackBar( context!!.getString(R.string.not_exist_zipcode) )
                }
                0 -> {
                    showErrorSnackBar( context!!.getString(R.string.not_all_input) )
                }

                else -> {
                    when (item.itemId) {

                        R.id.send -> {

                            val data = makeUserInfo()

                            when (type) {
                                ADDRESS_BOOK -> {
                                    // Address-book entries are updated when editing and added
                                    // otherwise, and a refresh event follows so listening lists
                                    // can reload.
                                    if (isModify) presenter.updateInfo(data, isCheckedBaseInfo)
                                    else presenter.addInfo(data, type, isCheckedBaseInfo)
                                    CommonRxBus.publish(CommonRxEvent.RefreshReserveAddress())
                                }
                                else -> {


                                    // Sender and receiver entries reach the presenter only when
                                    // the checkbox is ticked; the activity finishes either way.
                                    if (isCheckedBaseInfo) {
                                        presenter.addInfo(data, type, true)
                                    }

                                }
                            }
                            activity?.finish()

                        }

                        R.id.do_next -> {
                            if (type == ADDRESS_BOOK) {
                                return false
                            } else {

                                // A new entry with the box ticked is also stored, then the values
                                // are copied into requestData; true marks the item as handled.
                                if(!isModify && isCheckedBaseInfo) {
                                    val data = makeUserInfo()
                                    presenter.addInfo(data,type,true)
                                }

                                setInputUserData()
                                return true
                            }
                        }


                        R.id.do_modify -> {
                            // The edited values go out with idx -1 and company "1" when isHJ is
                            // true, otherwise "2"; any live GetUserInfo subscriber, including
                            // listenRxEvent here, receives them.
                            CommonRxBus.publish(
                                CommonRxEvent.GetUserInfo(
                                    idx = -1,
                                    address1 = binding.editAddres1.text.toString(),
                                    zipCode = zipCode ?: "",
                                    address2 = binding.editAddres2.text.toString(),
                                    name = binding.editName.text.toString(),
                                    phone1 = binding.editPhone1.text.toString(),
                                    phone2 = binding.editPhone2.text.toString(),
                                    payType = payType.toString(),
                                    company = if(isHJ) "1" else "2")
                            )
                            activity?.finish()

                        }

                    }
                }
            }

        }

        // Reached after a failed validation and after send or modify, which already finished the
        // activity.
        return super.onOptionsItemSelected(item)
    }

    // 1: all filled, 0: missing input, -1: no zip code, -2: invalid phone number
    private fun checkAllDataFilled(): Int {

        // Order of checks: zip code, then pay type for a non-isHJ sender, then name, both address
        // lines and phone1; phone2 is optional, and phone1 is checked by the presenter last.
        if (zipCode.isNullOrEmpty()) return -1

        if (!isHJ && type == SEND_USER) {
            // Position 0 counts as no choice, so the first entry of the pay_type array can never
            // pass validation.
            if (payType == null || payType == 0) {
                return 0
            }
        }

        if (binding.editName.text.isNullOrBlank()) return 0
        if (binding.editAddres1.text.isNullOrBlank()) return 0
        if (binding.editAddres2.text.isNullOrBlank()) return 0
        if (binding.editPhone1.text.isNullOrBlank()) return 0
        if (!presenter.isValidPhoneNumber(binding.editPhone1.text.toString())) return -2

        return 1
    }

    private fun setInputUserData() {
        // requestData is owned by the host activity and read after this screen, so the sender or
        // receiver fields written here carry to the later steps.
        val node = (activity as ReserveBaseActivity).requestData
        if (type == SEND_USER) {
            node.sndName = binding.editName.text.toString()
            node.sndZip = zipCode
            node.sndAddress1 = binding.editAddres1.text.toString()
            node.sndAddress2 = binding.editAddres2.text.toString()
            node.sndTelNum = binding.editPhone1.text.toString()
            // The second phone falls back to the first when blank: phone1 "0101" with phone2 "  "
            // stores "0101".
            node.sndHPH = if(binding.editPhone2.text.toString().isBlank()) binding.editPhone1.text.toString() else binding.editPhone2.text.toString()
            if (!isHJ) {
                // A null payType is stored as "1"; isHJ forms leave payTypeCU untouched.
                node.payTypeCU = payType?.toString() ?: "1"
            }
        } else if (type == RECEIVE_USER) {
            node.rcvName = binding.editName.text.toString()
            node.rcvZip = zipCode
            node.rcvAddress1 = binding.editAddres1.text.toString()
            node.rcvAddress2 = binding.editAddres2.text.toString()
            node.rcvTelNum = binding.editPhone1.text.toString()
            node.rcvHPH = if(binding.editPhone2.text.toString().isBlank()) binding.editPhone1.text.toString() else binding.editPhone2.text.toString()
        }
    }

    /**
     * The preference holds JSON of one InputUserInfoModel; an empty or missing value leaves the
     * form blank, and company "2" with isHJ set goes to presenter.searchAddress instead of the
     * fields.
     */
    private fun getIsUserData() {
        val userData =
            RequestManager.getInstance().pref.getValue("base_user_info", "") ?: ""

        if (userData.isNotEmpty()) {
            val data = Gson().fromJson(userData, InputUserInfoModel::class.java)
            if(data.company == "2" && isHJ) presenter.searchAddress(data)
            else setUserData(data)
        }
    }

    private fun getModifyInfo(){
        // Without an activity, an intent or a "userInfo" extra the form is left as it is.
        activity?.let {activity ->
            activity.intent?.let {  intent ->
                val modifyData = intent.getParcelableExtra<InputUserInfoModel>("userInfo")
                modifyData?.let {
                    setUserData(it)
                }
            }
        }

    }

    private fun setPayTypeSpinner() {
        binding.frameSpinner.visibility = View.VISIBLE
        binding.spinnerPayType.apply {
            // Items come from R.array.pay_type, and only the selected position is kept, in
            // payType.
            val adapter = ArrayAdapter.createFromResource(
                context!!,
                R.array.pay_type,
                R.layout.spinner_custom_item
            )
            adapter.setDropDownViewResource(R.layout.spinner_custom_item)

            setAdapter(adapter)

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    payType = position
                }
            }
        }

    }

    /**
     * Clears focus and hides the soft keyboard for the windows of four edit fields before a
     * snackbar is shown.
     */
    private fun keyboardDown() {
        activity?.let {
            it.window?.decorView?.clearFocus()
        }
        context?.let {
            val inputMethodService = it.getSystemService(Context.INPUT_METHOD_SERVICE)
            (inputMethodService as InputMethodManager?)?.apply {
                hideSoftInputFromWindow(
                    binding.editName.windowToken,
                    0
                )
                hideSoftInputFromWindow(
                    binding.editAddres2.windowToken,
                    0
                )
                hideSoftInputFromWindow(
                    binding.editPhone1.windowToken,
                    0
                )
                hideSoftInputFromWindow(
                    binding.editPhone2.windowToken,
                    0
                )
            }
        }
    }

    private fun showErrorSnackBar(message: String) {
        keyboardDown()
        Snackbar.with(context)
            .type(SnackbarType.MULTI_LINE)
            .text(message)
            .show(activity)
    }


    /**
     * Both sendAddr and addrFull join the two address lines with a space, so "Main St" and "101"
     * give "Main St 101"; payType is always empty here.
     */
    private fun makeUserInfo(): InputUserInfoModel {
        return InputUserInfoModel(
            idx = existingIdx?:-1,
            userName = binding.editName.text.toString(),
            userZipcode = zipCode,
            sendAddr = "${binding.editAddres1.text} ${binding.editAddres2.text}",
            userAddr1 = binding.editAddres1.text.toString(),
            userAddr2 = binding.editAddres2.text.toString(),
            userPhone1 = binding.editPhone1.text.toString(),
            userPhone2 = binding.editPhone2.text.toString(),
            esName = "",
            addrFull = "${binding.editAddres1.text} ${binding.editAddres2.text}",
            payType = "",
            company = if(isHJ) "1" else "2",
            isSection = if (isUser == true) "user" else ""
        )
    }



    /**
     * Rebuilds the recent list on each call by removing the old buttons first; an empty list shows
     * a single button carrying the no-data text.
     */
    override fun makeLatestInfoButton(list: ArrayList<InputUserInfoModel>) {
        binding.includeRequestLately.root.visibility = View.VISIBLE
        val context = context!!
            binding.includeRequestLately.latelyTitle.text = context.getString(R.string.string_address_lately)


            binding.includeRequestLately.latelyContent.removeAllViews()

            if (list.size == 0) {
                LayoutInflater.from(context).inflate(R.layout.request_lately_button, null).also {
                    it.requireViewById<TextView>(R.id.latelyName).text = it.context.getString(R.string.no_reserve_recent_data)

                    binding.includeRequestLately.latelyContent.addView(it)
                }
            } else {

                list.forEachIndexed { idx, data ->
                    LayoutInflater.from(context).inflate(R.layout.request_lately_button, null).also {
                        it.requireViewById<TextView>(R.id.latelyName).text = data.userName
                        it.requireViewById<FrameLayout>(R.id.latelyButton).tag = idx
                        // A click copies that entry into the fields and zipCode but leaves
                        // existingIdx alone, so saving afterwards still adds rather than updates.
                        it.requireViewById<FrameLayout>(R.id.latelyButton).setOnClickListener {_->
                            binding.editName.setText(data.userName)
                            binding.editAddres1.setText(data.userAddr1)
                            binding.editAddres2.setText(data.userAddr2)
                            binding.editPhone1.setText(data.userPhone1)
                            binding.editPhone2.setText(data.userPhone2)
                            zipCode = data.userZipcode
                        }

                        binding.includeRequestLately.latelyContent.addView(it)
                    }
                }
            }

    }


    /**
     * Both subscriptions go into compositeDisposable, and errors are only printed, not shown to
     * the user.
     */
    private fun listenRxEvent(){
        //reserve address

        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.GetUserInfo::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->

                    val data = InputUserInfoModel(idx = info.idx,
                        userName=info.name,
                        userZipcode = info.zipCode,
                        sendAddr = info.address1,
                        userAddr1 = info.address1,
                        userAddr2 = info.address2,
                        userPhone1 = info.phone1,
                        userPhone2 = info.phone2,
                        esName = "",
                        addrFull = "${info.address1} ${info.address2}",
                        payType = info.payType,
                        company=info.company,
                        isSection = ""
                    )

                    // Same rule as getIsUserData: company "2" while isHJ is true goes to the
                    // presenter; otherwise the fields, zipCode and existingIdx are taken from the
                    // event.
                    if(info.company == "2" && isHJ) presenter.searchAddress(data)
                    else{
                        setUserData(data)
                        zipCode = info.zipCode
                        existingIdx = info.idx
                    }

                }, { it.printStackTrace() })

        )

        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.GetUserAddress::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())

                .subscribe({ info ->
                    binding.editAddres1.setText(info.address)
                    // Only the first address line and the zip code are replaced; the name, second
                    // line and phones stay as typed.
                    zipCode = info.zipCode
                }, { it.printStackTrace() })

        )

    }

    /**
     * Overwrites all five text fields and zipCode; in modify mode it also records idx and ticks
     * the box for "user" entries, and it never unticks it.
     */
    override fun setUserData(info: InputUserInfoModel) {
        binding.editName.setText(info.userName)
        binding.editAddres1.setText(info.userAddr1)
        binding.editAddres2.setText(info.userAddr2)
        binding.editPhone1.setText(info.userPhone1)
        binding.editPhone2.setText(info.userPhone2)
        zipCode = info.userZipcode

        if(isModify){
            existingIdx = info.idx
            if(info.isSection == "user"){
                isUser = true
                isCheckedBaseInfo = true
            }
        }
    }

    /**
     * Called by the presenter; shows a fixed message whose single button only dismisses the
     * dialog.
     */
    override fun showAddressErrorDialog() {
        AlertDialog.Builder(context!!)
            .setMessage("해당지역은 배달 가능 지역이 아닙니다. 주소 검색을 다시 해주세요.")
            .setPositiveButton("확인", null)
            .show()
    }

    companion object {
        /**
         * userType takes 1 for a sender, 2 for a receiver or 0 for an address-book entry, matching
         * the constants onCreateView compares against.
         */
        fun newInstance(isHanjin : Boolean, userType: Int, isModify: Boolean) =
            InputUserFragment()
                .also {
                    it.arguments = Bundle().also { bundle ->
                        bundle.putBoolean("isHJ", isHanjin)
                        bundle.putInt("type", userType)
                        bundle.putBoolean("isModify", isModify)
                    }
                }
    }
}
