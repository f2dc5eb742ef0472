// Stand-in for lifecycle's ViewModelProvider.Factory.
package unnamed;

public interface ModelFactory {
    Model create(Class modelClass, ModelExtras extras);
}
