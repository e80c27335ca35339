/*
 * Iterates an ArrayMap's entries array, yielding only non-null slots.
 */
package app.arraymap

class ArrayMapIterator<T>(map: ArrayMap<T>) : AbstractIterator<T>() {
    var index = -1
    val map = map
    override fun computeNext() {
        // skip empty slots of the backing array
        do {
            index++
        } while (index < map.entries.size && map.entries[index] == null)
        // For entries [null, a], the first call yields a at index 1, and the next call runs past
        // the end.
        if (index >= map.entries.size) done()
        else setNext(map.entries[index] as T)
    }

}
