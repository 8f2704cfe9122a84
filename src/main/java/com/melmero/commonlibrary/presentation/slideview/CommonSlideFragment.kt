/*
 * Fragment that hosts caller-supplied views in a sliding popup and tracks whether the popup is
 * open. onCreateView applies the background options, moves the views into the layout and starts
 * the first slide. Each initAnimation call picks a slide from isActive and the view type. The
 * shared listener flips isActive when a slide starts, and when it finishes it shows the popup,
 * closes and removes the fragment, or hides the event image.
 */
package com.melmero.commonlibrary.presentation.slideview

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.FragmentSlidePopupBinding

/**
 * base dialog view
 *
 * When an interaction listener is set, it receives the animation start/end
 * callbacks instead of the built-in show/close handling.
 */
class CommonSlideFragment(private val injectedView: View? = null, private val noticeView: View? = null) : Fragment() {

    /**
     * Assigned in onCreateView, so the show, close and animation methods must not run before the
     * view exists.
     */
    lateinit var binding: FragmentSlidePopupBinding

    /**
     * Read only in onCreateView, so setClickableBackground and setTransparentBackground take
     * effect only if called before the view is created.
     */
    private var clickableBackground: Boolean = true
    /**
     * Writes are ignored unless mViewType is DEFAULT, so event-image and notice animations never
     * change the open state.
     */
    var isActive: Boolean = false
        set(value) {
            if (mViewType == ViewType.DEFAULT) {
                field = value
            }
        }

    private var interactionListener: InteractionListener? = null
    private var transparentBackground: Boolean = false
    /**
     * Only the VIEW_NOTICE ObjectAnimator uses this. The slide animations loaded from resources
     * keep their own timing.
     */
    private var duration: Long = 300L
    /**
     * True from the start of a listener-driven animation until its end. initAnimation returns
     * early while it is set, so overlapping taps are dropped.
     */
    private var blockDuplication: Boolean = false
    var mViewType: ViewType = ViewType.DEFAULT

    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            blockDuplication = true
            interactionListener?.let {
                it.onStart()
                return
            }
            isActive = !isActive
        }

        override fun onAnimationEnd(animation: Animation?) {
            blockDuplication = false
            interactionListener?.let {
                it.onEnd()
                return
            }

            when (mViewType) {
                // Example: a closed popup slides up, the start callback makes isActive true, and
                // the end callback shows the background. An open popup slides down, and the end
                // callback closes the popup and removes the fragment.
                ViewType.DEFAULT -> if (isActive) { showView() } else { closeView() }
                ViewType.VIEW_EVENT_IMG -> {
                    closeEventImageView()
                }
                else -> {}
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_slide_popup, null, false)

        binding.popupBackgroundView.isClickable = clickableBackground
        if (transparentBackground) {
            binding.popupBackgroundView.background =
                ContextCompat.getDrawable(requireContext(), R.color.color_dark_00000000)
        }

        initView()
        // Runs in DEFAULT mode while isActive is false, so a new popup slides up and opens.
        initAnimation()

        return binding.root
    }

    fun setInteractionListener(listener: InteractionListener) {
        interactionListener = listener
    }

    fun setClickableBackground(clickableBackground: Boolean) {
        this.clickableBackground = clickableBackground
    }

    fun setTransparentBackground(transparentBackground: Boolean) {
        this.transparentBackground = transparentBackground
    }

    fun setDuration(mDuration: Long) {
        this.duration = mDuration
    }

    fun removeAllFragment() {
        // Does nothing while the fragment has no manager. State loss is allowed, so the removal
        // still commits after the host has saved its state.
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    private fun initView() {
        injectedView?.let {
            // A view can have only one parent, so the view is detached from any previous parent
            // before it is added here.
            if(injectedView.parent != null)
                (injectedView.parent as ViewGroup).removeView(injectedView)

            binding.popupContainerView.addView(it)
        }

        // A notice view also zeroes the popup parent's margins, and that parent's layout params
        // must be LinearLayout ones.
        noticeView?.let {
            if(noticeView.parent != null)
                (noticeView.parent as ViewGroup).removeView(noticeView)

            (binding.popupParentView.layoutParams as LinearLayout.LayoutParams).setMargins(0,0,0,0)
            binding.popupContainerView2.addView(noticeView)
        }
    }

    fun initAnimation(type: ViewType = ViewType.DEFAULT) {
        context?.let {
            if (blockDuplication) {
                return
            }

            // From DEFAULT the mode takes the requested type, and from any other type it returns
            // to DEFAULT. For example, initAnimation(VIEW_NOTICE) followed by initAnimation()
            // plays the notice slide and then a DEFAULT slide.
            mViewType = when (mViewType) {
                ViewType.DEFAULT -> {
                    type
                }
                else -> {
                    ViewType.DEFAULT
                }
            }

            val slideAnimation =
                    if (isActive) R.anim.common_anim_slidedown else R.anim.common_anim_slideup

            when (mViewType) {
                ViewType.DEFAULT -> {
                    val animation = AnimationUtils.loadAnimation(it, slideAnimation)
                    animation.setAnimationListener(animationListener)
                    binding.popupParentView.startAnimation(animation)
                }
                ViewType.VIEW_EVENT_IMG -> {
                    val animation = AnimationUtils.loadAnimation(it, slideAnimation)
                    animation.setAnimationListener(animationListener)
                    binding.popupContainerView.startAnimation(animation)
                }
                // This animation does not use animationListener, so blockDuplication, isActive and
                // the interaction listener are untouched. A noticeView must have been passed to
                // the constructor.
                ViewType.VIEW_NOTICE -> {
                    ObjectAnimator.ofFloat(
                            binding.popupParentView,
                            "translationY",
                            0f,
                            noticeView!!.height.toFloat()
                    ).apply {
                        duration = this@CommonSlideFragment.duration
                        start()
                    }
                }
            }
        }
    }

    fun showView() {
        binding.popupBackgroundView.visibility = View.VISIBLE
    }

    fun closeView() {
        binding.popupBackgroundView.visibility = View.GONE
        removeAllFragment()
    }

    fun closeEventImageView() {
        binding.popupContainerView.visibility = View.GONE
        binding.popupContainerView2.background = null
    }

    interface InteractionListener {
        fun onStart()
        fun onEnd()
    }

    enum class ViewType {
        DEFAULT,
        VIEW_NOTICE,
        VIEW_EVENT_IMG,
    }
}
