/*
 * Runs the receive side of one connection session as a coroutine. It starts the command sender and
 * a weight watchdog, then reads bytes from the socket, splits them into CR/LF-terminated frames
 * and feeds each parsed weight to the manager. The loop runs while the coroutine is active,
 * sessionStartMs is still the manager's current generation and the state is CONNECTED. Read errors
 * schedule a reconnect only for the current generation, and the socket is closed however the loop
 * ends.
 */
package app.scale;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import db.CoroutineLauncher;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;

public final class SocketReadLoop extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create, not a resumption value; invokeSuspend casts it
     * back.
     */
    public Object result;
    public final BluetoothSocket socket;
    public final BluetoothScaleManager manager;

    /**
     * Identifies the session; isCurrentGeneration compares against it, so older loops stop and do
     * not reconnect.
     */
    public final long sessionStartMs;
    public final BluetoothDevice device;

    public SocketReadLoop(
        BluetoothSocket socket,
        BluetoothScaleManager manager,
        long sessionStartMs,
        BluetoothDevice device,
        kotlin.coroutines.Continuation continuation
    ) {
        super(2, continuation);
        this.socket = socket;
        this.manager = manager;
        this.sessionStartMs = sessionStartMs;
        this.device = device;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((SocketReadLoop) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        SocketReadLoop loop = new SocketReadLoop(
            socket,
            manager,
            sessionStartMs,
            device,
            continuation
        );
        loop.result = scope;
        return loop;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            long sessionStartMs = this.sessionStartMs;
            // Rethrows if the coroutine was resumed with a failure, instead of starting the read.
            ResultKt.throwOnFailure(result);
            CoroutineScope coroutineScope = (CoroutineScope) this.result;
            BluetoothSocket socket = this.socket;
            InputStream inputStream = socket.getInputStream();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
            byte[] bytes = new byte[1024];
            StringBuilder buffer = new StringBuilder();

            // The sender job is stored in bondJob and the watchdog in listenJob, so the manager
            // holds both; they run on the manager's scope, outside this coroutine.
            manager.bondJob = CoroutineLauncher.launch(
                manager.scope,
                null,
                (kotlin.jvm.functions.Function2) (launched, cont) -> new ScaleSessionWorker().sendCommands(
                    manager,
                    sessionStartMs,
                    socket,
                    (kotlin.coroutines.Continuation) cont
                ),
                3
            );

            long startedElapsedRealtime = SystemClock.elapsedRealtime();
            // The watchdog gets the session id and an elapsed-realtime start, which does not jump
            // when the wall clock changes.
            WeightWatchdog weightWatchdog = new WeightWatchdog(
                manager, sessionStartMs, startedElapsedRealtime
            );
            BluetoothScaleManager manager = this.manager;
            manager.listenJob = CoroutineLauncher.launch(
                manager.scope,
                null,
                (kotlin.jvm.functions.Function2) (launched, cont) -> weightWatchdog.invoke((kotlin.coroutines.Continuation) cont),
                3
            );

            try {
                while (CoroutineScopeKt.isActive(coroutineScope)
                    && manager.isCurrentGeneration(sessionStartMs)
                    && manager.connectionStateFlow.getValue() == ConnectionState.CONNECTED) {
                    // read blocks, so the loop conditions are rechecked only after data arrives or
                    // the stream fails.
                    int read = inputStream.read(bytes);
                    // End of stream becomes an IOException, so it takes the same reconnect path as
                    // a socket error.
                    if (read < 0) {
                        throw new IOException("Scale closed the connection");
                    }
                    if (read == 0) {
                        continue;
                    }

                    String chunk = new String(bytes, 0, read, kotlin.text.Charsets.UTF_8);
                    buffer.append(chunk);

                    char[] delimiters = new char[]{'\n', '\r'};
                    // Records whether this chunk itself carried a line ending, which decides the
                    // whole-buffer fallback below.
                    boolean hasFrameDelimiter =
                        kotlin.text.StringsKt.indexOfAny(chunk, delimiters, 0, false) >= 0;

                    while (true) {
                        int delimiterIndex = -1;
                        for (int index = 0; index < buffer.length(); index++) {
                            char ch = buffer.charAt(index);
                            if (ch == '\n' || ch == '\r') {
                                delimiterIndex = index;
                                break;
                            }
                        }

                        if (delimiterIndex < 0) {
                            break;
                        }

                        String raw = buffer.substring(0, delimiterIndex);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(raw, "substring(...)");
                        String frame = kotlin.text.StringsKt.trim(raw).toString();
                        // Consecutive CR and LF characters are consumed together, so CRLF counts
                        // as one delimiter. Example: the buffer ST,+1.2kg\r\nUS,+ yields the frame
                        // ST,+1.2kg and leaves US,+.
                        while (delimiterIndex + 1 < buffer.length()
                            && (buffer.charAt(delimiterIndex + 1) == '\n'
                            || buffer.charAt(delimiterIndex + 1) == '\r')) {
                            delimiterIndex++;
                        }

                        buffer.delete(0, delimiterIndex + 1);
                        if (frame.length() <= 0) {
                            continue;
                        }

                        ParsedMeasurement parsed = ScaleParser.parse(frame);
                        if (parsed != null) {
                            manager.addWeightSample(parsed);
                        }
                    }

                    // Frames without a line ending are parsed as a whole
                    if (!hasFrameDelimiter && buffer.length() >= 3) {
                        Iterable patterns = ScaleParser.patterns;
                        String complete = buffer.toString();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(complete, "toString(...)");
                        ParsedMeasurement parsed = ScaleParser.parse(complete);
                        if (parsed != null) {
                            manager.addWeightSample(parsed);
                            // The buffer is cleared only after a successful parse; otherwise the
                            // text waits for more bytes.
                            buffer.setLength(0);
                        }
                    }

                    // Past 2048 characters, the pending text is dropped, which bounds memory when
                    // no frame completes.
                    if (buffer.length() > 2048) {
                        buffer.setLength(0);
                    }
                }
            } catch (CancellationException e) {
                // Cancellation is rethrown so it ends the coroutine instead of being treated as a
                // connection error.
                throw e;
            } catch (Exception e) {
                // A loop from a superseded session exits quietly, leaving reconnection to the
                // newer one.
                if (manager.isCurrentGeneration(sessionStartMs)) {
                    BluetoothScaleManager.scheduleReconnect(
                        manager,
                        device,
                        sessionStartMs,
                        e
                    );
                }
            } finally {
                // Runs on every exit from the read loop, including cancellation.
                manager.closeSocket(socket);
            }

            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Failures during setup, before the read loop, propagate unchanged, and sneakyThrow
            // lets checked ones pass.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
