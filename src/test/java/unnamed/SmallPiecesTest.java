/*
 * Robolectric tests of small helper classes: field-based equality and hashing, clamping an offset
 * into a paragraph, bit-flag updates, a slot write operation that hands a stored value to a sink,
 * and normalized sidecar reads. The shared assertEqualPair helper checks value equality for
 * several types.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    /**
     * Equal objects must also have equal hash codes, and the third object, which differs in one
     * field, must be unequal.
     */
    private static void assertEqualPair(Object a, Object b, Object other) {
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, other);
    }

    @Test
    public void valueClassesCompareByFields() {
        ActionHandler action = new ActionHandler() { };
        assertEqualPair(new AccessibilityAction("go", action), new AccessibilityAction("go", action), new AccessibilityAction("go", null));
        // A value whose fields are both null hashes to 0.
        assertEquals(new AccessibilityAction(null, null).hashCode(), 0);
        CaptureStructure structure = new CaptureStructure(null);
        assertEqualPair(new ContentCaptureEvent(1, 5L, CaptureType.VIEW_APPEAR, structure),
                new ContentCaptureEvent(1, 5L, CaptureType.VIEW_APPEAR, structure),
                new ContentCaptureEvent(1, 5L, CaptureType.VIEW_DISAPPEAR, structure));
        Context context = RuntimeEnvironment.getApplication();
        ScreenDensity density = new ScreenDensity(2f, 1f);
        // A separately built but equal ScreenDensity gives an equal key, so density is compared by
        // value.
        assertEqualPair(new CacheKey(context, density, 7L, new Padding(1f, 2f, 3f, 4f)),
                new CacheKey(context, new ScreenDensity(2f, 1f), 7L, new Padding(1f, 2f, 3f, 4f)),
                new CacheKey(context, density, 8L, new Padding(1f, 2f, 3f, 4f)));
        assertEqualPair(new RelativeLineTo(1f, 2f), new RelativeLineTo(1f, 2f), new RelativeLineTo(2f, 1f));
        // For these two points, swapping x and y changes the hash, so the hash depends on field
        // order.
        assertNotEquals(new RelativeLineTo(1f, 2f).hashCode(), new RelativeLineTo(2f, 1f).hashCode());
    }

    @Test
    public void toParagraphIndexClampsBothWays() {
        // The paragraph covers text offsets 10 to 20, so an offset maps to offset minus 10,
        // clamped to 0..10. For example, 25 gives 10, 5 gives 0 and 13 gives 3.
        ParagraphInfo info = new ParagraphInfo(null, 10, 20, 0, 1, 0f, 1f);
        assertEquals(10, info.toParagraphIndex(25));
        assertEquals(0, info.toParagraphIndex(5));
        assertEquals(3, info.toParagraphIndex(13));
    }

    @Test
    public void addFlagLeavesASetBitAlone() {
        FlagHolder holder = new FlagHolder() { };
        // Flag 3 overlaps the set bit 1, so the call changes nothing and flags stay 1. Flag 4
        // shares no bit, so it is added and flags become 5.
        holder.addFlag(1);
        holder.addFlag(3);
        assertEquals(1, holder.flags.get());
        holder.addFlag(4);
        assertEquals(5, holder.flags.get());
        assertTrue(holder.hasFlag(4));
    }

    @Test
    public void slotWriteOpHandsObjectOneToObjectZero() {
        SinkValue[] got = new SinkValue[1];
        ValueSink sink = value -> got[0] = value;
        SinkValue value = new SinkValue() { };
        // With objBase 1, relative object 0 is the sink and relative object 1 is the value, so the
        // op passes the value to the sink. The leading "skip" entry shows the base is applied.
        SlotReader reader = new SlotReader(new OpBuffer(new int[0], new Object[] {"skip", sink, value}));
        reader.objBase = 1;
        SlotWriteOp.DEFAULT.apply(reader, null, null, null, null);
        assertSame(value, got[0]);
    }

    @Test
    public void sidecarReadsAreNormalized() {
        SidecarDeviceState state = new SidecarDeviceState();
        // Posture 7 reads back as 0 while 3 is kept. A layout info whose feature list was never
        // set reads as an empty list.
        SidecarCompat.setPosture(state, 7);
        assertEquals(0, SidecarCompat.getNormalizedPosture(state));
        SidecarCompat.setPosture(state, 3);
        assertEquals(3, SidecarCompat.getNormalizedPosture(state));
        assertTrue(SidecarCompat.getDisplayFeatures(new SidecarWindowLayoutInfo()).isEmpty());
    }
}
