/*
 * Copies a collection's elements into an array, coping with an iterator that yields more or fewer
 * elements than size reported. b returns a new Object array, or the shared empty array a when
 * nothing is read. c fills the caller's array when it is large enough and otherwise allocates one.
 */
@file:JvmName("i_2")

package kotlin.jvm.internal

import common.ArrayWrapper

@JvmField
val a: Array<Any?> = arrayOfNulls(0)

fun a(array: Array<Any?>): ArrayWrapper<Any?> {
    return ArrayWrapper(array)
}

fun b(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return a
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return a
    }
    var result: Array<Any?> = arrayOfNulls(size)
    var resultSize = 0
    while (true) {
        val newResultSize = resultSize + 1
        result[resultSize] = iterator.next()
        // When the array is full, it is returned if the iterator is done and grown otherwise. For
        // example, size 4 with 5 elements: after 4 are stored, newSize = (4*3+1) ushr 1 = 6.
        if (newResultSize >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grow by about half, capped just below Int.MAX_VALUE
            var newSize = (newResultSize * 3 + 1) ushr 1
            // If the arithmetic wraps and comes out no larger, the size falls back to the cap. An
            // array already at the cap cannot grow.
            if (newSize <= newResultSize) {
                newSize = 2147483645
                if (newResultSize >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            result = java.util.Arrays.copyOf<Any?>(result, newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size are trimmed to the count read. For example, size 5 with 3
            // elements gives a copy of length 3.
            return java.util.Arrays.copyOf<Any?>(result, newResultSize)
        }
        resultSize = newResultSize
    }
}

fun c(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // Null at index 0 marks the end, as Collection.toArray(T[]) specifies.
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    var result = array
    if (size > result.size) {
        // A new array of the same runtime component type keeps the result typed like the caller's
        // array.
        val newArray = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        result = newArray
    }
    var resultSize = 0
    while (true) {
        val newResultSize = resultSize + 1
        result[resultSize] = iterator.next()
        if (newResultSize >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grow by about half, capped just below Int.MAX_VALUE
            var newSize = (newResultSize * 3 + 1) ushr 1
            if (newSize <= newResultSize) {
                newSize = 2147483645
                if (newResultSize >= 2147483645) {
                    throw OutOfMemoryError()
                }
            }
            result = java.util.Arrays.copyOf<Any?>(result, newSize)
        } else if (!iterator.hasNext()) {
            // When the caller's array held the elements, null marks the end instead of trimming.
            // For example, length 10 holding 3 gets null at index 3.
            if (result === array) {
                array[newResultSize] = null
                return array
            }
            return java.util.Arrays.copyOf<Any?>(result, newResultSize)
        }
        resultSize = newResultSize
    }
}
