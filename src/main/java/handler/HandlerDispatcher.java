package handler;

/**
 * Stands for kotlinx.coroutines.android.HandlerDispatcher (sealed in Kotlin, so not subclassable here).
 */
public abstract class HandlerDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
