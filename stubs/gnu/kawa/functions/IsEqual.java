// Stand-in for the Kawa 1.x runtime (written from this project's callers): Scheme's equal?.
package gnu.kawa.functions;

public class IsEqual {
    /** Strings are equal by their characters, whatever their class; other values by equals. */
    public static boolean apply(Object a, Object b) {
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        // Lists compare by identity here, unlike Scheme's equal?.
        return a == null ? b == null : a.equals(b);
    }
}
