/*
 * Acts as the click callback for a purchase item. Invoking it opens ShoppingInfoActivity with the
 * item's idx as the "idx" extra, started through the owning ShopDiaryFragment.
 */
package com.melmero.smartparcel.presentation.shopdiary

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.presentation.shoppinginfo.ShoppingInfoActivity

internal class PurchaseInfoClickListener(
    private val view: RecyclerView,
    private val fragment: ShopDiaryFragment,
) : (PurchaseInfo) -> Unit {
    override fun invoke(purchaseInfo: PurchaseInfo) {
        val intent =
            Intent(view.context, ShoppingInfoActivity::class.java)
                .putExtra("idx", purchaseInfo.idx)

        fragment.startActivity(intent)
    }
}
