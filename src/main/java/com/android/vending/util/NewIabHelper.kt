/*
 * Wraps Google Play Billing behind a listener-based helper. startSetup builds the BillingClient
 * with this object as its purchase listener and connects. It then loads product details for the
 * ids in R.string.item01 and item02 and consumes any owned in-app purchases. launchPurchaseFlow
 * picks the cached ProductDetails for the requested id and opens the billing screen. The outcome
 * arrives in onPurchasesUpdated, which checks each purchase's RSA signature against key, consumes
 * it and reports to the stored OnIabPurchaseFinishedListener. billingClient, the two cached
 * ProductDetails and the stored listener are shared state, so startSetup must run, and its detail
 * query must finish, before prices are real or a purchase can start.
 */
package com.android.vending.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.melmero.log.SLog
import com.melmero.smartparcel.R
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Acts as both the purchase-update and the consume-response callback for the client it builds, so
 * every purchase and consume result for that client comes back through this instance.
 */
class NewIabHelper(context: Context, key: String) : PurchasesUpdatedListener, ConsumeResponseListener {
    private var purchaseFinishedListener: OnIabPurchaseFinishedListener? = null
    /**
     * Null until startSetup; every call made on it uses ?., so those calls are skipped before
     * setup.
     */
    private var billingClient: BillingClient? = null
    private var act: Activity? = null
    /**
     * Set only by the product-details callback in startSetup, one per product id; stays null if
     * that query fails or returns no matching id.
     */
    private var productDetails_90: ProductDetails? = null
    private var productDetails_180: ProductDetails? = null
    val context: Context = context
    val key: String = key
    /**
     * Maps a product id to its store-formatted price. Ids other than item01 and item02 give an
     * empty string. Before details load, or when the product has no one-time offer, the fixed
     * fallback string is returned; for example, item02 with no details yet gives "₩3,000".
     */
    fun getProductItemPrice(itemName: String): String {
        var price: String = ""
        if (TextUtils.equals(itemName, context.getString(R.string.item01))) {
            price = productDetails_90?.oneTimePurchaseOfferDetails?.formattedPrice ?: "₩2,000"
        } else if (TextUtils.equals(itemName, context.getString(R.string.item02))) {
            price = productDetails_180?.oneTimePurchaseOfferDetails?.formattedPrice ?: "₩3,000"
        }
        return price
    }

    /**
     * Requires sku to be item01 or item02 with its details already loaded by startSetup, otherwise
     * the !! below throws. requestCode and extraData are not read. The purchase outcome never
     * returns from this call, only through onPurchasesUpdated.
     */
    fun launchPurchaseFlow(act: Activity, sku: String, @Suppress("UNUSED_PARAMETER") requestCode: Int, listener: OnIabPurchaseFinishedListener, @Suppress("UNUSED_PARAMETER") extraData: String) {
        val productDetails = if (sku == act.getString(R.string.item01)) {
            productDetails_90
        } else if (sku == act.getString(R.string.item02)) {
            productDetails_180
        } else {
            null
        }
        // Overwrites any earlier listener, so only the latest caller is told about purchase
        // updates.
        this.purchaseFinishedListener = listener
        this.act = act
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails!!)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()


        // Launch the billing flow
        billingClient?.launchBillingFlow(act, billingFlowParams)
    }

    /**
     * Called by the BillingClient with purchase updates. Only an OK code with a non-null list
     * walks the purchases. A cancel, or any other code, sends one failure carrying the client's
     * response code and a null purchase.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>?) {
        SLog.e("++onPurchasesUpdated++")
        SLog.e("BillingResult : " + billingResult.responseCode)
        SLog.e("debugMessage : " + billingResult.debugMessage)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                SLog.e("purchase : " + purchase.originalJson)
                // Pending or otherwise unfinished purchases are skipped without any callback to
                // the listener.
                if (purchase.purchaseState != com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                val sign = purchase.signature
                // A purchase whose signature fails is reported with code 6
                // (BILLING_RESPONSE_RESULT_ERROR) and is not consumed.
                if (!verifyPurchase(purchase.originalJson, sign)) {
                    purchaseFinishedListener?.onIabPurchaseFinished(IabResult(BILLING_RESPONSE_RESULT_ERROR, "Signature verification failed"), null)
                    continue
                }
                val token = purchase.purchaseToken
                // Consumption is asynchronous and its result is only logged in onConsumeResponse,
                // so the listener hears of success before the consume finishes. Success uses code
                // 200 rather than BILLING_RESPONSE_RESULT_OK and wraps the data in this package's
                // Purchase type.
                consumePurchase(token)
                purchaseFinishedListener?.onIabPurchaseFinished(IabResult(200, "success"), Purchase(BillingClient.ProductType.INAPP, purchase.originalJson, sign, purchase.purchaseToken))
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            purchaseFinishedListener?.onIabPurchaseFinished(IabResult(billingResult.responseCode, "User canceled"), null)
        } else {
            // Handle any other error codes.
            purchaseFinishedListener?.onIabPurchaseFinished(IabResult(billingResult.responseCode, "Unknown purchase response"), null)
        }
    }

    /**
     * Checks the signature over the raw purchase JSON. key is a Base64 X.509 RSA public key and
     * signature is Base64, verified with SHA1withRSA. Empty data, key or signature return false,
     * and so does any decode or crypto exception, so malformed input reads as a failed check
     * instead of throwing.
     */
    private fun verifyPurchase(signedData: String, signature: String): Boolean {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(key) || TextUtils.isEmpty(signature)) {
            return false
        }
        return try {
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            // The signed bytes are the exact originalJson text as UTF-8, so any change to that
            // string fails verification.
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            false
        }
    }

    fun handleActivityResult(@Suppress("UNUSED_PARAMETER") requestCode: Int, @Suppress("UNUSED_PARAMETER") resultCode: Int, @Suppress("UNUSED_PARAMETER") data: Intent?): Boolean {
        return true
    }

    fun enableDebugLogging(@Suppress("UNUSED_PARAMETER") enable: Boolean, @Suppress("UNUSED_PARAMETER") tag: String) {
    }

    /**
     * Asks the client for owned INAPP purchases and consumes each PURCHASED one, with no signature
     * check here. gotDetails, moreSkus and listener are not read.
     */
    fun queryInventoryAsync(gotDetails: Boolean, moreSkus: MutableList<String>, listener: QueryInventoryFinishedListener) {
        // Owned in-app purchases are consumed so they can be bought again
        billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { billingResult, purchasesList ->
            SLog.e("$purchasesList")
            // On a non-OK result nothing is consumed and nothing is reported.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchasesList) {
                    SLog.e("purchase : ${purchase.originalJson}")
                    if (purchase.purchaseState != com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
                        continue
                    }
                    val token = purchase.purchaseToken
                    consumePurchase(token)
                }
            }
        }
  }

    /**
     * Receives every consumeAsync result for this client; it only logs the token, so a failed
     * consume reaches no caller.
     */
    override fun onConsumeResponse(billingResult: BillingResult, token: String) {
        SLog.e("onConsumeResponse : $token")
    }

    /**
     * Starts an asynchronous consume with this object as the callback; skipped if startSetup has
     * not built the client.
     */
    fun consumePurchase(token: String) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        billingClient?.consumeAsync(params, this)
    }

    fun consumeAsync(purchase: Purchase, listener: OnConsumeFinishedListener) {
    }

    /**
     * Same query with no extra ids.
     */
    fun queryInventoryAsync(listener: QueryInventoryFinishedListener) {
        queryInventoryAsync(false, ArrayList<String>(), listener)
    }

    var mSetupDone : Boolean = false

    fun dispose() {
    }

    interface OnIabSetupFinishedListener {
        fun onIabSetupFinished(result: IabResult)
    }

    interface OnConsumeFinishedListener {
        fun onConsumeFinished(purchase: Purchase, result: IabResult)
    }

    interface OnIabPurchaseFinishedListener {
        fun onIabPurchaseFinished(result: IabResult, purchase: Purchase?)
    }

    interface QueryInventoryFinishedListener {
        fun onQueryInventoryFinished(result: IabResult, inv: Inventory)
    }

    companion object {
        /**
         * Values match BillingClient.BillingResponseCode, so they can be compared directly with
         * BillingResult.responseCode, as startSetup does with OK (0).
         */
        var BILLING_RESPONSE_RESULT_OK : Int = 0
        val BILLING_RESPONSE_RESULT_USER_CANCELED = 1
        val BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3
        val BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4
        val BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5
        val BILLING_RESPONSE_RESULT_ERROR = 6
        val BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7
        val BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8
    }

    /**
     * Must run before the other billing methods: it builds the client with pending one-time
     * purchases enabled, then connects asynchronously, so the listener is called later from
     * onBillingSetupFinished.
     */
    fun startSetup(onIabSetupFinishedListener: OnIabSetupFinishedListener) {
        SLog.e("++startSetup++")
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        SLog.e("++startSetup2++")

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                SLog.e("++onBillingSetupFinished++")
                SLog.e("BillingResult : $billingResult")
                val responseCode = billingResult.responseCode
                if (responseCode == BILLING_RESPONSE_RESULT_OK) {
                    // The billing client is ready. You can query product details here.
                    val productList = ArrayList<QueryProductDetailsParams.Product>()
                    productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(context.getString(R.string.item01))
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                    productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(context.getString(R.string.item02))
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                    val params = QueryProductDetailsParams.newBuilder()
                    params.setProductList(productList)

                    // Fills the two cached details by product id. Only when this succeeds does it
                    // consume owned purchases through queryInventoryAsync. On a non-OK result the
                    // cache is left as it was and nothing is consumed.
                    billingClient?.queryProductDetailsAsync(params.build()
                    ) { result, productDetailsResult ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            for (productDetails in productDetailsResult.productDetailsList) {
                                val productItem = productDetails.productId
                                if (productItem == context.getString(R.string.item01)) {
                                    productDetails_90 = productDetails
                                } else if (productItem == context.getString(R.string.item02)) {
                                    productDetails_180 = productDetails
                                }
                            }
                            queryInventoryAsync(object : QueryInventoryFinishedListener {
                                override fun onQueryInventoryFinished(result: IabResult, inv: Inventory) {
                                    SLog.e("++onQueryInventoryFinished++")
                                }
                            })
                        }

                    }
                    // Runs right after the detail query is queued rather than in its callback, so
                    // the caller can be told setup succeeded while productDetails_90 and
                    // productDetails_180 are still null.
                    onIabSetupFinishedListener.onIabSetupFinished(IabResult(BILLING_RESPONSE_RESULT_OK, "Setup Successful"))
                } else {
                    onIabSetupFinishedListener.onIabSetupFinished(IabResult(billingResult.responseCode, "Error checking for billing support"))
                }
            }

            // Only logs; the client is not reconnected here.
            override fun onBillingServiceDisconnected() {
                SLog.e("++onBillingServiceDisconnected++")
            }
        })
    }

}
