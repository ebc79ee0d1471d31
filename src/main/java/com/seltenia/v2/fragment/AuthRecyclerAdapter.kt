/*
 * Shows one card per Auth entry and walks the user through granting each permission in turn. The
 * card at currentPosition is the active one and drawn fully opaque. onBindViewHolder picks the
 * icon and texts from the permission, then one of three looks: granted (only OKLayout), still
 * requestable (title, plus the message on the active card), or denied or no longer requestable
 * (error icon and red background, plus message and GoLayout on the active card). The owner calls
 * nextPermission after each request result, which either calls onDone or moves currentPosition to
 * the next ungranted entry. Every change to currentPosition is followed by notifyDataSetChanged so
 * all cards redraw their state.
 */
package com.seltenia.v2.fragment

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedpermission.TedPermissionBase
import com.seltenia.R
import com.seltenia.databinding.ItemAuthBinding
import com.seltenia.v2.tool.RectangleTool
import tw.com.ixvovia.olis_number.OlisNumber

/**
 * onClick runs when the active card is tapped and onDone once every entry counts as handled; the
 * adapter reads mAuthList but never changes it.
 */
class AuthRecyclerAdapter(private val activity: Activity, private val mAuthList:ArrayList<Auth>, private val onClick:()->Unit, private val onDone:()->Unit):RecyclerView.Adapter<AuthRecyclerAdapter.ViewHolder>() {

    /**
     * Index of the active card; it is shared by the bind code, the click handler and
     * nextPermission.
     */
    var currentPosition = 0

    class ViewHolder(var binding: ItemAuthBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Done once per inflated row, not per bind, so recycled rows are not processed again.
            OlisNumber.initViewGroupFromXML(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAuthBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The last row gets getPX(80f) as its bottom margin and all other rows getPX(16f); it is
     * applied on every bind because a recycled row may have been the last one before.
     */
    private fun applyItemMargin(holder: ViewHolder, position: Int) {
        with((holder.itemView.layoutParams as RecyclerView.LayoutParams)) {
            bottomMargin = when (position) {
                itemCount-1 -> {
                    OlisNumber.getPX(80f)
                }
                else -> {
                    OlisNumber.getPX(16f)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        applyItemMargin(holder, position)
        // The modulo leaves position unchanged here, since the adapter reports exactly
        // mAuthList.size items.
        val itemData = mAuthList[position%itemCount]
        holder.binding.apply {
            when (itemData.permission) {
                Manifest.permission.CAMERA -> {
                    TitleIcon.setBackgroundResource(R.drawable.ic_auth_camera)
                    Title.setText(R.string.pm_camera_title)
                    Message.setText(R.string.pm_camera_content)
                    OKTitle.setText(R.string.pm_camera_title)
                }

                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    TitleIcon.setBackgroundResource(R.drawable.ic_auth_location)
                    Title.setText(R.string.pm_location_title)
                    Message.setText(R.string.pm_location_content)
                    OKTitle.setText(R.string.pm_location_title)
                }

                Manifest.permission.POST_NOTIFICATIONS -> {
                    TitleIcon.setBackgroundResource(R.drawable.ic_auth_notification)
                    Title.setText(R.string.pm_push_title)
                    Message.setText(R.string.pm_push_content)
                    OKTitle.setText(R.string.pm_push_title)
                }

                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    TitleIcon.setBackgroundResource(R.drawable.ic_auth_storage)
                    Title.setText(R.string.pm_storage_title)
                    Message.setText(R.string.pm_storage_content)
                    OKTitle.setText(R.string.pm_storage_title)
                }
                else -> {}
            }


            // Compares the live adapter position, so it matches the same index that the click
            // handler and nextPermission store.
            val isCurrentItem = holder.bindingAdapterPosition == currentPosition

            // Non-active cards are dimmed to half opacity; a granted card is set back to full
            // opacity below, whatever its position.
            root.alpha = if (isCurrentItem) 1f else 0.5f

            // Granted is checked first, so a granted entry shows as done even if its isDenied flag
            // is set.
            if (TedPermissionBase.isGranted(activity, itemData.permission)) {
                with(holder.binding) {
                    root.alpha = 1f
                    TitleLayout.visibility = View.GONE
                    Message.visibility = View.GONE
                    GoLayout.visibility = View.GONE
                    OKLayout.visibility = View.VISIBLE
                    root.background = RectangleTool.getRectangleView(0x18FFFFFF.toInt(), OlisNumber.getPX(10f))
                }
            } else if(!itemData.isDenied && TedPermissionBase.canRequestPermission(activity, itemData.permission)) {
                with(holder.binding) {
                    TitleLayout.visibility = View.VISIBLE
                    Message.visibility = if (isCurrentItem) View.VISIBLE else View.GONE
                    GoLayout.visibility = View.GONE
                    OKLayout.visibility = View.GONE
                    root.background = RectangleTool.getRectangleView(0x3DFFFFFF, OlisNumber.getPX(10f))
                }
            }else{
                with(holder.binding) {
                    TitleIcon.setBackgroundResource(R.drawable.ic_auth_error)
                    TitleLayout.visibility = View.VISIBLE
                    Message.visibility = if (isCurrentItem) View.VISIBLE else View.GONE
                    GoLayout.visibility = if (isCurrentItem) View.VISIBLE else View.GONE
                    OKLayout.visibility = View.GONE
                    root.background = RectangleTool.getRectangleView(0xFFE53935.toInt(), OlisNumber.getPX(10f))
                }
            }

            // The listener is set again on every bind and reads bindingAdapterPosition at tap
            // time, so it follows the row as positions change.
            root.setOnClickListener {
                if(holder.bindingAdapterPosition == currentPosition){
                    onClick.invoke()
                }else{
                    // Tapping a granted card does nothing; tapping an ungranted one makes it
                    // active without requesting anything.
                    if(!TedPermissionBase.isGranted(activity, itemData.permission)){
                        currentPosition = holder.bindingAdapterPosition
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return mAuthList.size
    }

    /**
     * An entry counts as done when it is granted or marked isDenied; an empty list therefore
     * counts as all done.
     */
    fun isAllDone():Boolean{
        for(item in mAuthList){
            if(TedPermissionBase.isGranted(activity, item.permission).not() && item.isDenied.not()) return false
        }
        return true
    }

    /**
     * These searches test only isGranted, not isDenied, so a denied entry can become active again
     * while another entry is still pending.
     */
    fun nextPermission(isFromFirst:Boolean = false){
        if(isAllDone()){
            onDone.invoke()
            notifyDataSetChanged()
        }else{
            // Picks the lowest-index ungranted entry, ignoring where currentPosition was.
            if(isFromFirst){
                for(i in 0 until itemCount){
                    val item = mAuthList.getOrNull(i) ?: return
                    if(TedPermissionBase.isGranted(activity, item.permission).not()){
                        currentPosition = i
                        notifyDataSetChanged()
                        return
                    }
                }
            }else{
                // Search after the current item first, then wrap around to the start
                for(i in currentPosition+1 until itemCount){
                    val item = mAuthList[i]
                    if(TedPermissionBase.isGranted(activity, item.permission).not()){
                        currentPosition = i
                        notifyDataSetChanged()
                        return
                    }
                }
                // The entry at currentPosition itself is in neither loop; with four entries,
                // currentPosition 2 and only entry 0 ungranted, index 3 fails, then 0 is chosen;
                // if only entry 2 were pending, nothing changes and no redraw happens.
                for(i in 0 until currentPosition){
                    val item = mAuthList[i]
                    if(TedPermissionBase.isGranted(activity, item.permission).not()){
                        currentPosition = i
                        notifyDataSetChanged()
                        return
                    }
                }
            }
        }
    }

}
