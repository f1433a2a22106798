// Stand-in for the Kawa 1.x runtime (written from this project's callers): list procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = new Part(0, true);
    public static final Procedure cdr = new Part(1, false);
    public static final Procedure cadr = new Part(1, true);
    public static final Procedure caddr = new Part(2, true);
    public static final Procedure cadddr = new Part(3, true);

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list with the items of list in reverse order. */
    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }

    /** c[ad]+r: follows cdrs times the cdr, then takes the car if car is set. */
    private static final class Part extends Procedure {
        private final int cdrs;
        private final boolean car;

        Part(int cdrs, boolean car) {
            this.cdrs = cdrs;
            this.car = car;
        }

        @Override
        public Object applyN(Object[] args) {
            Object list = args[0];
            for (int i = 0; i < cdrs; i++) {
                list = ((Pair) list).getCdr();
            }
            return car ? ((Pair) list).getCar() : list;
        }
    }
}
