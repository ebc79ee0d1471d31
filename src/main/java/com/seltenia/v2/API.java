/*
 * Static helpers that call three server endpoints and keep a rising notification counter in stored
 * preferences. RcvGiftCoupon shows a BlockDialog while its NewAPI.AuthPost request runs and closes
 * it from the listener. VerifyCode posts the stored uid and did through HttpTool to the caller's
 * listener. VisitLoc sends an AuthPost with no listener. Each endpoint URL is NewAPI.getAPI() with
 * a fixed path appended.
 */
package com.seltenia.v2;

import android.app.Activity;
import android.content.Context;

import com.seltenia.Tool.RecordTool;
import com.seltenia.v2.dialog.BlockDialog;

import java.util.HashMap;

import org.json.JSONObject;

import tw.com.ixvovia.android_http_tool.HttpTool;
import tw.com.ixvovia.android_http_tool.Listener.HttpListenerAdapter;
import tw.com.ixvovia.java_tool.Tool.JAVATool;
import tw.com.ixvovia.java_tool.Tool.JsonTool;

public class API
{
  public static void RcvGiftCoupon(Activity hostActivity, String cid, String serial)
  {
    final BlockDialog blockDialog = new BlockDialog();
    blockDialog.show(hostActivity, BlockDialog.class.getName());
    HashMap<String, String> params = new HashMap<>();
    params.put("cid",    cid);
    // serial is added only when JAVATool.isStringEmpty says it has content, so a request can carry
    // cid alone.
    if(!JAVATool.isStringEmpty(serial)) params.put("serial", serial);
    NewAPI.AuthPost(hostActivity, getRcvGiftCouponUrl(), params, new HttpListenerAdapter()
    {
      @Override
      public void onSuccess(JSONObject response, String log)
      {
        // On success, JsonTool.isJsonCode500 and the dialog close run only while the host is
        // alive; onFailure closes the dialog without that check.
        if(hostActivity != null && !hostActivity.isFinishing())
        {
          JsonTool.isJsonCode500(response);
          blockDialog.close();
        }
      }

      @Override
      public void onFailure(int errorCode, String errorMessage, String log)
      {
        blockDialog.close();
      }
    });
  }
  
  public static void VerifyCode(Context context, String serial, HttpListenerAdapter listener)
  {
    // If either the stored uid or did is missing, nothing is posted and the listener is never
    // called.
    if(RecordTool.isHaveUidx(context) && RecordTool.isHaveDid(context))
    {
      HashMap<String, String> params = new HashMap<>();
      params.put("uid",    RecordTool.getUidx(context));
      params.put("did",    RecordTool.getDid(context));
      params.put("serial", serial);
      NewAPI.setLanguage(context, params);
      HttpTool.post(context, getVerifyCodeUrl(), params, listener);
    }
  }
  
  public static void VisitLoc(Context context, double lat, double lon)
  {
    // The post is skipped without a stored uid; the null listener means the reply is ignored.
    if(RecordTool.isHaveUidx(context))
    {
      HashMap<String, String> params = new HashMap<>();
      params.put("lat", String.valueOf(lat));
      params.put("lng", String.valueOf(lon));
      NewAPI.AuthPost(context, getVisitLocUrl(), params, null);
    }
  }
  
  public static String getRcvGiftCouponUrl()
  {
    return NewAPI.getAPI() + "Gift/RcvGiftCoupon";
  }
  
  public static String getVerifyCodeUrl()
  {
    return NewAPI.getAPI() + "Initial/VerifyCode";
  }
  
  public static String getVisitLocUrl()
  {
    return NewAPI.getAPI() + "User/VisitLoc";
  }
  
  public static int getNoticeNumber(Context context)
  {
    // With nothing stored the counter starts at 2; each call returns the current value and stores
    // the next, e.g. 2 then 3 then 4.
    int number = JAVATool.getRecord(context).getInt("NoticeNumber", 2);
    
    RecordTool.getRecordEditor(context).putInt("NoticeNumber", number + 1).apply();
    
    return number;
  }
  
  public interface OnItemClickListener
  {
    void OnItemClick(int pos);
  }
  
  public interface OnToDoListener
  {
    void onToDo();
  }
}
