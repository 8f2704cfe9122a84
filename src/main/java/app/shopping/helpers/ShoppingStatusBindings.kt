/*
 * Sets loading fades, status texts, icons and colors on shopping screen views. Each @JvmStatic
 * function in the object is a Java-callable static entry point that forwards its arguments
 * unchanged to one shared, stateless StatusBinder, which does the view work. The setters log their
 * input and write the view directly, so they must be called on the main thread. The exception is
 * the fade, which is posted to the main thread through RxJava.
 */
package app.shopping.helpers

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melmero.log.SLog
import com.melmero.shopping.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object ShoppingStatusBindings {

    @JvmField
    val binder = StatusBinder()

    @JvmStatic
    fun bindLoading(view: View, loading: Boolean?) {
        binder.setLoading(view, loading)
    }

    @JvmStatic
    fun bindAuthShopNumber(view: TextView, authShopNumber: String?) {
        binder.setAuthShopNumberText(view, authShopNumber)
    }

    @JvmStatic
    fun bindCrawlStatus(view: TextView, completedCrawling: Int) {
        binder.setCrawlStatusText(view, completedCrawling)
    }

    @JvmStatic
    fun bindCrawlIcon(view: ImageView, completedCrawling: Int) {
        binder.setCrawlStatusIcon(view, completedCrawling)
    }

    @JvmStatic
    fun bindAuthState(view: TextView, isCompletedAuth: Boolean) {
        binder.setAuthStateText(view, isCompletedAuth)
    }

    @JvmStatic
    fun bindShopNumber(view: TextView, shopNumber: String?) {
        binder.setShopNumberText(view, shopNumber)
    }

    @JvmStatic
    fun bindPurchaseCount(view: TextView, purchaseInfoNumber: Int) {
        binder.setPurchaseCountText(view, purchaseInfoNumber)
    }

    class StatusBinder {

        /**
         * Starts a 1000 ms alpha animation from 1 to 0 only when the view is fully opaque, so a
         * repeated call during or after a fade does not restart it.
         */
        private fun fadeOut(targetView: View, loading: Boolean?) {
            if (targetView.alpha == 1.0f) {
                SLog.d("subscribe")
                val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.0f)
                fadeOut.duration = 1000L
                fadeOut.start()
            }
        }

        /**
         * true schedules the fade on the main thread. false or null snaps alpha back to 1 and
         * makes the view VISIBLE, which also lets a later true fade it again.
         */
        fun setLoading(targetView: View, loading: Boolean?) {

           targetView.apply {
               if (loading == true) {
                   Observable.just(loading)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe {
                           fadeOut(targetView, it)
                       }
               } else {
                   alpha = 1F
                   visibility = View.VISIBLE
               }
           }
        }

        /**
         * String.format renders a null authShopNumber as the text "null".
         */
        fun setAuthShopNumberText(view: TextView, authShopNumber: String?) {
            SLog.d("authShopNumber $authShopNumber")
            String.format(
                "%s개의 패션전문몰, 개인, 소호몰을 지원하고 있습니다.\n한글로 검색되지 않으면 영문으로 입력해보세요.",
                authShopNumber
            ).apply {
                view.text = this
            }
        }

        fun setCrawlStatusText(view: TextView, completedCrawling: Int) {
            SLog.d("completedCrawling $completedCrawling")
            // 0 and 2 show the same in-progress text and differ only in the icon set by
            // setCrawlStatusIcon, where 2 is the error image. Any other value leaves the text as
            // it was.
            when (completedCrawling) {
                0 ->
                    view.text = "휴대폰번호로 주문한 내역 조회중"
                1 ->
                    view.text = "휴대폰번호로 주문한 내역 조회 완료"
                2 ->
                    view.text = "휴대폰번호로 주문한 내역 조회중"
            }
        }

        fun setCrawlStatusIcon(view: ImageView, completedCrawling: Int) {
            SLog.d("completedCrawling $completedCrawling")
            // Any value other than 0, 1 or 2 leaves the current image unchanged.
            when (completedCrawling) {
                0 ->
                    view.setImageResource(R.drawable.bg_shop_process_gathering_makeshop)
                1 ->
                    view.setImageResource(R.drawable.bg_shop_process_complete)
                2 ->
                    view.setImageResource(R.drawable.bg_shop_process_error)
            }
        }

        fun setAuthStateText(view: TextView, isCompletedAuth: Boolean) {
            SLog.d("isCompletedAuth $isCompletedAuth")
            view.apply {
                // The color comes from the common library's resources, not this module's R, and is
                // resolved through the view's own context.
                if (isCompletedAuth) {
                    text = "사용중"
                    setTextColor(
                        ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                    )
                } else {
                    text = "미사용"
                    setTextColor(
                        ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_aaaaaa)
                    )
                }
            }
        }

        fun setShopNumberText(view: TextView, shopNumber: String?) {
            SLog.d("shopNumber $shopNumber")
            String.format(
                "어이쿠, 이런!\n%s 은(는)\n지원하지 않는 쇼핑몰입니다.",
                shopNumber
            ).apply {
                view.text = this
            }
        }

        fun setPurchaseCountText(view: TextView, purchaseInfoNumber: Int) {
            SLog.d("purchaseInfoNumber $purchaseInfoNumber")
            view.apply {
                // Example: 3 gives "3건 수집완료", while 0 and any negative count show the no-orders
                // message instead.
                if (purchaseInfoNumber > 0) {
                    String.format(
                        "%d건 수집완료",
                        purchaseInfoNumber
                    ).apply {
                        text = this
                    }
                } else {
                    text = "수집된 주문이 없습니다."
                }
            }
        }
    }
}
