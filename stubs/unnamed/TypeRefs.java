// Stand-in for Kotlin's JvmClassMappingKt.getKotlinClass.
package unnamed;

public final class TypeRefs {
    public static TypeRef of(Class type) {
        return new TypeRef(type);
    }
}
