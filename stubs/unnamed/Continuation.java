// Stand-in for kotlin.coroutines.Continuation: resumeWith is completeWith; a failure comes as a FailureResult.
package unnamed;

public interface Continuation {
    CoroutineContext getContext();

    void completeWith(Object result);
}
