// Stand-in for Compose's Color value class: a packed colour (16L means unspecified).
package unnamed;

public final class ColorBox {
    public final long value;

    public ColorBox(long value) {
        this.value = value;
    }
}
