/*
 * Shows reward settings grouped by country, as a horizontal country list above a pager with one
 * page per country. onViewCreated sets up the list layout and close button, requests the settings,
 * then registers on EventBus. Each SetRewardEvent reloads in refresh mode, which pushes new rows
 * into the existing pager adapter instead of building new adapters. The fragment's
 * rewardSettingList is the same list object the pager adapter holds, and it is refilled in place
 * on every successful load. An optional deepLinkId opens the matching reward detail over the
 * screen.
 */
package com.seltenia.v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.seltenia.databinding.FragmentRewardSettingBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.adapter.recyclerAdapter.RewardSettingCountryRecyclerAdapter
import com.seltenia.v2.event.SetRewardEvent
import com.seltenia.v2.model.Country
import com.seltenia.v2.model.RewardSettingList
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.Singleton
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class RewardSettingFragment: SelteniaFragment()  {
    /**
     * Null before onCreateView and after onDestroyView, so code that runs after a network reply or
     * a post must null-check it.
     */
    private var binding: FragmentRewardSettingBinding? = null
    /**
     * Lazy so the argument is read after newInstance has set the arguments; it falls back to "-1"
     * when absent.
     */
    private val reward: String by lazy { readRewardArgument() }
    private val deepLinkId: String by lazy { readDeepLinkArgument() }
    private val rewardSettingList = ArrayList<RewardSettingList>()
    /**
     * Lives as long as the fragment instance, not its view, so a recreated view does not open the
     * deep link again.
     */
    private val deepLinkHandled = AtomicBoolean(false)

    private fun close() {
        // Goes through the back dispatcher, so any back callbacks registered on the activity run
        // as for a hardware back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun readDeepLinkArgument() =
        arguments?.getString("deepLinkId", "") ?: ""

    /**
     * Refresh mode expects the pager and country adapters to have been set by an earlier
     * non-refresh load.
     */
    fun fetchRewardSettings(isRefresh:Boolean = false) {
        NewAPI.rewardSetting(requireActivity(),
            object: HttpListenerAdapter() {
                override fun onSuccess(jsonObject: JSONObject?, errorMessage: String?) {
                    super.onSuccess(jsonObject, errorMessage)
                    // The reply can arrive after the fragment is detached; requireActivity further
                    // down would then throw.
                    if (!isAdded) return
                    if (!JsonTool.isJsonCode500(jsonObject)) return
                    jsonObject ?: return
                    val data = jsonObject.optJSONObject("data") ?: return
                    // A missing "rows" array aborts without touching the shown data, while an
                    // empty array clears it.
                    val rewardSettingList = data.optJSONArray("rows")?.let { array ->
                        ArrayList<RewardSettingList>().apply {
                            val length = array.length()
                            for (index in 0 until length) {
                                val jsonObject = array.optJSONObject(index)
                                val rewardSetting = Singleton.gson.fromJson(jsonObject.toString(), RewardSettingList::class.java)
                                this.add(rewardSetting)
                            }
                        }
                    } ?: return
                    // optString yields an empty string when "confirm_msg" is missing.
                    val confirmMsg = data.optString("confirm_msg")

                    // Cleared and refilled rather than reassigned, because the pager adapter keeps
                    // a reference to this same list.
                    this@RewardSettingFragment.rewardSettingList.clear()
                    this@RewardSettingFragment.rewardSettingList.addAll(rewardSettingList)
                    showRewardSettings(isRefresh, confirmMsg, rewardSettingList)
                    // The deep-linked reward detail is opened only on the first successful load
                    if (deepLinkHandled.compareAndSet(false, true) && "" != deepLinkId) {
                        this@RewardSettingFragment.rewardSettingList.firstOrNull { it.id == deepLinkId }?.also {
                            (requireActivity() as NewMainActivity).addFragmentScaleBottom(RewardSettingDetailFragment.newInstance(it, confirmMsg))
                        }
                    }
                }
            }
        )
    }

    private fun showRewardSettings(isRefresh:Boolean, confirmMsg:String, rewardSettingList:ArrayList<RewardSettingList>) {
        // Nothing is drawn once binding has been cleared in onDestroyView.
        with(binding ?: return) {
            this.Hint.visibility = View.VISIBLE
            if (isRefresh) {
                val adapter = this.ViewPager2.adapter as ViewPagerAdapter
                // Passes every row; the adapter filters them per country.
                adapter.update(this@RewardSettingFragment.rewardSettingList)
            } else {
                this.CountryRecyclerView.adapter = RewardSettingCountryRecyclerAdapter(rewardSettingList, object: RewardSettingCountryRecyclerAdapter.OnSelectedListener {
                    override fun onSelectedListener(position: Int) {
                        // Tapping the country at index n shows pager page n.
                        ViewPager2.currentItem = position
                    }
                })
                this.ViewPager2.adapter = ViewPagerAdapter(requireActivity(), this@RewardSettingFragment.rewardSettingList, reward, confirmMsg)
                // One page per country, and the limit keeps every page alive offscreen.
                this.ViewPager2.offscreenPageLimit = Singleton.countryList.size
                // Mirrors the tap listener above: swiping marks the same index in the country
                // list, keeping both views in step.
                this.ViewPager2.registerOnPageChangeCallback(object: OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        (this@with.CountryRecyclerView.adapter as RewardSettingCountryRecyclerAdapter).selected(position)
                    }
                })
                // The first row with selected "1" chooses the starting page; if its country is not
                // in countryList, the pager stays on page 0.
                this@RewardSettingFragment.rewardSettingList.firstOrNull { it.selected == "1" }?.also { rewardSetting ->
                    val country = Singleton.countryList.firstOrNull { rewardSetting.country == it.country } ?: return@also
                    // Posted so the jump runs after the new adapter is attached. For example, a
                    // selected row whose country is third in countryList gives page 2.
                    ViewPager2.post(scrollToCountry(country))
                }
            }
        }
    }

    private fun scrollToCountry(country: Country): Runnable {
        return Runnable {
            // The runnable can run after onDestroyView, hence the null-safe binding.
            binding?.ViewPager2?.currentItem = Singleton.countryList.indexOf(country)
        }
    }

    private fun readRewardArgument() =
        arguments?.getString("reward", "-1") ?: "-1"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRewardSettingBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Paired with register in onViewCreated, so no events arrive once the view is gone.
        EventBus.getDefault().unregister(this)
        binding = null
        super.onDestroyView()
    }

    @Subscribe
    fun onEventMainThread(setRewardEvent: SetRewardEvent) {
        // Refresh mode updates the existing pages in place.
        fetchRewardSettings(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        GATool.sendEventG4Screen("SetUPRewards")

        OlisNumber.initViewGroupFromXML(view)
        setupCountryList()
        setupCloseButton()
        fetchRewardSettings()
        // Registered after the first request, so any refresh event comes after the initial load
        // has been started.
        EventBus.getDefault().register(this)
    }

    private fun setupCloseButton() {
        binding?.Close?.setOnClickListener { v ->
            close()
        }
    }

    private fun setupCountryList() {
        binding?.CountryRecyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }

    companion object {
        fun newInstance(reward:String): RewardSettingFragment {
            // Without a deep link, deepLinkId reads as an empty string.
            return RewardSettingFragment().also { fragment ->
                val bundle = Bundle()
                bundle.putString("reward", reward)
                fragment.arguments = bundle
            }
        }

        fun newInstance(reward:String, deepLinkId: String): RewardSettingFragment {
            return RewardSettingFragment().also { fragment ->
                val bundle = Bundle()
                bundle.putString("reward", reward)
                bundle.putString("deepLinkId", deepLinkId)
                fragment.arguments = bundle
            }
        }
    }
}
