// Stand-in for the Kawa 1.x runtime (written from this project's callers): the per-thread call state.
package gnu.mapping;

import gnu.lists.Consumer;

/** Where a module's matchN stores the accepted arguments before its applyN runs. */
public class CallContext {
    private static final ThreadLocal<CallContext> INSTANCE = ThreadLocal.withInitial(CallContext::new);

    public Consumer consumer;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Procedure proc;
    public int pc;

    public static CallContext getInstance() {
        return INSTANCE.get();
    }
}
