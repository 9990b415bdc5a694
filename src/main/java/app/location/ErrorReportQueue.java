package app.location;

import android.content.SharedPreferences;

import com.gallatro.mobile.network.api.ErrorReportApi;
import com.gallatro.mobile.network.model.MobileErrorReportRequest;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import app.error.AppError;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps mobile error reports in a local queue persisted in [SharedPreferences].
 *
 * @param api The backend API used to send error reports.
 * @param preferences [SharedPreferences] used to persist the queue.
 * @param gson JSON serialiser for the queue.
 */
public final class ErrorReportQueue {
   // Matches "key: value" or "key=value" pairs whose key names a credential.
   public static final kotlin.text.Regex SECRET_PATTERN = new kotlin.text.Regex("(?i)\\b(password|passwd|pwd|secret|token|authorization|api[_-]?key|client[_-]?secret)\\b\\s*[:=]\\s*([^\\s,;\\]})\\\"'\\\\]+)");
   // Matches bearer tokens.
   public static final kotlin.text.Regex BEARER_PATTERN = new kotlin.text.Regex("(?i)Bearer\\s+[A-Za-z0-9._~+/-]+=*");
   public final ErrorReportApi api;
   public final SharedPreferences preferences;
   public final com.google.gson.Gson gson;
   public final AtomicBoolean isFlushing;
   public final AtomicBoolean isSending;
   public final AtomicReference pendingReport;
   // Set once the crash handler wrapping this queue is installed (App.onCreate).
   public final AtomicBoolean handlerInstalled = new AtomicBoolean(false);
   public static final kotlin.text.Regex SECRET_REGEX = new kotlin.text.Regex(SECRET_PATTERN.getPattern());
   public static final kotlin.text.Regex BEARER_REGEX = new kotlin.text.Regex(BEARER_PATTERN.getPattern());
   public final Object lock;

   public ErrorReportQueue(ErrorReportApi api, SharedPreferences preferences, com.google.gson.Gson gson) {
      this.api = api;
      this.preferences = preferences;
      this.gson = gson;
      this.isFlushing = new AtomicBoolean(false);
      this.isSending = new AtomicBoolean(false);
      this.pendingReport = new AtomicReference<>(null);
      // Guards load-modify-store sequences on the persisted queue. loadQueue itself does not take
      // this lock.
      this.lock = new Object();
   }

   /** Removes the report with the given client report id from the persisted queue. */
   public static final void removeFromQueue(ErrorReportQueue queue, String clientReportId) {
      // Load, filter and store happen under one lock, so a concurrent change cannot slip in
      // between the read and the write and be lost.
      synchronized (queue.lock) {
         Iterable reports = queue.loadQueue();
         ArrayList remaining = new ArrayList<>();
         for (Object report : reports) {
            // Every entry with a matching id is dropped, not only the first, so duplicates go too.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((MobileErrorReportRequest) report).getClientReportId(), clientReportId)) {
               remaining.add(report);
            }
         }
         // commit() writes synchronously, so the shortened queue is stored before the lock is
         // released.
         queue.preferences.edit().putString("mobile_error_report_queue_v2", queue.gson.toJson(remaining)).commit();
      }
   }

   /** Returns the queued reports, read under the queue lock. */
   public final List getQueuedReports() {
      List reports;
      synchronized (this.lock) {
         reports = this.loadQueue();
      }
      return reports;
   }

   /** Reads the persisted queue; an unreadable queue is removed and an empty list returned. */
   public final List loadQueue() {
      SharedPreferences preferences = this.preferences;
      // A missing key means nothing was ever queued, so the shared empty list is returned without
      // parsing.
      String raw = preferences.getString("mobile_error_report_queue_v2", null);
      List empty = CollectionsKt.emptyList();
      Object queue = empty;
      if (raw == null) {
         return empty;
      }
      Object parsed;
      try {
         Object reports = this.gson.fromJson(raw, MobileErrorReportRequest[].class);
         parsed = kotlin.collections.ArraysKt.toList((Object[]) reports);
      } catch (Throwable e) {
         // Any parse or conversion failure is captured here rather than thrown.
         parsed = ResultKt.createFailure(e);
      }
      if (fa.ResultValues.exceptionOrNull(parsed) == null) {
         queue = parsed;
      } else {
         // The unreadable stored value is removed so later reads start empty instead of failing
         // again. apply() writes asynchronously.
         preferences.edit().remove("mobile_error_report_queue_v2").apply();
      }
      return (List) queue;
   }

   /** Builds and submits a report for the given error on the IO dispatcher. */
   public final Object submitReport(AppError appError, Throwable error, String featureName, String sourceScreen, kotlin.coroutines.Continuation continuation) {
      Object result = BuildersKt.withContext(Dispatchers.getIO(), new SuspendTask(appError, error, this, featureName, sourceScreen, 0), continuation);
      // Suspension is passed up to the caller. A task that finished without suspending returns
      // kotlin.Unit.INSTANCE instead.
      if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return kotlin.Unit.INSTANCE;
   }
}
