/*
 * Loads and changes the user's gift push notification settings and passes the results to the view.
 * Both requests are built from the user id and phone number read through CommonFunction plus the
 * fixed device type. They run through KakaoGiftUseCase on the io scheduler and deliver on the
 * Android main thread. Every subscription joins one CompositeDisposable, which the owner should
 * release with dispose() when the screen goes away.
 */
package com.melmero.shopping.presentation.kakaogiftsetting

import android.content.Context

import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.data.KakaoGiftDataRepository
import com.melmero.shopping.domain.KakaoGiftRepository
import com.melmero.shopping.domain.model.GiftNotiInfoRequestModel
import com.melmero.shopping.domain.model.GiftNotiRequestModel
import com.melmero.shopping.domain.usecase.KakaoGiftUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShopDiaryKakaoGiftSettingPresenter(
    private val context: Context,
    private val view: ShopDiaryKakaoGiftSettingContract.View
) :
    ShopDiaryKakaoGiftSettingContract.Presenter {

    private val repository: KakaoGiftRepository = KakaoGiftDataRepository(context)
    private val shoppingDiaryManager = ShoppingDiaryManager.getInstance()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Once disposed, a CompositeDisposable disposes anything added to it at once, so results of
     * later getNotiInfo or setPushNoti calls are never delivered.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun getNotiInfo() {
        // The use case may return null; then nothing subscribes and the view gets neither data nor
        // an error dialog.
        val result = KakaoGiftUseCase(repository)
            .getNotiInfo(
                GiftNotiInfoRequestModel(
                    CommonFunction.getUserId(context), CommonFunction.getPhoneNo(
                        context
                    ), deviceType
                )
            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Both server values go through getIndex, so a coupon term of 3 and a delivery
                // term of 1 reach the view as indexes 1 and 2.
                view.setNotiInfo(getIndex(it.kakaoPushExp), getIndex(it.kakaoPushDest))
            }, {
                it.printStackTrace()
                view.errorDialog(GET_TYPE_ERROR)
            })
        result?.let {
            compositeDisposable.add(it)
        }
    }

    override fun setPushNoti(type: Int, state: Int) {
        val data = GiftNotiRequestModel(
            CommonFunction.getUserId(context),
            deviceType,
            CommonFunction.getPhoneNo(context)
        )
        // Only the field for the chosen type is filled; a type other than isCOUPON or isDELIVER
        // leaves both fields at their model defaults.
        when (type) {
            isCOUPON -> {
                data.kakaoPushExp = getTerm(state)
            }
            isDELIVER -> {
                data.kakaoPushDest = getTerm(state)
            }
        }


        val result = KakaoGiftUseCase(repository)
            .setPushNoti(data)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Only the exact reply "Y" counts as success, and the view then gets the option
                // index the user picked rather than the day count that was sent.
                if (it == "Y") {
                    view.setState(state)
                } else {
                    view.errorDialog(SET_TYPE_ERROR)
                }
            }, {
                it.printStackTrace()
                view.errorDialog(SET_TYPE_ERROR)
            })
        result?.let {
            compositeDisposable.add(it)
        }
    }

    // Maps a notification day count from the server to the option index shown on screen
    private fun getIndex(state: Int): Int {
        // Any count other than 5, 3 or 1 lands on index 3.
        return when (state) {
            FIVEDAYS -> {
                0
            }
            ONEDAY -> {
                2
            }
            THREEDAYS -> {
                1
            }
            else -> {
                3
            }
        }
    }

    // Maps a selected option index to the notification day count sent to the server
    private fun getTerm(state: Int): Int {
        // Index 3, or any other unlisted index, gives -1.
        return when (state) {
            0 -> {
                FIVEDAYS
            }
            1 -> {
                THREEDAYS
            }
            2 -> {
                ONEDAY
            }
            else -> {
                -1
            }
        }
    }

    private companion object {
        const val deviceType = "S"
        const val NONE = -1
        const val FIVEDAYS = 5
        const val THREEDAYS = 3
        const val ONEDAY = 1
        const val isCOUPON = 1
        const val isDELIVER = 2
        const val GET_TYPE_ERROR = 1
        const val SET_TYPE_ERROR = 2
    }
}
