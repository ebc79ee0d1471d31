/*
 * Animates and wires up the coupon-gifting dialog for a GiveCouponDialog. A spring value between 0
 * and 1 fades the mask, and fades and scales the dialog panel. initSpring styles the views and
 * attaches watchers to the country-code and cell fields. Each keystroke in the cell field moves
 * the dialog's cellSpring and reparses the number against the selected country's iso, which
 * reformats the text and dims or lights the Send view. The starting country comes from the stored
 * user's cell when it parses, otherwise from the first list entry, and the back key dismisses the
 * dialog.
 */
package com.seltenia.v2.dialog

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.facebook.rebound.Spring
import com.facebook.rebound.SpringUtil
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seltenia.v2.tool.RectangleTool
import com.seltenia.v2.tool.Singleton

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment
import tw.com.ixvovia.java_tool.Tool.JAVATool
import tw.com.ixvovia.java_tool.Tool.KeyboardTool
import tw.com.ixvovia.olis_number.OlisNumber

class GiveCouponDialogListener(private val dialog: GiveCouponDialog) : OlisDialogFragment.DialogListenerAdapter() {
    /**
     * The spring's 0..1 value maps linearly: mask alpha goes 0..0.75 and dialog scale goes
     * 0.75..1. At 0.5 the mask is 0.375 and the dialog shows at half opacity with scale 0.875.
     */
    override fun onSpringUpdate(spring: Spring) {
        super.onSpringUpdate(spring)

        dialog.binding?.let {
            val value = spring.currentValue.toFloat()

            it.Mask?.alpha = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 0.0, 0.75).toFloat()

            val dialogScale = SpringUtil.mapValueFromRangeToRange(spring.currentValue, 0.0, 1.0, 0.75, 1.0).toFloat()

            it.Dialog?.alpha = value
            it.Dialog?.scaleX = dialogScale
            it.Dialog?.scaleY = dialogScale
        }
    }

    override fun initSpring() {
        super.initSpring()

        dialog.binding?.let { binding ->
            val color = -14145496
            val radius = OlisNumber.getPX(16f)
            binding.Dialog?.background = RectangleTool.getRectangleView(color, radius)

            val indicatorColor = -5632
            val indicatorRadius = OlisNumber.getPX(4f)

            val indicatorBg = GradientDrawable()
            indicatorBg.setColor(indicatorColor)
            // Only the first four entries are non-zero, which are the x and y radii of the
            // top-left and top-right corners, so the bottom corners stay square.
            indicatorBg.cornerRadii = floatArrayOf(indicatorRadius, indicatorRadius, indicatorRadius, indicatorRadius,
                    0f, 0f, 0f, 0f)

            // Both indicators share the same drawable instance.
            binding.Indicator1?.background = indicatorBg
            binding.Indicator2?.background = indicatorBg

            val cellColor = -13421773
            val cellRadius = OlisNumber.getPX(16f)
            binding.CountryCodeLayout?.background = RectangleTool.getRectangleView(cellColor, cellRadius)
            binding.CellLayout?.background = RectangleTool.getRectangleView(cellColor, cellRadius)

            binding.CountryCode?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The target depends only on whether the field is empty: any text gives 1.0
                    // and an empty field gives 0.0.
                    dialog.countryCodeSpring.endValue = if (JAVATool.isStringEmpty(binding.CountryCode?.text.toString())) 0.0 else 1.0
                }
            })

            binding.Cell?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    dialog.cellSpring.endValue =
                            if (JAVATool.isStringEmpty(binding.Cell?.text.toString())) 0.0 else 1.0

                    // Dashes added by earlier formatting are stripped before parsing, so
                    // "12-34-56" is parsed as "123456".
                    val cell = binding.Cell?.text.toString().replace("-", "")

                    try {
                        // An unreadable number makes parse throw NumberParseException, which skips
                        // all reformatting and dims Send in the catch block.
                        val phoneNumber = dialog.phoneNumberUtil.parse(cell, dialog.selectedCountryCode?.iso)
                        val isValidPhoneNumber = dialog.phoneNumberUtil.isValidNumber(phoneNumber)

                        val formattedPhoneNumber = dialog.phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                                .replace(" ", "-")

                        // The watcher detaches itself before setText, because setText would
                        // otherwise re-enter onTextChanged and reformat again. It is re-added
                        // after the text is written.
                        binding.Cell?.removeTextChangedListener(this)

                        // A valid number is written back in national format with dashes instead of
                        // spaces, and Send becomes fully opaque. Otherwise the stripped digits are
                        // written back and Send drops to 0.5. In both cases the caret is placed
                        // after the last character.
                        if (isValidPhoneNumber) {
                            binding.Cell?.setText(formattedPhoneNumber)

                            binding.Cell?.setSelection(formattedPhoneNumber.length)

                            binding.Send?.alpha = 1f
                        } else {
                            binding.Cell?.setText(cell)

                            binding.Cell?.setSelection(cell.length)

                            binding.Send?.alpha = 0.5f
                        }

                        binding.Cell?.addTextChangedListener(this)
                    } catch (ex: NumberParseException) {
                        ex.printStackTrace()

                        binding.Send?.alpha = 0.5f
                    }
                }
            })

            // The IME send action hides the keyboard and calls the dialog's send. Any other action
            // returns false, so default handling continues.
            binding.Cell?.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    KeyboardTool.hideKeyboard(dialog.activity, binding.Cell)

                    dialog.send()

                    true
                } else {
                    false
                }
            }

            // A failed parse becomes null instead of propagating.
            val phoneNumber = Singleton.getUserInfo()?.cell?.let { cell ->
                // 這邊實際上如果沒有直接輸入+81之類的，它就會用TW來剖析，所以無論如何regionCode都用TW
                try {
                    dialog.phoneNumberUtil.parse(cell, "TW")
                } catch (ex: NumberParseException) {
                    null
                }
            }

            // countryCodeList[0] is used both when no stored number parses and when its calling
            // code matches no entry, so the list must be non-empty. For example, a parsed number
            // with country code 81 selects the entry whose code is "81".
            dialog.countryCode = phoneNumber?.let { phoneNumber ->
                dialog.countryCodeList.firstOrNull {
                    it.code == phoneNumber.countryCode.toString()
                } ?: dialog.countryCodeList[0]
            } ?: dialog.countryCodeList[0]


            binding.ShareText?.background = RectangleTool.getRectangleView(cellColor, cellRadius)
        }
    }

    /**
     * Back press dismisses the dialog after the adapter's own handling.
     */
    override fun onKeyBack() {
        super.onKeyBack()

        dialog.dismissDialog()
    }
}
