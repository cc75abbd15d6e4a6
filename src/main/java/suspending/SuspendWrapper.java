package suspending;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/** A two-argument block held as a suspend function (OrderHelper.wrapAsCoroutine). */
public final class SuspendWrapper implements SuspendFunction {
    public final Function2 block;

    public SuspendWrapper(Function2 block) {
        this.block = block;
    }
}
