// Stand-in for the Kawa 1.x runtime (written from this project's callers): Scheme's throw.
package kawa.standard;

import gnu.mapping.Procedure;

import java.util.Arrays;

/** (throw obj): a Throwable is thrown as it is; any other key is thrown with its arguments in the message. */
public class throw_name extends Procedure {
    public static final throw_name throwName = new throw_name();

    @Override
    public Object applyN(Object[] args) throws Throwable {
        if (args.length == 1 && args[0] instanceof Throwable) {
            throw (Throwable) args[0];
        }
        throw new RuntimeException("throw " + Arrays.toString(args));
    }
}
