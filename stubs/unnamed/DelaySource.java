// Stand-in for kotlinx.coroutines.Delay: something that can resume a continuation with Unit after a time.
package unnamed;

public interface DelaySource {
    void scheduleResumeAfterDelay(long millis, Continuation continuation);
}
