package app.pool

import androidx.annotation.IntRange

class Pools {

    interface Pool<T : Any> {

        /**
         * Acquire an object from the pool.
         *
         * @return The object or `null` if the pool is empty.
         */
        fun acquire(): T?


        /**
         * Release an object to the pool.
         *
         * @param instance The instance to release.
         *
         * @return Whether the instance was put in the pool.
         *
         * @throws IllegalStateException If the instance is already in the pool.
         */
        fun release(instance: T): Boolean
    }


    /**
     * The pool works as a LIFO stack holding at most maxPoolSize instances.
     */
    open class SimplePool<T : Any>(@IntRange(from = 1) maxPoolSize: Int) : Pool<T> {
        /** The buffer holding the elements.  */
        private val items: Array<Any?>

        /** How many items are in the pool.  */
        private var size = 0

        init {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }

            items = arrayOfNulls<Any>(maxPoolSize)
        }

        override fun release(instance: T): Boolean {
            // The identity scan costs O(size) on every release and throws IllegalStateException on
            // a double release.
            check(!isInPool((instance))) { "Already in the pool!" }
            if (size < items.size) {
                items[size++] = instance
                return true
            }

            // When the pool is full the instance is not kept, and the caller gets false.
            return false
        }

        override fun acquire(): T? {
            if (size > 0) {
                val lastPooledIndex = size - 1
                // The cast holds because only release writes into items.
                val instance = items[lastPooledIndex] as T
                // Clearing the slot stops the pool from holding a reference to an instance it has
                // handed out.
                items[lastPooledIndex] = null
                size--
                return instance
            }

            return null
        }

        private fun isInPool(instance: T): Boolean {
            for (i in 0..<size) {
                if (items[i] === instance) {
                    return true
                }
            }

            return false
        }
    }

    open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

        private val lock = Any()

        override fun release(instance: T): Boolean {
            // The duplicate check and the insert both run under one lock, so concurrent releases
            // cannot both pass the check.
            synchronized(lock) {
                return super.release(instance)
            }
        }

        override fun acquire(): T? {
            synchronized(lock) {
                return super.acquire()
            }
        }

    }
}
