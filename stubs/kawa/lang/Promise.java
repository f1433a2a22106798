// Stand-in for the Kawa 1.x runtime (written from this project's callers): a delayed value.
package kawa.lang;

import gnu.mapping.Procedure;

/** The thunk runs on the first force that returns; later forces give the same result. */
public class Promise {
    private Procedure thunk;
    private Object result;

    public Promise(Procedure thunk) {
        this.thunk = thunk;
    }

    public Object force() throws Throwable {
        if (thunk != null) {
            result = thunk.apply0();
            thunk = null;
        }
        return result;
    }
}
