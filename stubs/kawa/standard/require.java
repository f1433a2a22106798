// Stand-in for the Kawa 1.x runtime (written from this project's callers): finding a required module.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The registered instance of the module class, made and registered on first use. */
    public static synchronized Object find(String className) throws Exception {
        Object module = ModuleInfo.find(className);
        if (module == null) {
            module = Class.forName(className).getDeclaredConstructor().newInstance();
            ModuleInfo.register(module);
        }
        return module;
    }
}
