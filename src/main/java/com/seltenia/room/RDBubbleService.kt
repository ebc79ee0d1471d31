/*
 * Runs a floating bubble that expands into a full-width, dimmed panel listing stored API records.
 * The panel list is rebuilt on every emission of the record DAO's flow. The service starts
 * collapsed: tapping the icon expands it, while the close button, the back key, the web button and
 * the list's item callback all collapse it. Every coroutine runs in one main-thread scope whose
 * job is cancelled when the service is destroyed. The service stays in the foreground through a
 * silent, minimum-priority notification.
 */
package com.seltenia.room

import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationCompat
import com.seltenia.R
import com.seltenia.databinding.ActivityApiRecordBinding
import com.seltenia.v2.tool.Singleton
import com.torrydo.floatingbubbleview.CloseBubbleBehavior
import com.torrydo.floatingbubbleview.FloatingBubbleListener
import com.torrydo.floatingbubbleview.helper.NotificationHelper
import com.torrydo.floatingbubbleview.helper.ViewHelper
import com.torrydo.floatingbubbleview.service.expandable.BubbleBuilder
import com.torrydo.floatingbubbleview.service.expandable.ExpandableBubbleService
import com.torrydo.floatingbubbleview.service.expandable.ExpandedBubbleBuilder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.olis_number.OlisNumber

class RDBubbleService : ExpandableBubbleService() {


  override fun configBubble(): BubbleBuilder {

    val iconView: View = ViewHelper.fromDrawable(this, R.mipmap.ic_launcher_round, 60, 60)
    iconView.setOnClickListener {
      expand()
    }
    val displayMetrics: DisplayMetrics = resources.displayMetrics
    // Converts 60 dp to pixels to place the bubble at the right edge, halfway down the screen. For
    // example, at density 3 on a 1080x2400 screen, dp60 is 180, so the bubble starts at x=900 and
    // y=1110.
    val dp60 = 60 * displayMetrics.density
    return BubbleBuilder(this)
      .bubbleView(iconView)
      .bubbleStyle(null)
      .startLocationPx((displayMetrics.widthPixels - dp60).toInt(), ((displayMetrics.heightPixels - dp60) / 2).toInt())
      .enableAnimateToEdge(true)
      .closeBubbleView(ViewHelper.fromDrawable(this, R.drawable.ic_close_bubble, 60, 60))
      .closeBubbleStyle(null)
      .closeBehavior(CloseBubbleBehavior.FIXED_CLOSE_BUBBLE)
      .distanceToClose(100)
      .bottomBackground(true)
      .addFloatingBubbleListener(object : FloatingBubbleListener {
        override fun onFingerMove(x: Float, y: Float) {}

        override fun onFingerDown(x: Float, y: Float) {}

        override fun onFingerUp(x: Float, y: Float) {}
      })
      .triggerClickablePerimeterPx(5f)
  }

  override fun configExpandedBubble(): ExpandedBubbleBuilder {
    val binding = ActivityApiRecordBinding.inflate(LayoutInflater.from(this))
    OlisNumber.initViewGroupFromXML(binding.root)
    binding.StatusBar.StatusBar.visibility = View.GONE
    binding.RecyclerView.layoutManager = OlisLayoutManager(this)
    val database = Singleton.getDatabase(applicationContext)
    val dao = database.apiRecordDao()
    // Collection runs until the scope's job is cancelled. Each emitted list replaces the adapter
    // with a new one, and tapping through that adapter collapses the panel.
    scope.launch {
      dao.getAll().collect {
        binding.RecyclerView.adapter = APIRecordActivity.RecyclerAdapter(this@RDBubbleService, it) { minimize() }
      }
    }
    // Long press on the title clears all stored records
    binding.Title.setOnLongClickListener {
      // Runs the delete in the service scope so the long-click listener does not block.
      scope.launch { dao.deleteAll() }
      // Returning true consumes the long press, so no ordinary click follows it.
      true
    }
    binding.Web.setOnClickListener {
      with(Intent(Intent.ACTION_VIEW, Uri.parse("https://devtools.example/"))) {
        // A Service has no activity task, so starting an activity from it needs this flag.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(this)
        minimize()
      }
    }
    binding.Close.setOnClickListener {
      minimize()
    }
    OlisNumber.initViewGroupFromXML(binding.root)
    return ExpandedBubbleBuilder(this)
      .expandedView(binding.root)
      .onDispatchKeyEvent { keyEvent ->
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
          minimize()
        }
        null
      }
      .startLocation(0, 0)
      .draggable(false)
      .style(null)
      .fillMaxWidth(true)
      .enableAnimateToEdge(true)
      .dimAmount(0.6f)
  }

  override fun onCreate() {
    super.onCreate()
    // Collapses right away so the service first shows only the icon bubble, not the panel.
    minimize()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling the parent job stops the flow collection and any pending delete launched in the
    // scope.
    job.cancel()
  }

  /**
   * This job is the parent of every coroutine launched through the scope below. It is created when
   * the service is constructed, before onCreate.
   */
  private val job: CompletableJob = Job()
  private val scope = CoroutineScope(context = Dispatchers.Main + job)

  override fun startNotificationForeground() {
    val notificationHelper = NotificationHelper(
      context = this,
      channelId = "RDTool",
      channelName = "RDTool",
    )
    // The channel must exist before startForeground posts a notification on it. The builder below
    // uses the same channel id.
    notificationHelper.createNotificationChannel()
    startForeground(
      notificationHelper.getNotificationId(),
      NotificationCompat.Builder(this, "RDTool")
        .setOngoing(true)
        .setSmallIcon(R.mipmap.noti_ic_launcher)
        .setContentTitle("RDTool")
        .setPriority(NotificationCompat.PRIORITY_MIN)
        .setCategory(NotificationCompat.CATEGORY_SERVICE)
        .setSilent(true)
        .build()
    )
  }

}
