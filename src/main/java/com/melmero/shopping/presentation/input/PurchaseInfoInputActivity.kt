/*
 * Shows a form for entering a purchase by hand, or for editing a stored one when the intent
 * carries an index of zero or more, and hands the result to a PurchaseInfoInputVm. onCreate builds
 * the view model, registers the LiveData observers, wires the views and subscribes to CommonRxBus
 * events. The category and invoice screens it opens answer through those bus events, while a
 * picked image arrives in onActivityResult. Form state lives in two fields that listeners replace
 * with new instances: essentialPurchaseData holds the values a save requires, and
 * invoiceInformation holds the tracking number and carrier. The calendar runs in a
 * CommonSlideFragment popup, and its isActive flag decides whether back closes the popup or the
 * screen.
 */
package com.melmero.shopping.presentation.input

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.permission.CheckPermission
import com.melmero.commonlibrary.presentation.slideview.CommonSlideFragment
import com.melmero.commonlibrary.presentation.watcher.NumberCommaWatcher
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils.scaleByDensityDpi
import com.melmero.shopping.data.HangrooDataRepository
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.AddShopDiaryUseCase
import com.melmero.shopping.domain.usecase.DeletePurchaseTemporarilyUseCase
import com.melmero.shopping.domain.usecase.InsertPurchaseUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.domain.usecase.UpLoadImageUseCase
import com.melmero.shopping.domain.usecase.UpdatePurchaseUseCase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.presentation.category.CategoryActivity
import com.melmero.shopping.presentation.input.adapter.SearchAdapter
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import app.binding.AbstractAddPurchaseBinding
import app.binding.CalendarPopupBinding
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.properties.Delegates
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import com.melmero.commonlibrary.R as CommonR

/** The day as a LocalDate: the served calendar library (1.4.3) counts months from 0. */
private val CalendarDay.localDate: LocalDate get() = LocalDate.of(year, month + 1, day)

class PurchaseInfoInputActivity : BaseActionBarActivity() {
    // Upper bounds used only by calculateInSampleSize. They pick a power-of-two sample factor
    // rather than an exact scale, so a decoded image can still be larger than these sizes.
    private val MAX_WIDTH = 1280
    private val MAX_HEIGHT = 960

    // Assigned in onCreate by setContentView. Every listener, observer and helper reaches the
    // views through it, so none of them can run before onCreate has set it.
    lateinit var binding: AbstractAddPurchaseBinding

    // Corner radius in pixels, converted from 12 dp in onCreate. It is used when rounding both the
    // loaded product image and a newly picked one.
    var radius = 0
    // Built by hand in onCreate from its use cases. Loading, saving, deleting and the shop checks
    // all go through it, and the answers come back through the LiveData watched in setObserver.
    private lateinit var viewModel: PurchaseInfoInputVm
    private var tempImgUrl: String? = null
    // Popup holding the calendar. showCalendarPopup replaces it with a new instance on every call,
    // and backPressEvent reads it to choose between closing the popup and finishing.
    private var slideFragment: CommonSlideFragment? = null
    // The decorator marking the tapped day. It is kept here so the previous mark can be removed
    // before the next tapped day gets its own.
    private var selectDecorator: SelectDecorator? = null
    // Day chosen in the calendar. Each tap writes it, but it reaches the form only through the
    // confirm button, so cancelling leaves the tapped value here without changing the date field.
    private var selectedDate: LocalDate? = null
    // Read once when the activity is constructed. setPurchaseInfoUI looks up a purchase's shop
    // code in this map to get the display name.
    private var shopList: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    // Purchase index taken from the intent extra of the same name. -1 means a new entry. Any value
    // of zero or more switches the title, the menu, the field labels and the save path to editing.
    var index = -1L
    // The purchase last shown by setPurchaseInfoUI, or null for a new entry. The update path takes
    // the order number, gift flag, product number, image, status, completion and AI-category flag
    // from it.
    private var tempPurchaseInfo: PurchaseInfo? = null
    // Chosen tracking number and carrier, null until something sets it. The save button asks for
    // notification permission before saving only when its invoice is non-empty.
    private var invoiceInformation: InvoiceInformation? = null
    // Taken from the intent's fromTracking extra. For a new entry it prefills the invoice. After a
    // successful edit it publishes a tracking update and sets a result for the caller.
    private var fromTracking = false


    // Holds the three bus subscriptions and each image-processing chain. It is disposed in
    // onDestroy, so none of their callbacks touches binding after the activity is gone.
    private val compositeDisposable = CompositeDisposable()

    // Holds the date, name and shop that the save button requires, plus the image path. Each
    // change assigns a copy. purchaseDate is kept as yyyy-MM-dd, while the date field shows the
    // longer display form.
    private var essentialPurchaseData: EssentialPurchaseData by Delegates.observable(
        EssentialPurchaseData("", "", "", ""),
        { _, _, _ ->
        })

    // Both back callbacks route to backPressEvent. They are lazy so that the same instances are
    // registered in onCreate and removed in onDestroy.
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * 뒤로가기 버튼
     */
    fun backPressEvent() {
        // isActive is flipped at the start of each slide animation, so it is true while the
        // calendar is opening or open; back then slides it closed instead of leaving. After the
        // popup closes, the fragment reference stays but isActive is false, so back finishes.
        if ((slideFragment != null) && slideFragment?.isActive ?: true) {
            slideFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
        } else {
            finish()
        }
    }

    // The save button requires purchaseDate, purchaseName and shopName to be non-empty before it
    // starts a save. It does not check productImg.
    data class EssentialPurchaseData(
        val purchaseDate: String,
        val purchaseName: String,
        var shopName: String,
        val productImg: String
    )

    // Carries the invoice data that is passed to the save. Only setPurchaseInfoUI builds it with
    // updateInvoice false; every other construction keeps the default true.
    private data class InvoiceInformation(
        val invoice: String,
        var parcelCode: String,
        var parcelCompanyName: String,
        val isInternational: Boolean,
        val useUnipass: Boolean,
        var updateInvoice: Boolean = true
    )

    // Puts a light dot behind today's date. today is read once, when the decorator is built for a
    // popup.
    inner class TodayDecorator(private val context: Context): DayViewDecorator {
        private val today = CalendarDay.today()
        private val dotDrawable = ContextCompat.getDrawable(context, CommonR.drawable.bg_dot_eeeeee)
        override fun shouldDecorate(day: CalendarDay): Boolean {
            val flag = day == today
            return flag
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setBackgroundDrawable(dotDrawable!!)
        }

    }
    // Marks a single tapped day with a dark dot and white text. shouldDecorate matches only the
    // date the decorator was built with, so a new one is needed for each tap.
    inner class SelectDecorator(
            private val context: Context,
            private val date: CalendarDay, ) : DayViewDecorator {
        private val dotDrawable = ContextCompat.getDrawable(context, CommonR.drawable.bg_dot_212121)

        override fun decorate(view: DayViewFacade?) {
            if (view != null) {
                view.addSpan(ForegroundColorSpan(context.getColor(CommonR.color.color_dark_ffffff)))
                view.setBackgroundDrawable(dotDrawable!!)
            }
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            val flag = day == date

            return flag
        }

    }

    // setDaysDisabled makes the calendar refuse to select the days this decorator matches, and the
    // grey span shows that they are unavailable.
    inner class DisableDeteDecorator(private val context: Context): DayViewDecorator {
        private val disabledColor = ContextCompat.getColor(context, CommonR.color.color_dark_cbcbcb)
        override fun decorate(view: DayViewFacade?) {
            view?.setDaysDisabled(true)
            view?.addSpan(ForegroundColorSpan(disabledColor))
        }

        // 오늘 이후의 날짜는 선택할 수 없게 한다
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return day.isAfter(CalendarDay.today())
        }
    }


    /**
     * uri의 이미지를 축소하고 필요하면 회전해서 비트맵으로 리턴한다.
     */
    @Throws(IOException::class)
    private fun decodeBitmapFromUri(uri: Uri, context: Context): Bitmap? {
        // Reads the stream in two passes. The first, bounds-only pass fills outWidth and outHeight
        // without allocating pixels. reset then rewinds to the mark, and the second pass decodes
        // with the computed sample size.
        val resolver = context.contentResolver
        val stream = BufferedInputStream(resolver.openInputStream(uri))
        // The mark uses available() as its read limit so that reset can rewind after the bounds
        // pass. The stream is closed only after both passes have finished.
        stream.mark(stream.available())
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(stream, null, options)
        stream.reset()


        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        var image = BitmapFactory.decodeStream(stream, null, options)
        // rotateImageIfRequired opens its own stream to read EXIF. If that stream cannot be opened
        // it returns null, and this method then returns null as well.
        image?.let {
            image = rotateImageIfRequired(this, it, uri)
        }
        stream.close()

        return image
    }

    /**
     * 이미지를 최대 크기 이하로 줄이기 위한 inSampleSize를 계산한다.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Example with a 4000 x 3000 image: both sides exceed the limits, and the halves are 2000
        // and 1500. At factor 1 both halves clear 1280 and 960, so the factor doubles to 2. At
        // factor 2, 1500 / 2 = 750 falls below 960, so 2 is returned and the image decodes to 2000
        // x 1500. An image within 1280 x 960 keeps factor 1.
        if (height > MAX_HEIGHT || width > MAX_WIDTH) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= MAX_HEIGHT && halfWidth / inSampleSize >= MAX_WIDTH) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap, uri: Uri): Bitmap? {
        // Returns null when the URI cannot be opened. For any orientation other than 90, 180 or
        // 270, including mirrored ones, it returns img unchanged.
        val input: InputStream?
        val ei: ExifInterface
        input = context.contentResolver.openInputStream(uri)
        ?: return null
        // The ExifInterface(InputStream) constructor exists only from API 24. Older devices read
        // the tags from uri.path, and the !! throws if the URI has no path; a path that is no
        // readable file returns the image unrotated.
        ei = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ExifInterface(input)
        } else {
            try {
                ExifInterface(uri.path!!)
            } catch (e: IOException) {
                input.close()
                return img
            }
        }

        // A missing orientation tag counts as normal, so such a bitmap is returned as it is.
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        input.close()

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
            else -> img
        }
    }

    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // Builds a new bitmap through the matrix with filtering on. For 90 and 270 degrees the
        // width and height swap, so 1280 x 960 becomes 960 x 1280.
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    // Sets up every view listener and the initial field state. It first removes a leftover
    // temp.jpg, because savePurchaseInfo hands the insert that fixed cache path whether or not an
    // image was picked on this screen.
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // temp image remove
        deleteTempImage()
        // The guide stays hidden once its close button has stored INPUT_CLOSE as true.
        if (AppPreferences(this).getBoolean("INPUT_CLOSE", false)) {
            binding.layoutGuide.visibility = View.GONE
        } else {
            binding.layoutGuide.visibility = View.VISIBLE
        }

        // Edit mode shows the image area and hides the guide whatever the preference says. It also
        // relabels the save and image buttons for editing.
        if (index > -1L) {
            binding.imgPurchaseProduct.visibility = View.VISIBLE
            binding.layoutGuide.visibility = View.GONE
            binding.txtSave.text = "수정"
            binding.txtAddImage.text = "이미지 변경"
        } else {
            // A new entry opened from tracking uses the carrier code and invoice extras to prefill
            // a locked invoice field. This happens only when the carrier name resolves and the
            // invoice is non-empty. The Unipass flag is then requested and applied by the
            // isUnipassInformation observer.
            if (fromTracking) {
                val companyCode = intent?.extras?.getString("companyCode")
                companyCode?.let {
                    val invoice = intent?.extras?.getString("invoice") ?: ""
                    val company = ParcelServiceWrapper.getStrName(this, it)
                    if (!company.isNullOrEmpty() && invoice.isNotEmpty()) {
                        binding.editPurchaseInvoice.setText("$company / $invoice")
                        binding.editPurchaseInvoice.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_drawable_9e9e9e))
                        binding.editPurchaseInvoice.background =
                                ContextCompat.getDrawable(this, CommonR.drawable.bg_round_boarder_8dp_e0e0e0_eeeeee)
                        binding.layoutPurchaseInvoice.isEnabled = false
                        binding.layoutPurchaseInvoice.endIconDrawable = null
                        binding.layoutPurchaseInvoice.helperText = null
                        // The international and Unipass flags both start false here. The observer
                        // in setObserver rebuilds the object once the view model answers.
                        invoiceInformation = InvoiceInformation(invoice, it, company, false, false)
                        viewModel.getUnipassInformation(invoice, it)
                    }
                }
            }
        }

        // Enter in any of these five fields hides the keyboard through onKeyEvent.
        binding.editPurchaseName.setOnKeyListener(onKeyEvent)
        binding.editPurchasePrice.setOnKeyListener(onKeyEvent)
        binding.editPurchaseCategory.setOnKeyListener(onKeyEvent)
        binding.editPurchaseDetail.setOnKeyListener(onKeyEvent)
        binding.editPurchaseInvoice.setOnKeyListener(onKeyEvent)
        // While no image is visible, the add button gets a 32 dp top margin. After a pick,
        // onActivityResult reduces it to 16 dp.
        if (binding.imgPurchaseProduct.visibility == View.GONE) {
            val param = binding.btnAddImage.layoutParams as ConstraintLayout.LayoutParams
            param.setMargins(0, scaleByDensityDpi(32.0, this@PurchaseInfoInputActivity), 0, 0)
            binding.btnAddImage.layoutParams = param
        }
        // Inside the multiline memo, the parent is told not to intercept touches, so scrolling
        // inside the memo does not scroll the whole form; the lift releases that. Returning false
        // lets the EditText still handle the event.
        binding.editPurchaseMemo.setOnTouchListener { v, event ->
            if (v.id == R.id.edit_purchase_memo) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        binding.btnClose.setOnClickListener { finish() }
        // Asks the view model for the original data of this index. The answer reaches
        // setPurchaseInfoUI with fromOrigin true, which keeps the category and memo the user
        // typed.
        binding.btnOriginInfo.setOnClickListener {
            viewModel.getOriginPuchaseInfo(index)
        }

        binding.btnOpenDetail.setOnClickListener {
            try {
                var originUrl = binding.editPurchaseDetail.text?.toString()
                originUrl = if (originUrl?.startsWith("http://") ?: true || originUrl?.startsWith("https://") ?: true) {
                    originUrl
                } else {
                    "https://$originUrl"
                }
                SLog.e("originUrl : ${originUrl ?: ""}")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(originUrl ?: "")))
            } catch (e: Exception) {
                e.printStackTrace()
                errorDialog("에러가 발생하였습니다.\nURL을 다시 한번 확인해주세요.")
            }
        }

        binding.btnSave.setOnClickListener {
            showLoadingBar()
            // A missing date, name or shop ends the attempt without any message.
            if (essentialPurchaseData.purchaseDate.isNullOrEmpty() ||
                    essentialPurchaseData.purchaseName.isNullOrEmpty() ||
                    essentialPurchaseData.shopName.isNullOrEmpty()) {
                hideLoadingBar()
                return@setOnClickListener
            }

            // The button is disabled against repeated taps. hideLoadingBar enables it again, which
            // is why every early return below and both save-result observers call it.
            binding.btnSave.isEnabled = false
            val directlyInput = binding.editPurchaseShop.text?.toString() ?: ""
            // Only entries without an order number are checked. Entries with an order number have
            // their shop field locked by setPurchaseInfoUI.
            if (tempPurchaseInfo?.orderNo.isNullOrEmpty() && CommonFunction.isNumeric(directlyInput)) {
                hideLoadingBar()
                errorDialog("쇼핑몰명은 숫자만으로 입력할 수 없습니다. 다시 입력해주세요.")
                return@setOnClickListener
            }
            // A non-empty result means the typed shop is one that the messages below say must be
            // linked rather than entered by hand. existAccount then chooses between the
            // already-linked message and the please-link message.
            val directlyShopName = viewModel.checkSupportShopDiary(directlyInput)
            if (tempPurchaseInfo?.orderNo.isNullOrEmpty() && !directlyShopName.isNullOrEmpty()) {
                hideLoadingBar()
                if (viewModel.existAccount(directlyShopName)) {
                    errorDialog("입력하신 쇼핑몰명은 이미 연결된 쇼핑몰입니다.\n주문 정보를 수집해주세요.")
                } else {
                    errorDialog("입력하신 쇼핑몰명은 쇼핑몰연결하기로 주문내역이 자동으로 연동되는 쇼핑몰입니다.\n쇼핑몰 연결해주세요.")
                }
                return@setOnClickListener
            }
            val etcRequestMemo = binding.editPurchaseOption.text?.toString() ?: ""
            // Commas are removed from the price text, so 12,500 becomes 12500. Empty or missing
            // text becomes 0.
            val price =
                binding.editPurchasePrice.text?.toString()?.replace(",", "")?.let {
                    if (it.isNullOrEmpty()) {
                        "0"
                    } else {
                        it
                    }
                } ?: "0"
            val category = binding.editPurchaseCategory.text?.toString() ?: ""
            val memo = binding.editPurchaseMemo.text?.toString() ?: ""
            val itemDetail = binding.editPurchaseDetail.text?.toString() ?: ""

            // With an invoice, the notification permission dialog runs first, and its listener
            // receives the same six values. Without an invoice, the save starts at once.
            if (invoiceInformation?.invoice.isNullOrEmpty()) {
                savePurchaseInfo(
                    directlyInput,
                    etcRequestMemo,
                    price,
                    category,
                    memo,
                    itemDetail
                )
            } else {
                CheckPermission.showPostNotificationDialog(this@PurchaseInfoInputActivity,
                    SavePurchaseInfoPermissionListener(this@PurchaseInfoInputActivity,
                        directlyInput, etcRequestMemo, price, category, memo, itemDetail))
            }
        }

        // When the shop field loses focus, it runs the same numeric and linkable-shop checks as
        // the save button, but without the order-number condition. On failure it clears both the
        // field and the stored shopName.
        binding.editPurchaseShop.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    val directlyInput = binding.editPurchaseShop.text?.toString() ?: ""
                    if (CommonFunction.isNumeric(directlyInput)) {
                        hideLoadingBar()
                        binding.editPurchaseShop.setText("")
                        essentialPurchaseData = essentialPurchaseData.let {
                            it.copy(
                                purchaseDate = it.purchaseDate,
                                purchaseName = it.purchaseName,
                                shopName = "",
                                productImg = it.productImg)
                        }
                        errorDialog("쇼핑몰명은 숫자만으로 입력할 수 없습니다. 다시 입력해주세요.")
                    }

                    val directlyShopName = viewModel.checkSupportShopDiary(directlyInput)
                    if (!directlyShopName.isNullOrEmpty()) {
                        hideLoadingBar()
                        binding.editPurchaseShop.setText("")
                        essentialPurchaseData = essentialPurchaseData.let {
                            it.copy(
                                purchaseDate = it.purchaseDate,
                                purchaseName = it.purchaseName,
                                shopName = "",
                                productImg = it.productImg)
                        }
                        if (viewModel.existAccount(directlyShopName)) {
                            errorDialog("입력하신 쇼핑몰명은 이미 연결된 쇼핑몰입니다.\n주문 정보를 수집해주세요.")
                        } else {
                            errorDialog("입력하신 쇼핑몰명은 쇼핑몰연결하기로 주문내역이 자동으로 연동되는 쇼핑몰입니다.\n쇼핑몰 연결해주세요.")
                        }
                    }
                }
            }
        }
        // Keeps shopName equal to the shop field text. This includes text set by code, such as
        // setPurchaseInfoUI filling the field or the clears above.
        binding.editPurchaseShop.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                essentialPurchaseData = essentialPurchaseData.let {
                    it.copy(
                        purchaseDate = it.purchaseDate,
                        purchaseName = it.purchaseName,
                        shopName = s?.toString() ?: "",
                        productImg = it.productImg)
                }
            }
        })
        // Keeps purchaseName equal to the name field text, including text filled in by
        // setPurchaseInfoUI.
        binding.editPurchaseName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                essentialPurchaseData = essentialPurchaseData.let {
                    it.copy(
                        purchaseDate = it.purchaseDate,
                        purchaseName = s?.toString() ?: "",
                        shopName = it.shopName,
                        productImg = it.productImg)
                }
            }
        })
        // The save button strips commas from this field before it sends the price.
        binding.editPurchasePrice.addTextChangedListener(NumberCommaWatcher(binding.editPurchasePrice))

        // The gallery is reached only through the storage permission flow. A picked image is
        // handled in onActivityResult under request code 0.
        binding.btnAddImage.setOnClickListener {
            CheckPermission.showStoragePermissionDialog(this@PurchaseInfoInputActivity, GalleryPermissionListener(this@PurchaseInfoInputActivity))
        }

        binding.btnCloseGuide.setOnClickListener {
            // Fades the guide out over 500 ms. Both end and cancel hide it and store INPUT_CLOSE,
            // so the guide stays gone on later visits even when the fade is interrupted.
            val dismissAnim = ObjectAnimator.ofFloat(binding.layoutGuide, "alpha", 1f, 0f)
            dismissAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    binding.layoutGuide.visibility = View.GONE
                    AppPreferences(this@PurchaseInfoInputActivity).putBoolean("INPUT_CLOSE", true)
                }

                override fun onAnimationCancel(animator: Animator) {
                    binding.layoutGuide.visibility = View.GONE
                    AppPreferences(this@PurchaseInfoInputActivity).putBoolean("INPUT_CLOSE", true)
                }

                override fun onAnimationRepeat(animator: Animator) {}
            })
            dismissAnim.duration = 500
            dismissAnim.start()
        }

        binding.layoutPurchaseDate.setEndIconOnClickListener {
            showCalendarPopup()
        }
        binding.editPurchaseDate.isCursorVisible = false
        // The date is not typed in. The cursor is hidden, and lifting the finger opens the
        // calendar. Returning false lets the field still handle the touch.
        binding.editPurchaseDate.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    showCalendarPopup()
                }
            }
            false
        }

        binding.layoutPurchaseCategory.setEndIconOnClickListener {
            // CategoryActivity receives the current category name. The chosen category comes back
            // as a ChooseCategory bus event, which initRxBus handles.
            Intent(this@PurchaseInfoInputActivity, CategoryActivity::class.java).let {
                this@PurchaseInfoInputActivity.startActivity(it.putExtra("categoryName", binding.editPurchaseCategory.text?.toString()))
            }
        }
        binding.editPurchaseCategory.isCursorVisible = false
        binding.editPurchaseCategory.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    Intent(this@PurchaseInfoInputActivity, CategoryActivity::class.java).let {
                        this@PurchaseInfoInputActivity.startActivity(it.putExtra("categoryName", binding.editPurchaseCategory.text?.toString()))
                    }
                }
            }
            false
        }

        // InvoiceInputActivity receives the current invoice state as extras, with empty strings
        // and false when none is set. Its outcome arrives as an OnFinishedSelectedInvoice or
        // RemoveInvoiceInfo bus event.
        binding.layoutPurchaseInvoice.setEndIconOnClickListener {
            Intent(this@PurchaseInfoInputActivity, InvoiceInputActivity::class.java).let {
                it.putExtra("index", index)
                it.putExtra("invoice", invoiceInformation?.invoice ?: "")
                it.putExtra("parcelCode", invoiceInformation?.parcelCode ?: "")
                it.putExtra("isInternational", invoiceInformation?.isInternational ?: false)
                this@PurchaseInfoInputActivity.startActivity(it.putExtra("useUnipass", invoiceInformation?.useUnipass ?: false))
            }
        }

        binding.editPurchaseInvoice.isCursorVisible = false
        binding.editPurchaseInvoice.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    Intent(this@PurchaseInfoInputActivity, InvoiceInputActivity::class.java).let {
                        it.putExtra("index", index)
                        it.putExtra("invoice", invoiceInformation?.invoice ?: "")
                        it.putExtra("parcelCode", invoiceInformation?.parcelCode ?: "")
                        it.putExtra("isInternational", invoiceInformation?.isInternational ?: false)
                        this@PurchaseInfoInputActivity.startActivity(it.putExtra("useUnipass", invoiceInformation?.useUnipass ?: false))
                    }
                }
            }
            false
        }

        // Puts today into the date field. In edit mode the stored date replaces it later, because
        // LiveData delivers to the observers only once the activity has started, which is after
        // this call.
        initPurchaseDate()
        // The names that come back feed the shop field's autocomplete through the observer in
        // setObserver.
        viewModel.getDirectlyInputShopName()
    }

    private fun setObserver() {
        // Passes messages prepared by the view model on to ShoppingDiaryManager's handler.
        viewModel.getCallHandler().observe(this) {
            ShoppingDiaryManager.getHandler().sendMessage(it)
        }
        // Each new list replaces the autocomplete adapter of the shop field.
        viewModel.getDirectlyInputShopNames().observe(this) {
            val adapter = SearchAdapter(this, android.R.layout.select_dialog_item)
            adapter.setData(it)
            binding.editPurchaseShop.setAdapter(adapter)
        }
        // Clears the shown invoice when the view model reports a deletion. invoiceInformation
        // itself is left unchanged.
        viewModel.getInvoiceDeleteSuccess().observe(this) {
            if (it) {
                binding.editPurchaseInvoice.setText("")
            }
        }
        viewModel.getOriginPurchaseInfo().observe(this) { originPurchaseInfo ->
            setPurchaseInfoUI(originPurchaseInfo, true)
        }
        // On success it publishes RemovePurchaseData and closes. On failure it shows a retry
        // dialog and the screen stays open.
        viewModel.getDeleteSuccess().observe(this) {
            if (it) {
                CommonRxBus.publish(CommonRxEvent.RemovePurchaseData())
                finish()
            } else {
                AlertDialog.Builder(this)
                .setMessage("잠시 후 다시 시도하세요.")
                .setPositiveButton(this.getString(CommonR.string.positive_btn_confirm)) { _, _ -> }
                .show().let {
                    // Styled the same way as errorDialog: the normal font, 6 sp of extra line
                    // spacing, and the key color on the button.
                    val def = ContextCompat.getColor(this, CommonR.color.color_dark_keycolor)
                    val textView = it.findViewById<TextView>(android.R.id.message)
                    textView?.typeface = CommonFunction.getFontNomal(this)
                    textView?.setLineSpacing(6 * this.resources.displayMetrics.scaledDensity, 1.0f)
                    it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
                    it.findViewById<TextView>(android.R.id.button1)?.setTextColor(def)
                }
            }
        }
        // Rebuilds invoiceInformation, keeping the invoice, code and carrier name. International
        // comes from the carrier entry for the code, or false if none is found, and the Unipass
        // flag comes from the view model. updateInvoice returns to its default true.
        viewModel.isUnipassInformation().observe(this) { isInternational ->
            val parcelCompany = ParcelServiceWrapper.getParcelCompany(this, invoiceInformation?.parcelCode ?: "")
            invoiceInformation = InvoiceInformation(
                invoiceInformation?.invoice ?: "",
                invoiceInformation?.parcelCode ?: "",
                invoiceInformation?.parcelCompanyName ?: "",
                parcelCompany?.international ?: false,
                isInternational
            )
        }

        // The Pair's first value signals success. After an edit opened from tracking, the tracking
        // detail is told the purchase idx, or -1 if none was loaded, and the caller gets result
        // code 10 with the current item name.
        viewModel.getUpdateShopDiary().observe(this) {
            hideLoadingBar()
            if (it.first) {
                CommonRxBus.publish(CommonRxEvent.UpdatePurchaseData())
                if (fromTracking) {
                    if (index != -1L) {
                        CommonRxBus.publish(CommonRxEvent.UpdataStatusDetailTrackingView(tempPurchaseInfo?.idx ?: -1L))
                        val intent = Intent()
                        intent.putExtra("itemName", essentialPurchaseData.purchaseName)
                        setResult(10, intent)
                    }
                }

                finish()
            } else {
                errorDialog("에러가 발생하였습니다.\n잠시 후 다시 시도하세요.")
            }
        }
        // A new entry publishes a refresh with -1 and closes. On failure the form stays open and
        // the save button is enabled again.
        viewModel.getAddShopDiary().observe(this) {
            hideLoadingBar()
            if (it.first) {
                CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                finish()
            } else {
                errorDialog("에러가 발생하였습니다.\n잠시 후 다시 시도하세요.")
            }
        }
        // The purchase loaded for edit mode is shown with fromOrigin false, so every field is
        // filled, category and memo included.
        viewModel.getPurchaseInfo().observe(this) {
            setPurchaseInfoUI(it, false)
        }
    }

    // Fills the form from a purchase and makes it the current tempPurchaseInfo. With fromOrigin
    // true, the current category, memo and AI-category flag are kept. Purchases with an order
    // number get their option, shop, detail and invoice fields greyed out and locked. It ends by
    // rebuilding both state fields and requesting the Unipass flag.
    private fun setPurchaseInfoUI(purchaseInfo: PurchaseInfo, fromOrigin: Boolean) {
        SLog.e("purchaseInfo : $purchaseInfo")
        if (purchaseInfo.orderNo.isNullOrEmpty()) {
            binding.btnOriginInfo.visibility = View.GONE
        }
        if (fromOrigin) {
            // The flag is copied before tempPurchaseInfo is replaced two lines below; otherwise
            // the current value would be lost.
            purchaseInfo.isAiCategory = tempPurchaseInfo?.isAiCategory ?: false
        }
        tempPurchaseInfo = purchaseInfo
        val shop = shopList?.get(purchaseInfo.shop)
        // Loaded without the memory or disk cache. A failed load shows the no-item drawable.
        Glide.with(this)
            .asBitmap().load(purchaseInfo.productImg)
            .error(CommonR.drawable.bg_no_item)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .transform(RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val imgHeight = resource.height
                    val imgWidth = resource.width
                    SLog.e("imgHeight : $imgHeight")
                    SLog.e("imgWidth : $imgWidth")
                    SLog.e("imgHeight : $imgHeight")
                    SLog.e("imgWidth : $imgWidth")

                    // Images 100 px or smaller on either side are enlarged by 200 px in each
                    // dimension, so 80 x 60 becomes 280 x 260. Larger images are used as they are.
                    val newBitmap = if (imgHeight > 100 && imgWidth > 100) {
                        resource
                    } else {
                        Bitmap.createScaledBitmap(resource, imgWidth + 200, imgHeight + 200, false)
                    }

                    // The local name shadows the radius field, so the field is read through the
                    // activity label.
                    val radius = RoundedBitmapDrawableFactory.create(resources, newBitmap)
                    radius.setCornerRadius(this@PurchaseInfoInputActivity.radius.toFloat())
                    binding.imgPurchaseProduct.setImageDrawable(radius)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // An empty option, or the literal text null, shows as an empty field.
        binding.editPurchaseOption.setText(purchaseInfo.orderOption.let { if (it.isNullOrEmpty() || it == "null") "" else it })
        // Converts the stored yyyy-MM-dd date to the long display form. An empty result means the
        // conversion did not happen, and the raw stored value is shown instead.
        val yyMMddHHmmssPurchaseDate = CommonFunction.convertDate(
            purchaseInfo.purchaseDate ?: "",
            "yyyy-MM-dd",
            "yyyy년 MM월 dd일 (E)")
        if (yyMMddHHmmssPurchaseDate.isEmpty()) {
            binding.editPurchaseDate.setText(purchaseInfo.purchaseDate)
        } else {
            binding.editPurchaseDate.setText(yyMMddHHmmssPurchaseDate)
        }
        binding.editPurchaseName.setText(purchaseInfo.item ?: "")
        // Only purchases with an order number show the origin button, and they lock the fields
        // that came with the order.
        if (!purchaseInfo.orderNo.isNullOrEmpty()) {
            binding.btnOriginInfo.visibility = View.VISIBLE
            binding.editPurchaseOption.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_drawable_9e9e9e))
            binding.editPurchaseOption.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_round_boarder_8dp_e0e0e0_eeeeee)
            binding.layoutPurchaseOption.isEnabled = false
            binding.layoutPurchaseOption.endIconDrawable = null

            //쇼핑몰 명
            binding.editPurchaseShop.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_drawable_9e9e9e))
            binding.layoutPurchaseShop.isEnabled = false
            binding.editPurchaseShop.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_round_boarder_8dp_e0e0e0_eeeeee)
            binding.layoutPurchaseShop.endIconDrawable = null

            binding.editPurchaseDetail.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_drawable_9e9e9e))
            binding.editPurchaseDetail.isEnabled = false
            binding.editPurchaseDetail.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_round_boarder_8dp_e0e0e0_eeeeee)
            binding.layoutPurchaseDetail.endIconDrawable = null
            binding.btnOpenDetail.isEnabled = false

            binding.txtOpenDetail.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_drawable_9e9e9e))
            binding.editPurchaseOption.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_drawable_9e9e9e))
            binding.editPurchaseOption.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_round_boarder_8dp_e0e0e0_eeeeee)
            binding.layoutPurchaseOption.isEnabled = false
            binding.layoutPurchaseOption.endIconDrawable = null
        }


        // The display name comes from the shop map by shop code, then from the stored shopName,
        // and is empty if neither exists.
        binding.editPurchaseShop.setText(shop?.name ?: purchaseInfo.shopName ?: "")
        binding.editPurchasePrice.setText(purchaseInfo.price ?: "0")
        // Category and memo are left alone when the original is reloaded.
        if (!fromOrigin) {
            binding.editPurchaseCategory.setText(purchaseInfo.category ?: "")
            binding.editPurchaseMemo.setText(purchaseInfo.memo ?: "")
        }
        binding.editPurchaseDetail.setText(purchaseInfo.itemDetail ?: "")

        // The invoice shows as carrier name / number. If the carrier name is missing, it is looked
        // up from the carrier code.
        if (!purchaseInfo.invoice.isNullOrEmpty()) {
            if (purchaseInfo.companyName.isNullOrEmpty()) {
                val companyName = ParcelServiceWrapper.getStrName(this@PurchaseInfoInputActivity, purchaseInfo.company ?: "") ?: ""
                binding.editPurchaseInvoice.setText("$companyName / ${purchaseInfo.invoice}")
            } else {
                binding.editPurchaseInvoice.setText("${purchaseInfo.companyName} / ${purchaseInfo.invoice}")
            }

            if (!purchaseInfo.orderNo.isNullOrEmpty()) {
                binding.editPurchaseInvoice.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_drawable_9e9e9e))
                binding.editPurchaseInvoice.background =
                    ContextCompat.getDrawable(this, CommonR.drawable.bg_round_boarder_8dp_e0e0e0_eeeeee)
                binding.layoutPurchaseInvoice.isEnabled = false
                binding.layoutPurchaseInvoice.endIconDrawable = null
                binding.layoutPurchaseInvoice.helperText = null
            }
        }
        // The shop name here matches the one set in the field above, so the shop watcher and this
        // record agree.
        essentialPurchaseData = EssentialPurchaseData(
            purchaseDate = purchaseInfo.purchaseDate ?: "",
            purchaseName = purchaseInfo.item ?: "",
            shopName = shop?.name ?: purchaseInfo.shopName ?: "",
            productImg = purchaseInfo.productImg ?: ""
        )
        // Built with both flags false and updateInvoice false. The answer to getUnipassInformation
        // then rebuilds it in the isUnipassInformation observer.
        invoiceInformation = InvoiceInformation(purchaseInfo.invoice ?: "", purchaseInfo.company ?: "", purchaseInfo.companyName ?: "", false, false, false)
        viewModel.getUnipassInformation(purchaseInfo.invoice ?: "", purchaseInfo.company ?: "")
    }

    private fun initPurchaseDate() {
        // Starts from today and uses the same two formats as the calendar's confirm button:
        // yyyy-MM-dd for storage and the long form for display.
        selectedDate = CalendarDay.today().localDate
        selectedDate?.let {
            val yyyyMMddDate = it.format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
            essentialPurchaseData = essentialPurchaseData.let { purchaseInfo ->
                purchaseInfo.copy(
                    purchaseDate = yyyyMMddDate,
                    purchaseName = purchaseInfo.purchaseName,
                    shopName = purchaseInfo.shopName,
                    productImg = purchaseInfo.productImg)
            }
            val yyMMddDate = it.format(
                DateTimeFormatter.ofPattern("yyyy년 MM월 dd일 (E)")
            )

            binding.editPurchaseDate.setText(yyMMddDate)
        }
    }

    private fun showCalendarPopup() {
        // Each call inflates a fresh popup and replaces slideFragment, so backPressEvent and the
        // listeners below always refer to the current one.
        val viewPopupBinding = CalendarPopupBinding.inflate(layoutInflater).apply {
            slideFragment = CommonSlideFragment(this.root)
        }

        viewPopupBinding.calendarView.apply {
            // Swipe paging and the built-in title bar are turned off. The previous and next
            // buttons and txtYearMonth below take their place.
            setPagingEnabled(false)
            setTopbarVisible(false)
            // Weeks start on Sunday.
            state().edit().setFirstDayOfWeek(java.util.Calendar.SUNDAY).commit()
            addDecorator(TodayDecorator(this.context))
            addDecorator(DisableDeteDecorator(this.context))
            setOnMonthChangedListener { _, _ ->
                invalidateDecorators()
            }
            // Only one selection mark exists at a time: the previous decorator is removed before
            // the new day's one is added. selectedDate is updated here but reaches the form only
            // through the confirm button.
            setOnDateChangedListener { widget, date, selected ->
                if (selectDecorator != null) {
                    removeDecorator(selectDecorator!!)
                }
                selectDecorator = SelectDecorator(this.context, date)
                addDecorator(selectDecorator!!)

                this@PurchaseInfoInputActivity.selectedDate = date.localDate
            }
            setOnMonthChangedListener { _, date ->
                viewPopupBinding.txtYearMonth.text = date.localDate.format(DateTimeFormatter.ofPattern("yyyy년 MM월"))
            }
            isLongClickable = false
            // Opens with today selected.
            setSelectedDate(CalendarDay.today())
            invalidate()
        }

        viewPopupBinding.btnPrevMonth.setOnClickListener {
            viewPopupBinding.calendarView.goToPrevious()
        }
        viewPopupBinding.btnNextMonth.setOnClickListener {
            viewPopupBinding.calendarView.goToNext()
        }
        viewPopupBinding.txtYearMonth.text = CalendarDay.today().localDate.format(DateTimeFormatter.ofPattern("yyyy년 MM월"))
        // Confirm slides the popup closed, stores the chosen day as yyyy-MM-dd and shows the long
        // form. selectedDate is non-null from initPurchaseDate on, so the field is rewritten on
        // every confirm.
        viewPopupBinding.btnConfirm.setOnClickListener {
            slideFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            selectedDate?.let {
                val yyyyMMddDate = it.format(
                    DateTimeFormatter.ofPattern("yyyy-MM-dd")
                )
                essentialPurchaseData = essentialPurchaseData.let { purchaseInfo ->
                    purchaseInfo.copy(
                        purchaseDate = yyyyMMddDate,
                        purchaseName = purchaseInfo.purchaseName,
                        shopName = purchaseInfo.shopName,
                        productImg = purchaseInfo.productImg)
                }
                val yyMMddDate = it.format(
                    DateTimeFormatter.ofPattern("yyyy년 MM월 dd일 (E)")
                )
                binding.editPurchaseDate.setText(yyMMddDate)
            }
        }

        viewPopupBinding.btnCancel.setOnClickListener {
            slideFragment?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
        }
        // onStart flips isActive at the start of each slide animation, so it is true while opening
        // and open, and false while closing. onEnd removes the view only after a DEFAULT animation
        // that has left it inactive.
        slideFragment?.setInteractionListener(object : CommonSlideFragment.InteractionListener {
            override fun onStart() {
                slideFragment?.let {
                    slideFragment?.isActive?.let {
                        slideFragment?.isActive = !slideFragment?.isActive!!
                    }
                }
            }

            override fun onEnd() {
                when (slideFragment?.mViewType) {
                    CommonSlideFragment.ViewType.DEFAULT -> {
                        if (!slideFragment?.isActive!!) {
                            slideFragment?.closeView()
                        }
                    }
                    // Event image animations close through their own method.
                    CommonSlideFragment.ViewType.VIEW_EVENT_IMG -> {
                        slideFragment?.closeEventImageView()
                    }
                    else -> {}
                }
            }
        })
        // The fragment is added only while it is inactive. commitAllowingStateLoss lets the commit
        // go through even after the state has been saved, but then it is not restored.
        slideFragment?.let {
            if (!it.isActive) {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        binding.fragmentContainer.id,
                        slideFragment!!
                    )
                    .commitAllowingStateLoss()
            }
        }

    }

    // Starts either the insert or the update in the view model. The answer arrives through
    // getAddShopDiary or getUpdateShopDiary, whose observers hide the loading bar.
    fun savePurchaseInfo(
        shopName: String,
        etcRequestMemo: String,
        price: String,
        category: String,
        memo: String,
        itemDetail: String,
    ) {
        // The user ID comes from the parcelalarm preferences and is empty if none is stored.
        val shoppingSharedPreferences: SharedPreferences = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        val userId = shoppingSharedPreferences.getString("USER_ID", "") ?: ""
        val countryCode = CommonFunction.getPhoneNo(this)
        // Edit path: the order number, gift flag, product number, image, status, completion and AI
        // flag come from the loaded purchase, and the rest come from the form and
        // invoiceInformation.
        if (index > -1L) {
            // The update takes the gift flag as 1 or 0, and a purchase that has not loaded counts
            // as 0.
            val isGift = if (tempPurchaseInfo?.isGift == true) 1 else 0
            sendFirebaseEvent("쇼핑정보수정_수정버튼")
            viewModel.updatePuchaseInfo(
                userId,
                countryCode,
                index,
                tempPurchaseInfo?.orderNo ?: "",
                isGift,
                tempPurchaseInfo?.productNum ?: "",
                tempPurchaseInfo?.productImg ?: "",
                tempPurchaseInfo?.status ?: "",
                essentialPurchaseData.purchaseDate,
                essentialPurchaseData.purchaseName,
                etcRequestMemo,
                price,
                // 주문번호가 있는 주문은 기존 쇼핑몰 코드를 그대로 쓴다
                if (!tempPurchaseInfo?.orderNo.isNullOrEmpty()) tempPurchaseInfo?.shop
                    ?: "" else shopName,
                shopName,
                itemDetail,
                category,
                memo,
                invoiceInformation?.invoice ?: "",
                invoiceInformation?.useUnipass ?: false,
                invoiceInformation?.parcelCode ?: "",
                invoiceInformation?.parcelCompanyName ?: "",
                tempPurchaseInfo?.isComplete ?: false,
                invoiceInformation?.updateInvoice ?: true,
                tempPurchaseInfo?.isAiCategory ?: false
            )

        } else {
            // New entry: the image is always given as the cache temp.jpg path. Both shop arguments
            // take essentialPurchaseData.shopName, which the shop watcher keeps equal to the typed
            // text. fromTracking is passed through to the view model.
            sendFirebaseEvent("쇼핑정보직접입력_추가버튼")
            viewModel.insertPurchaseInfo(
                userId,
                countryCode,
                "$cacheDir/temp.jpg",
                essentialPurchaseData.purchaseDate,
                essentialPurchaseData.purchaseName,
                etcRequestMemo,
                price,
                essentialPurchaseData.shopName,
                essentialPurchaseData.shopName,
                itemDetail,
                category,
                memo,
                invoiceInformation?.invoice ?: "",
                invoiceInformation?.useUnipass ?: false,
                invoiceInformation?.parcelCode ?: "",
                invoiceInformation?.parcelCompanyName ?: "",
                fromTracking
            )
        }

    }

    // Receives the answers from the screens this one opens. All three subscriptions live in
    // compositeDisposable and end in onDestroy.
    fun initRxBus() {
        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.RemoveInvoiceInfo::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An index of -1 reports a failed removal. Otherwise the invoice state is reset to
                // empty strings and false flags.
                if (it.index == -1L) {
                    errorDialog("에러가 발생하였습니다.\n잠시 후 다시 시도하세요.")
                } else {
                    invoiceInformation = InvoiceInformation("", "", "", false, false)
                    binding.editPurchaseInvoice.setText("")
                }
            }, {
                it.printStackTrace()
            }))

        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.OnFinishedSelectedInvoice::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A selection replaces the whole invoice state, so updateInvoice returns to its
                // default true.
                invoiceInformation = InvoiceInformation(it.invoice, it.parcelCode, it.parcelCompanyName, it.isInternational, it.useUnipass)
                if (it.parcelCompanyName.isEmpty()) {
                    val companyName = ParcelServiceWrapper.getStrName(this@PurchaseInfoInputActivity, it.parcelCode) ?: ""
                    binding.editPurchaseInvoice.setText("$companyName / ${it.invoice}")
                } else {
                    binding.editPurchaseInvoice.setText("${it.parcelCompanyName} / ${it.invoice}")
                }
            }))

        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.ChooseCategory::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe{
                // A category picked by hand clears the AI-category flag that the update sends.
                tempPurchaseInfo?.isAiCategory = false
                binding.editPurchaseCategory.setText(it.categoryName)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 0 is handled. Other results go only to super.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            val uri = data?.data
            // Decoding and writing run on the io scheduler, and the UI updates after observeOn on
            // the main thread. If decoding yields null, RxJava's map turns it into an error, and
            // the error handler only prints it.
            compositeDisposable.add(
                Single.just(uri)
                .subscribeOn(Schedulers.io())
                .map {
                    decodeBitmapFromUri(it, this@PurchaseInfoInputActivity)
                }.map {
                    // Each pick replaces the file. Its path is the one savePurchaseInfo gives the
                    // insert.
                    val tempFile = File(cacheDir, "temp.jpg")
                    if (tempFile.exists())
                        tempFile.delete()

                    tempFile.createNewFile()

                    val fos = FileOutputStream(tempFile)
                    val bos = BufferedOutputStream(fos)
                    // Written as a JPEG at quality 100.
                    it.compress(Bitmap.CompressFormat.JPEG, 100, bos)

                    fos.close()
                    tempFile.absolutePath
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The path is stored both on the loaded purchase, for the update, and in
                    // essentialPurchaseData.
                    tempPurchaseInfo?.productImg = it
                    essentialPurchaseData = essentialPurchaseData.let { purchaseInfo ->
                        purchaseInfo.copy(
                            purchaseDate = purchaseInfo.purchaseDate,
                            purchaseName = purchaseInfo.purchaseName,
                            shopName = purchaseInfo.shopName,
                            productImg = it)
                    }
                    binding.txtAddImage.text = "이미지 변경"
                    binding.imgPurchaseProduct.visibility = View.VISIBLE
                    // Skipping both caches matters because every pick writes the same temp.jpg
                    // path, so a cached entry for that path could hold an earlier picture.
                    Glide.with(this).asBitmap().load(it)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                val imgHeight = resource.height

                                val imgWidth = resource.width
                                var newBitmap: Bitmap? = null
                                // Bitmaps 50 px or smaller on either side are enlarged before
                                // rounding. Larger ones are used as they are.
                                if (imgHeight > 50 && imgWidth > 50) {
                                    newBitmap = resource
                                } else {
                                    newBitmap = Bitmap.createScaledBitmap(
                                        resource,
                                        imgWidth + 100,
                                        imgHeight + 200,
                                        false
                                    )
                                }

                                val radius = RoundedBitmapDrawableFactory
                                    .create(resources, newBitmap)
                                radius.setCornerRadius(this@PurchaseInfoInputActivity.radius.toFloat())
                                binding.imgPurchaseProduct.setImageDrawable(radius)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                    // With an image now shown, the add button's top margin shrinks to 16 dp.
                    val param = binding.btnAddImage.layoutParams as ConstraintLayout.LayoutParams
                    param.setMargins(
                        0,
                        scaleByDensityDpi(16.0, this@PurchaseInfoInputActivity),
                        0,
                        0
                    )
                    binding.btnAddImage.layoutParams = param

                }, {
                    it.printStackTrace()
                }))
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * temp image 제거
     */
    private fun deleteTempImage() {
        // A missing file is simply ignored.
        val cacheDir: File = this@PurchaseInfoInputActivity.cacheDir
        val tempFile = File(cacheDir, "temp.jpg")
        if (tempFile.exists())
            tempFile.delete()
    }

    private fun errorDialog(messageString: String) {
        // Error messages that arrive after finish() has been called, such as a late save result,
        // are dropped.
        if (isFinishing) {
            return
        }

        AlertDialog.Builder(this@PurchaseInfoInputActivity)
            .setMessage(messageString)
            .setPositiveButton("닫기") { _, _ -> }
            .show().let {
                // Styles the message with the normal font and 6 sp of extra line spacing, and the
                // close button with the key color.
                val def = ContextCompat.getColor(this@PurchaseInfoInputActivity, CommonR.color.color_dark_keycolor)
                val textView = it.findViewById<TextView>(android.R.id.message)
                textView?.typeface = CommonFunction.getFontNomal(this@PurchaseInfoInputActivity)
                textView?.setLineSpacing(6 * this@PurchaseInfoInputActivity.resources.displayMetrics.scaledDensity, 1.0f)
                it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this@PurchaseInfoInputActivity)
                it.findViewById<TextView>(android.R.id.button1)?.setTextColor(def)
            }
    }

    // Shared by five fields. Only the key code is checked, so both the down and the up event of
    // Enter are consumed.
    private val onKeyEvent = View.OnKeyListener { v, keyCode, event -> keyBoardEvent(event) }

    private fun keyBoardEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            // CommonFunction.hideKeyboard receives the decor view's window token.
            window.decorView.rootView.windowToken.let {
                CommonFunction.hideKeyboard(this, it)
            }
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout binding is cast to AbstractAddPurchaseBinding. Everything after this uses
        // binding, so it must come first.
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
                this@PurchaseInfoInputActivity, R.layout.activity_purchase_input)
            as AbstractAddPurchaseBinding

        // The app bar starts collapsed, without animation.
        binding.appBarLayout.setExpanded(false, false)

        // 12 dp converted to pixels for the rounded product images.
        radius = CommonFunction.convertDpToPixel(12.0, this).toInt()
        // The view model is built here from its use cases. Repositories obtained through
        // getInstance are shared, and the others are created on the spot.
        viewModel = PurchaseInfoInputVm(
            ShopDiaryUsecase(
                ShoppingDiaryManager.getPurchaseDBAdapter(),
                GiftDatabaseRepository.getInstance(this@PurchaseInfoInputActivity),
                ShoppingDiaryDataRepository(),
                ErrorRepository.getInstance(),
                AppPreferences(this@PurchaseInfoInputActivity),
                parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(this@PurchaseInfoInputActivity),
                purchaseDatabaseRepository = PurchaseDatabaseRepository(this@PurchaseInfoInputActivity)
            ),
            ShopLoginUseCase(
                ShoppingDiaryManager.getAccountDBAdapter(),
                HangrooDataRepository(),
                ShoppingCoreInfoWrapper.getInstance(false),
                ShopCategoryConfig.getInstance(),
                ErrorRepository.getInstance(),
                AppPreferences(this@PurchaseInfoInputActivity),
            ),
            InsertPurchaseUseCase(PurchaseDatabaseRepository(this)),
            UpdatePurchaseUseCase(PurchaseDatabaseRepository(this)),
            AddShopDiaryUseCase(ShoppingDiaryDataRepository(),
                ErrorRepository.getInstance()),
            UpLoadImageUseCase(ShoppingDiaryDataRepository()),
            PurchaseInfoUseCase(PurchaseDatabaseRepository(this)),
            DeletePurchaseTemporarilyUseCase(ShoppingDiaryDataRepository(),
                PurchaseDatabaseRepository(this)))

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)
        // API 33 and later also use OnBackInvokedDispatcher, which is called only when the manifest
        // sets enableOnBackInvokedCallback, so OnBackPressedDispatcher is used on every version.
        // onDestroy removes the platform one, and the lifecycle the AndroidX one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Missing extras give -1, which means a new entry.
        index = intent.extras?.getLong("index", -1L) ?: -1L
        if (intent != null && intent.extras != null) {
            fromTracking = intent!!.extras!!.getBoolean("fromTracking")
        }
        // Edit mode sets the title and starts loading. The purchase reaches setPurchaseInfoUI
        // through the observer registered next.
        if (index > -1L) {
            title = "쇼핑 정보 수정"
            viewModel.getPurchaseInfo(index)
        }
        // Observers come first, then the views, then the bus. initView already calls the view
        // model, and these observers show its answers.
        setObserver()
        initView()
        initRxBus()
    }

    // Also enables the save button again, so every path that ends a save attempt calls this.
    private fun hideLoadingBar() {
        binding.loadingBar.visibility = View.GONE
        binding.btnSave.isEnabled = true
    }


    private fun showLoadingBar() {
        binding.loadingBar.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        // Ends the bus subscriptions and any image decoding that is still running.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    // The delete menu exists only in edit mode.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (index > -1L) {
            menuInflater.inflate(R.menu.shop_menu_input_purchaseinfo, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            // Does nothing until a purchase has loaded. The confirmation names the item, and the
            // removal result goes to the getDeleteSuccess observer.
            tempPurchaseInfo?.let { purchaseInfo ->
                val alertDialogBuilder = AlertDialog.Builder(this@PurchaseInfoInputActivity)
                alertDialogBuilder.setMessage("'${purchaseInfo.item}' 을 삭제할까요?")
                alertDialogBuilder
                    .setPositiveButton(getString(CommonR.string.positive_btn_ok)) { _, _ ->
                        val prefShopDB: SharedPreferences =
                            getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
                        val userId = prefShopDB.getString("USER_ID", "") ?: ""
                        viewModel.removePurchaseInfo(purchaseInfo, userId)
                    }
                    .setNegativeButton(getString(CommonR.string.negative_btn_negative), null)
                    .show().let {
                        val def = ContextCompat.getColor(this, CommonR.color.color_dark_keycolor)
                        it.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
                        it.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1.0f)
                        it.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
                        it.findViewById<TextView>(android.R.id.button1)?.setTextColor(def)
                        it.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
                        it.findViewById<TextView>(android.R.id.button2)?.setTextColor(def)
                    }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun sendFirebaseEvent(eventName: String) {
        // Sends the event name through FirebaseAnalyticsUtils. savePurchaseInfo calls it once per
        // save, with different names for adding and editing.
        FirebaseAnalyticsUtils.sendParcelEventName(this, eventName)

    }
}
