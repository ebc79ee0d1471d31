/*
 * Shows a screen of mission rows, where each row in a vertical outer list holds its own horizontal
 * list of mission cards built from the data array returned by NewAPI.getMission. loadMissions
 * parses that array with Singleton.gson into MissionList objects and hands them to
 * MissionRecyclerAdapter, which picks a simple, image or progress inner adapter from each row's
 * type string. The inner adapters hold the same MissionList.Mission objects as the outer list, so
 * resume() can change a mission's progress and status text in place and then notify only the
 * matching inner card. Card taps and the progress row's see-all button open further fragments
 * through NewMainActivity.
 */
package com.seltenia.v2.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltenia.R
import com.seltenia.databinding.FragmentMissionMainBinding
import com.seltenia.databinding.ItemMissionImageBinding
import com.seltenia.databinding.ItemMissionProgressBinding
import com.seltenia.databinding.ItemMissionSimpleBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.model.MissionList
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import com.seltenia.v2.tool.weakRef
import com.seltenia.v2.view.OcoinRow1SnapHelper
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.ImageToolGlide
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * onViewCreated sets up the lists before loadMissions, so the outer RecyclerView already has its
 * layout manager when the adapter arrives.
 */
class MissionMainFragment : SelteniaFragment() {
    companion object {
        fun newInstance(): Fragment = MissionMainFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding stays set from here until onDestroy clears it.
        _binding = FragmentMissionMainBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private var _binding: FragmentMissionMainBinding? = null
    /**
     * Reading this while _binding is null throws, so methods that can run later read _binding into
     * a local and return early instead.
     */
    private val binding get() = _binding!!

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("Missions")
        // Runs OlisNumber's view-group setup on the inflated tree before any list is built.
        OlisNumber.initViewGroupFromXML(view)
        setupRecyclerView()
        setupBackButton()
        loadMissions()
    }

    /**
     * Takes the mission IDs collected in Singleton.missionMainSet, requests each one's current
     * progress, and patches the matching card in the list that is already shown.
     */
    override fun resume() {
        super.resume()
        // With no view, this returns before anything runs, so both sets keep their IDs for a later
        // resume.
        val binding = _binding ?: return
        StatusBarTool.setStatusBarLight(activity)
        if (Singleton.missionMainSet.isNotEmpty()) {
            for (missionID in Singleton.missionMainSet) {
                NewAPI.getMissionProgress(activity, missionID, object : HttpListenerAdapter() {
                    override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                        super.onSuccess(jsonObject, log)
                        if (JsonTool.isJsonCode500(jsonObject) && jsonObject != null) {
                            val jData = jsonObject.optJSONObject("data") ?: return
                            // The reply can arrive after the fragment is detached, so the update
                            // stops there.
                            if (!isAdded) return
                            // No card is updated when loadMissions has not set the outer adapter
                            // yet.
                            val adapter = binding.RecyclerView.adapter as MissionRecyclerAdapter? ?: return
                            for (mission in adapter.mMissionList) {
                                for (m in mission.mission) {
                                    // Searches each outer row, then each mission inside it, for
                                    // the requested ID.
                                    if (missionID == m.id) {
                                        // The progress field arrives as a string and is parsed to
                                        // a float before it is stored on the shared mission
                                        // object.
                                        m.progress = jData.optString("progress").toFloat()
                                        m.status_text = jData.optString("status_text")
                                        binding.RecyclerView.layoutManager?.let { lm ->
                                            val index = adapter.mMissionList.indexOf(mission)
                                            // findViewByPosition gives null for a row that is off
                                            // screen; the model still holds the new values, and
                                            // the inner adapter reads them when that row is bound
                                            // again.
                                            lm.findViewByPosition(index)?.let { view ->
                                                view.findViewById<RecyclerView>(R.id.RecyclerView)?.let {
                                                    // The inner position is the mission's index in its
                                                    // row, so the third card of a row is refreshed with
                                                    // notifyItemChanged(2).
                                                    it.adapter?.notifyItemChanged(mission.mission.indexOf(m))
                                                }
                                            }
                                        }
                                        // Leaves the callback after the first match, so each ID
                                        // updates at most one card.
                                        return
                                    }
                                }
                            }
                        }
                    }
                })
            }
            // The sets are cleared as soon as the requests are sent, not when they answer, so each
            // ID is requested once per resume that finds it.
            Singleton.missionMainSet.clear()
            Singleton.missionListSet.clear()
        }
    }

    private fun setupRecyclerView() {
        val binding = _binding ?: return
        binding.SwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light
        )
        // A pull-to-refresh reloads the whole list and replaces the outer adapter.
        binding.SwipeRefreshLayout.setOnRefreshListener {
            loadMissions()
        }

        (binding.RecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The outer list gets OlisLayoutManager; each row's inner list gets its own horizontal
        // LinearLayoutManager in onBindViewHolder.
        binding.RecyclerView.layoutManager = OlisLayoutManager(activity)
    }

    private fun setupBackButton() {
        val binding = _binding ?: return
        binding.Back.setOnClickListener {
            // Back is passed to the activity's back dispatcher, so registered back callbacks run
            // as they would for the system back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun loadMissions() {
        val binding = _binding ?: return
        // The blocking dialog is held through weakRef, so the pending request does not keep the
        // dialog alive.
        val dialog = weakRef(BlockDialog.showInstance(activity))

        // The swipe spinner is stopped at once and the blocking dialog shows the wait instead.
        binding.SwipeRefreshLayout.isRefreshing = false
        NewAPI.getMission(activity, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                // The dialog is dismissed only while the fragment is still added.
                if (isAdded) {
                    dialog.get()?.dismiss()
                }
            }

            override fun onSuccess(jsonObject: JSONObject, log: String) {
                super.onSuccess(jsonObject, log)
                if (JsonTool.isJsonCode500(jsonObject)) {
                    // A reply without a data array leaves the current adapter and rows untouched.
                    val dataArray = jsonObject.optJSONArray("data") ?: return
                    val missions = ArrayList<MissionList>().apply {
                        // Each array element is turned back into a JSON string and parsed by gson,
                        // so three elements give three rows in the same order.
                        addAll((0 until dataArray.length()).map { Singleton.gson.fromJson(dataArray.optJSONObject(it).toString(), MissionList::class.java) })
                    }
                    activity?.let {
                        // Each successful load installs a new adapter, so the rows are rebuilt
                        // from scratch rather than merged.
                        binding.RecyclerView.adapter = MissionRecyclerAdapter(it, missions)
                    }
                }
            }
        })
    }

    /**
     * Binds one outer row per MissionList, giving each row a title, a horizontal inner list and,
     * for progress rows only, a see-all button.
     */
    class MissionRecyclerAdapter(val activity: Activity, private val missions: ArrayList<MissionList>) : RecyclerView.Adapter<MissionRecyclerAdapter.ViewHolder>() {
        class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
            init {
                OlisNumber.initViewGroupFromXML(view)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Row types map to 0 for IMAGE, 1 for SIMPLE and 2 for PROGRESS; any other string
            // gives -1.
            return when (missions[position].type) {
                "IMAGE" -> 0
                "SIMPLE" -> 1
                "PROGRESS" -> 2
                else -> -1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // A type of -1 gets an empty View with RecyclerView.LayoutParams, so an unknown row
            // takes up no content.
            return when (viewType) {
                // All three known types share one row layout and differ only in the inner adapter
                // chosen at bind time.
                0, 1, 2 -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mission_main, parent, false))
                else -> ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })
            }
        }

        override fun getItemCount(): Int {
            return missions.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            applyTopMargin(position, holder)
            // The margin is applied before the -1 check; the placeholder's
            // RecyclerView.LayoutParams keep the cast in applyTopMargin valid.
            if (holder.itemViewType == -1) return
            // position is always below itemCount here, so the remainder is position itself, for
            // example 3 % 5 = 3.
            val mission = missions[position % itemCount]
            holder.view.findViewById<TextView>(R.id.Text)!!.text = mission.name

            val rv = holder.view.findViewById<RecyclerView>(R.id.RecyclerView)!!
            try {
                // Any IllegalStateException from attaching is printed and swallowed, so the rest
                // of the row still binds.
                OcoinRow1SnapHelper().attachToRecyclerView(rv)
            } catch (ignore: IllegalStateException) {
                ignore.printStackTrace()
            }

            // Nested scrolling is turned off for the inner list inside the vertical outer list.
            rv.isNestedScrollingEnabled = false
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // A new layout manager and adapter are set on every bind, so a recycled row shows only
            // the missions of its new position.
            rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            when (mission.type) {
                "SIMPLE" -> rv.adapter = MissionSimpleRecyclerAdapter(activity, mission.mission)
                "IMAGE" -> rv.adapter = MissionImageRecyclerAdapter(activity, mission.mission)
                "PROGRESS" -> rv.adapter = MissionProgressRecyclerAdapter(activity, mission.mission)
            }

            val seeAll = holder.view.findViewById<View>(R.id.SeeAll)!!
            // Visibility is set for each type on every bind because row views are reused across
            // types.
            when (mission.type) {
                "PROGRESS" -> {
                    seeAll.visibility = View.VISIBLE
                    seeAll.setOnClickListener(object : OnSingleClickListener() {
                        // Opens MissionListFragment for the row's topic_id; the activity must be a
                        // NewMainActivity or the cast throws.
                        override fun onSingleClick(view: View?) {
                            (activity as NewMainActivity).addFragmentSlidingWithoutCheckTag(MissionListFragment.newInstance(mission.topic_id))
                        }
                    })
                }
                "SIMPLE", "IMAGE" -> seeAll.visibility = View.GONE
            }
        }

        /**
         * Only the first row gets a top margin; the others get 0, which clears a margin left by an
         * earlier bind.
         */
        fun applyTopMargin(position: Int, holder: ViewHolder) {
            (holder.view.layoutParams as RecyclerView.LayoutParams).topMargin = if (position == 0) OlisNumber.getPX(16f) else 0
        }

        /**
         * This returns the very list used for binding, which resume() walks to find missions by
         * ID.
         */
        val mMissionList: ArrayList<MissionList> get() = missions
    }

    class MissionSimpleRecyclerAdapter(
        val activity: Activity,
        private val missions: ArrayList<MissionList.Mission>
    ) : RecyclerView.Adapter<MissionSimpleRecyclerAdapter.ViewHolder>() {
        class ViewHolder(var binding: ItemMissionSimpleBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                OlisNumber.initViewGroupFromXML(binding.root)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemMissionSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * Shows a mission's name and status text, and opens MissionDetailFragment for its id when
         * tapped.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            applyMargins(position, holder)
            val mission = missions[position % itemCount]
            with(holder.binding) {
                Name.text = mission.name
                RewardText.text = mission.status_text
                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        (activity as NewMainActivity).addFragmentSlidingWithoutCheckTag(MissionDetailFragment.newInstance(mission.id))
                    }
                })
            }
        }

        /**
         * With three cards the left margins are getPX(16f), getPX(12f), getPX(12f), and only the
         * last card gets a getPX(16f) right margin; a single card gets both edge margins.
         */
        fun applyMargins(position: Int, holder: ViewHolder) {
            holder.binding.run {
                CardView.radius = OlisNumber.getPX(16f).toFloat()

                if (position == 0) {
                    (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(16f)
                } else {
                    (root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(12f)
                }

                // The else branches reset margins because a recycled card may have been the first
                // or last card before.
                if (position == itemCount - 1) {
                    (root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(16f)
                } else {
                    (root.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
                }
            }
        }

        override fun getItemCount(): Int {
            return missions.size
        }
    }

    class MissionImageRecyclerAdapter(
        val activity: Activity,
        private val missions: ArrayList<MissionList.Mission>
    ) : RecyclerView.Adapter<MissionImageRecyclerAdapter.ViewHolder>() {
        class ViewHolder(var binding: ItemMissionImageBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                OlisNumber.initViewGroupFromXML(binding.root)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemMissionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * Loads the image, name and subtitle, and opens MissionDetailFragment for the mission id
         * when tapped.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            applyMargins(position, holder)
            val mission = missions[position % itemCount]
            val binding = holder.binding
            binding.Image.loadImage(mission.image)
            binding.Name.text = mission.name
            binding.SubTitle.text = mission.subtitle
            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    (activity as NewMainActivity).addFragmentSlidingWithoutCheckTag(MissionDetailFragment.newInstance(mission.id))
                }
            })
        }

        fun applyMargins(position: Int, holder: ViewHolder) {
            val binding = holder.binding

            // The image corners and the border drawable use the same getPX(10f) radius, so the
            // border follows the rounded image.
            ImageToolGlide.setCornersRadius(binding.Image, OlisNumber.getPX(10f).toFloat())
            binding.ImageBorder.background = RectangleTool.getBorder(0x18000000, OlisNumber.getPX(10f))

            // The left and right margins follow the same first and last card rules as
            // MissionSimpleRecyclerAdapter.
            if (position == 0) {
                (binding.root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(16f)
            } else {
                (binding.root.layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(12f)
            }

            if (position == itemCount - 1) {
                (binding.root.layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(16f)
            } else {
                (binding.root.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
            }
        }

        override fun getItemCount(): Int {
            return missions.size
        }
    }

    class MissionProgressRecyclerAdapter(
        val activity: Activity,
        private val missions: ArrayList<MissionList.Mission>
    ) : RecyclerView.Adapter<MissionProgressRecyclerAdapter.ViewHolder>() {
        class ViewHolder(var binding: ItemMissionProgressBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                OlisNumber.initViewGroupFromXML(binding.root)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemMissionProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * Binds a card with image, animated progress, name, subtitle and status, and may request
         * fresh progress for it once.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindCardAndProgress(position, holder)

            val mission = missions[position % itemCount]
            with(holder.binding) {
                Image.loadImage(mission.image)
                // The bar animates to the stored progress value, which resume() or the request
                // below may have changed.
                Progress.setProgressWithAnimation(mission.progress)
                Name.text = mission.name
                RewardText.text = mission.subtitle
                StatusText.text = mission.status_text

                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View?) {
                        (activity as NewMainActivity).addFragmentSlidingWithoutCheckTag(MissionDetailFragment.newInstance(mission.id))
                    }
                })
            }

            // 查詢最新進度, 確保UI更新
            if ("1" == mission.check_progress) {
                // The flag is cleared before the request, so the rebind that notifyItemChanged
                // triggers below does not send a second request.
                mission.check_progress = "0"

                NewAPI.getMissionProgress(activity, mission.id, object : HttpListenerAdapter() {
                    override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                        super.onSuccess(jsonObject, log)
                        if (jsonObject != null && JsonTool.isJsonCode500(jsonObject)) {
                            val jData = jsonObject.optJSONObject("data") ?: return
                            // The reply changes the same mission object the outer list holds, so
                            // the new values remain when this row is bound again.
                            mission.progress = jData.optString("progress").toFloat()
                            mission.status_text = jData.optString("status_text")
                            // The position is looked up again when the reply arrives rather than
                            // taken from the bind call.
                            notifyItemChanged(missions.indexOf(mission))
                        }
                    }
                })
            }
        }

        /**
         * Sets the card radius and bar width on every bind, then applies the edge margins.
         */
        fun bindCardAndProgress(position: Int, holder: ViewHolder) {
            holder.binding.run {
                CardView.radius = OlisNumber.getPX(16f).toFloat()

                // The value from OlisNumber.getPX(2f) is divided by the screen density, so 6 at
                // density 3.0 gives a width of 2.0.
                Progress.progressBarWidth = OlisNumber.getPX(2f) / activity.resources.displayMetrics.density
                applyMargins(position, holder)
            }
        }

        /**
         * Uses the same first and last card margin rules as the other two inner adapters.
         */
        fun applyMargins(position: Int, holder: ViewHolder) {
            holder.binding.root.run {
                if (position == 0) {
                    (layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(16f)
                } else {
                    (layoutParams as RecyclerView.LayoutParams).leftMargin = OlisNumber.getPX(12f)
                }

                if (position == itemCount - 1) {
                    (layoutParams as RecyclerView.LayoutParams).rightMargin = OlisNumber.getPX(16f)
                } else {
                    (layoutParams as RecyclerView.LayoutParams).rightMargin = 0
                }
            }
        }

        override fun getItemCount(): Int {
            return missions.size
        }
    }
}
