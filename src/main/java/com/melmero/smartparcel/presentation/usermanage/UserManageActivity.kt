package com.melmero.smartparcel.presentation.usermanage

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.presentation.userwithdraw.UserWithdrawActivity

/**
 * The account screen that the settings open (its user row): shows the registered phone number,
 * changes it to a new one (UserManageContract) and opens the withdrawal.
 */
class UserManageActivity : NewBaseActivity(), UserManageContract.View {

    private lateinit var presenter: UserManageContract.Presenter
    private lateinit var phoneText: TextView
    private lateinit var newPhoneInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_manage)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setToolbar(toolbar)
        setSupportActionBar(toolbar)
        setMyActionBar(supportActionBar)
        setHomeButton()

        presenter = UserManagePresenter(this, this)
        phoneText = findViewById(R.id.user_phone_info)!!
        newPhoneInput = findViewById(R.id.text_new_phone)!!
        phoneText.text = CommonFunction.getPhoneNo(this)

        findViewById<TextView>(R.id.go_phone_change_popup)!!.setOnClickListener {
            val newPhone = newPhoneInput.text.toString().replace("-", "")
            if (newPhone.isEmpty()) return@setOnClickListener
            val ci = (applicationContext as SmartParcel).alarmPreferences.getString("CI", "") ?: ""
            presenter.changeUserPhoneNumber(ci, CommonFunction.getPhoneNo(this), newPhone)
        }
        findViewById<TextView>(R.id.go_withdraw)!!.setOnClickListener {
            startActivity(Intent(this, UserWithdrawActivity::class.java))
        }
    }

    override fun phoneChangeSuccess() {
        CommonFunction.setPhoneNo(this, newPhoneInput.text.toString().replace("-", ""))
        phoneText.text = CommonFunction.getPhoneNo(this)
        newPhoneInput.text.clear()
    }

    override fun showErrorDialog(errorCode: String) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.user_manage_change_failed, errorCode))
            .setPositiveButton(R.string.confirm, null)
            .show()
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }
}
