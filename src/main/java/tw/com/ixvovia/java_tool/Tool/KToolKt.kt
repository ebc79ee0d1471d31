/*
 * Converts org.json values to typed objects by re-serialising them to strings and parsing them
 * with the shared Gson, and wraps any value in a WeakReference.
 */
@file:JvmName("KToolKt")

package tw.com.ixvovia.java_tool.Tool

import java.lang.ref.WeakReference

import org.json.JSONArray
import org.json.JSONObject

/** JsonObject 轉 實體類 */
inline fun <reified T> JSONObject.toObj(clazz: Class<T> = T::class.java) : T = KTool.gson.fromJson(this.toString(), clazz)

/** JSONArray 轉 實體類 List */
inline fun <reified T> JSONArray.toObjList(clazz: Class<T> = T::class.java) : ArrayList<T> {

    val result : ArrayList<T> = arrayListOf()

    // Each element is converted in index order, so the list keeps the array's order.
    repeat(this.length()) { i : Int ->
        val obj : JSONObject = optJSONObject(i)
        result.add(KTool.gson.fromJson(obj.toString(), clazz))
    }

    return result
}

/** To Weak Ref */
fun <T> T.weakRef() : WeakReference<T> = WeakReference(this)
