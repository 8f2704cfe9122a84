/*
 * Shows the reservation-complete screen. The title is the default completion text, or, when a
 * visitDate extra in yyyyMMdd form is present, that date reformatted with its weekday, and the
 * description is shown only in that case. One button closes the screen, and the other opens the
 * apply form and then closes this screen.
 */
package com.melmero.parcelrequest.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.melmero.commonlibrary.CommonFunction
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.databinding.ActivityReserveCompleteBinding
import com.melmero.parcelrequest.presentation.applyform.ReserveApplyFormActivity

class ReserveCompleteActivity:AppCompatActivity() {
    private lateinit var binding:ActivityReserveCompleteBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reserve_complete)

        // 방문 날짜
        val visitDate = intent?.getStringExtra("visitDate") ?: ""

        //방문예약 신청완료
        var contentStr = getString(com.melmero.commonlibrary.R.string.reserve_complete_cu)

        // 방문예약일 있는 경우 예약날짜 표시
        if (visitDate.isNotEmpty()) {
            binding.description.visibility = View.VISIBLE
            // 예약날짜
            val dateStr = CommonFunction.convertDate(visitDate, "yyyyMMdd", "yyyy년 MM월 dd일")
            val day = CommonFunction.getCalendarDayOfWeek(visitDate, "yyyyMMdd")

            // If no weekday comes back, the formatted date is used, or the raw extra when
            // formatting also gives an empty string. Otherwise the title reads as the formatted
            // date followed by the weekday in parentheses.
            contentStr = when {
                day.isEmpty() -> {
                    if (dateStr.isNotEmpty()) dateStr else visitDate
                }
                else -> {
                    "$dateStr ($day)"
                }
            }
        } else binding.description.visibility = View.GONE

        binding.title.text = contentStr

        // 예약 메인으로 가기
        binding.goReserveMain.setOnClickListener {
            finish()
        }

        // 신청서 양식 가기
        binding.goReserveApply.setOnClickListener {
            startActivity(Intent(this@ReserveCompleteActivity,
                ReserveApplyFormActivity::class.java))
            // Finishing after the start removes this screen from the back stack, so going back
            // from the form does not return here.
            finish()
        }
    }
}
