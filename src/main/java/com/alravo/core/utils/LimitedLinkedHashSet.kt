/*
 * Insertion-ordered set capped at maxSize that evicts its oldest entries to make room; add,
 * addAll, clear and remove synchronize on the instance.
 */
package com.alravo.core.utils

internal class LimitedLinkedHashSet<T>(private val maxSize: Int) : LinkedHashSet<T>() {
    @Synchronized
    override fun add(element: T): Boolean {
        // Drops the oldest entries until size is below maxSize; e.g. maxSize 3 holding a, b, c,
        // adding d leaves b, c, d.
        while (size >= maxSize) {
            remove(iterator().next())
        }
        return super.add(element)
    }

    @Synchronized
    override fun addAll(elements: Collection<T>): Boolean {
        var result = false
        elements.forEach {
            // Each element goes through the capped add, so a batch of distinct elements larger
            // than maxSize keeps only its last maxSize.
            if (add(it)) result = true
        }
        return result
    }

    @Synchronized
    override fun clear() {
        return super.clear()
    }

    override val size: Int
        get() = super.size

    @Synchronized
    override fun remove(element: T): Boolean {
        val r = super.remove(element)
        while (size >= maxSize) {
            remove(iterator().next())
        }
        return r
    }

}
