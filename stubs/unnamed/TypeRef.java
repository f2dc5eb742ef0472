// Stand-in for Kotlin's KClass: a class compared by identity, named by its qualified name.
package unnamed;

public record TypeRef(Class type) {
    public String displayName() {
        return type.getCanonicalName();
    }
}
