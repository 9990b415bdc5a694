/*
 * Fixed-capacity pool used as a stack: b counts the filled slots of a. a() pops and clears the top
 * slot, or returns null when empty. b() and c() push only while room remains.
 */
package d1

open class d_2(
    maxSize: Int = 256,
) {
    @JvmField
    val a: Array<Any?>

    @JvmField
    var b = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        a = arrayOfNulls(maxSize)
    }

    open fun a(): Any? {
        return if (b > 0) {
            val newPoolSize = b - 1
            val item = a[newPoolSize]
            a[newPoolSize] = null
            b--
            item
        } else {
            null
        }
    }

    open fun b(instance: Any?) {
        if (b < a.size) {
            a[b] = instance
            b++
        }
    }

    open fun c(instance: Any): Boolean {
        // Identity scan over the filled slots throws IllegalStateException on a duplicate before
        // anything is stored.
        check((0 until b).none { a[it] === instance }) { "Already in the pool!" }
        return if (b < a.size) {
            a[b] = instance
            b++
            true
        } else {
            false
        }
    }
}
