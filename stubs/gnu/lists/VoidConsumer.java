// Stand-in for the Kawa 1.x runtime (written from this project's callers): a consumer that drops its input.
package gnu.lists;

public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(Object value) {
    }
}
