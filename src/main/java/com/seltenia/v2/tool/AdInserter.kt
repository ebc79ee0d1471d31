/*
 * Merges ad entries into a list of row maps. Each slot's "position" string gives fixed row indices
 * and may add a negative number that repeats the slot every N rows. Ads that land on the same
 * index are grouped, ordered by their "sort" value and inserted as one "ad" cell. Insertion runs
 * from the highest index down, so every index refers to the original rows. The passed list is
 * changed in place and returned.
 */
package com.seltenia.v2.tool

object AdInserter {

    fun compareBySort(m1: Map<String, Any>, m2: Map<String, Any>): Int {
        // A missing _sort, or one that is not an Int, counts as 0.
        val s1 = (m1["_sort"] as? Int) ?: 0
        val s2 = (m2["_sort"] as? Int) ?: 0
        return s1.compareTo(s2)
    }

    fun parsePositions(positionStr: String?): List<Int> {
        if (positionStr.isNullOrBlank()) return emptyList()
        // Brackets are stripped and parts that are not integers are skipped, so "{1, 3,x}" gives
        // [1, 3].
        val cleanStr = positionStr.replace("{", "")
            .replace("}", "")
            .replace("[", "")
            .replace("]", "")
        val list = mutableListOf<Int>()
        for (part in cleanStr.split(",")) {
            val num = part.trim().toIntOrNull()
            if (num != null) list.add(num)
        }
        return list
    }

    fun insertGADInDatas(datas: MutableList<MutableMap<String, Any>>?, adSlots: List<Map<String, Any>>?): MutableList<MutableMap<String, Any>>? {
        if (datas.isNullOrEmpty() || adSlots.isNullOrEmpty()) return datas

        val rawInsertions = mutableMapOf<Int, MutableList<Map<String, Any>>>()

        for (slot in adSlots) {
            val position = slot["position"] as? String ?: ""
            val positions = parsePositions(position)

            @Suppress("UNCHECKED_CAST")
            val ads = slot["ads"] as? List<Map<String, Any>>

            if (ads.isNullOrEmpty() || positions.isEmpty()) continue

            val finalPositions = mutableListOf<Int>()
            var fillSpace: Int? = null

            for (pos in positions) {
                if (pos >= 0) finalPositions.add(pos)
                else {
                    // Only the first negative value sets the repeat spacing; later ones are
                    // ignored.
                    if (fillSpace == null) fillSpace = pos
                }
            }

            val targets = mutableListOf<Int>()
            targets.addAll(finalPositions)

            if (fillSpace != null) {
                val spacing = Math.abs(fillSpace)
                // For "[2,5,-4]" with 10 rows, spacing is 4 and repeats start at 5+4=9, adding 9,
                // 13 and 17, since each must be below 20.
                var currentPos = if (finalPositions.isNotEmpty()) (finalPositions.maxOrNull() ?: 0) + spacing else spacing
                while (currentPos < datas.size * 2) {
                    targets.add(currentPos)
                    currentPos += spacing
                }
            }

            for (index in targets) {
                // Slots that target the same index add to one shared list, so they end up in a
                // single cell.
                if (!rawInsertions.containsKey(index)) rawInsertions[index] = mutableListOf()
                for (adMap in ads) {
                    val newAdMap = adMap.toMutableMap()
                    // Gson reads JSON numbers in untyped maps as Double, so sort is converted to
                    // Int here to match the Int cast in compareBySort.
                    val sort = (adMap["sort"] as? Number)?.toInt() ?: 0
                    newAdMap["_sort"] = sort
                    rawInsertions[index]?.add(newAdMap)
                }
            }
        }

        data class InsertionItem(val index: Int, val ads: List<Map<String, Any>>)

        val sortedInsertions = mutableListOf<InsertionItem>()
        for ((index, adList) in rawInsertions) {
            /**
             * sortedWith is stable, so ads with equal sort keep their slot order.
             */
            val sortedAdList = adList.sortedWith(Comparator { m1, m2 -> compareBySort(m1, m2) })
            sortedInsertions.add(InsertionItem(index, sortedAdList))
        }

        sortedInsertions.sortBy { it.index }

        // 反向插入 (從大到小)
        for (item in sortedInsertions.reversed()) {
            val index = item.index
            val ads = item.ads

            // The largest index goes first while the list still has its original size, so 13 and
            // 17 from the example above are dropped and 9 is inserted before original row 9.
            if (index <= datas.size) {
                val adCell = mutableMapOf<String, Any>()
                adCell["cellType"] = "ad"
                adCell["ads"] = ads.map { it.filter { entry -> entry.key != "_sort" } } // 清理 _sort 再放入
                datas.add(index, adCell)
            }
        }
        return datas
    }
}
