/*
 * Shows one mission's details passed in through the launching intent, and lets the user open the
 * mission link and check participation. onCreate reads the parcelable, builds the presenter around
 * a repository-backed use case, and wires the two buttons to presenter calls. The presenter
 * answers through the View methods here, which only toggle the loading flag, switch the button
 * state or show the error dialog. When the intent carries no mission, onCreate stops before the
 * presenter exists, so onResume and onDestroy check that it was initialized.
 */
package com.melmero.smartparcel.presentation.eclubmissiondetail

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.R
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.domain.model.EmoneyMissionDetail
import com.melmero.smartparcel.domain.usecase.eclub.EclubTnkMissionDetailUseCase
import com.melmero.smartparcel.util.CommonFunction
import app.databinding.ShopDiaryCallbacks

class EclubMissionDetailActivity : BaseActionBarActivity() , EclubMissionDetailContract.View{

    private lateinit var presenter : EclubMissionDetailContract.Presenter
    private lateinit var binding : ShopDiaryCallbacks

    /**
     * Set only from the intent, so every later access depends on onCreate getting past the
     * missing-data check.
     */
    private lateinit var data : EmoneyMissionDetail

    /**
     * Both ids come from intent extras and fall back to empty strings, which are passed unchanged
     * to every presenter call.
     */
    private var enrId : String = ""
    private var adId : String = ""

    /**
     * Button states handed to the binding: ENABLE when a participation check returns true, CHECK
     * after the mission link has been opened, and COMPLETE when a check returns false.
     */
    enum class BtnType(val value: Int){
        ENABLE(0),
        CHECK(1),
        COMPLETE(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_emoney_mission_detail)
        title = getString(com.melmero.smartparcel.R.string.emoney_mission_detail_title)

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        var extraData : EmoneyMissionDetail? = null

        // From Android 13 the type-safe overload is used, because the untyped call is deprecated
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extraData = intent.getParcelableExtra("data", EmoneyMissionDetail::class.java)
        } else {
            extraData = intent.getParcelableExtra("data")
        }

        // Without mission data the dialog finishes the activity, and returning here skips creating
        // the presenter, so no request is ever made.
        if (null == extraData) {
            showErrorDialog()
            return
        } else {
            data = extraData
        }

        val dataRepository = EclubDataRepository()
        presenter = EclubMissionDetailPresenter(this, EclubTnkMissionDetailUseCase(dataRepository))

        enrId = intent.getStringExtra("enuriId") ?: ""
        adId = intent.getStringExtra("adId") ?: ""

        // Keeps the loading state on until the link request answers; a null ad id is sent as -1.
        binding.point.setOnClickListener {
            showLottieView()
            FirebaseAnalyticsUtils.sendParcelEventName(
                this@EclubMissionDetailActivity,
                "이머니_미션참여하기_클릭"
            )
            presenter.getMissionLink(data.tnkAdId ?: -1, enrId, adId)
        }

        binding.checkMission.setOnClickListener {
            presenter.checkParticipation(data.tnkAdId ?: -1, enrId, adId)
        }

        // The loading state is cleared again at the end of initView, because initView only fills
        // views from local data.
        showLottieView()

        initView()
    }

    private fun initView() {
        // Caching is off both on disk and in memory, so the image is fetched again each time. A
        // null URL shows the fallback drawable and a failed load shows the error drawable.
        Glide.with(this)
            .load(data.imageUrl)
            .fallback(ContextCompat.getDrawable(this, R.drawable.bg_no_item))
            .error(ContextCompat.getDrawable(this, R.drawable.bg_no_item))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.imgEvent)

        binding.eventTitle.text = data.title ?: ""
        binding.eventComment.text = data.description ?: ""
        // A null point becomes an empty string before it is formatted.
        val point = data.point?.toString() ?: ""
        binding.emoneyPoint.text = CommonFunction.formatNumber(point)

        // 가이드 존재 시 노출
        if (data.guide.isNullOrEmpty()) {
            binding.missionInfo.visibility = View.GONE
            binding.missionDescription.visibility = View.GONE
            binding.emptyView1.visibility = View.GONE
        } else {
            binding.missionDescription.text = data.guide
        }

        hideLottieView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // presenter is not created when the intent carried no mission data
        if (!::presenter.isInitialized) return
        presenter.dispose()
    }

    override fun onResume() {
        super.onResume()

        // presenter is not created when the intent carried no mission data
        if (!::presenter.isInitialized) return
        // Runs on every resume, including the first one right after onCreate and each return from
        // the browser. This lets the button state follow the server each time the screen comes
        // back.
        presenter.checkParticipation(data.tnkAdId ?: -1, enrId, adId)
    }

    /**
     * The dialog's only button finishes the activity, so every error reported by the presenter
     * ends this screen.
     */
    override fun showErrorDialog() {
        hideLottieView()
        AlertDialog.Builder(this)
            .setMessage(getString(com.melmero.smartparcel.R.string.emoney_mission_data_error))
            .setPositiveButton("확인") { dialog, id ->
                finish()
            }
            .show().apply {
                // Styling is applied after show() because the dialog's message and button views
                // exist only from then on. The extra line spacing is 6 sp, which is 18 px when
                // scaledDensity is 3.
                val color_color_dark_keycolor = ContextCompat.getColor(this@EclubMissionDetailActivity, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                findViewById<TextView>(android.R.id.message)?.typeface = com.melmero.commonlibrary.CommonFunction.getFontNomal(this@EclubMissionDetailActivity)
                findViewById<TextView>(android.R.id.message)?.setLineSpacing(6f * resources.displayMetrics.scaledDensity, 1.0f)
                findViewById<TextView>(android.R.id.button1)?.typeface = com.melmero.commonlibrary.CommonFunction.getFontNomal(this@EclubMissionDetailActivity)
                findViewById<TextView>(android.R.id.button1)?.setTextColor(color_color_dark_keycolor)
            }
    }

    override fun hideLottieView() {
        binding.setHideLoading(true)
    }

    override fun setBtnComplete() {
        binding.setBtnType(BtnType.COMPLETE)
    }

    override fun setBtnEnable() {
        binding.setBtnType(BtnType.ENABLE)
    }

    override fun goMissionLink(url: String) {
        // 미션링크 접속
        val parsedLink: Uri? = Uri.parse(url)

        // Only a non-empty URI is opened. Either way the button moves to CHECK so the user can
        // verify participation afterwards.
        if (null != parsedLink && !Uri.EMPTY.equals(parsedLink)) {
            val browserIntent = Intent(Intent.ACTION_VIEW, parsedLink)
            startActivity(browserIntent)
        }

        // 미션 체크 btn 활성화
        binding.setBtnType(BtnType.CHECK)
    }

    override fun showLottieView() {
        binding.setHideLoading(false)
    }
}
