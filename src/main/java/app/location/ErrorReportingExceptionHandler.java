package app.location;

import kotlinx.coroutines.Dispatchers;
import db.CoroutineLauncher;

/**
 * Wraps a JVM [Thread.UncaughtExceptionHandler] and forwards all unhandled exceptions to the
 * given [ErrorReportQueue] before propagating them to the original handler.
 *
 * @param defaultHandler The original uncaught exception handler to delegate to, or null to exit the process.
 * @param reporter The [ErrorReportQueue] used to report the exception.
 */
public final class ErrorReportingExceptionHandler implements Thread.UncaughtExceptionHandler {
   public final Thread.UncaughtExceptionHandler defaultHandler;
   public final ErrorReportQueue reporter;

   public ErrorReportingExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler, ErrorReportQueue reporter) {
      this.defaultHandler = defaultHandler;
      this.reporter = reporter;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      ErrorReportQueue reporter = this.reporter;
      // The crash report job is handed off before delegating, so reporting starts while the
      // process is still alive.
      CoroutineLauncher.runBlocking(
         Dispatchers.getIO(), (kotlin.jvm.functions.Function2) (scope, continuation) -> new CrashReportJob(reporter, throwable).reportCrashWithTimeout((kotlin.coroutines.Continuation) continuation)
      );
      Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
      // With no original handler the process exits with status 10. The throw below only completes
      // the control flow and is not reached once exit halts the JVM.
      if (defaultHandler == null) {
         System.exit(10);
         throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
      }
      defaultHandler.uncaughtException(thread, throwable);
   }
}
