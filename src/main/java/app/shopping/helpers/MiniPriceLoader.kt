/*
 * Fetches lowest-price and category data for purchased items from EnuriPriceAPI and hands the
 * results to listener callbacks. Each fetch builds an RxJava chain that sends the request on the
 * IO scheduler, reads and parses the body on the computation scheduler, and delivers the result on
 * the main thread. Every subscription is kept in one shared CompositeDisposable. Failures along a
 * chain become fallback callbacks instead of exceptions: either a null MiniPrice, or the category
 * "미분류" set on the PurchaseInfo.
 */
package app.shopping.helpers

import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.melmero.log.SLog
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.CategoryInfo
import com.melmero.shopping.model.MiniPrice
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.utils.EnuriPriceAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class MiniPriceLoader {

    private val disposables = CompositeDisposable()

    interface MiniPriceListener {
        fun onMiniPrice(miniPrice: MiniPrice?)
    }

    interface CategoryListener {
        fun onCategory(purchaseInfo: PurchaseInfo)
    }

    /**
     * Reads the whole body as text. A null body makes !! throw, and the chain routes that to its
     * error handler.
     */
    private fun readBody(it: Response<ResponseBody>): String =
        it.body()!!.string()

    private fun parseJson(it: String): JSONObject =
        JSONObject(it)

    private fun getItemName(it: JSONObject): String? =
        it.getString("name")

    /**
     * Used by fetchShopCategoryAsSt. A null or empty name becomes "미분류", and the listener gets
     * back the same PurchaseInfo instance after the update.
     */
    private fun applyCategoryName(
        purchaseInfo: PurchaseInfo,
        categoryListener: CategoryListener,
        name: String?
    ) {
        if (TextUtils.isEmpty(name)) {
            purchaseInfo.setCategory("미분류")
        } else {
            purchaseInfo.setCategory(name)
        }
        categoryListener.onCategory(purchaseInfo)
    }

    fun fetchMiniPrice(
        modelNo: String,
        listener: MiniPriceListener
    ) {
        SLog.e("++getMinimumPrice++")
        SLog.e("modelNo : $modelNo")
        // EnuriPriceAPI.obtain()!! runs on the calling thread, so a null there throws to the
        // caller instead of reaching the error callback.
        disposables.add(
            EnuriPriceAPI.obtain()!!.getPriceApi().getMiniPrice(modelNo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { readMiniPriceBody(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { deliverMiniPrice(listener, it) },
                    { deliverMiniPriceError(listener, it) }
                )
        )
    }

    private fun readMiniPriceBody(it: Response<ResponseBody>): String =
        it.body()!!.string()

    /**
     * Runs on the main thread. Only a "result" field equal to "00" produces a MiniPrice, which
     * Gson parses from the same JSON; any other code yields null.
     */
    private fun deliverMiniPrice(listener: MiniPriceListener, result: String) {
        SLog.e("$result")
        val json = JSONObject(result)
        if (TextUtils.equals("00", json.getString("result"))) {
            listener.onMiniPrice(GsonBuilder().create().fromJson(json.toString(), MiniPrice::class.java))
        } else {
            listener.onMiniPrice(null)
        }
    }

    private fun deliverMiniPriceError(listener: MiniPriceListener, error: Throwable) {
        SLog.e("${error.message}")
        listener.onMiniPrice(null)
    }

    /**
     *쇼핑몰 상품정보를 통한 에누리 카테고리 검색
     */
    fun fetchShopCategory(
        purchaseInfo: PurchaseInfo,
        listener: CategoryListener
    ) {
        SLog.e("++getShopCategory++")
        SLog.e("PurchaseInfo : $purchaseInfo")
        // A null shop or product number is sent as an empty string. The "category" value of the
        // response is read as a string and then parsed as CategoryInfo JSON by
        // applyCategoryResponse.
        disposables.add(
            EnuriPriceAPI.obtain()!!.getCategoryApi().getCategory(
                purchaseInfo.getShop() ?: "",
                purchaseInfo.getProductNum() ?: ""
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { readCategoryBody(it) }
                .map { parseCategoryJson(it) }
                .map { getCategoryName(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyCategoryResponse(purchaseInfo, listener, it) },
                    { applyCategoryError(purchaseInfo, listener, it) }
                )
        )
    }

    private fun readCategoryBody(it: Response<ResponseBody>): String =
        it.body()!!.string()

    private fun parseCategoryJson(it: String): JSONObject =
        JSONObject(it)

    private fun getCategoryName(it: JSONObject): String? =
        it.getString("category")

    private fun applyCategoryResponse(
        purchaseInfo: PurchaseInfo,
        listener: CategoryListener,
        json: String?
    ) {
        SLog.e("it : $json")
        var categoryName: String = ""
        var modelNo: String = ""
        if (TextUtils.isEmpty(json)) {
            categoryName = "미분류"
            modelNo = ""
        } else {
            var categoryInfo =
                GsonBuilder().setPrettyPrinting().create().fromJson(json, CategoryInfo::class.java)
            // The category is kept only when modelno is not "-991", lname and lcode are both
            // non-empty, and categoryNameToCode(lname) is not "999". Otherwise the category falls
            // back to "미분류", but modelno is still copied. Example: modelno "12" with lname and
            // lcode set and a mapped code other than "999" gives category lname and EmodelNo "12".
            if (!TextUtils.equals(
                    "-991",
                    categoryInfo.getModelno()
                ) && !TextUtils.isEmpty(categoryInfo.getLname()) && !TextUtils.isEmpty(
                    categoryInfo.getLcode()
                ) && !TextUtils.equals(
                    "999",
                    ShoppingDiaryUtils.categoryNameToCode(categoryInfo.getLname())
                )
            ) {
                categoryName = categoryInfo.getLname()
                modelNo = categoryInfo.getModelno()
            } else {
                categoryName = "미분류"
                modelNo = categoryInfo.getModelno()
            }
        }


        purchaseInfo.setCategory(categoryName)
        purchaseInfo.setEmodelNo(modelNo)

        listener.onCategory(purchaseInfo)
    }

    /**
     * A failure anywhere in the chain, such as a missing body, bad JSON or a missing "category"
     * key, resets both the category and the model number before the listener is called.
     */
    private fun applyCategoryError(
        purchaseInfo: PurchaseInfo,
        listener: CategoryListener,
        error: Throwable
    ) {
        SLog.e("it : ${error.message}")
        purchaseInfo.setCategory("미분류")
        purchaseInfo.setEmodelNo("")
        listener.onCategory(purchaseInfo)
    }

    /**
     *주문 상품 정보를 통한 카테고리 검색
     */
    fun fetchShopCategoryAsSt(
        purchaseInfo: PurchaseInfo,
        listener: CategoryListener
    ) {
        SLog.e("++getShopCategoryAsST++")
        // getItem()!! throws on the calling thread before any request is made, so the PurchaseInfo
        // needs a non-null item. The item is the only value sent.
        disposables.add(
            EnuriPriceAPI.obtain()!!.getSTCategoryApi().getCategory(purchaseInfo.getItem()!!)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { readBody(it) }
                .map { parseJson(it) }
                .map { getItemName(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyCategoryName(purchaseInfo, listener, it) },
                    { applyCategoryFailure(purchaseInfo, listener, it) }
                )
        )
    }

    /**
     * Unlike applyCategoryError, this resets only the category and leaves EmodelNo as it was.
     */
    private fun applyCategoryFailure(
        purchaseInfo: PurchaseInfo,
        listener: CategoryListener,
        error: Throwable
    ) {
        purchaseInfo.setCategory("미분류")
        listener.onCategory(purchaseInfo)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so fetches started on
     * this loader after this call never deliver.
     */
    fun dispose() {
        disposables.dispose()
    }
}
