/*
 * Walks the user through runtime permissions one at a time, using a list built once for the
 * device's SDK level. The AuthRecyclerAdapter holds the current position, and the fragment uses
 * that position to pick the matching Auth entry and ask for it through TedPermission. A grant or a
 * denial redraws that row and then asks the adapter to advance. A denial also sets isDenied on the
 * Auth object, which the adapter shares because it is given the same list. When the system will no
 * longer prompt, app settings open, and on return the walk restarts from the first entry.
 */
package com.seltenia.v2.fragment

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.gun0912.tedpermission.TedPermissionBase
import com.seltenia.databinding.FragmentAuthBinding
import com.seltenia.v2.NewMainActivity
import com.seltenia.v2.event.CheckAuthEvent
import com.seltenia.v2.tool.GATool
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.StageTool
import org.greenrobot.eventbus.EventBus
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.olis_number.OlisNumber

class
AuthFragment : SelteniaFragment()
{
    // 權限清單
    private val permissions: ArrayList<Auth> by lazy {
        ArrayList<Auth>().apply {
            // 概念1：根據 Android 版本動態添加權限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Auth(Manifest.permission.POST_NOTIFICATIONS)) // 出現於 Android 13 (TIRAMISU) 以上。
            }

            // 概念2：添加通用權限
            add(Auth(Manifest.permission.CAMERA))
            add(Auth(Manifest.permission.ACCESS_FINE_LOCATION))

            // 概念3：針對低版本 SDK 添加儲存權限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                add(Auth(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
        }
    }

    private var binding: FragmentAuthBinding? = null

    companion object
    {
        /**
         * Creates a new instance of fragment AuthFragment.
         */
        fun newInstance(): Fragment {
            return AuthFragment()
        }

    }

    // 函數：重新整理當前項目
    private fun refreshCurrentItem()
    {
        val adapter = binding?.RecyclerView?.adapter as? AuthRecyclerAdapter
        adapter?.notifyItemChanged(getCurrentPosition()) // 刷新當前項目
    }

    // 函數：獲取當前位置
    private fun getCurrentPosition(): Int
    {
        val adapter = binding?.RecyclerView?.adapter as? AuthRecyclerAdapter
        // Falls back to 0 when the view or adapter is gone, so the callers then act on the first
        // entry.
        return adapter?.currentPosition ?: 0
    }

    // 函數：進入下一個權限
    private fun moveToNextPermission(isFromFirst: Boolean = false)
    {
        val adapter = binding?.RecyclerView?.adapter as? AuthRecyclerAdapter
        adapter?.nextPermission(isFromFirst)
    }

    // 函數：進入第一個權限
    private fun moveToFirstPermission()
    {
        moveToNextPermission(true)
    }

    // 函數：請求目前權限
    private fun requestCurrentPermission()
    {
        // getOrNull turns an out-of-range position into a no-op instead of an exception.
        val currentPermission = permissions.getOrNull(getCurrentPosition())
        currentPermission?.let { permission ->
            if (TedPermissionBase.canRequestPermission(activity, permission.permission))
            {
                TedPermission.with(activity) // 請求權限
                    .setPermissionListener(object : PermissionListener {
                        override fun onPermissionGranted()
                        {
                            // The row is redrawn before advancing because refreshCurrentItem reads
                            // the current position; in the other order the next row would be
                            // redrawn instead.
                            refreshCurrentItem()
                            moveToNextPermission() // 進入下一個權限
                        }

                        override fun onPermissionDenied(deniedPermissions: List<String>)
                        {
                            denyCurrentPermission()
                        }
                    })
                    .setPermissions(permission.permission)
                    .check()
            } else {
                // When the system will no longer ask, open app settings; onActivityResult starts
                // again from the first permission.
                TedPermissionBase.startSettingActivityForResult(this, 999) // 導向設置頁面
            }
        }
    }

    // 函數：拒絕目前權限
    private fun denyCurrentPermission()
    {
        val currentPermission = permissions.getOrNull(getCurrentPosition())
        currentPermission?.let { permission ->
            permission.isDenied = true
            refreshCurrentItem() // 刷新當前項目
            moveToNextPermission() // 進入下一個權限
        }
    }

    // 函數：關閉畫面
    private fun close()
    {
        val stage = StageTool.getStage(activity)

        // Outside CardStage, closing first switches the stage to CardStage and then opens the main
        // fragment. Inside CardStage, closing acts as a back press. This branch casts the host to
        // NewMainActivity.
        if (stage != StageTool.CardStage) {
            StageTool.setStage(activity, StageTool.CardStage) // 設置舞台
            (activity as NewMainActivity).goMainFragment() // 回到主畫面
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed() // 處理返回鍵按下事件
        }
    }

    // 生命週期
    // 概念：活動結果處理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result restarts from the first permission, whatever its code.
        moveToFirstPermission() // 進入第一個權限
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // The binding lives until onDestroyView clears it, and every helper reads it through ?. so
        // they all do nothing after that.
        return FragmentAuthBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        GATool.sendEventG4Screen("Permission")

        OlisNumber.initViewGroupFromXML(view)

        bindClickListeners() // 綁定點擊事件

        binding?.apply {

            // ARGB gradient from fully transparent 0x0 to opaque black 0xFF000000.
            Mask.setBackground(RectangleTool.getGradientRectangleView(intArrayOf(0x0, 0xFF000000.toInt()), 0F))

            RecyclerView.setLayoutManager(OlisLayoutManager(activity)) // 設置 RecyclerView 排列方式

            activity?.let { act ->
                // 概念2：設置 Adapter，並提供接受與結束時的回調
                RecyclerView.setAdapter(AuthRecyclerAdapter(act, permissions,
                    onClick = { requestCurrentPermission() }, // 當接受權限時回調
                    onDone = {
                        // 當結束時回調：非第 3 階段則關閉，否則隱藏按鈕
                        if (StageTool.getStage(act) != StageTool.CardStage)
                        {
                            close() // 關閉視窗
                        } else {
                            NotNow.visibility = View.GONE // 隱藏 NotNow 按鈕
                            Accept.visibility = View.GONE // 隱藏 Accept 按鈕
                        }
                    }))

                val adapter = RecyclerView.adapter as? AuthRecyclerAdapter

                // If every entry is already done when the view is created, both buttons are hidden
                // at once, whatever the stage.
                if (adapter?.isAllDone() == true)
                {
                    NotNow.visibility = View.GONE
                    Accept.visibility = View.GONE
                }
            }

            // This runs after the adapter is set. When activity is null there is no adapter, so
            // the call does nothing.
            moveToFirstPermission() // 進入第一個權限
        }

    }

    // 概念：綁定點擊事件
    private fun bindClickListeners()
    {
        binding?.apply {
            Close.setOnClickListener { close() } // 綁定關閉按鈕
            // Not Now marks the current permission denied without asking the system.
            NotNow.setOnClickListener { denyCurrentPermission() } // 綁定 Not Now 按鈕
            Accept.setOnClickListener { requestCurrentPermission() } // 綁定 Accept 按鈕
        }
    }

    // 生命週期：釋放資源
    override fun onDestroyView()
    {
        // Posted on every view teardown, whether the walk finished or was closed early, and before
        // the binding is cleared.
        EventBus.getDefault().post(CheckAuthEvent()) // 發送事件
        super.onDestroyView()
        binding = null // 釋放資源
    }

}
