/*
 * Shows a full-screen blocking overlay whose root alpha follows the dialog's spring value.
 * showInstance creates and shows a new instance on each call and returns it so the caller can
 * later call close, which waits 300 ms and then dismisses. Both close and dismiss do nothing once
 * the fragment is no longer added.
 */
package com.seltenia.v2.dialog

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.rebound.Spring
import com.seltenia.databinding.DialogBlockBinding
import kotlin.jvm.JvmStatic
import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.DialogFragmentTool
import tw.com.ixvovia.olis_number.OlisNumber

class BlockDialog : OlisDialogFragment() {
  private var binding: DialogBlockBinding? = null

  companion object {
    @JvmStatic
    fun showInstance(activity: Activity?): BlockDialog {
      return BlockDialog().apply {
        // The tag joins the class name and the current time, so instances shown in different
        // milliseconds get distinct tags.
        show(activity, BlockDialog::class.java.name + System.currentTimeMillis())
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
    binding = DialogBlockBinding.inflate(layoutInflater, container, false)
    DialogFragmentTool.setBehindStatusBar(this)

    binding?.apply {
      OlisNumber.initViewGroupFromXML(root)
      setDialogListener(this.root)
    }

    super.onCreateView(inflater, container, savedInstanceState)

    return binding?.root
  }

  fun close() {
    if (isAdded) {
      // The delayed task checks isAdded again because the fragment may be removed during the 300
      // ms wait.
      Handler(Looper.getMainLooper()).postDelayed({
        if (isAdded) dismissAllowingStateLoss()
      }, 300)
    }
  }

  override fun dismiss() {
    if (isAdded) {
      super.dismiss()
    }
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  fun setDialogListener(view: View) {
    setDialogListener(object : DialogListenerAdapter() {
      override fun onSpringUpdate(spring: Spring) {
        super.onSpringUpdate(spring)
        if (isAdded) {
          // A spring value of 0 gives a transparent root and 1 a fully opaque one.
          view.alpha = spring.currentValue.toFloat()
        }
      }
    })
  }
}
