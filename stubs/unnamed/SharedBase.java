// Stand-in for an empty library base class that ExtendedBase extends.
package unnamed;

public abstract class SharedBase {
}
