/*
 * Shows one mission, fetched by its id, and lets the user act on it. onViewCreated registers with
 * EventBus and sets up the two horizontal lists and the back button. resume() calls
 * loadMissionDetail, which requests the detail and fills the shared title, reward and comment
 * views. It then fills either the type "1" section or the type "2" section with its badge
 * carousel, and rebuilds the action buttons. A successful action that returns refresh "1" reloads
 * the screen: buttons call loadMissionDetail directly, while badge items post
 * MissionDetailRefreshEvent, which this fragment receives. The binding lives from onCreateView to
 * onDestroy, and every use goes through a null check.
 */
package com.seltenia.v2.fragment

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.seltenia.R
import com.seltenia.databinding.FragmentMissionDetailBinding
import com.seltenia.databinding.ItemMissionDetailBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.SelteniaAlertDialog
import com.seltenia.v2.event.MissionDetailRefreshEvent
import com.seltenia.v2.model.MissionDetail
import com.seltenia.v2.model.MissionDetail.ActionEntity
import com.seltenia.v2.model.MissionDetail.BadgeEntity
import com.seltenia.v2.tool.OcoinClickTool
import com.seltenia.v2.tool.RectangleTool.getRectangleView
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool.setStatusBarLight
import com.seltenia.v2.tool.weakRef
import com.seltenia.v2.view.YellowButton

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JsonTool.isJsonCode500
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber.getPX
import tw.com.ixvovia.olis_number.OlisNumber.initViewGroupFromXML

class MissionDetailFragment : SelteniaFragment() {

    /**
     * The id comes from the "_mission" argument that newInstance stores; it is read once, on first
     * use, and becomes an empty string when there are no arguments or the key is absent.
     */
    private val missionIdLazy = lazy { arguments?.getString("_mission") ?: return@lazy "" }
    private val missionId by missionIdLazy
    /**
     * Set in onCreateView and cleared in onDestroy, so a network callback or event arriving after
     * destruction finds it null and does nothing.
     */
    private var binding: FragmentMissionDetailBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentMissionDetailBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated; without it EventBus would
     * keep this fragment and keep delivering refresh events to it.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroy()
    }

    /**
     * No thread mode is given, so EventBus runs this on whichever thread posts the event; the
     * badge adapter posts from its request callback.
     */
    @Subscribe
    fun onEventMainThread(event: MissionDetailRefreshEvent) {
        loadMissionDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewGroupFromXML(view)
        // onViewCreated can run again on the same instance when its view is recreated, and
        // EventBus rejects registering a subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initRecyclerViews()
        setupBackButton()
    }

    private fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setupBackButton() {
        binding?.also {
            it.Back.setOnClickListener { goBack() }
        }
    }

    private fun initRecyclerViews() {
        binding?.also {

            // Pull-to-refresh is switched off; loadMissionDetail still resets isRefreshing so no
            // spinner is left showing.
            it.SwipeRefreshLayout.isEnabled = false

            it.CardView.radius = getPX(16f).toFloat()

            // The scroller aligns the target item with the start edge. Its speed is 100 ms per
            // inch (100 / densityDpi ms per pixel, about 0.21 at 480 dpi), four times slower than
            // the library default of 25.
            val smoothScroller = object: LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference() = SNAP_TO_START
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?) = displayMetrics?.let { 100f / it.densityDpi } ?: super.calculateSpeedPerPixel(displayMetrics)
            }

            // This list is never scrolled by the user; it only gives ScrollingPagerIndicator one
            // item per page of badges, so the dot count equals the page count.
            it.FakeRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            it.RecyclerView.layoutManager = manager

            // After a user drag, snap to the nearest page of five badges
            it.RecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {

                // Marks a scroll that began with a drag (state 1). The idle state (0) reached
                // after this listener's own smooth scroll then finds it false, so the snap does
                // not trigger itself again.
                private var isUser = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        1 -> isUser = true
                        0 -> {
                            if (isUser) {
                                isUser = false

                                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                                // The first visible item is rounded to the nearest multiple of
                                // five. For example, 7 gives 7 / 5 = 1 with remainder 2, which is
                                // below 3, so the target is 5; 8 has remainder 3 and goes to 10.
                                smoothScroller.targetPosition = (firstVisibleItemPosition / 5).let { target ->
                                    if (firstVisibleItemPosition % 5 >= 3) target * 5 + 5 else target * 5
                                }

                                manager.startSmoothScroll(smoothScroller)
                                // The indicator is moved to the target page (10 / 5 = 2) at once,
                                // without waiting for the animation to finish.
                                it.ScrollingPagerIndicator.setCurrentPosition(smoothScroller.targetPosition / 5)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Called from resume, from MissionDetailRefreshEvent and after an action button asks for a
     * refresh. Each call shows a blocking dialog, held weakly, and replaces every value it fills
     * from the latest response.
     */
    fun loadMissionDetail() {
        binding?.also { binding ->

            val dialog = BlockDialog.showInstance(activity)?.weakRef()
            // Clears any refresh spinner before the request starts.
            binding.SwipeRefreshLayout.isRefreshing = false

            NewAPI.getMissionDetail(activity, missionId, object: HttpListenerAdapter() {

                override fun onFinished() {
                    super.onFinished()
                    // The dialog is dismissed and the content revealed only while the fragment is
                    // attached; the NestedScrollView first becomes visible after the first
                    // finished request.
                    if (isAdded) {
                        dialog?.get()?.dismiss()
                        binding.NestedScrollView.visibility = View.VISIBLE
                    }
                }

                override fun onSuccess(jsonObject: JSONObject, log: String) {
                    super.onSuccess(jsonObject, log)
                    if (!isAdded) return
                    // The views are filled only when isJsonCode500 reports true for the response;
                    // otherwise the screen keeps its previous content.
                    if (isJsonCode500(jsonObject).not()) return
                    // The "data" object is parsed with Gson into MissionDetail; a missing object
                    // or a null result leaves the views as they were.
                    jsonObject.optJSONObject("data")?.also { data ->
                        Singleton.gson.fromJson(data.toString(), MissionDetail::class.java)?.also { result ->

                            binding.Title.text = result.name
                            binding.RewardText.text = result.reward_text
                            binding.Comment.text = result.comment

                            // Type "1" uses the default layout with a circular image, and type "2"
                            // swaps in the wide image and badge section. Any other type changes
                            // nothing type-specific.
                            when (result.type) {

                                "1" -> {
                                    binding.CircleImage.loadImage(result.image)
                                    binding.Content.text = result.content
                                }

                                "2" -> {
                                    binding.Type1Info.visibility = View.GONE
                                    binding.Type2Info.visibility = View.VISIBLE
                                    binding.Type2Progress.visibility = View.VISIBLE

                                    ImageToolGlide.setCornersRadius(binding.Image, getPX(16f).toFloat())
                                    ImageToolGlide.fitWidth(binding.Image, result.image)

                                    if (result.badge.isNotEmpty()) {

                                        binding.RecyclerViewLayout.visibility = View.VISIBLE
                                        binding.ScrollingPagerIndicator.visibility = View.VISIBLE

                                        // The fake list gets a copy because an adapter built with
                                        // isTrue false removes entries from the list it is given.
                                        // The real adapter then pads result.badge itself.
                                        binding.FakeRecyclerView.adapter = RecyclerAdapter(requireActivity(), ArrayList(result.badge), missionId, false)
                                        // The dot count follows the fake adapter's page count. For
                                        // example, 12 badges shrink to 3 entries, giving 3 dots.
                                        binding.ScrollingPagerIndicator.attachToRecyclerView(binding.FakeRecyclerView, getPX(20f))
                                        binding.ScrollingPagerIndicator.setCurrentPosition(0)

                                        binding.RecyclerView.adapter = RecyclerAdapter(requireActivity(), result.badge, missionId)

                                        // Show the page holding the badge just before the first locked one
                                        run loop@{
                                            result.badge.forEachIndexed { index, badge ->
                                                if ("0" == badge.status) {
                                                    if (index != 0) {
                                                        binding.RecyclerView.scrollToPosition((index - 1) / 5 * 5)
                                                        binding.ScrollingPagerIndicator.setCurrentPosition((index - 1) / 5)
                                                    }
                                                    return@loop
                                                }
                                            }
                                        }
                                    } else {
                                        binding.RecyclerViewLayout.visibility = View.GONE
                                        binding.ScrollingPagerIndicator.visibility = View.GONE
                                    }

                                    binding.Content2.text = result.content
                                }
                            }

                            // A reload adds the buttons again, so the old ones are removed first
                            // to avoid duplicates.
                            binding.ActionLayout.removeAllViews()

                            // Status "3" shows one grey "completed" button with no click listener.
                            // Any other status shows one button per entry in result.action, and
                            // none if that list is empty.
                            if ("3" == result.status) {
                                activity?.also { activity ->
                                    YellowButton(activity).also { btn ->

                                        btn.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getPX(48f)).apply {
                                            gravity = Gravity.CENTER
                                            leftMargin = getPX(16f)
                                            rightMargin = getPX(16f)
                                            topMargin = getPX(8f)
                                        }

                                        btn.background = getRectangleView(-0xe0e0f, getPX(24f))
                                        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPX(16f).toFloat())
                                        btn.setTextColor(-0x39393a)
                                        btn.text = getString(R.string.mission_completed_mission)

                                        binding.ActionLayout.addView(btn)
                                    }
                                }
                            } else {
                                result.action.forEach { action ->
                                    activity?.also { activity ->
                                        binding.ActionLayout.addView(createActionButton(activity, action))
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun resume() {
        super.resume()

        setStatusBarLight(activity)

        loadMissionDetail()
    }

    /**
     * Builds a full-width yellow button that runs the action through OcoinClickTool.
     * OnSingleClickListener is used so that one tap triggers at most one request.
     */
    fun createActionButton(activity: FragmentActivity, action: ActionEntity): View {
        return YellowButton(activity).also { btn ->

            btn.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getPX(48f)
            ).apply {
                gravity = Gravity.CENTER
                leftMargin = getPX(16f)
                rightMargin = getPX(16f)
                topMargin = getPX(8f)
            }

            btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPX(16f).toFloat())
            btn.setTextColor(-0x1000000)
            btn.text = action.text

            btn.setOnClickListener(object : OnSingleClickListener() {

                override fun onSingleClick(view: View) {

                    // For RATE_APP the action object itself is changed: its _id is replaced by
                    // this mission's id before it is sent.
                    if ("RATE_APP" == action.target) {
                        action._id = missionId
                    }

                    OcoinClickTool.onClick(
                        activity,
                        action,
                        action.target,
                        object: HttpListenerAdapter() {

                            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                                super.onSuccess(jsonObject, log)

                                // The message dialog is shown for any response accepted by
                                // isJsonCode500, whether or not a refresh was asked for.
                                if (isJsonCode500(jsonObject)) {

                                    val refresh = jsonObject?.optJSONObject("data")?.optString("refresh")

                                    // The mission id is recorded in Singleton, and the screen
                                    // reloads directly because this code runs inside the fragment.
                                    if ("1" == refresh) {
                                        Singleton.addMissionRefresh(missionId)
                                        loadMissionDetail()
                                    }

                                    SelteniaAlertDialog.showInstance(
                                        activity,
                                        jsonObject?.optString("msg"),
                                        {
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            })
        }
    }

    companion object {

        /**
         * The id is stored under the same "_mission" key that missionIdLazy reads.
         */
        fun newInstance(_mission: String): Fragment {
            return MissionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("_mission", _mission)
                }
            }
        }
    }

    /**
     * Works in two modes, chosen by isTrue, on the list it is given; that list is changed in place
     * and kept. With isTrue true it is padded to whole pages of five. With isTrue false it is cut
     * down to one entry per page, which only the pager indicator uses.
     */
    class RecyclerAdapter (

        private val activity: Activity,
        items: ArrayList<BadgeEntity>,
        private val missionId: String,
        isTrue: Boolean = true

    ): androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

        private val items: ArrayList<BadgeEntity>

        // Either pad the list to full pages of five, or shrink it to one entry per page
        init {
            this.items = items
            val remainder = items.size % 5
            if (isTrue) {
                if (remainder != 0) {
                    // With 12 badges the remainder is 2, so 3 blank BadgeEntity objects are added,
                    // making 15 items, or three full pages.
                    for (i in 0 until 5 - remainder) {
                        items.add(BadgeEntity())
                    }
                }
            } else {
                // This is the page count, rounded up: 12 badges give 12 / 5 + 1 = 3. Entries are
                // removed from the front, so the last ones remain.
                val number = items.size / 5 + if (remainder != 0) 1 else 0
                while (items.size > number) {
                    items.removeFirstOrNull()
                }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val item = items[position % itemCount]

            holder.binding.apply {

                // An item whose id is null is hidden.
                root.visibility = if (item.id != null) View.VISIBLE else View.GONE

                // The shadow appears only for badges that are not locked and whose badge_type is
                // "1" or "2".
                CardViewShadow.visibility = if ("0" != item.status && ("1" == item.badge_type || "2" == item.badge_type)) View.VISIBLE else View.GONE

                when (item.status) {
                    "0" -> {
                        CardView.alpha = 0.3f
                        CardView.radius = getPX(10f).toFloat()
                        CardView.setCardBackgroundColor(-0xa0a0b)
                    }
                    "2", "3" -> {
                        CardView.alpha = 1f
                        CardView.radius = getPX(48f).toFloat()
                        CardView.setCardBackgroundColor(-0x1)
                    }
                }

                // Holders are recycled, so all three content views are hidden first and then only
                // the one matching badge_type is shown again.
                Number.visibility = View.GONE
                Name.visibility = View.GONE
                Image.visibility = View.GONE

                when (item.badge_type) {
                    "1" -> {
                        Number.visibility = View.VISIBLE
                        Number.text = item.name
                    }
                    "2" -> {
                        Name.visibility = View.VISIBLE
                        Name.text = item.name
                    }
                    "3" -> {
                        Image.visibility = View.VISIBLE
                        Image.loadImage(item.image)
                    }
                }

                // The label and click listener are reset for the same reason; only the first
                // action of an item is used.
                Action.visibility = View.GONE
                root.setOnClickListener(null)
                item.action?.takeIf { it.isNotEmpty() }?.get(0)?.also { action ->

                    Action.visibility = View.VISIBLE
                    Action.text = action.text

                    root.setOnClickListener(object : OnSingleClickListener() {

                        override fun onSingleClick(view: View) {

                            // As with the fragment's buttons, a RATE_APP action is given this
                            // mission's id in place of its own _id.
                            if ("RATE_APP" == action.target) {
                                action._id = missionId
                            }

                            OcoinClickTool.onClick(
                                activity,
                                action,
                                action.target,
                                object : HttpListenerAdapter() {

                                    override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                                        super.onSuccess(jsonObject, log)

                                        if (isJsonCode500(jsonObject)) {

                                            val refresh = jsonObject?.optJSONObject("data")?.optString("refresh")

                                            if ("1" == refresh) {
                                                Singleton.addMissionRefresh(missionId)
                                                // The adapter holds no reference to the fragment, so
                                                // it asks for a reload by posting the event that
                                                // onEventMainThread handles.
                                                EventBus.getDefault().post(MissionDetailRefreshEvent())
                                            }

                                            SelteniaAlertDialog.showInstance(
                                                activity,
                                                jsonObject?.optString("msg"),
                                                {
                                                }
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    })
                }

                // Got marks a finished rewarded badge (status "3"), Lock marks a locked rewarded
                // badge (status "0"), and Done marks an image badge (type "3") with status "2" or
                // "3".
                Got.visibility = if ("3" == item.status && "1" == item.has_reward) View.VISIBLE else View.GONE
                Lock.visibility = if ("0" == item.status && "1" == item.has_reward) View.VISIBLE else View.GONE
                Done.visibility = if (("2" == item.status || "3" == item.status) && "3" == item.badge_type) View.VISIBLE else View.GONE
            }
        }

        override fun onCreateViewHolder (

            parent: ViewGroup,
            viewType: Int

        ): ViewHolder {

            return ViewHolder(ItemMissionDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * This is the size after padding or shrinking: 15 for 12 badges in the real list, and 3 in
         * the fake one.
         */
        override fun getItemCount() = items.size

        /**
         * The Got and Action backgrounds are set once, when each holder is created, because they
         * do not depend on the bound item.
         */
        class ViewHolder(var binding: ItemMissionDetailBinding): androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

            init {

                initViewGroupFromXML(binding.root)

                binding.Got.background = getRectangleView(-0xa0a0b, getPX(8.5f))
                binding.Action.background = getRectangleView(-0x1600, getPX(8.5f))
            }
        }
    }

}
