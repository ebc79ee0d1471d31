package com.seltenia.v2.tool;

import android.content.Context;

public class StageTool {
    public static final int IntroStage = 0; //介紹頁面
    public static final int BindStage = 1; //綁定頁面
    public static final int UserInfoStage = 2; //填寫使用者資料的頁面
    public static final int CardStage = 3; //卡片頁面
    public static final int AuthStage = 4; //驗證頁面

    /**
     * 取得目前進行到的流程點
     * @param act 要查詢的頁面
     * @return 流程狀態
     */
    public static int getStage(Context act) {
        // Returns IntroStage when no stage has been saved yet in the "record" preferences.
        return act.getSharedPreferences("record", Context.MODE_PRIVATE).getInt("STAGE",IntroStage);
    }

    /**
     * 設定目前進行到的流程點
     * @param act 要設定的頁面
     * @param stage 設定的狀態
     */
    public static void setStage(Context act, int stage) {
        // apply() writes to disk in the background, but a getStage call right after already sees
        // the new value.
        act.getSharedPreferences("record", Context.MODE_PRIVATE).edit().putInt("STAGE",stage).apply();
    }
}
