package unnamed

import androidx.collection.ArrayMap
import java.util.HashMap

/**
 * Feeds a map to a callback in batches of at most 999 entries, e.g. 2000 entries give batches of
 * 999, 999 and 2, and an empty map gives no call. One temporary map is reused and cleared after
 * each call, so the callback must not keep it. With withValues, the batch carries the source
 * values. Otherwise keys map to null, and after each call the batch is copied back into the source
 * with putAll, so whatever the callback leaves there, null included, replaces the original values.
 */
object MapChunker {
    /** ArrayMap 分批Callback */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K, V> forEachChunk(
        map: ArrayMap<K, V>,
        withValues: Boolean,
        fetchBlock: (ArrayMap<K, V?>) -> Unit
    ) {
        val mapTemp = ArrayMap<K, V?>(999) // 每批最多 999 筆
        var index = 0
        for (i in 0 until map.size) {
            if (withValues) mapTemp[map.keyAt(i)] = map.valueAt(i)
            else mapTemp[map.keyAt(i)] = null
            index++
            if (index == 999) {
                fetchBlock(mapTemp)
                if (!withValues) map.putAll(mapTemp as Map<K, V>)
                mapTemp.clear()
                index = 0
            }
        }
        if (index > 0) {
            fetchBlock(mapTemp)
            if (!withValues) map.putAll(mapTemp as Map<K, V>)
        }
    }

    /** HashMap 分批Callback */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K, V> forEachChunkHashMap(
        map : HashMap<K, V>,
        withValues: Boolean,
        fetchBlock: (HashMap<K, V?>) -> Unit
    ) {
        val mapTemp = HashMap<K, V?>(999) // 每批最多 999 筆
        var index = 0

        map.keys.forEach { key: K ->
            if (withValues) mapTemp[key] = map[key]
            else mapTemp[key] = null
            index++
            if (index == 999) {
                fetchBlock(mapTemp)
                if (!withValues) map.putAll(mapTemp as Map<K, V>)
                mapTemp.clear()
                index = 0
            }
        }

        if (index > 0) {
            fetchBlock(mapTemp)
            if (!withValues) map.putAll(mapTemp as Map<K, V>)
        }
    }
}
