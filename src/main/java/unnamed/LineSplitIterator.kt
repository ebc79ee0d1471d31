/*
 * Yields each line of a CharSequence, treating \n, \r and \r\n as one break each. hasNext finds
 * the next break from lineStart and caches the line end and break length; next returns that line
 * and moves past the break. A trailing break yields a final empty line, and an empty input yields
 * one empty line.
 */
package unnamed

import java.util.NoSuchElementException

/** 分行工具 : 依 \n、\r、\r\n 切割字串 */
class LineSplitIterator(private val string : CharSequence) : Iterator<String> {

    /**
     * 0 means not yet scanned, 1 means a line is ready, 2 means finished.
     */
    private var state = 0

    private var lineStart = 0

    private var lineEnd = 0

    private var delimiterLength = 0

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        return string.subSequence(lineStart, lineEnd).toString().also {
            lineStart = lineEnd + delimiterLength
        }
    }

    override fun hasNext(): Boolean {
        if (state != 0) return state == 1
        // -1 marks that the previous line had no break after it, so it was the last.
        if (delimiterLength < 0) {
            state = 2
            return false
        }
        var end = string.length
        // -1 : 已到最後一行, 之後沒有下一行
        var delimiterLen = -1
        for (pos in lineStart until string.length) {
            val curChar = string[pos]
            if (curChar == '\n' || curChar == '\r') {
                end = pos
                delimiterLen = if (curChar == '\r' && pos + 1 < string.length && string[pos + 1] == '\n') {
                    2
                } else 1
                break
            }
        }
        state = 1
        delimiterLength = delimiterLen
        lineEnd = end
        return true
    }
}
