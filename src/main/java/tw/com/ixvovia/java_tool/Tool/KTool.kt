/*
 * Holds one shared Gson, built on the first read of gson.
 */
package tw.com.ixvovia.java_tool.Tool

import com.google.gson.Gson

/** 工具類 */
class KTool {
    companion object {
        private val lazyGson = lazy { Gson() }
        val gson: Gson by lazyGson
    }
}
