/*
 * Abstract keyed element base that hands KeyedElement a null and exposes a static key.
 */
package unnamed;

public abstract class Element extends KeyedElement {

    public static final ElementKey KEY = new ElementKey((byte) 26);

    protected Element() {
        super(null);
    }
}
