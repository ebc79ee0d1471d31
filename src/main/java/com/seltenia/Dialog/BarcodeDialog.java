/*
 * Gives callers one static entry point for a barcode dialog. It passes the title, message, barcode
 * and timeout listener unchanged to MemberBarcodeDialog's companion showInstance, and adds no
 * fields of its own.
 */
package com.seltenia.Dialog;

import android.app.Activity;

import com.seltenia.Model.Barcode;
import com.seltenia.v2.dialog.MemberBarcodeDialog;

import tw.com.ixvovia.java_tool.Fragment.Dialog.OlisDialogFragment;

public class BarcodeDialog extends OlisDialogFragment {

    //交由 MemberBarcodeDialog 顯示
    public static void showInstance(Activity activity, String title, String message, Barcode barcode, MemberBarcodeDialog.OnTimeoutListener onTimeoutListener){
        MemberBarcodeDialog.Companion.showInstance(activity, title, message, barcode, onTimeoutListener);
    }
}
