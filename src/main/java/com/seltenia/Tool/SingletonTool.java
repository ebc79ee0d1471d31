/*
 * Holds process-wide shared objects in one eagerly created instance: a Gson, a country-code list,
 * a network checker and date formats. init must be called with a Context first, since the formats
 * stay null until then and isInternetConnection returns false. The static helpers are synchronized
 * on the class. A zh device language selects year-first patterns, and any other language gets
 * month-first ones.
 */
package com.seltenia.Tool;

import android.content.Context;

import com.google.gson.Gson;
import com.seltenia.Model.CountryCode;
import com.seltenia.v2.tool.KToolKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tw.com.ixvovia.java_tool.Tool.InternetTool;
import tw.com.ixvovia.java_tool.Tool.JAVATool;

public class SingletonTool {

    public static boolean isDev(){
        return false;
    }

    public static final SingletonTool instance = new SingletonTool();

    public InternetTool internetTool;

    public final Gson gson = new Gson();

    public final ArrayList<CountryCode> mCountryCodeList = new ArrayList<>();


    public SimpleDateFormat ymdhmFormatZh,ymdhmFormatEn;
    public SimpleDateFormat mdFormat;
    public SimpleDateFormat ymdFormatZh,ymdFormatEn;

    public static synchronized SimpleDateFormat getYMDhmFormat(){
        if("zh".equals(Locale.getDefault().getLanguage())){
            return getInstance().ymdhmFormatZh;
        }
        else{
            return getInstance().ymdhmFormatEn;
        }
    }
    public static synchronized SimpleDateFormat getYMDFormat(){
        if("zh".equals(Locale.getDefault().getLanguage())){
            return getInstance().ymdFormatZh;
        }
        else{
            return getInstance().ymdFormatEn;
        }
    }
    public static synchronized SimpleDateFormat getMDFormat() {
        return getInstance().mdFormat;
    }


    public static synchronized Gson getGson() {
        return getInstance().gson;
    }


    public static synchronized SingletonTool getInstance() {
        return instance;
    }
    public static synchronized boolean isInternetConnection() {
        // Returns false, not an error, when init has not yet created internetTool.
        return  getInstance().internetTool != null && getInstance().internetTool.isInternetConnection();
    }
    public static synchronized String parseDate(long timestamp){
        // Takes seconds since the epoch: 1700000000 becomes 1700000000000 ms before formatting.
        return getYMDhmFormat().format(new Date(timestamp * 1000));
    }
    public static synchronized String parseYMD(long timestamp){
        return getYMDFormat().format(new Date(timestamp * 1000));
    }
    public static synchronized String parseNumber(String str){
        // Input that JAVATool.isStringEmpty accepts gives "0"; other text must parse as a double,
        // or Double.parseDouble throws NumberFormatException.
        if(JAVATool.isStringEmpty(str)){
            return "0";
        }
        return KToolKt.parseNumber(Double.parseDouble(str));
    }


    public void init(Context context) {

        // The network checker is created only once, while the formats are rebuilt on every call
        // with the current default locale.
        if (getInstance().internetTool == null) {
            getInstance().internetTool = new InternetTool(context);
        }
        ymdhmFormatZh = new SimpleDateFormat("yyyy/M/d HH:mm", Locale.getDefault());
        ymdhmFormatEn = new SimpleDateFormat("M/d/yyyy HH:mm", Locale.getDefault());
        mdFormat = new SimpleDateFormat("M/d", Locale.getDefault());
        ymdFormatZh = new SimpleDateFormat("y/M/d", Locale.getDefault());
        ymdFormatEn = new SimpleDateFormat("M/d/y", Locale.getDefault());
    }


}
