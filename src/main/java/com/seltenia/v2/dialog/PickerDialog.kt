/*
 * Shows a full-screen list picker that slides up over a dimming mask and reports the chosen index
 * through a callback. showInstance puts the items, default index and confirm label into the
 * arguments, and the lazy properties read them back. The callback is set directly on the instance
 * instead. The spring listener drives the mask fade and the panel slide. Lists of four or fewer
 * report on a tap. Longer lists show a button row and report the adapter's selectedPosition when
 * Confirm is pressed.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.seltenia.R
import com.seltenia.databinding.DialogPickerBinding
import com.seltenia.v2.tool.RectangleTool

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.RecyclerView.OlisLayoutManager
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil

@Suppress("PropertyName", "PrivatePropertyName")
class PickerDialog : OlisDialogFragment() {
    /**
     * Assigned only by showInstance and never stored in arguments; a re-created instance without it
     * dismisses itself.
     */
    private lateinit var onPicker: (position: Int) -> Unit

    private var binding: DialogPickerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogFragmentTool.setFullScreen(this)
        // Touching the lateinit callback after this point would throw
        // UninitializedPropertyAccessException, so an instance without it closes right away
        // instead of showing a picker that cannot report.
        if (!::onPicker.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPickerBinding.inflate(layoutInflater, container, false)
        DialogFragmentTool.setBehindStatusBar(this)
        registerDialogListener()
        super.onCreateView(inflater, container, savedInstanceState)
        setSpringConfig(40.0, 7.0)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is dropped here, so every later binding?. access in listeners becomes
        // a no-op.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OlisNumber.initViewGroupFromXML(view)
        setupViews()
        bindClickListeners()
    }

    //region Function

    private fun onMaskClick() {
        dismissPicker()
    }
    //endregion

    //region UI

    private fun registerDialogListener() {
        setDialogListener(object : OlisDialogFragment.DialogListenerAdapter() {

            override fun onKeyBack() {
                super.onKeyBack()
                dismissPicker()
            }

            override fun onSpringUpdate(spring: Spring) {
                super.onSpringUpdate(spring)

                binding?.apply {
                    val value = spring.currentValue
                    // The spring value 0..1 maps to mask alpha 0..0.75, and the cap absorbs spring
                    // overshoot. For example, 1.1 maps to 0.825, which is clamped to 0.75.
                    Mask.alpha =
                        SpringUtil.mapValueFromRangeToRange(value, 0.0, 1.0, 0.0, 0.75).toFloat()
                            .coerceAtMost(0.75f)
                    // The spring value 0 places the panel one screen height down, fully off
                    // screen, and 1 places it at rest. On a 2000px screen, 0.5 gives 1000, and an
                    // overshoot of 1.1 gives -200, which is a small upward bounce.
                    Dialog.translationY = SpringUtil.mapValueFromRangeToRange(
                        value,
                        0.0,
                        1.0,
                        OlisNumber.getScreenHeight().toDouble(),
                        0.0
                    ).toFloat()
                }
            }
        })
    }

    private fun setupViews() {
        binding?.apply {
            Dialog.background = RectangleTool.getRectangleView(0xFF111111.toInt(), OlisNumber.getPX(16f))

            // Short lists get exactly one getPX(64f) row per item, so 3 items give 3 × getPX(64f)
            // with no scrolling. Longer lists get a fixed getPX(287f) scrolling area plus padding
            // and the Confirm/Cancel row.
            if (items.size <= 4) {
                RecyclerView.layoutParams.apply {
                    height = items.size * OlisNumber.getPX(64f)
                }
            } else {
                Dialog.setPadding(
                    OlisNumber.getPX(24f),
                    OlisNumber.getPX(32f),
                    OlisNumber.getPX(24f),
                    0
                )
                ButtonLayout.visibility = View.VISIBLE

                RecyclerView.layoutParams.apply {
                    height = OlisNumber.getPX(287f)
                }
            }

            RecyclerView.layoutManager = OlisLayoutManager(activity)
            RecyclerView.adapter =
                PickerRecyclerAdapter(items, defaultPosition, onPicker = { position ->
                    // 短清單點選即回傳；長清單需按確認
                    if (items.size <= 4) {
                        onPicker(position)
                        dismissPicker()
                    } else {
                        // The adapter has already stored the new selectedPosition, and a full
                        // rebind clears the highlight on the previously selected row.
                        RecyclerView.adapter?.notifyDataSetChanged()
                    }
                })

            Confirm.text = confirmText
        }
    }
    //endregion

    fun dismissPicker() {
        dismissAllowingStateLoss()
    }

    //region Listener

    private fun bindClickListeners() {
        binding?.apply {
            Mask.setOnClickListener { onMaskClick() }
            Cancel.setOnClickListener { dismissPicker() }
            Confirm.setOnClickListener {
                val recyclerView = binding?.RecyclerView
                if (recyclerView?.adapter is PickerRecyclerAdapter) {
                    val adapter = recyclerView.adapter as PickerRecyclerAdapter
                    val position = adapter.selectedPosition
                    // selectedPosition starts at defaultPosition, so with the default -1 and no
                    // tap yet, Confirm does nothing.
                    if (position >= 0) {
                        onPicker(position)
                        dismissPicker()
                    }
                }
            }

        }
    }
    //endregion

    //region Lazy
    val items: Array<String> by lazy {
        // Without arguments, this gives an empty list, which takes the short-list branch with zero
        // height.
        arguments?.getStringArray("items") ?: emptyArray()
    }

    val defaultPosition: Int by lazy {
        // Bundle.getInt returns 0 for a missing key, so -1 comes back only when arguments are
        // null. showInstance always writes this key.
        arguments?.getInt("defaultPosition") ?: -1
    }

    private val confirmText: String by lazy {
        // A null confirmText passed to showInstance is stored as null and read back as null here,
        // so the common_confirm string is used.
        arguments?.getString("confirmText") ?: getString(R.string.common_confirm)
    }
    //endregion

    companion object {
        fun showInstance(
            activity: Activity,
            items: Array<String>,
            defaultPosition: Int = -1,
            onPicker: (position: Int) -> Unit
        ) {
            // This overload resolves the default Confirm label from the activity and delegates to
            // the full overload.
            showInstance(activity, items, defaultPosition, onPicker, activity.getString(R.string.common_confirm))
        }

        fun showInstance(
            activity: Activity,
            items: Array<String>,
            defaultPosition: Int = -1,
            onPicker: (position: Int) -> Unit,
            confirmText: String?
        ) {
            val dialog = PickerDialog()
            val bundle = Bundle()
            bundle.putStringArray("items", items)
            bundle.putInt("defaultPosition", defaultPosition)
            bundle.putString("confirmText", confirmText)
            dialog.arguments = bundle
            // The callback cannot go into the Bundle, so it lives only on this instance and must
            // be set before show.
            dialog.onPicker = onPicker
            dialog.show(activity)
        }
    }
}
