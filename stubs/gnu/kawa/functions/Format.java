// Stand-in for the Kawa 1.x runtime (written from this project's callers): format strings.
package gnu.kawa.functions;

public class Format {
    /** Each ~A in format is replaced by the next argument as displayed; column is not used. */
    public static String formatToString(int column, String format, Object[] args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            // Unlike Kawa's format, only ~A is expanded.
            if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
                out.append(args[next++]);
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
