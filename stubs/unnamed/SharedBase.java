package unnamed;

// Stand-in for an empty library base class that ExtendedBase extends.
public abstract class SharedBase {
}
