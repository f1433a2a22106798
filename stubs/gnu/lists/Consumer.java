// Stand-in for the Kawa 1.x runtime (written from this project's callers): where results are written.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
