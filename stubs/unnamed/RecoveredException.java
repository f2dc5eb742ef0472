// Stand-in for kotlinx.coroutines' DispatchException: a dispatcher failed to take a task; wrapped is its cause.
package unnamed;

public final class RecoveredException extends RuntimeException {
    public final Throwable wrapped;

    public RecoveredException(Throwable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
