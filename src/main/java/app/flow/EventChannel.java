package app.flow;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;

/** Hub that owns the shared event buffer and exposes [emit]. */
public final class EventChannel {

    /**
     * Capacity 16 with DROP_OLDEST; the arguments are passed as they stand.
     */
    public final MutableSharedFlow<Object> channel = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public EventChannel() {
    }

    /** Emits [event]; returns the suspension marker if emitting suspended. */
    public final Object emit(Event event, z1.c_2 continuation) {
        Object result = channel.emit(event, continuation);
        // Any result other than the suspension marker is replaced by Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
