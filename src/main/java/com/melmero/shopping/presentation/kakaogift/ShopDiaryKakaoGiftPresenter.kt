/*
 * Loads the usable and used gift lists through KakaoGiftUseCase and passes them to the view, and
 * formats the stored update time for shop "52". Each load runs on the IO scheduler and delivers on
 * the main thread. Both subscriptions go into one CompositeDisposable, so dispose() cancels any
 * load still pending. On failure the view gets an empty list and an error dialog, so the list is
 * cleared rather than left as it was.
 */
package com.melmero.shopping.presentation.kakaogift

import android.content.Context
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.data.KakaoGiftDataRepository
import com.melmero.shopping.domain.KakaoGiftRepository
import com.melmero.shopping.domain.usecase.KakaoGiftUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShopDiaryKakaoGiftPresenter(private val context: Context, private val view: ShopDiaryKakaoGiftContract.View) :
    ShopDiaryKakaoGiftContract.Presenter {

    /**
     * Built once from the context and shared by the new KakaoGiftUseCase that each load creates.
     */
    private val repository: KakaoGiftRepository = KakaoGiftDataRepository(context)

    private val compositeDisposable = CompositeDisposable()

    /**
     * After disposal, RxJava's CompositeDisposable disposes any later add at once, so loads
     * requested afterwards never reach the view.
     */
    override fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    override fun getUsableGiftInfo() {
        compositeDisposable.add(
            KakaoGiftUseCase(repository).getUsableGiftInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.setUsableGiftInfo(it)
                    },
                    {
                        // The error path still calls setUsableGiftInfo with an empty list, so the
                        // view is always given a list whether or not the load succeeded.
                        it.printStackTrace()
                        view.setUsableGiftInfo(arrayListOf())
                        view.dialog("목록을 불러오는 중에 문제가 발생했습니다.\n잠시 후 다시 시도하세요.")
                    }
                )
        )
    }

    /**
     * Same flow as getUsableGiftInfo, aimed at setUsedGiftInfo.
     */
    override fun getUsedGiftInfo() {
        compositeDisposable.add(
            KakaoGiftUseCase(repository).getUsedGiftInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.setUsedGiftInfo(it)
                    },
                    {
                        it.printStackTrace()
                        view.setUsedGiftInfo(arrayListOf())
                        view.dialog("목록을 불러오는 중에 문제가 발생했습니다.\n잠시 후 다시 시도하세요.")
                    }
                )
        )

    }

    override fun getUpdateTime(): String {
        // Defaults to the current time in milliseconds when no account row exists for shop "52".
        var disconnectTime = System.currentTimeMillis().toString()
        val cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop("52")
        if (cursor.count > 0) {
            if (cursor.moveToNext())
                // Only the first row is read, and column 7 must hold a millisecond count because
                // it is parsed with toLong below.
                disconnectTime = cursor.getString(7)
        }
        cursor.close()

        // Gives year.month.day, the weekday name in the default locale in parentheses, then
        // 24-hour time with seconds.
        val mFormat = SimpleDateFormat("yyyy.MM.dd(E) HH:mm:ss", Locale.getDefault())
        val date = Date()
        date.time = disconnectTime.toLong()
        return mFormat.format(date) ?: ""

    }
}
