// Stand-in for the callback type a TaggedHolder's payload must have when ensurePayload checks it.
package unnamed;

public interface PayloadCallback {
}
