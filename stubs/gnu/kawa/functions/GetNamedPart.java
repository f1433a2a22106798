// Stand-in for the Kawa 1.x runtime (written from this project's callers): obj:name method lookup.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** (obj, name) gives a procedure that calls obj's public no-argument method of that name. */
public class GetNamedPart extends Procedure {
    public static final GetNamedPart getNamedPart = new GetNamedPart();

    @Override
    public Object applyN(Object[] args) throws Throwable {
        final Object container = args[0];
        // Kawa also finds fields; here only no-argument public methods.
        final Method method = container.getClass().getMethod(args[1].toString());
        return new Procedure() {
            @Override
            public Object applyN(Object[] none) throws Throwable {
                try {
                    return method.invoke(container);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        };
    }
}
