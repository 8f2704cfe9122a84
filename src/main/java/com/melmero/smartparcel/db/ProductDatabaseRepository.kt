/*
 * Reads and writes product rows through a ProductDAO from ParcelDatabase, resolved per repository
 * instance. Products are looked up by product number. They are inserted at most once per purchase
 * index, number, name and code combination. Image and info URLs are attached later, and the table
 * can be cleared. Several operations come in both a direct form and a Single form.
 */
package com.melmero.smartparcel.db

import android.content.Context
import com.melmero.smartparcel.db.common.ParcelDAOException
import com.melmero.smartparcel.db.common.ParcelDatabase
import com.melmero.smartparcel.db.product.ProductDAO
import com.melmero.smartparcel.db.product.ProductEntity
import io.reactivex.Single

class ProductDatabaseRepository(context: Context) {
    private var productDAO: ProductDAO? = null

    init {
        val db: ParcelDatabase? = ParcelDatabase.getInstance(context)
        productDAO = db?.productDAO
    }

    fun getProductEntity(productNo: String): ProductEntity? {
        return this.productDAO
                ?.getProductEntity(productNo)
    }

    fun getProductEntityToObservable(productNo: String): Single<ProductEntity> {
        return Single.create { emitter ->
            val query = this.productDAO?.getProductEntity(productNo)
            if(query == null)
                emitter.onError(ParcelDAOException("ProductEntity is null"))
            else
                emitter.onSuccess(query)

        }
    }

    /**
     * The duplicate check compares only purchaseIndex, productNo, productName and productCode. A
     * product that differs only in orderNo or memo is therefore skipped. purchaseIndex is passed
     * as the last constructor argument.
     */
    fun insertProduct(purchaseIndex: Long, productNo: String?, productName: String?, productCode: String?, orderNo: String?, memo: String?) {
        val productQuery: List<ProductEntity>? = this.productDAO?.getProductEntity(purchaseIndex, productNo, productName, productCode)
        // Already stored products are not inserted again
        if (!productQuery.isNullOrEmpty()) return

        this.productDAO?.insertProduct(
                ProductEntity(
                        null,
                        productNo,
                        productName,
                        productCode,
                        orderNo,
                        memo,
                        "",
                        "",
                        "",
                        "",
                        purchaseIndex
                ))
    }

    fun isProductInfo(productNo: String): Boolean {
        return this.productDAO
                ?.getProductEntity(productNo) != null
    }

    /**
     * Emits false, not an error, when the DAO is absent or no product matches.
     */
    fun isProductInfoToObservable(productNo: String): Single<Boolean> {
        return Single.create { emitter ->
            emitter.onSuccess(this.productDAO?.getProductEntity(productNo) != null)
        }
    }

    /**
     * Returns false for a null productNo, an unknown product or a missing DAO. Since only -1
     * counts as failure, a DAO result of 0 still returns true, because 0 > -1.
     */
    fun updateInfo(productNo: String?, productImageUrl: String?, productInfoUrl: String?): Boolean {
        productNo ?: return false

        val entity = this.productDAO?.getProductEntity(productNo)
        entity ?: return false

        entity.imageUrl = productImageUrl
        entity.infoUrl = productInfoUrl

        val updated: Int = this.productDAO?.updateProduct(entity) ?: -1
        return updated > -1
    }

    fun deleteAll() {
        this.productDAO?.deleteALL()
    }

    /**
     * Emits true regardless of what deleteALL did, even when the DAO is absent.
     */
    fun deleteAllToObservable(): Single<Boolean> {
        return Single.create {
            this.productDAO?.deleteALL()
            it.onSuccess(true)
        }
    }
}
