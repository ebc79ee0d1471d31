/*
 * Shows a reward history screen: it fetches records for one reward id, fills a country picker and
 * a reward picker from the reward types in the response, and shows either a coin total with expiry
 * or a link panel. historyRecords holds every record from the last response, while visibleRecords
 * is the list the adapter shares and grows five rows at a time. countryIndex always points into
 * Singleton.countryList, and rewardId is what each request sends. onCreate reads the argument,
 * onCreateView inflates the binding, then onViewCreated sets up views and starts the first load;
 * each picker choice updates rewardId and loads again.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator
import com.seltenia.R
import com.seltenia.databinding.FragmentOcoinHistoryBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.adapter.recyclerAdapter.OcoinHistoryRecyclerAdapter
import com.seltenia.v2.dialog.BlockDialog
import com.seltenia.v2.dialog.PickerDialog
import com.seltenia.v2.model.Country
import com.seltenia.v2.model.OcoinHistory
import com.seltenia.v2.model.RewardType
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import com.seltenia.v2.tool.WebViewTool
import com.seltenia.v2.tool.parseNumber
import com.seltenia.v2.tool.weakRef
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class OcoinHistoryFragment : SelteniaFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use, including network callbacks,
     * goes through binding? and does nothing once the view is gone.
     */
    var binding: FragmentOcoinHistoryBinding? = null

    //region Member
    private val adapter: OcoinHistoryRecyclerAdapter by lazy { createAdapter() }

    /**
     * Every record parsed from the latest response; it is cleared and refilled on each successful
     * load.
     */
    private val historyRecords = ArrayList<OcoinHistory>()
    /**
     * The same list object is handed to the adapter in createAdapter, so adding to it and then
     * notifying the adapter is what updates the rows.
     */
    private val visibleRecords = ArrayList<OcoinHistory>()

    /**
     * Index into the full Singleton.countryList, not into the shorter list the country picker
     * shows; starts at the first country.
     */
    private var countryIndex = 0
    private var rewardTypes: ArrayList<RewardType> = ArrayList()
    private var selectedReward: RewardType? = null
    /**
     * Sent with every request; blank means the reward marked isSelected in the response is taken
     * as the selection.
     */
    private var rewardId = ""

    companion object {

        fun newInstance() = OcoinHistoryFragment()

        /**
         * The value is stored under the "_reward" key that onCreate reads back into rewardId.
         */
        fun newInstance(_reward: String): OcoinHistoryFragment {
            val fragment = OcoinHistoryFragment()

            fragment.arguments = Bundle().apply {
                putString("_reward", _reward)
            }

            return fragment
        }
    }
    //endregion

    //region Base
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GATool.sendEventG4Screen("MyRewards")

        OlisNumber.initViewGroupFromXML(view)

        initViews()
        initListeners()

        // Runs after initViews so the adapter is already attached when the first response fills
        // visibleRecords.
        loadOcoinRecords()
    }

    private fun initViews() {
        binding?.apply {
            CountryLayout.background = RectangleTool.getRectangleView(0xFFFFEA00.toInt(), OlisNumber.getPX(16f))
            FilterLayout.background = RectangleTool.getRectangleView(0xFFFFEA00.toInt(), OlisNumber.getPX(16f))
            URLLayout.background = RectangleTool.getRectangleView(0x0CFFFFFF, OlisNumber.getPX(10f))
            TotalLayout.background = RectangleTool.getRectangleView(0x0CFFFFFF, OlisNumber.getPX(10f))

            LoadMore.background = RectangleTool.getRectangleView(0xFF333333.toInt(), OlisNumber.getPX(10f))

            // The list sits inside NestedScrollView, which does the scrolling.
            RecyclerView.isNestedScrollingEnabled = false
            (RecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            RecyclerView.layoutManager = OlisLayoutManager(activity)
            RecyclerView.adapter = adapter
        }
    }

    private fun initListeners() {
        binding?.apply {
            Close.setOnClickListener { onCloseClick(it) }
            LoadMore.setOnClickListener { onLoadMoreClick(it) }
            CountryLayout.setOnClickListener { onCountryClick(it) }
            FilterLayout.setOnClickListener { onFilterClick(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Defaults to blank when the fragment was made with the no-argument newInstance.
            rewardId = getString("_reward", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOcoinHistoryBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Built lazily on first access in initViews, so the activity must already be attached by then.
     */
    private fun createAdapter(): OcoinHistoryRecyclerAdapter = OcoinHistoryRecyclerAdapter(requireActivity(), visibleRecords)
    //endregion


    //region Operate
    private fun onCountryClick(view: View) {
        // Keeps only countries that have at least one reward type, in Singleton order; with
        // countries [A, B, C] and rewards for C and A the picker lists [A, C].
        val countries = ArrayList<Country>()
        for (country in Singleton.countryList) {
            // Before any reward types have loaded, the picker gets an empty list.
            if (rewardTypes.isEmpty()) continue
            for (reward in rewardTypes) {
                if (reward.country != country.country) continue
                countries.add(country)
                break
            }
        }
        val countryNames = countries.map { it.name }.toTypedArray()
        // The preselected index is -1 when the current country has no reward type. The callback
        // maps the chosen row back to its index in the full list, selects that country's first
        // reward type and reloads.
        PickerDialog.showInstance(requireActivity(), countryNames, countries.indexOf(Singleton.countryList[countryIndex])) { index ->
            countryIndex = Singleton.countryList.indexOf(countries[index])
            rewardTypes.firstOrNull { it.country == Singleton.countryList[countryIndex].country }
                ?.let { reward ->
                    selectedReward = reward
                    rewardId = selectedReward?._reward ?: ""
                    loadOcoinRecords()
                }
        }
    }

    private fun onFilterClick(view: View) {
        val rewards = ArrayList<RewardType>()
        for (reward in rewardTypes) {
            // Only reward types of the current country are offered.
            if (reward.country != Singleton.countryList[countryIndex].country) continue
            rewards.add(reward)
        }

        val rewardNames = rewards.map { it.name }.toTypedArray()
        // Preselects by the isSelected flag while rewardId is blank, otherwise by matching
        // _reward; -1 when nothing matches.
        val rewardIndex = rewards.indexOfFirst { if (rewardId.isBlank()) it.isSelected else rewardId == it._reward }
        PickerDialog.showInstance(requireActivity(), rewardNames, rewardIndex) { index ->
            selectedReward = rewards[index]
            rewardId = selectedReward?._reward ?: ""
            loadOcoinRecords()
        }
    }

    private fun loadOcoinRecords() {
        // The blocking dialog is held only weakly by the callback and is closed in onFinished.
        val blockDialog = BlockDialog.showInstance(requireActivity())
        val weakBlockDialog = weakRef(blockDialog)

        NewAPI.getOcoinRecord(requireActivity(), rewardId, object : HttpListenerAdapter() {
            override fun onFinished() {
                super.onFinished()
                // Callbacks can arrive after the fragment is detached; every one returns early
                // then, so no view or resource is touched.
                if (!isAdded) return
                weakBlockDialog.get()?.close()
            }

            override fun onSuccess(jsonObject: JSONObject?, log: String?) {
                super.onSuccess(jsonObject, log)
                if (!isAdded) return
                // The response is only applied when JsonTool.isJsonCode500 returns true; otherwise
                // the screen keeps its previous contents.
                if (JsonTool.isJsonCode500(jsonObject)) {
                    binding?.run {
                        NestedScrollView.scrollTo(0, 0)

                        //reward_types
                        val data = jsonObject?.optJSONObject("data")
                        data?.run {
                            val rewardTypeArray = optJSONArray("reward_types")
                            // If the response has no reward_types array, the earlier rewardTypes
                            // and selection stay.
                            if (rewardTypeArray != null) {
                                val list = ArrayList<RewardType>()
                                for (i in 0 until rewardTypeArray.length()) {
                                    val itemObject = rewardTypeArray.optJSONObject(i)
                                    val itemData = Singleton.gson.fromJson(itemObject.toString(), RewardType::class.java)
                                    list.add(itemData)
                                }
                                rewardTypes = list

                                // With a blank rewardId the first isSelected entry wins in any
                                // country; otherwise both _reward and the current country must
                                // match. If nothing matches, the previous selection and labels
                                // stay.
                                rewardTypes.firstOrNull {
                                    if (rewardId.isBlank()) it.isSelected else it._reward == rewardId &&
                                            it.country == Singleton.countryList[countryIndex].country
                                }?.run {
                                    selectedReward = this
                                    rewardId = _reward
                                    Filter.text = name
                                    // The adapter receives the id field, while rewardId keeps
                                    // _reward.
                                    adapter.rewardId = id
                                    val selectedCountry = Singleton.countryList.firstOrNull { it.country == country }
                                    selectedCountry?.run {
                                        // Moving to the reward's country keeps the country label
                                        // and later filtering in line with the server's choice.
                                        countryIndex = Singleton.countryList.indexOf(selectedCountry)
                                        Country.text = name
                                    }
                                }
                            }
                        }

                        //URL & Coin
                        if (selectedReward?.id?.startsWith("OCOIN") == true) {
                            //Coin
                            URLLayout.visibility = View.GONE
                            // Reached when the selected reward's id starts with "OCOIN"; a null
                            // selectedReward takes the link branch.
                            TotalLayout.visibility = View.VISIBLE
                            ExpireLayout.visibility = View.VISIBLE

                            // A missing "ocoin" value shows as 0.
                            Ocoin.text = data?.let { parseNumber(it.optDouble("ocoin", 0.0)) }

                            val expire = data?.optJSONObject("expire")
                            // Without an "expire" object the "none" text is shown and the icon is
                            // hidden.
                            if (expire == null) {
                                ExpireDate.text = getString(R.string.reward_detail_expiring_none)
                                ExpirePoint.text = ""
                                ExpireIcon.visibility = View.GONE
                            } else {
                                ExpireDate.text = getString(R.string.reward_detail_expiration_date) + " " + expire.optString("date")
                                ExpirePoint.text = parseNumber(expire.optDouble("point"))
                                ExpireIcon.visibility = View.VISIBLE
                            }
                        } else {
                            //URL
                            URLLayout.visibility = View.VISIBLE
                            TotalLayout.visibility = View.GONE
                            ExpireLayout.visibility = View.GONE

                            Logo.loadImage(selectedReward?.logo)
                            Text.text = data?.optString("text")
                            // The listener is replaced on every load and reads "target" from that
                            // load's data.
                            Go.setOnClickListener {
                                WebViewTool.goWebView(requireActivity(), data?.optString("target"))
                            }
                        }

                        //Record
                        historyRecords.clear()
                        // Each entry is mapped with Gson; a missing array leaves the list empty
                        // and shows HistoryEmpty.
                        val recordArray = data?.optJSONArray("record")
                        recordArray?.run {
                            val list = ArrayList<OcoinHistory>()
                            for (i in 0 until length()) {
                                val obj = recordArray.optJSONObject(i)
                                val data = Singleton.gson.fromJson(obj.toString(), OcoinHistory::class.java)
                                list.add(data)
                            }
                            historyRecords.addAll(list)
                        }

                        HistoryEmpty.isVisible = historyRecords.isEmpty()

                        // Show the first page of records
                        visibleRecords.clear()
                        // First page is at most five rows; with 12 records, rows 0 to 4 are shown
                        // and LoadMore appears.
                        for (i in historyRecords.indices) {
                            if (i >= 5) break

                            visibleRecords.add(historyRecords[i])
                        }
                        if (visibleRecords.isNotEmpty()) {
                            // LoadMore is shown only while some records are still hidden.
                            LoadMore.isVisible = historyRecords.size > visibleRecords.size
                        } else {
                            LoadMore.isVisible = false
                        }

                        // The whole list was replaced, so every row is rebound.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    private fun loadMoreRecords() {
        // Appends the next five records at most; with 12 records and 5 visible it adds indices 5
        // to 9, then the next call adds 10 and 11.
        val countBefore = visibleRecords.size

        for (i in historyRecords.indices) {
            if (i < countBefore) continue
            if (i >= countBefore + 5) break

            visibleRecords.add(historyRecords[i])
        }
        // Rebinds the row that was last before the append, then announces only the newly added
        // range.
        adapter.notifyItemChanged(countBefore - 1)
        adapter.notifyItemRangeInserted(countBefore, visibleRecords.size - countBefore)

        // Once every record is visible, the button is hidden.
        if (historyRecords.size == visibleRecords.size) {
            binding?.LoadMore?.visibility = View.GONE
        }
    }

    private fun onCloseClick(view: View) {
        close()
    }

    private fun onLoadMoreClick(view: View) {
        loadMoreRecords()
    }

    private fun close() {
        // Closing goes through the back dispatcher, so it behaves the same as pressing back.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    //endregion
}
