/*
 * Stores per-install values, such as uidx, did, auth and push tokens, name, email, fbid, utk and
 * the API environment, as strings in the private SharedPreferences file "record". Each setter
 * applies asynchronously, and each getter falls back to a default; most use "-1" as the unset
 * marker that the isHave checks test. The environment is also cached in API_ENV_MEM, which only
 * initEnv refreshes.
 */
package com.seltenia.Tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.seltenia.v2.NewAPI;

public class RecordTool {

    /**
     * Empty until initEnv runs; later writes to the stored environment do not reach it unless
     * initEnv runs again.
     */
    public static String API_ENV_MEM = "";
    /**
     * Call after any change to the stored environment; clearAndSetAPIEnv already does.
     */
    public static void initEnv(Context context){
        API_ENV_MEM = getAPIEnv(context);
        NewAPI.refreshAPI();
    }

    /**
     * Wipes every stored record, including tokens and ids, except the OORRDD flag, which is read
     * first and written back with the new environment in the same edit. Editor.clear is applied
     * before the puts, so both survive. Afterwards every isHave check returns false until its
     * value is set again.
     */
    public static void clearAndSetAPIEnv(Context context,String apiEnv){
        boolean isRD = getRecord(context).getBoolean("OORRDD",false);
        getRecordEditor(context).clear().putBoolean("OORRDD",isRD).putString(RECORD_API_ENV,apiEnv).apply();
        initEnv(context);
    }

    public static final String RECORD_API_ENV = "ae";
    public static String getAPIEnv(Context context){
        // Defaults to "prod" when no environment was stored.
        return getRecord(context).getString(RECORD_API_ENV,"prod");
    }

    public static final String RECORD_UIDX = "uidx";
    public static void setUidx(Context context,String token){
        getRecordEditor(context).putString(RECORD_UIDX,token).apply();
    }
    public static String getUidx(Context context){
        return getRecord(context).getString(RECORD_UIDX,"-1");
    }
    public static boolean isHaveUidx(Context context){
        // A caller that stored the literal "-1" is treated as having no value.
        return !getUidx(context).equals("-1");
    }

    public static final String RECORD_DID = "did";
    public static void setDid(Context context,String key){
        getRecordEditor(context).putString(RECORD_DID,key).apply();
    }
    public static String getDid(Context context){
        return getRecord(context).getString(RECORD_DID,"-1");
    }
    public static boolean isHaveDid(Context context){
        return !getDid(context).equals("-1");
    }

    private static final String RECORD_Auth = "Olis_Auth";
    public static void setAuth(Context context,String token){
        getRecordEditor(context).putString(RECORD_Auth,token).apply();
    }
    public static String getAuth(Context context){
        return getRecord(context).getString(RECORD_Auth,"-1");
    }
    public static boolean isHaveAuth(Context context){
        return !getAuth(context).equals("-1");
    }

    private static final String RECORD_FIREBASE_PUSH = "firebase_push_token";
    public static void setFirebasePush(Context context, String token){
        getRecordEditor(context).putString(RECORD_FIREBASE_PUSH,token).apply();
    }
    public static String getFirebasePush(Context context){
        // Unlike most ids this defaults to an empty string, and no isHave check exists for it.
        return getRecord(context).getString(RECORD_FIREBASE_PUSH,"");
    }

    private static final String RECORD_NAME = "name";
    public static void setName(Context context,String str){
        getRecordEditor(context).putString(RECORD_NAME,str).apply();
    }
    public static String getName(Context context){
        // Falls back to a fixed display name rather than "-1" when no name is saved.
        return getRecord(context).getString(RECORD_NAME,"訪客");
    }

    private static final String RECORD_EMAIL = "email";
    public static void setEmail(Context context,String str){
        getRecordEditor(context).putString(RECORD_EMAIL,str).apply();
    }
    public static String getEmail(Context context){
        return getRecord(context).getString(RECORD_EMAIL,"-1");
    }

    private static final String RECORD_FBID = "fbid";
    public static void setFBID(Context context,String str){
        getRecordEditor(context).putString(RECORD_FBID,str).apply();
    }
    public static String getFBID(Context context){
        return getRecord(context).getString(RECORD_FBID,"-1");
    }
    public static boolean isHaveFBID(Context context){
        return !getFBID(context).equals("-1");
    }

    private static final String RECORD_UTK = "utk";
    public static void setUtk(Context context, String token){
        getRecordEditor(context).putString(RECORD_UTK,token).apply();
    }
    public static String getUtk(Context context){
        return getRecord(context).getString(RECORD_UTK,"-1");
    }

    private static final String RECORD_PUSH = "push_token";
    public static void setPush(Context context,String str){
        getRecordEditor(context).putString(RECORD_PUSH,str).apply();
    }
    public static String getPush(Context context){
        return getRecord(context).getString(RECORD_PUSH,"-1");
    }
    public static boolean isHavePush(Context context){
        return !getPush(context).equals("-1");
    }


    public static SharedPreferences getRecord(Context context){
        // Every accessor reopens the same "record" file by name; Android returns one shared
        // instance per name, so a value applied through one call is seen by the next.
        return context.getSharedPreferences("record",Context.MODE_PRIVATE);
    }
    public static SharedPreferences.Editor getRecordEditor(Context context){
        return getRecord(context).edit();
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits out of screenLayout; large and xlarge count as tablet, small and
        // normal do not.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
