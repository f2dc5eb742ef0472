package unnamed;

/** The app's content lambdas: kind 0 the whole app for an AppUi, kind 1 a button's plain label. */
public final class AppContent implements TriFunction {
    public final byte kind;
    public final Object arg;

    public AppContent(byte kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object flags) {
        if (kind == 0) {
            Screens.root((AppUi) arg, (UiComposer) composer, (Integer) flags);
        } else {
            Screens.line((String) arg, (UiComposer) composer);
        }
        return Unit.INSTANCE;
    }
}
