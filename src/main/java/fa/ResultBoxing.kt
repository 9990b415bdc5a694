@file:JvmName("ResultBoxing")

package fa

/**
 * kotlin.Result's box-impl for Java callers: wraps the unboxed value that a suspend function
 * declared to return a Result hands back, as the compiled state machines do.
 */
fun boxResult(value: Any?): Any = Result.success(value)
