package tw.com.ixvovia.jjlog;

import android.util.Log;

/**
 * 開關式的 Log 工具: writes to Log at error level once {@link #setIsLog(boolean)} has switched
 * logging on; off until then.
 */
public class JJLog {
    private static boolean isLog = false;

    /** 開啟或關閉 Log */
    public static void setIsLog(boolean log) {
        isLog = log;
    }

    /** 輸出 error 等級的 Log (a null message is written as "null") */
    public static void e(String tag, String msg) {
        if (isLog) Log.e(tag, String.valueOf(msg));
    }
}
