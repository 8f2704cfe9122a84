/*
 * Manages the account link for one fixed shop, whose code "41" prefixes its preference keys and
 * selects its records in the shopping diary managers. registerAccount saves a LoginInfo built from
 * that shop's entry in the company map. clearAuth resets the auth flags, cookies, stored accounts,
 * alarms and shop registration. showReauthDialog asks the user to confirm turning the feature off,
 * and formatPhone is a standalone helper that inserts dashes into a digit-only phone number.
 */
package app.shopping.helpers

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import crypto.CryptoException
import java.util.regex.Pattern

class MakeshopAuth {

    companion object {
        private const val MAKESHOP = "makeshop"

        // Shop code of this mall, used as key for preferences and managers
        private const val SHOP_CODE = "41"

        /**
         * Runs the five cleanup steps in order and returns true only if none threw. Any Exception
         * is caught and yields false, and steps finished before the failure stay applied. The
         * login flag key is SHOP_CODE plus "login", that is "41login".
         */
        fun clearAuth(context: Context): Boolean {
            var clear = false
            try {
                val pref = AppPreferences(context)
                pref.putBoolean("COMPLETE_MAKESHOP_AUTH", false)
                pref.putBoolean(SHOP_CODE + "login", false)
                ShoppingDiaryUtils.clearCookie(context, SHOP_CODE)
                ShoppingDiaryManager.getAccountDBAdapter().deleteByShop(SHOP_CODE)
                ShoppingDiaryManager.getPurchaseDBAdapter().deleteAlarm(SHOP_CODE)
                ShoppingDiaryManager.getInstance().removeShop(SHOP_CODE)
                clear = true
            } catch (e: Exception) {
                e.printStackTrace()
                clear = false
            }
            return clear
        }

        /**
         * Returns false without saving when the company map is null or has no entry for "41". Only
         * CryptoException is caught and turned into false; any other exception from the manager
         * calls reaches the caller.
         */
        fun registerAccount(context: Context): Boolean {
            var success = false
            try {
                if (ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()?.get(SHOP_CODE) == null) {
                    return false
                }
                val loginInfo = LoginInfo(
                    MAKESHOP,
                    MAKESHOP,
                    true,
                    ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get(SHOP_CODE),
                    true,
                    true
                )
                SLog.e("++setAccount++")
                ShoppingDiaryManager.getInstance().saveAccount(context, loginInfo)
                // Written under the key "41snsType" only after saveAccount returns, so it is
                // skipped when saving throws.
                AppPreferences(context).putString(SHOP_CODE + "snsType", "")
                success = true
            } catch (e: CryptoException) {
                success = false
                if (ShoppingDiaryManager.isDebug) {
                    SLog.d("--setAccount-- " + success)
                }
                SLog.d(e.message)
            }
            return success
        }

        /**
         * Pattern.matches needs the whole string to match, so null, input with dashes or spaces,
         * or a wrong digit count all return null. Example: "01012345678" splits greedily into 010,
         * 1234 and 5678 and becomes "010-1234-5678", while ten digits such as "0212345678" give
         * "021-234-5678".
         */
        fun formatPhone(phone: String?): String? {
            var ret: String? = null
            if (phone != null && Pattern.matches("(\\d{3})(\\d{3,4})(\\d{4})", phone)) {
                ret = Regex("(\\d{3})(\\d{3,4})(\\d{4})").replace(phone, "$1-$2-$3")
            }
            return ret
        }

        fun showReauthDialog(
            context: Context,
            positiveListener: DialogInterface.OnClickListener,
            negativeListener: DialogInterface.OnClickListener
        ) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("주문 간편연동 설정 확인")
            builder.setMessage("주문 간편연동 기능을 사용하지\n않으시겠습니까? 다시 사용하시려면\n휴대폰번호의 재인증이 필요합니다.")
            // The caller's negativeListener goes on the dialog's positive button (button1), and
            // positiveListener goes on its negative button (button2).
            builder.setPositiveButton("취소", negativeListener)
            builder.setNegativeButton("사용안함", positiveListener)
            // show() creates the dialog's views, so the findViewById lookups below only find the
            // message and button views after this call.
            val dailog = builder.show()
            val color = ContextCompat.getColor(context, R.color.color_dark_keycolor)

            dailog.findViewById<TextView?>(android.R.id.message).apply {
                this?.typeface = CommonFunction.getFontNomal(context)
            }
            dailog.findViewById<TextView?>(android.R.id.message).apply {
                // Adds 6 sp of extra line spacing converted to pixels, for example 18 px at a
                // scaled density of 3.0.
                this?.setLineSpacing(6f * context.resources.displayMetrics.scaledDensity, 1.0f)
            }
            dailog.findViewById<TextView?>(android.R.id.button1).apply {
                this?.typeface = CommonFunction.getFontNomal(context)
            }
            dailog.findViewById<TextView?>(android.R.id.button1).apply {
                this?.setTextColor(color)
            }
            dailog.findViewById<TextView?>(android.R.id.button2).apply {
                this?.typeface = CommonFunction.getFontNomal(context)
            }
            dailog.findViewById<TextView?>(android.R.id.button2).apply {
                this?.setTextColor(color)
            }
        }
    }
}
