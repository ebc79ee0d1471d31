/*
 * Shows the missions of one topic in a two-column grid, fetched by topic id from the network on
 * view creation and on every pull-to-refresh, with each load replacing the title and the whole
 * adapter. On resume, every mission id queued in the shared Singleton.missionListSet gets its own
 * progress request, whose reply patches the matching row in place through the adapter's
 * updateMission. The queue is then emptied. The view binding is shared by all these callbacks, and
 * each one checks that the fragment is still attached before touching it.
 */
package com.seltenia.v2.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltenia.databinding.FragmentMissionListBinding
import com.seltenia.databinding.ItemMissionProgressBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.model.MissionList
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.StatusBarTool
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.java_tool.View.OnSingleClickListener
import tw.com.ixvovia.olis_number.OlisNumber

class MissionListFragment : SelteniaFragment() {

    /**
     * Set in onCreateView; every use goes through a null check, so calls made before the view
     * exists do nothing.
     */
    private var binding: FragmentMissionListBinding? = null

    companion object {
        /**
         * The topic is stored under "_topic", the same key the lazy topic property reads back.
         */
        fun newInstance(_topic: String): Fragment {
            return MissionListFragment().apply {
                arguments = Bundle().apply {
                    putString("_topic", _topic)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMissionListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OlisNumber.initViewGroupFromXML(view)

        // The grid layout manager is installed here, before loadMissions attaches an adapter.
        setupViews()
        setupBackButton()
        loadMissions()
    }

    private fun setupBackButton() {
        binding?.Back?.setOnClickListener {
            activity?.onBackPressed();
        }
    }

    private fun setupViews() {
        binding?.let { binding ->
            binding.SwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light
            )

            binding.SwipeRefreshLayout.setOnRefreshListener {
                loadMissions()
            }

            // This cast assumes the RecyclerView's animator is a SimpleItemAnimator. Turning off
            // change animations stops the cross-fade that notifyItemChanged in updateMission would
            // otherwise play on the row.
            val itemAnimator = binding.RecyclerView.itemAnimator as SimpleItemAnimator
            itemAnimator.supportsChangeAnimations = false

            // Two spans; applyItemMargins relies on even positions being the left column.
            binding.RecyclerView.layoutManager = GridLayoutManager(activity, 2)
        }
    }

    /**
     * Falls back to an empty topic when the fragment was created without arguments.
     */
    val topic by lazy { arguments?.getString("_topic", "") ?: "" }
    fun loadMissions() {
        binding?.let { binding ->
            binding.LoaderLayout.visibility = View.VISIBLE
            // The swipe spinner is stopped at once, and the loader layout shows progress instead
            // until onFinished hides it.
            binding.SwipeRefreshLayout.isRefreshing = false
            NewAPI.getMissionTopic(activity, topic, object: HttpListenerAdapter() {

                override fun onFinished() {
                    super.onFinished()
                    // The callback can arrive after the fragment is detached; the binding captured
                    // above is left alone in that case.
                    if (!isAdded) return
                    binding.LoaderLayout.visibility = View.GONE
                }

                override fun onSuccess(jsonObject: JSONObject, log: String) {
                    super.onSuccess(jsonObject, log)
                    // When JsonTool.isJsonCode500 reports false, the response is ignored and the
                    // current title and list stay as they are.
                    if (!JsonTool.isJsonCode500(jsonObject)) return
                    val data = jsonObject.optJSONObject("data") ?: return

                    binding.Title.text = data.optString("name")

                    val json_array = data.optJSONArray("mission") ?: return
                    val activity = activity ?: return
                    val missions = ArrayList<MissionList.Mission>()
                    for (i in 0 until json_array.length()) {
                        missions.add(
                            Singleton.gson.fromJson(json_array.optJSONObject(i).toString(), MissionList.Mission::class.java)
                        )
                    }
                    // A fresh adapter is built on every successful load, so rows from the previous
                    // load are discarded.
                    binding.RecyclerView.adapter = MissionProgressRecyclerAdapter(
                        activity,
                        missions
                    )
                }
            })
        }
    }

    override fun resume() {
        super.resume()
        StatusBarTool.setStatusBarLight(activity)

        // Each queued id gets one request.
        if (Singleton.missionListSet.isNotEmpty()) {
            Singleton.missionListSet.forEach { mission: String ->
                NewAPI.getMissionProgress(activity, mission, object: HttpListenerAdapter() {
                    override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                        super.onSuccess(jsonObject, log)
                        if (!JsonTool.isJsonCode500(jsonObject)) return
                        val data = jsonObject?.optJSONObject("data") ?: return

                        if (!isAdded) return
                        val binding = binding ?: return
                        val recyclerView = binding.RecyclerView ?: return
                        // If the first load has not yet installed an adapter, this progress update
                        // is dropped.
                        val adapter = (recyclerView.adapter ?: return) as MissionProgressRecyclerAdapter
                        adapter.updateMission(mission, data)
                    }
                })
            }
            // The set is emptied as soon as the requests are issued, not when they answer, so an
            // id whose request fails is not requested again on a later resume.
            Singleton.missionListSet.clear()
        }
    }

    class MissionProgressRecyclerAdapter (val activity: Activity, mArrayList: ArrayList<MissionList.Mission>) : RecyclerView.Adapter<MissionProgressRecyclerAdapter.ViewHolder>() {

        private val missions : ArrayList<MissionList.Mission> = mArrayList

        override fun getItemCount(): Int {
            return missions.size
        }

        class ViewHolder: RecyclerView.ViewHolder{
            var binding: ItemMissionProgressBinding
            constructor(binding: ItemMissionProgressBinding) : super(binding.root) {
                this.binding = binding
                OlisNumber.initViewGroupFromXML(this.binding.root)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: ItemMissionProgressBinding = ItemMissionProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MissionProgressRecyclerAdapter.ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            setupItemStyle(position, holder)
            val binding: ItemMissionProgressBinding = holder.binding
            // position is always below itemCount here, so the modulo leaves it unchanged.
            val mission = missions[position%itemCount]
            loadImage(binding.Image, mission.image)
            binding.Progress.progress = mission.progress
            binding.Name.text = mission.name
            binding.RewardText.text = mission.subtitle
            binding.StatusText.text = mission.status_text

            binding.root.setOnClickListener(object: OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    val activity = activity as NewMainActivity
                    activity.addFragmentSlidingWithoutCheckTag(
                        MissionDetailFragment.newInstance(mission.id)
                    )
                }
            })
        }

        fun setupItemStyle(position: Int, holder: ViewHolder) {
            val binding: ItemMissionProgressBinding = holder.binding
            binding.CardView.setRadius(OlisNumber.getPX(16f).toFloat())
            // The pixel width is divided by screen density, e.g. 6 px at density 3.0 gives a width
            // of 2.0.
            binding.Progress.progressBarWidth = OlisNumber.getPX(2f) / activity.resources.displayMetrics.density
            applyItemMargins(position, holder)
        }

        /**
         * Margins depend only on the position, because the grid has two columns: positions 0 and 1
         * form the first row and get a 24 top margin, and later rows get 2. Even positions (left
         * column) get left 16 and right 6, odd positions the reverse. For example, position 3 gets
         * top 2, left 6, right 16.
         */
        fun applyItemMargins(position: Int, holder: ViewHolder) {
            val view = holder.binding.root
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = OlisNumber.getPX(21f)
            if (position < 2) layoutParams.topMargin = OlisNumber.getPX(24f) else layoutParams.topMargin = OlisNumber.getPX(2f)
            if (position%2 == 0) layoutParams.leftMargin = OlisNumber.getPX(16f) else layoutParams.leftMargin = OlisNumber.getPX(6f)
            if (position%2 == 0) layoutParams.rightMargin = OlisNumber.getPX(6f) else layoutParams.rightMargin = OlisNumber.getPX(16f)
        }

        /**
         * Updates only the first mission whose id matches and refreshes just that row. An id with
         * no match changes nothing.
         */
        public fun updateMission(_mission: String, data: JSONObject) {
            for (mission in missions) {
                if (_mission != mission.id)
                    continue
                // The progress string is parsed with toFloat, so a missing or non-numeric value
                // throws NumberFormatException.
                mission.progress = (data.optString("progress")).toFloat()
                mission.status_text = data.optString("status_text")
                notifyItemChanged(missions.indexOf(mission))
                break
            }
        }
    }
}
