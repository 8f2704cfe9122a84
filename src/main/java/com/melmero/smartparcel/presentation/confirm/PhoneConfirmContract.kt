/*
 * Defines the view–presenter contract for confirming a phone number. The presenter checks
 * membership by phone number or CI, sends the SMS and finishes the confirmation. It then reports
 * back through view callbacks for the birthday dialog, SMS failure, check results, leave-user
 * prompts, saving the number and final success. ActivityNavigation repeats the View callbacks so
 * that an activity can receive the same results. The only difference is that its getContext may
 * return null.
 */
package com.melmero.smartparcel.presentation.confirm

import android.content.Context
import io.reactivex.Single

interface PhoneConfirmContract {

    /**
     * Callbacks the presenter uses to report each stage of the check and SMS flow back to the
     * screen.
     */
    interface View {
        /**
         * 생년월일 확인
         */
        fun showBirthdayDialog(
                phoneNum: String,
                ci: String,
                gender: String,
                yyyy: String,
                mm: String,
                dd: String
        )

        /**
         * 빈값입력 메시지
         */
        fun emptyInformation(isEnabled: Boolean)

        /**
         * goToAuth
         */
        fun goToAuthWeb(url: String)

        /**
         * SMS 발송 실패
         */
        fun sendSmsFailed()

        /**
         * SMS 실제발송
         */
        fun needSendSMS(phoneNumber: String)

        /**
         * 체크실패(확인불가)
         */
        fun checkFailed()

        /**
         * 체크실패(인증실패)
         */
        fun checkAuthFailed(isSuccess: Boolean = false)

        /**
         * 체크성공(회원여부 확인불가)
         */
        fun checkSuccess()

        /**
         * 회원여부 확인메시지
         */
        fun showLeaveUserDialog(userId: String)

        /**
         * 전화번호 저장
         */
        fun savePhoneNumber(phoneNumber: String)

        /**
         * 컨펌 성공
         */
        fun confirmSuccess()

        /**
         * Called to close the confirm flow; the contract does not tie it to success or failure.
         */
        fun onFinish()

        /**
         * Context
         */
        fun getContext(): Context
    }

    /**
     * Operations the screen starts. Results arrive asynchronously through the View callbacks, not
     * through return values, except in checkEmoneyUser.
     */
    interface Presenter {
        /**
         * 회원가입 여부 확인
         */
        fun checkAuthUser(phoneNumber: String)

        /**
         * 회원가입 여부 확인
         */
        fun checkAuth(phoneNumber: String, ci: String)

        /**
         * The result is nullable, so callers must handle the case where no Single is returned
         * before subscribing.
         */
        fun checkEmoneyUser(): Single<Boolean>?

        fun sendSms(phoneNumber: String)

        /**
         * 인증완료
         */
        fun onCompleteConfirm()

        /**
         * Meant to be called when the screen stops, so that the presenter can release ongoing
         * work.
         */
        fun onStop()

        /**
         * SMS 발송 실패 후 버튼상태 되돌리기
         */
        fun revertBackStatus()
    }


    /**
     * Mirrors View one-for-one so that callbacks can be forwarded unchanged to an activity.
     */
    interface ActivityNavigation {
        /**
         * 생년월일 확인
         */
        fun showBirthdayDialog(
                phoneNum: String,
                ci: String,
                gender: String,
                yyyy: String,
                mm: String,
                dd: String
        )

        /**
         * 빈값입력 메시지
         */
        fun emptyInformation(isEnabled: Boolean)

        /**
         * goToAuth
         */
        fun goToAuthWeb(url: String)

        /**
         * SMS 발송 실패
         */
        fun sendSmsFailed()

        /**
         * SMS 실제발송
         */
        fun needSendSMS(phoneNumber: String)

        /**
         * 체크실패(확인불가)
         */
        fun checkFailed()

        /**
         * 체크실패(인증실패)
         */
        fun checkAuthFailed(isSuccess: Boolean = false)

        /**
         * 체크성공(회원여부 확인불가)
         */
        fun checkSuccess()

        /**
         * 회원여부 확인메시지
         */
        fun showLeaveUserDialog(userId: String)

        /**
         * 전화번호 저장
         */
        fun savePhoneNumber(phoneNumber: String)

        /**
         * 컨펌 성공
         */
        fun confirmSuccess()

        /**
         * Unlike View.getContext, this may return null, so implementations forwarding to it must
         * check the result.
         */
        fun onFinish()

        /**
         * Context
         */
        fun getContext(): Context?
    }
}
