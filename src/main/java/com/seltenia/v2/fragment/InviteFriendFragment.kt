/*
 * Shows the user's invite summary from an InviteFriend argument: the avatar taken from the sticky
 * AuthInitEvent, a welcome text, and either a hint or the invited count. It also offers buttons to
 * close, list invited users or open a share dialog. onViewCreated scales the views, fills the
 * data, binds clicks and then registers with EventBus. onDestroyView unregisters, so
 * ShareDialogEvent can pause the Lottie animation only while a view exists. The dialogs are handed
 * data straight from the argument object.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.seltenia.R
import com.seltenia.databinding.FragmentInviteFriendBinding
import com.seltenia.v2.dialog.InviteFriendDialog
import com.seltenia.v2.dialog.ShareDialog
import com.seltenia.v2.event.AuthInitEvent
import com.seltenia.v2.event.ShareDialogEvent
import com.seltenia.v2.model.InviteFriend
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.olis_number.OlisNumber

class InviteFriendFragment : SelteniaFragment() {

    var binding: FragmentInviteFriendBinding? = null

    /**
     * Read from the "inviteFriend" argument. When it is null, the texts keep their layout defaults
     * and both dialog buttons do nothing.
     */
    val inviteFriend: InviteFriend? by lazy {
        arguments?.getParcelable("inviteFriend")
    }

    private fun close() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun initData() {
        binding?.apply {
            // The sticky event is read without subscribing. If no AuthInitEvent has been posted
            // yet, the avatar is not loaded.
            EventBus.getDefault().getStickyEvent(AuthInitEvent::class.java)?.apply {
                Image.loadImage(ocoinUser.head_image)
            }
            inviteFriend?.apply {
                Welcome.text = welcome
                // The count is compared as a string, so only exactly "0" means no invitees. In
                // that case the hint is shown and the See button is hidden, because there is
                // nobody to list.
                if ("0" == invited_c) {
                    InvitedCount.text = getString(R.string.invite_hint)
                    See.visibility = View.GONE
                } else {
                    // Any other value, for example "3", is formatted into the invite_count text.
                    InvitedCount.text = getString(R.string.invite_count, invited_c)
                }
            }
            // The background is applied whether or not See was hidden above.
            See.background = RectangleTool.getRectangleView(0x33000000, OlisNumber.getPX(10f))
        }
    }

    private fun bindClickListeners() {
        binding?.apply {
            Close.setOnClickListener { view -> onCloseClicked(view) }
            See.setOnClickListener { view -> onSeeClicked(view) }
            Invite.setOnClickListener { view -> onInviteClicked(view) }
        }
    }

    private fun onCloseClicked(view: View) {
        close()
    }

    private fun onSeeClicked(view: View) {
        showInvitedUsers()
    }

    private fun onInviteClicked(view: View) {
        showShareDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInviteFriendBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // This matches the register call in onViewCreated, so each view lifetime registers exactly
        // once. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        binding = null
    }

    @Subscribe
    fun onEventMainThread(event: ShareDialogEvent) {
        // The binding check drops events that arrive after the view has been destroyed.
        binding?.apply {
            // The animation stays paused while the share dialog reports that it is shown, and
            // resumes when it reports that it is hidden.
            if (event.isShow) {
                LottieAnimationView.pauseAnimation()
            } else {
                LottieAnimationView.resumeAnimation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("InviteFriends")
        OlisNumber.initViewGroupFromXML(view)
        initData()
        bindClickListeners()
        EventBus.getDefault().register(this)
    }

    fun showShareDialog() {
        // Hands the sms text of the argument to the share dialog.
        inviteFriend?.let { ShareDialog.showInstance(requireActivity(), it.sms) }
    }

    fun showInvitedUsers() {
        inviteFriend?.let { InviteFriendDialog.showInstance(requireActivity(), it.invited_users) }
    }

    companion object {
        fun newInstance(inviteFriend: InviteFriend): InviteFriendFragment {
            val fragment = InviteFriendFragment()
            // The key must match the one the lazy property reads.
            val data = bundleOf("inviteFriend" to inviteFriend)
            fragment.arguments = data
            return fragment
        }
    }
}
