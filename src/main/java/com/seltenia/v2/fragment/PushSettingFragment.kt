/*
 * Shows a list of push-notification settings, one row per brand, each with a logo, a name and a
 * switch. onViewCreated sets up the layout manager and the close button, and the settings are
 * fetched only after the enter animation ends. Each JSON entry becomes a PushSetting through Gson,
 * and the list goes to PushSettingRecyclerAdapter. Toggling a switch writes the new flag into that
 * PushSetting at once and sends it to the server. If the request does not go through, the old flag
 * is put back and the row is bound again.
 */
package com.seltenia.v2.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ItemPushSettingBinding
import com.seltenia.databinding.NewFragmentPushSettingBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.model.PushSetting
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton
import org.json.JSONObject
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter
import tw.com.ixvovia.image_tool.loadImage
import tw.com.ixvovia.image_tool.setBorder
import tw.com.ixvovia.image_tool.setCornersRadius
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.JsonTool
import tw.com.ixvovia.olis_number.OlisNumber

class PushSettingFragment : SelteniaFragment() {
	/**
	 * Non-null only between onCreateView and onDestroyView; every use goes through ?. so callbacks
	 * that arrive after the view is gone touch nothing.
	 */
	private var binding: NewFragmentPushSettingBinding? = null
	companion object {
		fun newInstance() : PushSettingFragment {
			return PushSettingFragment()
		}
	}
	
	private fun goBack() {
		requireActivity().onBackPressedDispatcher.onBackPressed()
	}
	
	override fun onAnimationEnd() {
		super.onAnimationEnd()
		// The request starts only once the transition animation has finished, not when the view is
		// created.
		NewAPI.getNotifySetting(activity, object : HttpListenerAdapter() {
			override fun onSuccess(jsonObject: JSONObject?, log: String?) {
				super.onSuccess(jsonObject, log)
				// Returns early if the fragment was detached meanwhile or JsonTool.isJsonCode500
				// rejects the response; in both cases no adapter is set and Loader3 is left as it
				// was.
				if (!isAdded || !JsonTool.isJsonCode500(jsonObject)) {
					return
				}
				jsonObject?.apply {
					optJSONArray("data")?.apply {
						binding?.RecyclerView?.apply {
							adapter = PushSettingRecyclerAdapter(
								requireActivity(),
								ArrayList<PushSetting>().apply {
									// Each array entry is turned back into a string and parsed by
									// Gson, so PushSetting field names must match the JSON keys.
									for (i in 0 until length()) {
										val tempJsonObject = optJSONObject(i)
										add(
											Singleton.gson.fromJson(tempJsonObject.toString(), PushSetting::class.java)
										)
									}
								}
							)
						}
					}
				}
				// Reached only after the list was handled, so the loader hides once data is in
				// place.
				binding?.Loader3?.visibility = View.GONE
			}
		})
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = NewFragmentPushSettingBinding.inflate(layoutInflater, container, false)
		return binding?.root
	}
	
	override fun onDestroyView() {
		// Cleared before super so nothing keeps the destroyed view hierarchy alive.
		binding = null
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		GATool.sendEventG4Screen("NotificationSet")
		OlisNumber.initViewGroupFromXML(view)
		binding?.RecyclerView?.layoutManager = OlisLayoutManager(activity)
		binding?.Close?.setOnClickListener {
			goBack()
		}
	}
	
	class PushSettingRecyclerAdapter(val activity: Activity, private val pushSettingList: ArrayList<PushSetting>) :
		RecyclerView.Adapter<PushSettingRecyclerAdapter.ViewHolder>() {
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
			return ViewHolder(
				activity,
				ItemPushSettingBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)
		}
		
		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			holder.apply {
				// Positions are always below itemCount, so this is the position itself, e.g. 2 % 5
				// = 2.
				val mPosition = position % itemCount
				val pushSetting = pushSettingList[mPosition]
				binding.bindDividers(this, position)
				
				binding.Image.loadImage(pushSetting.image_logo)
				
				binding.Name.text = pushSetting.name
				
				// The recycled switch may still hold the previous row's listener; removing it
				// first keeps isChecked from firing a request for the wrong brand.
				binding.Switch.setOnCheckedChangeListener(null)
				binding.Switch.isChecked = pushSetting.isNotifyEnable()
				binding.Switch.setOnCheckedChangeListener { _, isChecked ->
					val notifyEnable = pushSetting.notify_enable
					pushSetting.notify_enable = if (isChecked) {
						"1"
					} else {
						"0"
					}
					NewAPI.disableNotify(
						activity,
						pushSetting._brand,
						isChecked,
						object : HttpListenerAdapter() {
							// Starts true; a network failure or a response JsonTool.isJsonCode500
							// rejects clears it, and onFinished reads the outcome.
							private var ok = true
							override fun onFailure(statusCode: Int, body: String, log: String) {
								super.onFailure(statusCode, body, log)
								ok = false
							}
							
							override fun onSuccess(data: JSONObject, log: String) {
								super.onSuccess(data, log)
								if (!JsonTool.isJsonCode500(data)) {
									ok = false
								}
							}
							
							override fun onFinished() {
								super.onFinished()
								// Nothing is restored when the request went through or the
								// activity is closing.
								if (activity.isFinishing || ok) {
									return
								}
								// Restore the previous state when the request did not succeed; the row is
								// bound again, so the switch's listener does not fire for it
								pushSetting.notify_enable = notifyEnable
								notifyItemChanged(mPosition)
							}
						}
					)
				}
			}
		}
		
		/**
		 * Title shows only on the first row and Line is hidden only on the last. With 3 rows, row
		 * 0 shows both, row 1 only Line, and row 2 neither. A single row shows Title without Line.
		 */
		private fun ItemPushSettingBinding.bindDividers(holder: ViewHolder, position: Int) {
			holder.binding.apply {
				Title.visibility = if (position == 0) {
					View.VISIBLE
				} else {
					View.GONE
				}
				Line.visibility = if (position != itemCount - 1) {
					View.VISIBLE
				} else {
					View.GONE
				}
			}
		}
		
		override fun getItemCount(): Int {
			return pushSettingList.size
		}
		
		/**
		 * The logo background, corner radius and border are set once per created view, not on
		 * every bind.
		 */
		class ViewHolder(activity: Activity, var binding: ItemPushSettingBinding) : RecyclerView.ViewHolder(binding.root) {
			init {
				OlisNumber.initViewGroupFromXML(itemView)
				binding.apply {
					LogoBG.background = RectangleTool.getRectangleView(Color.WHITE, OlisNumber.getPX(6f))
					Image.setCornersRadius(OlisNumber.getPX(6f).toFloat())
					Image.setBorder(OlisNumber.getPX(1f), 0x18000000)
				}
			}
		}
	}
}
