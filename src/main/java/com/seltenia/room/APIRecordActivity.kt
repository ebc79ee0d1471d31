/*
 * Shows the stored API records in a list that is rebuilt whenever the table changes. Each row
 * shows the time, the URL without the API base, and the params one per line. Tapping a row copies
 * a log text of URL and params, long-pressing opens that text in a web page, and long-pressing the
 * title empties the table.
 */
package com.seltenia.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.seltenia.databinding.ActivityApiRecordBinding
import com.seltenia.databinding.ItemApiRecordBinding
import com.seltenia.v2.NewAPI
import com.seltenia.v2.tool.Singleton
import java.net.URLEncoder
import kotlinx.coroutines.launch
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.ActivityTool
import tw.com.ixvovia.java_tool.Tool.IntentTool
import tw.com.ixvovia.olis_number.OlisNumber

class APIRecordActivity:AppCompatActivity() {
	private val binding by lazy { inflateBinding(this) }

	override fun onCreate(savedInstanceState:Bundle?) {
		super.onCreate(savedInstanceState)
		ActivityTool.setBehindStatusBar(this)
		val activity = this
		apply {
			setContentView(binding.root)
			binding.apply {
				OlisNumber.initViewGroupFromXML(root)
				RecyclerView.layoutManager = OlisLayoutManager(activity)
				val dao = Singleton.getDatabase(applicationContext).apiRecordDao()
				// Each emission of the flow carries the full list, so a new adapter replaces the
				// old one; the collection ends with the activity's lifecycle.
				lifecycleScope.launch {
					dao.getAll().collect { records ->
						RecyclerView.adapter = RecyclerAdapter(this@APIRecordActivity, records)
					}
				}
				// Deleting all rows makes the flow emit an empty list, which clears the screen;
				// returning true consumes the long press.
				Title.setOnLongClickListener { lifecycleScope.launch { dao.deleteAll() };return@setOnLongClickListener true }
				Web.setOnClickListener { IntentTool.intentToWeb(activity, "https://rd-tool.example/") }
				Close.setOnClickListener { closeScreen() }
			}
		}
	}

	private fun closeScreen() {
		finish()
	}

	companion object {
		private fun inflateBinding(activity: APIRecordActivity):ActivityApiRecordBinding =
			ActivityApiRecordBinding.inflate(activity.layoutInflater)
	}

	/**
	 * afterClickFunc runs after a long press has started the web page; this activity passes none.
	 */
	class RecyclerAdapter(val context:Context, val list:List<APIRecord>, private val afterClickFunc:(()->Unit)? = null):
		RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {
		inner class ViewHolder(val binding:ItemApiRecordBinding):RecyclerView.ViewHolder(binding.root) {
			init {
				OlisNumber.initViewGroupFromXML(binding.root)
			}
		}

		override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):ViewHolder {
			val itemBinding = ItemApiRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			return ViewHolder(itemBinding)
		}

		override fun getItemCount():Int = list.size

		override fun onBindViewHolder(holder:ViewHolder, position: Int) {
			val record = list[position % itemCount]
			holder.binding.apply {
				Time.text = record.time
				API.text = NewAPI.getAPI()
				// Every occurrence of the API base is removed, so a URL of base plus user/list
				// shows as user/list.
				Url.text = record.url.replace(NewAPI.getAPI(), "")
				// Splits the params on ", " into lines, then rewrites each key=value line with
				// trimmed sides, so a=1, b = 2 becomes the lines a = 1 and b = 2; lines without =
				// stay as they are.
				Params.text = record.params.replace(", ", "\n").replace(Regex("(?<=^|\\n)([^=]+)=(.+?)(?=$|\\n)")) {
					"${it.groupValues[1].trim()} = ${it.groupValues[2].trim()}"
				}
				val logText = "Url : ${record.url}\nParams : {${record.params}}"
				root.setOnLongClickListener {
					val logPageIntent = Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://rd-tool.example/?log=${URLEncoder.encode(logText, "UTF-8")}")
					)
					// The adapter's context need not be an Activity, and starting an activity from
					// a non-Activity context needs a new task.
					logPageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
					context.startActivity(logPageIntent)
					afterClickFunc?.invoke()
					return@setOnLongClickListener true
				}
				root.setOnClickListener { copyToClipboard(logText) }
			}
		}

		private fun copyToClipboard(text:String) {
			val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

			val clip = ClipData.newPlainText(text, text)
			clipboard.setPrimaryClip(clip)

			Toast.makeText(context, "影分身の術!!!", Toast.LENGTH_SHORT).show()
		}
	}
}
