// Stand-in for the Kawa 1.x runtime (written from this project's callers): the registry of module instances.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

/** Module instances by class name; the latest one registered for a class is the one found. */
public class ModuleInfo {
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    public static synchronized void register(Object instance) {
        INSTANCES.put(instance.getClass().getName(), instance);
    }

    public static synchronized Object find(String className) {
        return INSTANCES.get(className);
    }
}
