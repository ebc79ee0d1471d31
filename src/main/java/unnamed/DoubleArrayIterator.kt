/*
 * Iterates a DoubleArray in order without boxing. Past the end, nextDouble undoes its increment
 * and throws NoSuchElementException, so index stays at the array size.
 */
package unnamed

import java.util.NoSuchElementException

/** DoubleArray 的迭代器 */
class DoubleArrayIterator(private val array: DoubleArray) : DoubleIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextDouble(): Double {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
