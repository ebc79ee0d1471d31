package tw.com.ixvovia.java_tool.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 統一時間工具: the service's clock. The API's time strings carry no offset and are Taiwan time
 * (UTC+8), so a string is read in that zone and gives the same instant on every device.
 */
public class GlobalTimeTool {
    /** 取得現在時間 */
    public static Date getGlobalTimeDate() {
        return new Date();
    }

    /**
     * 將 API 的時間字串 "yyyy-MM-dd HH:mm:ss" 轉成 Date
     *
     * @throws IllegalArgumentException when time has another form
     */
    public static Date getGlobalTimeDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
        try {
            return format.parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable time: " + time, e);
        }
    }
}
