package n5;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Stands for {@link androidx.room.CoroutinesRoom}: the static helpers the generated DAOs call, with
 * the arguments R8 fixed at the call sites.
 */
public final class g_2 {
  private g_2() {}

  /** A write in a transaction: {@code CoroutinesRoom.execute(db, true, callable, continuation)}. */
  public static Object c(RoomDatabase db, Callable callable, Continuation continuation) {
    return CoroutinesRoom.execute(db, true, callable, continuation);
  }

  /** An observed query: {@code CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)}. */
  public static Flow a(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable callable) {
    return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
  }

  /** A cancellable one-shot query outside a transaction. */
  public static Object b(RoomDatabase db, CancellationSignal signal, Callable callable,
      Continuation continuation) {
    return CoroutinesRoom.execute(db, false, signal, callable, continuation);
  }
}
