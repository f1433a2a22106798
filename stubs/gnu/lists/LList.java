// Stand-in for the Kawa 1.x runtime (written from this project's callers): a list; this class is the empty list.
package gnu.lists;

import java.util.ArrayList;
import java.util.List;

/** A list is LList.Empty or a Pair whose cdr is a list. */
public class LList {
    public static final LList Empty = new LList();

    LList() {
    }

    /** The items of args from offset on, as a new list. */
    public static LList makeList(Object[] args, int offset) {
        LList list = Empty;
        for (int i = args.length - 1; i >= offset; i--) {
            list = Pair.make(args[i], list);
        }
        return list;
    }

    public static Pair list2(Object first, Object second) {
        return Pair.make(first, Pair.make(second, Empty));
    }

    public static Pair list4(Object first, Object second, Object third, Object fourth) {
        return Pair.make(first, Pair.make(second, Pair.make(third, Pair.make(fourth, Empty))));
    }

    /** Reverses the list by turning its pairs' cdrs around; the list passed in is used up. */
    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list != Empty) {
            Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }

    public Object[] toArray() {
        List<Object> items = new ArrayList<>();
        for (Object list = this; list != Empty; list = ((Pair) list).cdr) {
            items.add(((Pair) list).car);
        }
        return items.toArray();
    }
}
