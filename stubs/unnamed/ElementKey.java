// Stand-in for the companion Key objects of Kotlin context elements; kind says which one.
package unnamed;

public final class ElementKey implements ContextKey {
    public final byte kind;

    public ElementKey(byte kind) {
        this.kind = kind;
    }
}
