/*
 * Plays one Lottie banner animation, chosen by the "index" argument, and reports that index
 * through a shared listener one second after the animation ends. onCreateView builds the animation
 * view, onViewCreated points it at the assets for this index, and onResume starts playback. The
 * listener sits in the companion object, so every instance reports to whichever listener was set
 * last.
 */
package com.tools.app.ui

import com.tools.app.MainHandler
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.tools.app.AppContext

class PayBannerFragment: Fragment() {

    /**
     * Receives the index of the banner whose animation has just finished.
     */
    fun interface IndexListener{
        fun onPageSelected(index: Int)
    }
    companion object{
        /**
         * Shared by all instances; while it is null, finished animations are not reported.
         */
        var listener: IndexListener ?= null
    }

    /**
     * Read once, on first use; with no arguments or no "index" key it is 0, which selects the
     * vip_banner0 assets.
     */
    private val index by lazy {
        arguments?.getInt("index", 0) ?: 0
    }

    private lateinit var lottieView: LottieAnimationView

    private fun setupAnimation(view: LottieAnimationView) {
        // For index 2 this loads vip_banner2/data.json with images from vip_banner2/images;
        // repeatCount 0 plays the animation once, so onAnimationEnd fires after a single run.
        val key = "vip_banner${index}"
        view.imageAssetsFolder = "$key/images"
        view.setAnimation("$key/data.json")
        view.repeatCount = 0
        view.addAnimatorListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Notify the listener one second after the banner animation has finished
            override fun onAnimationEnd(animation: Animator) {
                // The listener is read when the delayed task runs, so a listener replaced or
                // cleared during that second decides who is told.
                MainHandler.handler.postDelayed({
                    PayBannerFragment.listener?.onPageSelected(index)
                }, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LottieAnimationView(requireContext())
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        // Kept for onResume, which runs after onCreateView, so the lateinit is set by then.
        lottieView = view
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page plays the banner again and reports its
        // index again once it ends.
        lottieView.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView always returns a LottieAnimationView.
        setupAnimation(view as LottieAnimationView)
    }
}
