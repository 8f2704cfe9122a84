/*
 * Supplies data-binding adapters that turn parcel tracking values (level codes, dates, company
 * codes, detail lists) into text, visibility, images and timed animations on layout views. Most
 * adapters branch on an integer level code and then on the bound view's id, so one attribute set
 * on many views gives each view its own text, visibility or animation, and ids not listed are left
 * unchanged. setLevelAnimation stages a reveal: the progress bar and marker move after StartDelay,
 * while circle recolors (through animImageTimer and the caller's CompositeDisposable) and text
 * fades start at fixed multiples of the timing constants. The top-level listener classes show or
 * hide views around these animations, and the two layout managers back the RecyclerView adapters
 * installed here.
 */
package com.melmero.smartparcel.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commons.resolver.model.TrackingDetail
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.log.SLog
import com.melmero.smartparcel.R
import com.melmero.smartparcel.tracking.PurchaseAdapter
import com.melmero.smartparcel.tracking.TrackingDetailAdapter2
import jp.wasabeef.glide.transformations.CropCircleTransformation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Holds only a companion object, so every adapter is a static function that data binding calls
 * with the bound view as its first argument.
 */
@Suppress("DEPRECATION")
class BindingUtils {
    companion object {

        /**
         * Base fade length in milliseconds, used as the duration of every text fade and as the
         * first offset after StartDelay.
         */
        private const val ShortAnimTerm = 300L
        /**
         * Spacing between the level-2 text fades: step2, step3 and step4 start 2, 3 and 4
         * multiples of this after StartDelay, at 1600, 1900 and 2200 ms.
         */
        private const val BufferTerm = 300L
        /**
         * Time for the progress bar and marker to cover one step; level 3 and 4 use it once (800
         * ms) and it also offsets later text fades.
         */
        private const val Level1Time = 800L
        /**
         * Shared wait before any progress or marker animation, so the screen can settle before
         * motion starts; animImageTimer adds its own 1000 ms literal of the same size.
         */
        private const val StartDelay = 1000L
        /**
         * Two step lengths, 1600 ms, used for the level-5 travel and for the third fade offset.
         */
        private const val Level2Time = Level1Time * 2
        /**
         * Three step lengths, 2400 ms, used only for the level-6 travel to the end of the bar.
         */
        private const val Level3Time = Level1Time * 3
        private const val TextAnimDuration = ShortAnimTerm
        /**
         * Delay between circle recolors: each next image waits one more BetweenTerm, so with the
         * 300 ms base and the 1000 ms timer offset step1 to step4 recolor at 1300, 2100, 2900 and
         * 3700 ms.
         */
        private const val BetweenTerm = Level1Time

        /**
         * Both attributes are required, so the adapter runs only when a layout binds setDetailImg
         * and setError together.
         */
        @BindingAdapter("setDetailImg", "setError")
        @JvmStatic
        fun setDetailImg(view: ImageView, url: String?, error: Drawable) {
            SLog.d("parcelCompany : $url")
            // Loads the url into the view cropped to a circle, showing the error drawable if
            // loading fails; the result is kept in Glide's disk cache but never in its memory
            // cache, so each bind decodes from disk or network again.
            Glide.with(view.context)
                .load(url)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transform(CropCircleTransformation())
                .into(view)
        }

        /**
         * Plays a view animation chosen by resource id and attaches a listener for that animation;
         * null or 0 does nothing, and ids other than the two compared ones are ignored.
         */
        @BindingAdapter("setFadeAnim")
        @JvmStatic
        fun setFadeAnim(view: View, nAnimRes: Int?) {
            // The four resource logs below only print ids for debugging; they do not affect which
            // branch runs.
            SLog.d("++setFadeAnim++")
            SLog.d("fadeIn : ${R.anim.trends_ave_detail_fade_in}")
            SLog.d("fadeOut : ${R.anim.trends_ave_fade_out}")
            SLog.d("slideIn : ${R.anim.tracking_info_view_slidedown_in}")
            SLog.d("slideOut : ${R.anim.tracking_info_view_slideup_out}")

            if (nAnimRes == null || nAnimRes == 0) {
                return
            } else if (nAnimRes == R.anim.trends_ave_detail_fade_in) {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, nAnimRes))
                // startAnimation stores the loaded animation on the view, so view.animation here
                // is that same instance and the listener is attached to the running animation.
                view.animation.setAnimationListener(FadeInListener(view))
            } else if (nAnimRes == R.anim.trends_ave_detail_fade_out) {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, nAnimRes))
                // FadeOutListener sets the view to GONE once the fade ends, so the view keeps its
                // space until the animation finishes.
                view.animation.setAnimationListener(FadeOutListener(view))
            }
        }

        /**
         * Same pattern as setFadeAnim for the slide pair: the slide-up-in animation makes the view
         * VISIBLE when it ends and the slide-down-out animation makes it GONE when it ends.
         */
        @BindingAdapter("setSlideAnim")
        @JvmStatic
        fun setSlideAnim(view: View, nAnimRes: Int?) {
            SLog.d("++setSlideAnim++")

            if (nAnimRes == null || nAnimRes == 0) {
                return
            } else if (nAnimRes == R.anim.tracking_item_detail_view_slideup_in) {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, nAnimRes))
                view.animation.setAnimationListener(SlideInListener(view))
            } else if (nAnimRes == R.anim.tracking_item_detail_view_slidedown_out) {
                view.startAnimation(AnimationUtils.loadAnimation(view.context, nAnimRes))
                view.animation.setAnimationListener(SlideOutListener(view))
            }
        }

        /**
         * Prefixes a fixed Korean label to the date converted from yyyy/MM/dd to yyyy.MM.dd(E); a
         * null or empty date shows the error text instead, which may itself be null.
         */
        @BindingAdapter("setParcelDate", "setError")
        @JvmStatic
        fun setParcelDate(view: TextView, date: String?, error: String?) {
            SLog.d("parcelDate : $date")
            view.text = if (!date.isNullOrEmpty()) { "등록일 : ${
                com.melmero.commonlibrary.CommonFunction.convertDate(date, "yyyy/MM/dd",
                    "yyyy.MM.dd(E)"
                )
            }" }
            else error
        }

        @BindingAdapter("setCompany", "setError")
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun setCompany(view: TextView, company: String?, error: String?) {
            SLog.d("parcelCompany : $company")
            // Turns a carrier code into a display name through CommonFunction; an empty or null
            // code falls back to the error text.
            view.text = if (!company.isNullOrEmpty()) CommonFunction.convertCodetoParcelCompanyName(view.context,company)
            else error
        }

        /**
         * Shows only the text before the first newline, so a multi-line status keeps its first
         * line; a null status clears the text.
         */
        @BindingAdapter("setStatus")
        @JvmStatic
        fun setStatus(view: TextView, status: String?) {
            SLog.d("setStatus : $status")
            val txt = status?.split("\n")?.get(0)
            view.text = txt
        }

        @BindingAdapter("setStatusDetail")
        @JvmStatic
        fun setStatusDetail(view: TextView, item: TrackingDetail?) {
            SLog.d("item : $item")
           // Level 5 keeps every line of kind joined by spaces, while other levels keep only its
           // first line; a null item leaves the text null.
           if(item?.level == 5)
               view.text = item.kind?.replace("\n", " ")
           else
               view.text = item?.kind?.split("\n")?.get(0)
        }

        /**
         * Maps each level code to a fixed label; several codes share one (1 and 14, 3 and 4, 6 and
         * 15, 8 and 9), and any code not listed, such as 0 or 16, gets the fallback label.
         */
        @BindingAdapter("setLevelToStatus")
        @JvmStatic
        fun setShippingStatus(view: TextView, level: Int?) {
            SLog.d("level: $level")

            // A null level clears the text rather than showing the fallback label.
            if(level == null) {
                view.text = ""
                return
            }

            val statusText = when (level) {
                1,14 -> "배송준비중"
                2 -> "집화완료"
                3, 4 -> "배송중"
                5 -> "배달출발"
                10 -> "배송조회 미지원"
                6, 15 -> "배송완료"
                11 -> "택배 예약 접수"
                12 -> "택배 예약 완료"
                13 -> "택배 예약 취소"
                7 -> "조회실패"
                8, 9 -> "운송장번호 미등록"
                else -> "알수없음"
            }
            view.text = statusText
        }

        /**
         * requireAll = false lets layouts bind only setLevelToSubText, in which case subText
         * arrives as null.
         */
        @BindingAdapter(value = ["setLevelToSubText", "subText"], requireAll = false)
        @JvmStatic
        fun setLevelToSubText(view: TextView, level: Int?, subText: String?) {
            SLog.d("level: $level")

            if(level == null) {
                view.text = ""
                return
            }

            // Levels 5 and 6 show nothing without a sub text
            if((level == 5 || level == 6) && subText.isNullOrEmpty()) {
                view.text = ""
                return
            }

            // Builds the secondary line for the level; codes 2 to 4 deliberately show an empty
            // string, and unlisted codes fall back to the same label used by setShippingStatus.
            val statusText = when (level) {
                // Level 1 prefers the caller's subText and only shows the fixed message when
                // subText is empty.
                1 -> {
                    if(subText.isNullOrEmpty()) "배송정보가 없는 운송장번호입니다."
                    else subText
                }
                2, 3, 4 -> ""
                6-> {
                    // Level 6 expects subText as a date and time separated by a space; only the
                    // date part is kept, so "A B" becomes the converted form of "A" in
                    // yyyy.MM.dd(E).
                    val date = subText?.split(" ")?.get(0) ?: ""
                    // If subText has no date part the label is still shown, followed by nothing.
                    val dateText = if(date.isNotEmpty()) com.melmero.commonlibrary.CommonFunction.convertDate(date, "yyyy-MM-dd", "yyyy.MM.dd(E)") else ""
                    "배송완료일 : $dateText"
                }
                7 -> "조회실패"
                8, 9 -> "운송장번호가 등록되면 자동알림이 시작됩니다."
                10 -> "배송정보가 조회되지 않습니다."
                11,12 -> "운송장번호 발급 후 자동알림이 시작됩니다."
                13 -> "택배예약이 취소된 상품입니다."
                14 -> "배송정보가 없는 운송장번호입니다."
                15 -> "이미 배송 완료된 상품이 수집되었습니다."
                // Level 5 reaches here only with a non-empty subText because of the early return
                // above, so the arrival label is never followed by an empty value.
                5 -> "도착예정시간 : $subText"
                else -> "알수없음"
            }
            view.text = statusText
        }

        /**
         * Splits one "date time" string between two views: the view with id day_txt shows the
         * reformatted date and time_txt shows the time part.
         */
        @BindingAdapter("setRowTime")
        @JvmStatic
        fun setHeadTime(view: TextView, time: String?) {
            SLog.d("setRowTime : $time")
            // A null time returns before touching the view, so the previous text stays.
            val splitTime = time?.split(" ") ?: return

            // Anything other than exactly one space, such as a date alone or extra spaces, leaves
            // both views unchanged.
            if(splitTime.size != 2 ) return

            SLog.d("splitTime?.get(0) : ${splitTime[0]}")
            SLog.d("splitTime?.get(1) : ${splitTime[1]}")

            when (view.id) {
                // Converts from yyyy-MM-dd to yyyy.MM.dd without the weekday, unlike the other
                // date adapters here.
                R.id.day_txt -> view.text = com.melmero.commonlibrary.CommonFunction.convertDate(splitTime[0],"yyyy-MM-dd","yyyy.MM.dd")
                R.id.time_txt -> view.text = splitTime[1]
            }

        }

        /**
         * Runs the staged tracking animation for one view: the level picks the stage count and the
         * view id picks the role, so each view in the chart binds the same level and disposable
         * and animates only its own part. Levels other than 2 to 6, and views not listed for a
         * level, get no animation.
         */
        @BindingAdapter("setLevelAnimation", "compositeDispose")
        @JvmStatic
        fun setLevelAnimation(view: View, level:Int?, disposable: CompositeDisposable) {
            SLog.d("level : $level")

            when (level) {
                2 -> {
                    when (view.id) {
                        // At level 2 only the first circle is recolored, to the key color, 1300 ms
                        // after binding (300 plus the 1000 ms timer offset).
                        R.id.step1_img -> {
                            animImageTimer(view,ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_keycolor, disposable)
                        }
                        R.id.step2_txt-> {
                            // Fades the text in from alpha 0; the listener sets the view VISIBLE
                            // when the animator reports its start, so the text can be hidden in
                            // the layout until its turn.
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+BufferTerm*2
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel1Step2(view))
                            }
                        }
                        R.id.step3_txt-> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+BufferTerm*3
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel1Step3(view))
                            }
                        }
                        R.id.step4_txt-> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+BufferTerm*4
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel1Step4(view))
                            }
                        }
                    }
                }
                // Levels 3 and 4 share one layout state: the first circle gets the passed color,
                // the second gets the key color, and the bar and marker move one third of the way.
                3,4 -> {
                    when (view.id) {
                        R.id.step1_img -> {
                            animImageTimer(view,ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_ffa766_tracking_circle_img, disposable)
                        }
                        R.id.step2_img -> {
                            // Second circle waits one BetweenTerm longer than the first: 800 + 300
                            // + 1000 = 2100 ms.
                            animImageTimer(view,BetweenTerm+ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_keycolor, disposable)
                        }
                        R.id.step1_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel2(view))
                            }
                        }
                        R.id.step3_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                // Starts after the bar has travelled one step: 1000 + 800 + 300 =
                                // 2100 ms, the same moment the second circle recolors.
                                startDelay = StartDelay+Level1Time+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel3(view))
                            }
                        }
                        R.id.step4_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                // 1000 + 800 + 600 = 2400 ms, so this text appears 300 ms after
                                // step3_txt, once its fade has finished.
                                startDelay = StartDelay+Level1Time+BufferTerm*2
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel4(view))
                            }
                        }
                        R.id.tracking_progress -> {
                            // ObjectAnimator.ofInt with a single value animates from the bar's
                            // current progress to 90; the scale of that value depends on the
                            // ProgressBar's max set in the layout.
                            ObjectAnimator.ofInt((view as ProgressBar), "progress",90).apply {
                                startDelay = StartDelay
                                duration = Level1Time
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                            }
                        }
                        R.id.tracking_marker -> {
                            // One third of the usable width from getProgressBarWidth; with a 780
                            // px result the marker moves 260 px.
                            val max = (getProgressBarWidth(view.context))/3
                            ObjectAnimator.ofFloat(view, "translationX",max.toFloat()).apply {
                                startDelay = StartDelay
                                duration = Level1Time
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                            }
                        }
                    }
                }
                // Level 5 recolors the first two circles with the passed color and the third with
                // the key color, and each text fades in at the moment its circle changes: 1300,
                // 2100 and 2900 ms.
                5 -> {
                    when (view.id) {
                        R.id.step1_img -> {
                            animImageTimer(view,ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_ffa766_tracking_circle_img, disposable)
                        }
                        R.id.step2_img -> {
                            animImageTimer(view,BetweenTerm+ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_ffa766_tracking_circle_img, disposable)
                        }
                        R.id.step3_img -> {
                            animImageTimer(view,BetweenTerm*2+ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_keycolor, disposable)
                        }
                        R.id.step1_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel5Step1(view))
                            }
                        }
                        R.id.step2_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+Level1Time+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel5Step2(view))
                            }
                        }
                        R.id.step4_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                // 1000 + 1600 + 300 = 2900 ms, the same time step3_img recolors.
                                startDelay = StartDelay+Level2Time+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel5Step4(view))
                            }
                        }
                        R.id.tracking_progress -> {
                            // Target progress 174 is reached over Level2Time, so the bar moves at
                            // the same rate per step as the level 3 and 4 case.
                            ObjectAnimator.ofInt((view as ProgressBar), "progress",174).apply {
                                startDelay = StartDelay
                                duration = Level2Time
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                            }
                        }
                        R.id.tracking_marker -> {
                            // Integer division happens before the multiply: a 780 px width gives
                            // 780 / 3 = 260, then 260 * 2 = 520 px.
                            val max = (getProgressBarWidth(view.context))/3*2
                            ObjectAnimator.ofFloat(view, "translationX",max.toFloat()).apply {
                                startDelay = StartDelay
                                duration = Level2Time
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                            }
                        }
                    }
                }
                // Level 6 recolors all four circles, the last one with the key color at 2400 + 300
                // + 1000 = 3700 ms, and moves the bar and marker to the end over Level3Time.
                6 -> {
                    when (view.id) {
                        R.id.step1_img -> {
                            animImageTimer(view,ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_ffa766_tracking_circle_img, disposable)
                        }
                        R.id.step2_img -> {
                            animImageTimer(view,BetweenTerm+ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_ffa766_tracking_circle_img, disposable)
                        }
                        R.id.step3_img -> {
                            animImageTimer(view,(BetweenTerm*2)+ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_ffa766_tracking_circle_img, disposable)
                        }
                        R.id.step4_img -> {
                            animImageTimer(view,(BetweenTerm*3)+ShortAnimTerm,com.melmero.commonlibrary.R.color.color_dark_keycolor, disposable)
                        }
                        R.id.step1_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel6Step1(view))
                            }
                        }
                        R.id.step2_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+Level1Time+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel6Step2(view))
                            }
                        }
                        R.id.step3_txt -> {
                            ObjectAnimator.ofFloat(view, "alpha", 0F, 1F).apply {
                                startDelay = StartDelay+Level2Time+ShortAnimTerm
                                duration = ShortAnimTerm
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                                it.addListener(AnimatorListenerLevel6Step3(view))
                            }
                        }
                        R.id.tracking_progress -> {
                            ObjectAnimator.ofInt((view as ProgressBar), "progress",258).apply {
                                startDelay = StartDelay
                                duration = Level3Time
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                            }
                        }
                        R.id.tracking_marker -> {
                            // The full usable width, so the marker ends at the far end of the bar,
                            // which starts 100 dp narrower than the window.
                            val max = (getProgressBarWidth(view.context))
                            ObjectAnimator.ofFloat(view, "translationX",max.toFloat()).apply {
                                startDelay = StartDelay
                                duration = Level3Time
                                interpolator = DecelerateInterpolator()
                            }.also {
                                it.start()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Sets visibility for the screen's sections by level and view id; a view id not listed
         * under a level keeps its current state, and levels 7, negative values and codes above 16
         * change nothing.
         */
        @BindingAdapter("setLevelLayout")
        @JvmStatic
        fun setLevelLayout(view: View, level:Int?) {
            SLog.d("level $level")

            when (level) {
                // Levels 0 and 1 differ only in taracking_layout, which level 1 shows and level 0
                // hides.
                0 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.VISIBLE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.VISIBLE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                    }
                }
                1 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.VISIBLE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.VISIBLE }
                        R.id.taracking_layout -> {view.visibility = View.VISIBLE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                    }
                }
                in 2..6 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.GONE}
                        R.id.tracking_chart -> {view.visibility = View.VISIBLE }
                        R.id.tracking_item_layout -> {view.visibility = View.VISIBLE }
                        R.id.taracking_layout -> {view.visibility = View.VISIBLE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                    }
                }
                in 8..9 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.VISIBLE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.GONE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.VISIBLE }
                        R.id.error_guide_layout -> {view.visibility = View.GONE }
                    }
                }
                10 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.GONE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.GONE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.VISIBLE }
                        R.id.error_guide_layout -> {view.visibility = View.GONE}
                        R.id.remove_btn -> {view.visibility = View.VISIBLE}
                    }
                }
                11 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.GONE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.GONE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                        // Sets divide_end to the pixel height CommonFunction.convertDpToPixels
                        // returns for 1 dp; no level in this method sets it back, so a reused view
                        // keeps that height.
                        R.id.divide_end -> {view.layoutParams = view.layoutParams.apply { height = CommonFunction.convertDpToPixels(view.context,1) } }
                        R.id.reserve_txt -> {view.visibility = View.VISIBLE }
                    }
                }
                12 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.GONE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.VISIBLE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                        R.id.divide_end -> {view.layoutParams = view.layoutParams.apply { height = CommonFunction.convertDpToPixels(view.context,1) } }
                        R.id.reserve_txt -> {view.visibility = View.VISIBLE }
                    }
                }
                13 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.GONE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.GONE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                        R.id.divide_end -> {view.layoutParams = view.layoutParams.apply { height = CommonFunction.convertDpToPixels(view.context,1) } }
                        R.id.remove_btn -> {view.visibility = View.VISIBLE}
                    }
                }
                // Level 14 shows the error layout together with the item details and hides the
                // happytalk, report and remove buttons.
                14 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.VISIBLE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.VISIBLE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.VISIBLE }
                        R.id.happytalk_btn -> {view.visibility = View.GONE}
                        R.id.report_btn -> {view.visibility = View.GONE}
                        R.id.remove_btn -> {view.visibility = View.GONE}
                    }
                }
                15 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.GONE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.GONE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                        R.id.divide_end -> {view.layoutParams = view.layoutParams.apply { height = CommonFunction.convertDpToPixels(view.context,1) } }
                        R.id.remove_btn -> {view.visibility = View.VISIBLE}
                    }
                }
                16 -> {
                    when (view.id) {
                        R.id.retry_btn -> {view.visibility = View.GONE}
                        R.id.tracking_chart -> {view.visibility = View.GONE }
                        R.id.tracking_item_layout -> {view.visibility = View.GONE }
                        R.id.taracking_layout -> {view.visibility = View.GONE }
                        R.id.error_taracking_layout -> {view.visibility = View.GONE }
                        R.id.divide_end -> {view.layoutParams = view.layoutParams.apply { height = CommonFunction.convertDpToPixels(view.context,1) } }
                        R.id.remove_btn -> {view.visibility = View.VISIBLE}
                    }
                }
            }
        }

        /**
         * Caps the text width at the screen width minus the pixels for 150 dp; if display metrics
         * are unavailable the max width is left as it was.
         */
        @BindingAdapter("setMaxWidth")
        @JvmStatic
        fun setDetailMaxWidth(view: TextView, width:Int) {
            val displayMetrics = view.context.resources?.displayMetrics
            val widthPixels = displayMetrics?.widthPixels

            val maxWidth = CommonFunction.convertDpToPixels(view.context, 150)
            widthPixels?.let {
                view.maxWidth = it - maxWidth
            }
        }

        /**
         * Shows the view for true and hides it with GONE for false; isCompleted must not be null
         * because the !! throws on null.
         */
        @BindingAdapter("isCompletedAuth")
        @JvmStatic
        @SuppressLint("CheckResult")
        fun isCompletedAuth(view: View, isCompleted: Boolean?) {

            SLog.d("isCompletedAuth $isCompleted")
            if(isCompleted!!)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
        }

        /**
         * Installs a vertical BundleLayoutManager once, then sets the adapter only while the
         * RecyclerView has no PurchaseAdapter, so later binds with another PurchaseAdapter
         * instance keep the first one.
         */
        @BindingAdapter("setBundleAdapter")
        @JvmStatic
        fun setBundleAdapter(view: RecyclerView, adapter: PurchaseAdapter?) {
            SLog.d("setAdapter")
            // 레이아웃 매니저가 없으면..
            if (view.layoutManager == null) {
                view.layoutManager = BundleLayoutManager(view.context)
            }

            val orgAdapter = view.adapter
            if(orgAdapter !is PurchaseAdapter) {
                view.adapter = adapter
            }
        }

        /**
         * Same visibility rule as isCompletedAuth; a null value throws.
         */
        @BindingAdapter("isMutipleBundle")
        @JvmStatic
        fun isMutipleBundle(view: View, isMutiple: Boolean?) {
            SLog.d("isMutipleBundle $isMutiple")
            if(isMutiple!!)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
        }

        /**
         * Same visibility rule as isCompletedAuth; a null value throws.
         */
        @BindingAdapter("isPurchaseDecision")
        @JvmStatic
        fun isPurchaseDecision(view: View, isDecision: Boolean?) {
            SLog.d("isPurchaseDecision $isDecision")
            if(isDecision!!)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
        }

        @BindingAdapter("setCount")
        @JvmStatic
        fun setCountText(view: TextView, purchaseDate: String) {
            view.text = purchaseDate
        }

        /**
         * Completed decisions get the gray chevron and others the right chevron, so the icon
         * always matches the current value.
         */
        @BindingAdapter("setDecisionCompleted")
        @JvmStatic
        fun setDecisionCompleted(view: ImageView, isCompleted: Boolean) {
            SLog.d("isComplated $isCompleted")
            if(isCompleted)
                view.setImageResource(R.drawable.ic_chervron_gray)
            else
                view.setImageResource(R.drawable.ic_chevron_right)
        }

        @BindingAdapter("setDecisionStatus")
        @JvmStatic
        fun setDecisionStatus(view: TextView, status: String) {
            SLog.d("status $status")
            view.text = status
            // Only text different from this fixed string is colored gray; matching text keeps
            // whatever color the view already has, so a reused view that was grayed stays gray.
            if(status != "구매확정하고 포인트 받으세요!") {
                view.setTextColor(Color.parseColor("#757575"))
            }
        }

        @BindingAdapter("setExpandTxt")
        @JvmStatic
        fun setExpandTxt(btn: Button, status: String) {
            SLog.d("status $status")
            btn.text = status
        }

        /**
         * Mirrors setBundleAdapter: a TrackingDetailLayoutManager is added if none is set, and an
         * existing TrackingDetailAdapter2 is never replaced.
         */
        @BindingAdapter("setTrackingDetailAdapter")
        @JvmStatic
        fun setTrackingDetailAdapter(view: RecyclerView, detailAdapter: TrackingDetailAdapter2?) {
            SLog.d("setAdapter")
            // 레이아웃 매니저가 없으면..
            if (view.layoutManager == null) {
                view.layoutManager = TrackingDetailLayoutManager(view.context)
            }

            val orgAdapter = view.adapter
            if(orgAdapter !is TrackingDetailAdapter2) {
                view.adapter = detailAdapter
            }
        }

        /**
         * Pushes the detail list and two per-row flag lists into the current
         * TrackingDetailAdapter2 and refreshes it; if the RecyclerView holds another adapter or
         * none, every step is skipped.
         */
        @BindingAdapter("setDataList", "setPurchaseDate", "setRecipient")
        @JvmStatic
        fun setData(
            view: RecyclerView, list: ArrayList<TrackingDetail>,
            purchaseDate: String, recipient: String?
        ) {
            SLog.d("setData")

            SLog.d("list.size ${list.size}")

            // A safe cast, so this adapter depends on setTrackingDetailAdapter having installed
            // the detail adapter first.
            val detailAdapter = (view.adapter as? TrackingDetailAdapter2)

            SLog.d("recipient $recipient")

            detailAdapter?.details = list
            // Both flag lists are built from the same list in the same order, so index i of each
            // flag list describes details[i].
            detailAdapter?.isShowList = getShowDateList(list)
            detailAdapter?.isShowCountList = getShowCountList(list, purchaseDate)
            detailAdapter?.baseDate = purchaseDate
            // An empty or null recipient leaves the adapter's previous statusText in place instead
            // of clearing it.
            if(!recipient.isNullOrEmpty()) detailAdapter?.statusText = recipient

            // notifyDataSetChanged redraws every row, because the flags of many rows can change
            // when one date group changes.
            detailAdapter?.notifyDataSetChanged()
            SLog.d("${detailAdapter?.itemCount}")
        }

        /**
         * Returns one flag per detail: true only on the first row of each date part of timeString,
         * and only when baseDate is non-empty. For rows "A 10:00", "A 12:00", "B 09:00" with a
         * baseDate the result is [true, false, true]; with an empty baseDate it is all false.
         */
        private fun getShowCountList(
            list: ArrayList<TrackingDetail>,
            baseDate: String?
        ): ArrayList<Boolean> {
            val dateSet = HashSet<String>()
            val showCountList = ArrayList<Boolean>()

            var date = ""
            return list.map{
                val time = it.timeString
                // The date part is everything before the first space; a timeString with no space
                // is used whole as the date.
                val dataOnly = time.split(" ")[0]

                date = dataOnly

                SLog.d("date = $date")

                if(!dateSet.contains(date)) {
                    dateSet.add(date)
                    if(baseDate.isNullOrEmpty()) showCountList.add(false)
                    else showCountList.add(true)
                }
                else {
                    showCountList.add(false)
                }
            }.run {
                showCountList
            }
        }

        /**
         * Returns one flag per detail, true on the first row of each date so a header can be drawn
         * there; for "A 10:00", "A 12:00", "B 09:00" it gives [true, false, true].
         */
        private fun getShowDateList(list: ArrayList<TrackingDetail>): ArrayList<Boolean> {
            val dateSet = HashSet<String>()
            val showList = ArrayList<Boolean>()

            var date = ""
            list.map{
                var time = it.timeString
                if(time.isNullOrEmpty()) {
                    // When timeString is empty the date comes from formatting it.time, so rows
                    // with and without timeString group under the same yyyy-MM-dd key.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    time = simpleDateFormat.format(it.time)
                }

                SLog.d("time = ${it.time}")


                date = time.split(" ")[0]
                SLog.d("date = $date")

                if(!dateSet.contains(date)) {
                    dateSet.add(date)
                    showList.add(true)
                }
                else {
                    showList.add(false)
                }
            }

            return showList
        }

       /**
        * Titles a detail row from kind: level 5 joins all lines with spaces; other levels keep the
        * first line, and level 6 also appends the recipient in parentheses when one is given.
        */
       @BindingAdapter("setDetailTitle", "setRecipient")
        @JvmStatic
        fun setDetail(view: TextView, item: TrackingDetail?, recipient: String?) {
            SLog.d("item : $item")
           if(item?.level == 5)
               view.text = item.kind?.replace("\n", " ")
           else {
               val text = item?.kind?.split("\n")?.get(0)

               if(item?.level == 6) {
                   // For recipient "R" the title becomes the first line followed by "(수령인:R)"; an
                   // empty recipient adds nothing.
                   val subText = if(!recipient.isNullOrEmpty()) "(수령인:$recipient)" else ""
                   view.text = "$text$subText"
               }
               else
                view.text = text
           }
        }

        // Recolors the backCircle layer of the view's background once the delay has passed
        @SuppressLint("CheckResult")
        fun animImageTimer(view: View, startTime: Long, color: Int, disposable: CompositeDisposable) {
            // color is a color resource id and is resolved to an ARGB value here, before the timer
            // starts.
            val colorRes = ContextCompat.getColor(view.context, color)

            // Looks up the layer with id backCircle; if the background is not a LayerDrawable or
            // the layer is not a GradientDrawable, gradientDrawable is null and the timer ends
            // without recoloring.
            val backCircle = (view.background as? LayerDrawable)?.findDrawableByLayerId(R.id.backCircle)

            val gradientDrawable = (backCircle as? GradientDrawable)

            disposable.add(Observable.timer(startTime+1_000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .map { view.background as LayerDrawable }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SLog.d("test 이미지")
                    gradientDrawable?.setColor(colorRes)
                }, {
                    SLog.e(it.message)
                }))
        }

        /**
         * Fills the two label and text pairs of the notice area by level; for level 10 the second
         * pair is hidden instead, and no other level makes it visible again, so a reused view
         * stays hidden.
         */
        @BindingAdapter(value = ["setNoticeMessage"])
        @JvmStatic
        fun setNoticeMessage(view: TextView, level : Int?) {
            SLog.d("message : $level")
            when (level) {
                in 8..9 -> {
                    when (view.id) {
                        R.id.sub1_label -> {view.text = view.context.getString(R.string.unregister_label1)}
                        R.id.sub2_label -> {view.text = view.context.getString(R.string.unregister_label2)}
                        R.id.sub1_txt -> {view.text = view.context.getString(R.string.unregister_txt1)}
                        R.id.sub2_txt -> {view.text = view.context.getString(R.string.unregister_txt2)}
                    }
                }
                14 -> {
                    when (view.id) {
                        R.id.sub1_label -> {view.text = view.context.getString(R.string.prepareing_label1)}
                        R.id.sub2_label -> {view.text = view.context.getString(R.string.prepareing_label2)}
                        R.id.sub1_txt -> {view.text = view.context.getString(R.string.prepareing_txt1)}
                        R.id.sub2_txt -> {view.text = view.context.getString(R.string.prepareing_txt2)}
                    }
                }
                10 -> {
                    when (view.id) {
                        R.id.sub1_label -> {view.text = view.context.getString(R.string.direct_label1)}
                        R.id.sub2_label -> {view.visibility = View.GONE}
                        R.id.sub1_txt -> {view.text = view.context.getString(R.string.direct_txt1)}
                        R.id.sub2_txt -> {view.visibility = View.GONE}
                    }
                }
            }
        }

        /**
         * Shows the receiver name, or the fixed no-info text when it is empty, followed by
         * "(수령인:recipient)" when a recipient exists; receiver "N" with recipient "R" shows
         * "N(수령인:R)". A null info shows only the no-info text.
         */
        @BindingAdapter("setReceiverName")
        @JvmStatic
        fun setReceiverName(view: TextView, info: TrackingInfo?) {
            if(info == null) {
                view.text = "정보없음"
                return
            }

            val recipientName = if(TextUtils.isEmpty(info.recipient)) ""
            else "(수령인:${info.recipient})"

            if (TextUtils.isEmpty(info.receiverName)) {
                val receiverName = "정보없음"
                view.text = "$receiverName$recipientName"
            } else {
                val receiverName = info.receiverName
                view.text = "$receiverName$recipientName"
            }
        }

        /**
         * Loads the url with corners rounded by a radius of 4 pixels on all sides and no margin,
         * showing the error drawable on failure; unlike setDetailImg, Glide's default caching is
         * used.
         */
        @BindingAdapter(value = ["setImg", "setError"])
        @JvmStatic
        fun setParcelImg(view: ImageView, url: String?, error: Drawable) {
            SLog.d("parcelCompany : $url")
            Glide.with(view.context)
                .load(url)
                .transform(RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(error)
                .into(view)
        }

        /**
         * Controls a loading overlay; hide has priority: true fades it out, false shows it at full
         * alpha, and only when hide is null are isComplete and level checked.
         */
        @BindingAdapter(value = ["fadeOut", "isComplete", "hide"])
        @JvmStatic
        @SuppressLint("CheckResult")
        fun fadeOutLoading(view: View, level: Int?, isComplete: String?, isHide: Boolean?) {
            SLog.d("level $level complete $isComplete isHide $isHide")
            if (isHide == true){
                // Passing through AndroidSchedulers.mainThread() posts the work to the main
                // thread, so the alpha check and animation run after the current binding pass
                // returns.
                Observable.just(isHide)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The exact alpha check stops a second fade from starting while one is
                        // running or after the overlay is already hidden.
                        if (view.alpha == 1F) {
                            SLog.d("subscribe")
                            ObjectAnimator.ofFloat(view, "alpha", 1F, 0F).setDuration(1000).start()
                        }
                    })
            }
            else if(isHide == false) {
                Observable.just(isHide)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view.alpha = 1F
                    })
            }
            else {
                // isComplete "Y" hides the overlay at once with no animation and sets it GONE, so
                // it no longer takes part in layout.
                if (isComplete == "Y") {
                    view.alpha = 0F
                    view.visibility = View.GONE
                } else if (level == 0 || level == null) {
                    // For level 0 or no level the overlay stays up for 3000 ms and then fades out
                    // over 1000 ms, but only if nothing changed its alpha meanwhile.
                    Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe({
                            if (view.alpha == 1F)
                                ObjectAnimator.ofFloat(view, "alpha", 1F, 0F).setDuration(1000)
                                    .start()
                        })
                }
            }
        }

        /**
         * Returns the window width minus the pixels for 100 dp; setLevelAnimation uses it as the
         * marker's full travel. On API 30 and higher it reads the current window bounds, and
         * before that the default display width.
         */
        private fun getProgressBarWidth(context: Context): Int {
            val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowManager =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val defaultDisplay = windowManager.defaultDisplay
                defaultDisplay.width
            }
            return width - CommonFunction.convertDpToPixels(context, 100)
        }

        /**
         * Inverted on purpose in the logic: true hides the scroll view and false shows it.
         */
        @BindingAdapter("expandBundleList")
        @JvmStatic
        fun expandBundleList(view: NestedScrollView, isExpand: Boolean) {
            SLog.d("isExpand $isExpand")

            if(isExpand)
                view.visibility = View.GONE
            else
                view.visibility = View.VISIBLE

        }
    }
}

/**
 * Used for level 2's step2 text; makes the view VISIBLE when its fade starts so it is drawn from
 * alpha 0 upward. The end callback does nothing.
 */
class AnimatorListenerLevel1Step2(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Level 2's step3 text listener; same start behavior, shown when its fade starts.
 */
class AnimatorListenerLevel1Step3(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Level 2's step4 text listener; shows the view when its fade starts and does nothing at the end.
 */
class AnimatorListenerLevel1Step4(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step1 text at levels 3 and 4; shows the view as its fade begins.
 */
class AnimatorListenerLevel2(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step3 text at levels 3 and 4; shows the view as its fade begins.
 */
class AnimatorListenerLevel3(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step4 text at levels 3 and 4; shows the view as its fade begins.
 */
class AnimatorListenerLevel4(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step1 text at level 5; shows the view as its fade begins.
 */
class AnimatorListenerLevel5Step1(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step2 text at level 5; shows the view as its fade begins.
 */
class AnimatorListenerLevel5Step2(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step4 text at level 5; shows the view as its fade begins.
 */
class AnimatorListenerLevel5Step4(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step1 text at level 6; shows the view as its fade begins.
 */
class AnimatorListenerLevel6Step1(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step2 text at level 6; shows the view as its fade begins.
 */
class AnimatorListenerLevel6Step2(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * Used for step3 text at level 6; shows the view as its fade begins.
 */
class AnimatorListenerLevel6Step3(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) { }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}

/**
 * A vertical, non-reversed LinearLayoutManager that setTrackingDetailAdapter installs when the
 * RecyclerView has none.
 */
class TrackingDetailLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    /**
     * Returning true lets the RecyclerView run predictive animations when rows change after notify
     * calls.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return true
    }
}

/**
 * Same vertical layout manager for the bundle list, installed by setBundleAdapter.
 */
class BundleLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return true
    }
}

/**
 * Attached by setFadeAnim to the fade-in animation; every callback only logs, so visibility is
 * left as the layout or other code set it.
 */
class FadeInListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        SLog.d("onAnimationStart")
    }

    override fun onAnimationEnd(animation: Animation?) {
        SLog.d("onAnimationEnd")
    }

    override fun onAnimationRepeat(animation: Animation?) {
        SLog.d("onAnimationRepeat")
    }

}

/**
 * Attached by setSlideAnim to the slide-up-in animation; makes the view VISIBLE once the slide
 * ends.
 */
class SlideInListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        SLog.d("onAnimationStart")
    }

    override fun onAnimationEnd(animation: Animation?) {
        SLog.d("onAnimationEnd")
        view.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        SLog.d("onAnimationRepeat")
    }

}

/**
 * Attached by setFadeAnim to the fade-out animation; sets the view GONE after the fade, so it
 * stops taking space only once the animation is done.
 */
class FadeOutListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        SLog.d("onAnimationStart")
    }

    override fun onAnimationEnd(animation: Animation?) {
        SLog.d("onAnimationEnd")
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        SLog.d("onAnimationRepeat")
    }

}

/**
 * Attached by setSlideAnim to the slide-down-out animation; sets the view GONE when the slide
 * ends.
 */
class SlideOutListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        SLog.d("onAnimationStart")
    }

    override fun onAnimationEnd(animation: Animation?) {
        SLog.d("onAnimationEnd")
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        SLog.d("onAnimationRepeat")
    }

}
