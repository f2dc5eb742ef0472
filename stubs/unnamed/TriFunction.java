// Stand-in for Kotlin's Function3: a function of three arguments.
package unnamed;

public interface TriFunction {
    Object invoke(Object a, Object b, Object c);
}
