/*
 * Validates and stores address entries, reporting back through the view. The database adapter
 * opens on construction and closes in destroy, so add, update and delete calls must come in
 * between. Each accepted call ends with finishCallback; a rejected phone number shows the format
 * dialog instead.
 */
package com.melmero.parcelrequest.presentation.addressinfo

import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern

class AddressInfoPresenter(private val view: AddressInfoContract.View, private val fAddressDBAdapter: FAddressDBAdapter): AddressInfoContract.Presenter {
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // An optional prefix, then 3 to 4 digits and 4 digits; "010-1234-5678" and "1234 5678"
        // match, while a null phone becomes "" and fails.
        val regex = "^\\s*(02|031|032|033|041|042|043|051|052|053|054|055|061|062|063|064|070|010|011|016|017|018|019)?(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$"
        val p: Pattern = Pattern.compile(regex)
        val m = p.matcher(phoneNumber)
        return m.matches()
    }

    private val compositeDisposable by lazy { CompositeDisposable() }
    init {
        fAddressDBAdapter.open()
    }

    override fun addInfo(info: InputUserInfoModel) {
        if(!isValidPhoneNumber(info.userPhone1 ?: "")){
            view.showFormatErrorDialog()
            return
        }
        val checkDuplication = fAddressDBAdapter.checkDuplication(info)
        // A duplicate entry is not inserted but still ends with finishCallback.
        if(!checkDuplication) fAddressDBAdapter.insertItem(info, 1)
        view.finishCallback()
    }

    override fun deleteInfo(info: InputUserInfoModel) {
        // User entries live in the base_user_info preference, so deleting one blanks that value
        // instead of removing a database row.
        if(info.isSection == "user") RequestManager.getInstance().pref?.put("base_user_info", "") else fAddressDBAdapter.deleteItem(info.idx)
        view.finishCallback()
    }

    override fun destroy() {
        fAddressDBAdapter.close()
        compositeDisposable.dispose()
    }

    override fun updateInfo(info: InputUserInfoModel) {
        if(!isValidPhoneNumber(info.userPhone1 ?: "")){
            view.showFormatErrorDialog()
            return
        }
        // The user entry moves from the preference into the database as a new row.
        if(info.isSection == "user") {
            RequestManager.getInstance().pref?.put("base_user_info", "")
            fAddressDBAdapter.insertItem(info, 1)
        }else fAddressDBAdapter.updateItem(info.idx, info)
        view.finishCallback()
    }
}
