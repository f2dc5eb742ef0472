// Stand-in for a value that a queued slot write hands to a ValueSink.
package unnamed;

public interface SinkValue {
}
