// Stand-in for kotlinx's DisposableHandle-style cancel hook.
package unnamed;

public interface Cancelable {
    void cancel();
}
