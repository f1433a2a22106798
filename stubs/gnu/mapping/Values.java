// Stand-in for the Kawa 1.x runtime (written from this project's callers): multiple values.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    /** No values: the result of a procedure that returns nothing. */
    public static final Values empty = new Values();

    private Values() {
    }

    /** Writes each value to out; the only Values here is empty, which writes nothing. */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
