/*
 * Shows one reward banner as a page of an AutoViewPager, either as an image or, when the image URL
 * ends in "mp4", as a silent looping video, and reports views and clicks to analytics. The ad and
 * analytics category come from the arguments Bundle built by newInstance and are read lazily on
 * first use. For video pages, onResume stops the pager's auto-sliding and the countdown timer
 * restarts it five seconds after playback begins. The player is built in onCreateView, paused in
 * onPause and released in onDestroyView.
 */
package com.seltenia.v2.page

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.seltenia.databinding.PageOcoinAdBinding
import com.seltenia.v2.model.OcoinAd
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.OcoinClickTool
import com.santalu.autoviewpager.AutoViewPager
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinAdPage : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding:PageOcoinAdBinding? = null

    /**
     * Created only for video ads; stays null for image ads, so the player calls in the lifecycle
     * methods are skipped.
     */
    private var player: ExoPlayer? = null

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment restored from its
     * arguments alone has a null pager and the pager calls do nothing.
     */
    private var pager : AutoViewPager? = null

    private val ad : OcoinAd? by lazy{
        readAd()
    }

    private val gaCategory : String? by lazy {
        readGaCategory()
    }

    /**
     * Runs five seconds and ignores its one-second ticks; for example, if the video starts playing
     * at time t, the pager resumes sliding at t+5s unless onPause cancels the timer first.
     */
    private val autoSlideTimer : CountDownTimer =
        object:CountDownTimer(5000, 1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                pager?.start()
            }
        }

    private fun readGaCategory() : String? {
        return arguments?.getString("gaCategory")
    }

    private fun readAd() : OcoinAd? {
        return arguments?.getParcelable("ocoinAd")
    }

    /**
     * Does nothing when no ad was passed. For a "URL" target, compared case-insensitively, the
     * legacy event label leaves out the ad's _id.
     */
    private fun sendClickEvent(){
        ad?.let { ad ->
            if("URL".equals(ad.target, true)){
                GATool.sendEvent(gaCategory,"click","AD - , ${ad.param}, ${ad.title}, ${ad.target}")
            }
            else{
                GATool.sendEvent(gaCategory,"click","AD - ${ad._id}, ${ad.param}, ${ad.title}, ${ad.target}")
            }
            GATool.sendEventG4("click_rewards_banner", Bundle().apply {
                putString("title", ad.title)
            })
            // requireActivity throws if the fragment is not attached.
            OcoinClickTool.onClick(requireActivity(), ad, ad.target)
        }
    }

    /**
     * The unused view parameter lets this method be passed as a click-listener reference.
     */
    private fun onImageClick(view: View) {
        sendClickEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageOcoinAdBinding.inflate(inflater, container, false)

        binding?.let { binding ->
            OlisNumber.initViewGroupFromXML(binding.root)

            binding.Image.setOnClickListener(::onImageClick)

            ad?.let {
                // The suffix check is case-insensitive, so "clip.MP4" also takes the video path.
                if(it.image?.lowercase()?.endsWith("mp4") == true){
                    binding.Image.loadImage("")
                    player = ExoPlayer.Builder(requireActivity()).build().apply {
                        setMediaItem(MediaItem.fromUri(ad?.image!!))
                        // Loops the single item indefinitely.
                        repeatMode = Player.REPEAT_MODE_ONE
                        prepare()
                        addListener(object: Player.Listener{
                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                super.onIsPlayingChanged(isPlaying)
                                // Fires on every transition into playing, including after each
                                // resume.
                                if(isPlaying){
                                    autoSlideTimer.start()
                                }
                            }
                        })
                    }
                    binding.StyledPlayerView.setPlayer(player)
                    // Controls are hidden, and zoom fills the frame by cropping the video rather
                    // than letterboxing it.
                    binding.StyledPlayerView.useController = false
                    binding.StyledPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
                else{
                    binding.Image.loadImage(it.image)
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        // Releasing before dropping the reference frees the player, which would otherwise outlive
        // the view.
        player?.release()
        player = null
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Cancelling keeps the timer from restarting the pager while this page is not resumed.
        autoSlideTimer.cancel()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, with a null title when there is no ad.
        GATool.sendEventG4("view_rewards_banner", Bundle().apply {
            putString("title", ad?.title)
        })
        // Only video pages stop auto-sliding; the play-state listener's timer starts the pager
        // again.
        player?.let{ player ->
            pager?.stop()
            // A ready player plays at once; otherwise playWhenReady plus prepare makes it start as
            // soon as it reaches the ready state.
            if(player.playbackState == Player.STATE_READY){
                player.play()
            }
            else{
                player.playWhenReady = true
                player.prepare()
            }
        }
    }

    companion object {
        /**
         * @param autoViewPager : [AutoViewPager]
         * @param ocoinAd : [OcoinAd]
         * @param gaCategory : 操作的 GA分類
         * @return : 新的[OcoinAdPage]
         */
        @JvmStatic
        fun newInstance(autoViewPager: AutoViewPager, ocoinAd:OcoinAd?, gaCategory:String?): OcoinAdPage {
            // The ad and category go into the arguments, but the pager is assigned directly to the
            // new instance.
            return OcoinAdPage().apply {
                arguments = Bundle().apply {
                    putParcelable("ocoinAd", ocoinAd)
                    putString("gaCategory", gaCategory)
                }
                pager = autoViewPager
            }
        }
    }
}
