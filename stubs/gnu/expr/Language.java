// Stand-in for the Kawa 1.x runtime (written from this project's callers): the language in use.
package gnu.expr;

public abstract class Language {
    private static Language defaults;

    public static void setDefaults(Language language) {
        defaults = language;
    }
}
