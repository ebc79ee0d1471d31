/*
 * Shows a full-screen bottom sheet with two or three labelled actions and a cancel button. The
 * companion factories put the labels in the fragment arguments and the click handlers in fields,
 * then show the dialog. The lifecycle inflates the binding and registers a spring listener that
 * fades in a mask and slides the panel up. Only after the view exists does it read the labels and
 * wire the clicks. Every action, mask tap, cancel tap and back key ends in dismissSheet, and
 * onDestroyView clears the binding so late spring updates stop.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.seltenia.R
import com.seltenia.databinding.DialogActionSheetBinding
import com.seltenia.v2.tool.RectangleTool
import kotlin.math.min
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

class ActionSheetDialog : OlisDialogFragment() {
  private var binding: DialogActionSheetBinding? = null
  /**
   * Handlers live only in fields, not in the arguments, so an instance built from its arguments
   * alone has none of them, which is why the click listeners check isInitialized.
   */
  private lateinit var action1Click: () -> Unit
  private lateinit var action2Click: () -> Unit
  private lateinit var action3Click: () -> Unit
  /**
   * Read lazily on first use, which is initData after the view is created; a missing key yields an
   * empty string.
   */
  private val action1: String by lazy { arguments?.getString("action1") ?: "" }
  private val action2: String by lazy { arguments?.getString("action2") ?: "" }
  private val action3: String by lazy { arguments?.getString("action3") ?: "" }

  companion object {
    fun showInstance(
      activity: Activity,
      action1: String,
      action1Click: () -> Unit,
      action2: String,
      action2Click: () -> Unit,
    ) {
      // Arguments and handlers are set before show so both are in place when the view is built.
      ActionSheetDialog().apply {
        arguments = Bundle().apply {
          putString("action1", action1)
          putString("action2", action2)
        }
        this.action1Click = action1Click
        this.action2Click = action2Click
        show(activity)
      }
    }

    fun showInstance(
      activity: Activity,
      action1: String,
      action1Click: () -> Unit,
      action2: String,
      action2Click: () -> Unit,
      action3: String,
      action3Click: () -> Unit,
    ) {
      ActionSheetDialog().apply {
        arguments = Bundle().apply {
          putString("action1", action1)
          putString("action2", action2)
          putString("action3", action3)
        }
        this.action1Click = action1Click
        this.action2Click = action2Click
        this.action3Click = action3Click
        show(activity)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DialogFragmentTool.setFullScreen(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogActionSheetBinding.inflate(layoutInflater, container, false)
    DialogFragmentTool.setBehindStatusBar(this)
    setDialogListener()
    super.onCreateView(inflater, container, savedInstanceState)

    setSpringConfig(40.0, 7.0)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    OlisNumber.initViewGroupFromXML(view)

    initData()
    initEvent()
  }

  private fun setDialogListener() {
    setDialogListener(object : DialogListenerAdapter() {
      override fun onKeyBack() {
        super.onKeyBack()
        dismissSheet()
      }

      override fun onSpringUpdate(spring: Spring) {
        super.onSpringUpdate(spring)
        // Updates that arrive after onDestroyView find a null binding and do nothing.
        val view = binding ?: return
        val value = spring.currentValue
        // The spring value maps linearly, so at 0.5 the mask alpha is 0.375; min caps alpha at
        // 0.75 when the spring overshoots past 1.
        view.Mask.alpha = min(
          0.75f,
          SpringUtil.mapValueFromRangeToRange(
            value, 0.0, 1.0, 0.0, 0.75
          ).toFloat()
        )
        // At 0 the panel sits a full screen height below its place and at 1 it rests at 0; an
        // overshoot to 1.1 lifts it 10% of screen height above rest.
        view.Dialog.translationY = SpringUtil.mapValueFromRangeToRange(
          value, 0.0, 1.0,
          OlisNumber.getScreenHeight().toDouble(), 0.0
        ).toFloat()
      }
    })
  }

  private fun initData() {
    val view = binding ?: return

    view.Dialog.background = RectangleTool.getRectangleView(0xFF111111.toInt(), OlisNumber.getPX(16f))
    view.Cancel.setBackgroundResource(R.drawable.yellow_button_gray)

    view.Action1.text = action1
    view.Action2.text = action2
    // The two-action factory never stores action3, so it reads as empty and Action3 keeps whatever
    // visibility the layout gives it.
    if (action3 != "") {
      view.Action3.text = action3
      view.Action3.visibility = View.VISIBLE
    }
  }

  private fun initEvent() {
    val view = binding ?: return

    // Each action runs its callback, when this instance has one, first and only then closes the sheet.
    view.Action1.setOnClickListener {
      if (::action1Click.isInitialized) action1Click()
      dismissSheet()
    }
    view.Action2.setOnClickListener {
      if (::action2Click.isInitialized) action2Click()
      dismissSheet()
    }
    view.Action3.setOnClickListener {
      if (::action3Click.isInitialized) action3Click()
      dismissSheet()
    }
    view.Mask.setOnClickListener { dismissSheet() }
    view.Cancel.setOnClickListener { dismissSheet() }
  }

  /**
   * dismissAllowingStateLoss lets the sheet close even after the activity state has been saved.
   */
  private fun dismissSheet() {
    dismissAllowingStateLoss()
  }
}
