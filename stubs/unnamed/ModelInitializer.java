// Stand-in for lifecycle's ViewModelInitializer: a model class and the function that creates it.
package unnamed;

public final class ModelInitializer {
    public final TypeRef type;
    public final Factory factory;

    public ModelInitializer(Class modelClass, Factory factory) {
        this.type = TypeRefs.of(modelClass);
        this.factory = factory;
    }

    public interface Factory {
        Object invoke(ModelExtras extras);
    }
}
