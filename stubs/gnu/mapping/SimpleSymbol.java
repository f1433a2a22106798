// Stand-in for the Kawa 1.x runtime (written from this project's callers): an interned symbol.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** Symbols are interned by name: readResolve gives the one symbol for that name. */
public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> TABLE = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    public Object readResolve() {
        SimpleSymbol interned = TABLE.putIfAbsent(name, this);
        return interned == null ? this : interned;
    }
}
