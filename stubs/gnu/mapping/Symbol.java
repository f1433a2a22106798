// Stand-in for the Kawa 1.x runtime (written from this project's callers): a symbol, known by its name.
package gnu.mapping;

import java.io.Serializable;

public abstract class Symbol implements Serializable {
    final String name;

    Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
