/*
 * On each invoke, builds a new CoroutineBlock from the stored kind and the three captured values,
 * runs it in the given scope and returns its result unchanged.
 */
package androidx.room

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block with three captured values, run by [CoroutineBlock] with the same kind: 6 changes
 * the password of the ProfileViewModel in [first] from [second] (current) to [third] (new).
 */
class CoroutineBlockLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        CoroutineBlock(kind, first, second, third).invoke(scope)
}
