// Stand-in for kotlin.Result.Failure: a result that holds the exception instead of a value.
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
