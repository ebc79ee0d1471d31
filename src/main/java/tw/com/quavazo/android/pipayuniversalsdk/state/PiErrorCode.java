/*
 * Translates server error code strings into the SDK's numeric error codes; the nested Type
 * annotation is kept only in source.
 */
package tw.com.quavazo.android.pipayuniversalsdk.state;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class PiErrorCode {
    // Maps a server error code to the SDK error code
    public static int fromServerCode(String code) {
        // Null, empty and unlisted codes all fall through to 4105. For example "603" gives 4412
        // and "604" gives 4105; matching is exact, so " 603" with a leading space also gives 4105.
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "6201":
                    return 4409;
                case "603":
                    return 4412;
                case "601":
                    return 4413;
                case "607":
                    return 4410;
                case "606":
                    return 4411;
                case "818":
                    return 4414;
                case "609":
                    return 4415;
                case "618":
                    return 4416;
            }
        }
        return 4105;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
