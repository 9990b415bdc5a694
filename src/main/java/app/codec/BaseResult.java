package app.codec;

/**
 * Stands for androidx.work.ListenableWorker.Result, the base of the R8 residue androidx.work.a0_2
 * (Result.Success). Its constructor is package-private in androidx.work, so the residue keeps this
 * plain base; nothing hands these values to WorkManager.
 */
public abstract class BaseResult {
}
