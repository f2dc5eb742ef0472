// Stand-in for Kotlin's Function2: a function of two arguments (also a suspend block's (receiver, continuation) call).
package unnamed;

public interface BinaryFunction {
    Object invoke(Object a, Object b);
}
