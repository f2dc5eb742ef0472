// Stand-in for the receiver of a value that a queued slot write hands on.
package unnamed;

public interface ValueSink {
    void accept(SinkValue value);
}
