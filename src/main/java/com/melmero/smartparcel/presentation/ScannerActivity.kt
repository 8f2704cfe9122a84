/*
 * Lets the user read a barcode either live from the camera or from a gallery image they crop, then
 * publishes the decoded text on CommonRxBus and closes. Both paths write the `invoice` property,
 * whose observer restyles the action button, and show the same text in statusView. Live decoding
 * starts only after the camera permission is granted in onCreate. The gallery path asks for
 * storage permission, opens a picker with request code 1, loads the chosen image into cropView and
 * reveals the crop menu item, which runs the decode. barcodeView is paused and resumed along with
 * the activity.
 */
package com.melmero.smartparcel.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ScannerBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.permission.CheckPermission
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.smartparcel.R
import java.util.Hashtable
import kotlin.properties.Delegates

class ScannerActivity : NewBaseActivity() {

    private lateinit var binding: ScannerBinding
    /**
     * Kept so onActivityResult and the left tab can show or hide the crop item; it stays null
     * until onCreateOptionsMenu runs, and the safe calls then do nothing.
     */
    private var menu: Menu? = null
    // The action button looks enabled only while an invoice is present
    private var invoice: String by Delegates.observable("") { _, _, newIncoive ->
        when (newIncoive.isNotEmpty()) {
            true -> {
                binding.actionButton.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_non_change))
                binding.actionButton.background.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.color_dark_keycolor
                    ), PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                binding.actionButton.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_btn_disable_text))
                binding.actionButton.background.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.color_dark_keycolor_btn_disable
                    ), PorterDuff.Mode.SRC_IN
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner)
        setToolbar(binding.scannerToolbar)
        setSupportActionBar(binding.scannerToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set after binding is inflated so the observer can reach actionButton; this gives the
        // button its disabled colors from the start.
        invoice = ""

        binding.rightContainer.setOnClickListener {
            CheckPermission.showStoragePermissionDialog(this, object : CheckPermission.CheckPermissionListener {
                override fun onClickCloseButton() {

                }

                override fun onPermissionDenided(permissions: List<String>?) {

                }

                override fun onPermissionDenided() {

                }

                override fun onPermissionGranted() {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_GET_CONTENT
                    // Request code 1 is the only one onActivityResult handles.
                    startActivityForResult(intent, 1)
                }
            })
        }

        // Switches back to camera mode by moving the highlight to the left tab and hiding both
        // cropView and the crop item.
        binding.leftContainer.setOnClickListener {
            binding.rightContainer.background = null
            binding.leftContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_input_scanner_round)
            binding.barcodeView.visibility = View.VISIBLE
            binding.cropView.visibility = View.GONE
            val crop = menu?.findItem(R.id.crop)
            crop?.isVisible = false
        }

        // Does nothing until a code has been decoded; otherwise the text goes out as SelectInvoice
        // and the screen closes, so the receiver must be subscribed to CommonRxBus.
        binding.actionButton.setOnClickListener {
            val tmpInvoice = invoice
            if (tmpInvoice.isNotEmpty()) {
                CommonRxBus.publish(CommonRxEvent.SelectInvoice(tmpInvoice))
                finish()
            }
        }
        if (!isFinishing && !isDestroyed)
            CheckPermission.showCameraPermissionDialog(this, object : CheckPermission.CheckPermissionListener {
                override fun onClickCloseButton() {
                }

                override fun onPermissionDenided(permissions: List<String>?) {

                }

                override fun onPermissionDenided() {

                }

                override fun onPermissionGranted() {
                    // Without this grant barcodeView is never initialized and no live results
                    // arrive.
                    processCamera()
                }
            })
    }

    private fun processCamera() {
        // Scanner settings are read from the launching intent, and decodeContinuous keeps passing
        // every result to barcodeCallback rather than stopping after the first one.
        binding.barcodeView.initializeFromIntent(intent)
        binding.barcodeView.decodeContinuous(barcodeCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes, or cancelled picks, are left to super; a successful
        // pick is assumed to carry an intent with a URI.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val crop = menu?.findItem(R.id.crop)
            crop?.isVisible = true
            binding.leftContainer.background = null
            binding.rightContainer.background = ContextCompat.getDrawable(this, R.drawable.bg_input_scanner_round)
            binding.barcodeView.visibility = View.GONE
            binding.cropView.visibility = View.VISIBLE
            menu?.findItem(R.id.crop)?.isVisible = true
            binding.cropView.setImageUriAsync(data!!.data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menu = menu
        menuInflater.inflate(R.menu.menu_crop, menu)
        // Hidden until an image is loaded, because the crop action reads from cropView.
        this.menu?.findItem(R.id.crop)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.crop -> {
                // The crop is copied into ARGB ints row by row with a stride of the width, so a
                // 300×200 crop fills 60000 entries.
                val bitmap = binding.cropView.getCroppedImage()
                val intArray = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

                val source = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
                val mbitmap = BinaryBitmap(HybridBinarizer(source))

                var reader: Reader = MultiFormatReader()
                // Cleared before decoding so that a failed read leaves the button disabled and the
                // status blank instead of showing the previous result.
                invoice = ""
                binding.statusView.text = invoice
                try {
                    var hintMap: MutableMap<DecodeHintType, Any> = Hashtable<DecodeHintType, Any>()
                    // TRY_HARDER trades speed for accuracy, and PURE_BARCODE tells ZXing that the
                    // image holds only the barcode, which suits a tight manual crop.
                    hintMap[DecodeHintType.TRY_HARDER] = true
                    hintMap[DecodeHintType.PURE_BARCODE] = true
                    val result = reader.decode(mbitmap, hintMap)
                    SLog.e("result : $result")
                    invoice = result.text
                    binding.statusView.text = invoice
                } catch (e: NotFoundException) {
                    e.printStackTrace()
                } catch (e: ChecksumException) {
                    e.printStackTrace()
                } catch (e: FormatException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

            }
        }
        // The result of super is returned for every item, including the crop and home-up items.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    /**
     * runOnUiThread lets this callback be used from any thread, for example through doForceParcel.
     * A null result clears the invoice, and each new scan replaces the last one.
     */
    private var barcodeCallback: BarcodeCallback = BarcodeCallback { result ->
        runOnUiThread {
            SLog.e("result : $result")
            invoice = result?.text ?: ""
            binding.statusView.text = invoice
        }
    }


    companion object {
        /** Hands a scan result from ScannerActivityCallback to the screen's own callback. */
        @JvmStatic
        fun doForceParcel(activity: ScannerActivity, result: BarcodeResult?) {
            activity.barcodeCallback.barcodeResult(result)
        }
    }
}
