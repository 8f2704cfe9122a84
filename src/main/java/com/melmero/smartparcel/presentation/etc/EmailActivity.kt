/*
 * Collects an inquiry email address, a message and up to three images, and sends them through
 * EmailActivityVm. A gallery pick goes from openGallery through onActivityResult to doProcessImg,
 * which decodes a downsampled, EXIF-rotated bitmap on the IO thread and writes it to that slot's
 * temp_N.jpg in filesDir; doProcessGlide then shows it. The visibility of each slot's preview
 * frame records whether the slot holds an image, and the send handler reads it to build the
 * attachment list. The essentialEmailData property is updated by two text watchers and enables or
 * disables the send button. The form is saved as JSON in SharedPreferences after a failed send and
 * restored in onCreate; it is cleared after a successful send or through the delete dialog.
 */
package com.melmero.smartparcel.presentation.etc

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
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
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.permission.CheckPermission
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.UpLoadImageUseCase
import com.melmero.shopping.presentation.input.ExifReader
import com.melmero.shopping.presentation.input.InputHelper
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.EmailSupportDataRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.domain.PreferenceRepository
import com.melmero.smartparcel.domain.usecase.SupportUsecase

import app.databinding.RegisterFormBinding

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.properties.Delegates

import org.json.JSONArray
import org.json.JSONObject

/**
 * Owns the inquiry form: the binding, the view model, three image slots and the saved draft. Slot
 * indexes 0, 1 and 2 are shared by the gallery request codes, the temp file names and
 * removeImgView.
 */
class EmailActivity : NewBaseActivity() {

    lateinit var binding: RegisterFormBinding
    /**
     * Corner radius in pixels given to every preview drawable in doProcessGlide; it starts at 0.
     */
    private var radius: Int = 0
    private lateinit var viewModel: EmailActivityVm

    /**
     * SharedPreferences key under which the unsent draft is kept as one JSON object; the next
     * three values are the keys inside that object.
     */
    private val USER_INFO = "USER_EMAIL_INFO"
    private val email = "USER_EMAIL"
    private val content = "USER_CONTENT"
    private val images = "USER_IMAGES"

    /**
     * Attachments of the most recent send. It is a field because the failure branch in setObserver
     * reads it back to save the image paths in the draft.
     */
    private val imgList = ArrayList<File>()

    /**
     * Current text of the two required inputs; assigning it through essentialEmailData refreshes
     * the send button.
     */
    private data class EssentialEmailData(val emailAddress: String, val causeContent: String)

    /**
     * Target size for downsampling picked images; when the source is larger on both sides, decoded
     * bitmaps stay at least this large.
     */
    private val MAX_WIDTH = 1280
    private val MAX_HEIGHT = 960

    /**
     * Holds the image-processing subscriptions so onDestroy can dispose them before their
     * main-thread callbacks touch views.
     */
    private val compositeDisposable = CompositeDisposable()

    // Largest power of two that keeps the decoded image at or above MAX_WIDTH x MAX_HEIGHT
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        val imgHeight = options.outHeight
        val imgWidth = options.outWidth
        var inSampleSize = 1
        if (imgHeight > MAX_HEIGHT || imgWidth > MAX_WIDTH) {
            val halfHeight = imgHeight / 2
            val halfWidth = imgWidth / 2
            // The loop stops before either half drops below the limit. For a 4000x3000 photo the
            // halves are 2000x1500. Size 1 passes (1500 >= 960 and 2000 >= 1280), so it doubles to
            // 2; at 2 the height gives 750, which fails, so 2 is returned and the bitmap decodes
            // at 2000x1500. A 1300x900 image enters the branch by width alone, but 450 < 960 at
            // once, so it stays 1.
            while (halfHeight / inSampleSize >= MAX_HEIGHT && halfWidth / inSampleSize >= MAX_WIDTH) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Decodes the picked image in two passes over one stream, a bounds-only pass to read the size
     * and then a subsampled pass, and then applies EXIF rotation. Called on the IO scheduler from
     * doProcessImg.
     */
    private fun decodeBitmapFromUri(uri: Uri, context: Context): Bitmap? {
        val buffInStream = BufferedInputStream(context.contentResolver.openInputStream(uri))

        // The mark lets the second decode start again from the first byte without reopening the
        // URI; available() serves as the read limit.
        buffInStream.mark(buffInStream.available()) //Save it!!

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true //Don't load the bitmap in memory
        BitmapFactory.decodeStream(buffInStream, null, options)
        buffInStream.reset() //This operation will reset the stream to the point it was before decoding the image.

        // inSampleSize takes effect only on the second pass; it is computed from outWidth and
        // outHeight, which the bounds pass filled in.
        options.inSampleSize = calculateInSampleSize(options)

        options.inJustDecodeBounds = false

        val retval = BitmapFactory.decodeStream(buffInStream, null, options)

        // Rotation opens its own stream in rotateImageIfRequired, so this stream is used only for
        // pixel data.
        val bitmap = if (retval != null) {
            rotateImageIfRequired(this, retval, uri)
        } else {
            null
        }
        buffInStream.close()

        return bitmap
    }

    /**
     * Removes the three slot files temp_1.jpg to temp_3.jpg from filesDir, the same names
     * doProcessImg writes and the send handler attaches; files that do not exist are skipped.
     */
    private fun deleteTempImgs() {
        for (i in 1..3) {
            val file = File("$filesDir/temp_$i.jpg")
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Shows one slot's preview from a file path. The picker layout is hidden and the preview frame
     * shown first, and the send handler later reads that frame's visibility to decide whether the
     * slot's file is attached.
     */
    private fun doProcessGlide(filePath: String, imgView: ImageView, frameLayout: FrameLayout, relativeLayout: RelativeLayout) {
        relativeLayout.visibility = View.GONE
        frameLayout.visibility = View.VISIBLE

        // Memory and disk caching are off because a slot always reuses the same path and
        // overwrites its content, so a cached entry for that path would bring back the earlier
        // image.
        Glide.with(this)
                .asBitmap()
                .load(filePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        var imgWidth = resource.width
                        var imgHeight = resource.height

                        val dm = DisplayMetrics()
                        val screenHeight: Int
                        val screenWidth: Int

                        // The screen size is only logged below and does not affect the scaling.
                        windowManager.defaultDisplay.getMetrics(dm)

                        screenWidth = dm.widthPixels
                        screenHeight = dm.heightPixels

                        SLog.e("imgHeight : $imgHeight")
                        SLog.e("imgWidth : $imgWidth")
                        SLog.e("screenWidth : $screenWidth")
                        SLog.e("screenHeight : $screenHeight")

                        // Images wider and taller than 100 px are shown as decoded. Anything 100
                        // px or smaller on either side gets 200 px added to each side, is scaled
                        // without filtering and is centered inside; an 80x150 bitmap becomes
                        // 280x350.
                        val bit: Bitmap = if (imgWidth > 100 && imgHeight > 100) {
                            imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                            resource
                        } else {
                            imgView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                            imgWidth += 200
                            imgHeight += 200

                            Bitmap.createScaledBitmap(resource, imgWidth, imgHeight, false)
                        }
                        // Wraps the bitmap in a rounded drawable using radius, so every slot
                        // preview shares the same corner radius.
                        val drawable = RoundedBitmapDrawableFactory.create(this@EmailActivity.resources, bit)
                        drawable.cornerRadius = radius.toFloat()

                        imgView.setImageDrawable(drawable)
                    }
                })
    }

    /**
     * Handles one gallery result: decodes and rotates on the IO thread, writes the result as a
     * JPEG to the slot's temp file, then shows it on the main thread. The target image is cleared
     * first so an earlier picture does not remain while the work runs. If any step throws, the
     * error callback only prints the stack trace and the slot's layouts stay as they were.
     */
    private fun doProcessImg(uri: Uri?, index: Int, view: ImageView, frameLayout: FrameLayout, relativeLayout: RelativeLayout) {
        view.setImageDrawable(null)

        val single = Single.just(uri)
        val disposable = single.subscribeOn(Schedulers.io())
                .map { decodeBitmapFromUri(it, this@EmailActivity) }
                .map {
                    // Indexes 0 and 1 map to temp_1 and temp_2; every other value, including 2,
                    // writes temp_3.jpg.
                    val fileName: String = when (index) {
                        0 -> {
                            "temp_1.jpg"
                        }
                        1 -> {
                            "temp_2.jpg"
                        }
                        else -> {
                            "temp_3.jpg"
                        }
                    }
                    val file = File(filesDir, fileName)

                    // Any earlier picture for this slot is replaced by a new empty file before
                    // writing.
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()

                    //create a new file , to save the image
                    //Write the bytes in file
                    val fos = FileOutputStream(file)
                    val bos = BufferedOutputStream(fos)
                    // Quality 100 is the highest JPEG setting; the absolute path returned below is
                    // what doProcessGlide loads.
                    it?.compress(Bitmap.CompressFormat.JPEG, 100, bos)

                    fos.close()

                    file.absolutePath
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    doProcessGlide(it, view, frameLayout, relativeLayout)
                }, {
                    it.printStackTrace()
                })

        // Added to the composite so onDestroy can dispose it.
        compositeDisposable.add(disposable)
    }

    /**
     * Empties a slot in the UI by hiding its preview frame and showing its picker again. The file
     * stays on disk but is no longer attached, because the send handler checks the frame's
     * visibility. Indexes outside 0 to 2 do nothing.
     */
    private fun removeImgView(index: Int) {
        when (index) {
            0 -> {
                binding.firstImage.visibility = View.GONE
                binding.selectProduct.visibility = View.VISIBLE
            }
            1 -> {
                binding.layoutFirst.visibility = View.GONE
                binding.selectProductList.visibility = View.VISIBLE
            }
            2 -> {
                binding.layoutSecond.visibility = View.GONE
                binding.selectShop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rotates clockwise by the given degrees using a matrix with filtering; for 90 and 270 the
     * result's width and height are swapped.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    /**
     * Reads the EXIF orientation of the picked image from a fresh stream and returns the bitmap
     * turned to match it; returns null when the resolver gives no stream.
     */
    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap? {
        val input = context.contentResolver.openInputStream(selectedImage) ?: return null
        // Above API 23 EXIF is read from the content stream. Older versions read it from the URI
        // path, treated as a file path; when that path cannot be read, the image is returned
        // unrotated.
        val ei: ExifInterface = try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                InputHelper.prepare()
                ExifReader.readExif(input)
            } else {
                try {
                    ExifInterface(selectedImage.path!!)
                } catch (e: IOException) {
                    return img
                }
            }
        } finally {
            // The stream is closed in both branches, including the early return on the older-API
            // path.
            input.close()
        }
        // A missing orientation tag counts as normal, so the bitmap comes back unchanged.
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

        // Only the three pure rotations are handled; mirrored and transposed orientations fall to
        // else and the bitmap is returned as decoded.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
            else -> img
        }
    }


    /**
     * Request codes match the slot indexes passed to openGallery, so the code doubles as the
     * doProcessImg index. Results that are not RESULT_OK, or that carry other codes, only go to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                0 -> {
                    val uri = data?.data
                    doProcessImg(uri, requestCode, binding.nameImage, binding.firstImage, binding.selectProduct)
                }
                1 -> {
                    val uri = data?.data
                    doProcessImg(uri, requestCode, binding.phoneImage, binding.layoutFirst, binding.selectProductList)
                }
                2 -> {
                    val uri = data?.data
                    doProcessImg(uri, requestCode, binding.progressImage, binding.layoutSecond, binding.selectShop)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every assignment re-checks both fields and enables the send button (contentLayout) only when
     * neither is blank; whitespace-only text counts as blank. The delegate does not run this block
     * for its initial value, so the first assignment must come after binding is set.
     */
    private var essentialEmailData: EssentialEmailData by Delegates.observable(
            EssentialEmailData("", "")
    ) { _, _, newValue ->
        val isAllNotEmpty: Boolean = newValue.emailAddress.isNotBlank() && newValue.causeContent.isNotBlank()

        when (isAllNotEmpty) {
            true -> {
                binding.txtRegisterQrTips2.setTextColor(ContextCompat.getColor(this@EmailActivity, com.melmero.commonlibrary.R.color.color_dark_ffffff_non_change))
                binding.contentLayout.background = ContextCompat.getDrawable(this@EmailActivity, com.melmero.commonlibrary.R.drawable.bg_round_radius_12_keycolor)
                binding.contentLayout.isEnabled = true
            }
            false -> {
                binding.txtRegisterQrTips2.setTextColor(ContextCompat.getColor(this@EmailActivity, com.melmero.commonlibrary.R.color.color_dark_ffffff_btn_disable_text))
                binding.contentLayout.background = ContextCompat.getDrawable(this@EmailActivity, com.melmero.commonlibrary.R.drawable.bg_round_radius_12_80_keycolor)
                binding.contentLayout.isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<RegisterFormBinding>(this, R.layout.activity_email_input)

        // Dependencies are built directly here: the image upload and support use cases each get
        // their own repository and are passed to the view model.
        val repo: ShoppingDiaryDataRepository = ShoppingDiaryDataRepository()
        val uliuc = UpLoadImageUseCase(repo)
        val emailRepo = EmailSupportDataRepository()
        val supportUsecase = SupportUsecase(emailRepo)

        viewModel = EmailActivityVm(
                uliuc,
                supportUsecase
        )

        binding.appBar.setExpanded(false, false)

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.appBar.setExpanded(false, false)

        // Draft storage; setObserver opens the same preferences file to write the draft.
        val sharedPreference = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        val sharedDataRepo: PreferenceRepository = SharedPreferencesRepository(sharedPreference)

        val userInfo = sharedDataRepo.getString(USER_INFO, "")

        binding.nameImage.setImageDrawable(null)
        binding.phoneImage.setImageDrawable(null)
        binding.progressImage.setImageDrawable(null)

        // Restores a draft saved after a failed send. getString and getJSONArray throw when a key
        // is missing, and the catch below absorbs it. So a draft of {}, written after success or
        // deletion, restores nothing, and a draft without images still restores both texts.
        if (!userInfo.isNullOrEmpty()) {
            try {
                val obj = JSONObject(userInfo)
                val emailAddress = obj.getString(email)

                if (!emailAddress.isNullOrEmpty()) {
                    binding.nameEdit.setText(emailAddress)
                }

                val contents = obj.getString(content)

                if (!contents.isNullOrEmpty()) {
                    binding.phoneEdit.setText(contents)
                }

                // The text watchers are added later in onCreate, so the setText calls above do not
                // update essentialEmailData; this assignment does, and it also sets the send
                // button state.
                essentialEmailData = EssentialEmailData(emailAddress ?: "", contents ?: "")
                if (essentialEmailData.emailAddress.isNullOrEmpty() || essentialEmailData.causeContent.isNullOrEmpty()) {
                }

                val imgArr = obj.getJSONArray(images)
                if (imgArr.length() > 0) {
                    val len = imgArr.length()
                    for (i in 0 until len) {
                        val filePath = imgArr.getString(i)
                        SLog.e("filePath : $filePath")

                        // The slot is chosen by the temp file name inside the saved path, so each
                        // stored path returns to the slot that wrote it.
                        if (filePath.contains("temp_1")) {
                            doProcessGlide(filePath, binding.nameImage, binding.firstImage, binding.selectProduct)
                        }
                        if (filePath.contains("temp_2")) {
                            doProcessGlide(filePath, binding.phoneImage, binding.layoutFirst, binding.selectProductList)
                        }
                        if (filePath.contains("temp_3")) {
                            doProcessGlide(filePath, binding.progressImage, binding.layoutSecond, binding.selectShop)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Lets the multi-line input scroll inside the scrolling parent
        binding.phoneEdit.setOnTouchListener { v, event ->
            if (v.id == R.id.edit_error) {
                // Only when the touched view's id is R.id.edit_error does it ask the parent to
                // stop intercepting, so the text field scrolls its own content until the finger
                // lifts. Returning false keeps normal EditText handling.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        // Each picker opens the gallery with its slot index as the request code; the three remove
        // buttons below clear slots 0, 1 and 2.
        binding.selectProduct.setOnClickListener {
            openGallery(0)
        }
        binding.selectProductList.setOnClickListener {
            openGallery(1)
        }
        binding.selectShop.setOnClickListener {
            openGallery(2)
        }

        binding.bottomLayout.setOnClickListener {
            removeImgView(0)
        }

        binding.buttonLayout.setOnClickListener {
            removeImgView(1)
        }

        binding.collapsingLayout.setOnClickListener {
            removeImgView(2)
        }


        // Confirmation dialog. Its positive button deletes the temp files, clears both texts and
        // all previews, and stores an empty JSON object as the draft. Clearing the texts fires the
        // watchers, which disables the send button.
        binding.selectShopList.setOnClickListener {
            val builder = AlertDialog.Builder(this)

            builder.setMessage("작성된 문의를 삭제하시겠습니까?")
                    .setNegativeButton("닫기", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {

                        }
                    })
                    .setPositiveButton("삭제", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            deleteTempImgs()

                            binding.nameEdit.setText("")
                            binding.phoneEdit.setText("")

                            for (i in 0..2) removeImgView(i)
                            sharedDataRepo.putString(USER_INFO, JSONObject().toString())

                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show()
        }

        // Each watcher replaces only its own field and copies the other from the current value, so
        // the observable always holds both inputs.
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(inputText: Editable?) {
                val emailAddress = inputText?.toString() ?: ""
                val causeContent = essentialEmailData.causeContent
                essentialEmailData = EssentialEmailData(emailAddress, causeContent)
            }
        })

        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(inputText: Editable?) {
                val emailAddress = essentialEmailData.emailAddress
                val causeContent = inputText?.toString() ?: ""
                essentialEmailData = EssentialEmailData(emailAddress, causeContent)
            }
        })

        binding.contentLayout.setOnClickListener {
            // The address must match the platform email pattern; otherwise an indefinite snackbar
            // with a close action reports the format error and nothing is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(essentialEmailData.emailAddress).matches()) {
                val snackbar = Snackbar.make(this, binding.emailTxt, "이메일 형식이 틀렸습니다. 다시 확인해주세요.", Snackbar.LENGTH_INDEFINITE)
                        .setAction("닫기") { }

                // The message and action views are found by Material's ids so the common font can
                // be applied to both.
                val tv_1 = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
                tv_1.typeface = CommonFunction.getFontNomal(this)

                val tv_2 = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
                tv_2.typeface = CommonFunction.getFontNomal(this)

                snackbar.show()
            } else {
                // registerQrLayout stays visible until setObserver receives the send result and
                // hides it.
                binding.registerQrLayout.visibility = View.VISIBLE

                // Attachments come from slot visibility, in slot order: with slots 0 and 2 filled
                // and slot 1 removed, the list is temp_1.jpg then temp_3.jpg.
                imgList.clear()
                if (binding.firstImage.visibility != View.GONE) {
                    val file = File("$filesDir/temp_1.jpg")
                    imgList.add(file)
                }
                if (binding.layoutFirst.visibility != View.GONE) {
                    val file = File("$filesDir/temp_2.jpg")
                    imgList.add(file)
                }
                if (binding.layoutSecond.visibility != View.GONE) {
                    val file = File("$filesDir/temp_3.jpg")
                    imgList.add(file)
                }
                val userId: String = CommonFunction.getUserId(this)

                // The result arrives asynchronously through resultSendMail, which setObserver
                // handles.
                viewModel.sendMail(userId, essentialEmailData.emailAddress, essentialEmailData.causeContent, imgList)
            }
        }

        setObserver()
    }

    /**
     * Disposing first keeps pending decode callbacks from reaching the views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Opens the system content picker for images once storage permission is granted; the request
     * code returns in onActivityResult as the slot index. Closing the dialog or denying does
     * nothing.
     */
    private fun openGallery(reqeustCode: Int) {
        CheckPermission.showStoragePermissionDialog(this, object : CheckPermission.CheckPermissionListener {
            override fun onClickCloseButton() {
            }

            override fun onPermissionGranted() {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(intent, reqeustCode)
            }

            override fun onPermissionDenided() {

            }

            override fun onPermissionDenided(deniedPermissions: List<String>?) {

            }

        })
    }

    /**
     * Handles each send result, where result.first means success. The overlay is hidden either
     * way, and the stored draft is overwritten with obj in both branches.
     */
    private fun setObserver() {
        viewModel.run {
            resultSendMail.observe(this@EmailActivity, androidx.lifecycle.Observer { result ->
                run {
                    binding.registerQrLayout.visibility = View.GONE
                    val sharedPreference = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
                    val sharedDataRepo: PreferenceRepository = SharedPreferencesRepository(sharedPreference)
                    val obj = JSONObject()

                    // On success obj stays empty, so the stored draft becomes {} and the next
                    // onCreate restores nothing; the temp files, texts and previews are cleared as
                    // well.
                    if (result.first) {
                        deleteTempImgs()

                        binding.nameEdit.setText("")
                        binding.phoneEdit.setText("")

                        for (i in 0..2) removeImgView(i)

                        val snackbar = Snackbar.make(this@EmailActivity, binding.emailTxt, "전송이 완료되었습니다.", Snackbar.LENGTH_INDEFINITE)
                                .setAction("닫기") { }

                        val tv_1 = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
                        tv_1.typeface = CommonFunction.getFontNomal(this@EmailActivity)

                        val tv_2 = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
                        tv_2.typeface = CommonFunction.getFontNomal(this@EmailActivity)

                        snackbar.show()
                    } else {
                        // Keep the unsent inquiry so it can be restored next time
                        obj.put(email, binding.nameEdit.text.toString())
                        // The draft keeps the current texts and the attachments of this send;
                        // onCreate later maps each stored path back to its slot by the temp file
                        // name.
                        obj.put(content, binding.phoneEdit.text.toString())
                        val imgArr = JSONArray()
                        for (f in imgList) {
                            imgArr.put(f)
                        }
                        obj.put(images, imgArr)
                        val snackbar = Snackbar.make(this@EmailActivity, binding.emailTxt, "오류가 발생하였습니다. 잠시 후 다시 이용해주세요.", Snackbar.LENGTH_INDEFINITE)
                                .setAction("닫기") { }

                        val tv_1 = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
                        tv_1.typeface = CommonFunction.getFontNomal(this@EmailActivity)

                        val tv_2 = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
                        tv_2.typeface = CommonFunction.getFontNomal(this@EmailActivity)

                        snackbar.show()
                    }

                    sharedDataRepo.putString(USER_INFO, obj.toString())
                }
            })
        }
    }

}
