/*
 * Tests of lower-level pieces, grouped by Enclosed into a plain JUnit class and a Robolectric one.
 * They cover model factory lookup, a depth-ordered node set, read tracking across channels,
 * pointer change history, emoji and font loading, view prefetch scheduling, draw transforms, text
 * colour fallback and window bounds. Most pieces are built through TaggedHolder with a different
 * byte tag for each. packed builds the two-float long used for sizes and pivots.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(Enclosed.class)
public class LibraryPiecesTest {

    static long packed(float x, float y) {
        // The high 32 bits hold x's float bits and the low 32 hold y's. Masking y stops a negative
        // y's sign extension from overwriting x.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static final class Plain {
        static final class Counter extends Model {
        }

        @Test
        public void factoryCreatesRegisteredModelAndRefusesOthers() {
            Counter counter = new Counter();
            // The factory knows only Counter, and its initializer ignores the extras and returns
            // the same instance each time.
            TaggedHolder factory = new TaggedHolder(new ModelInitializer[]{new ModelInitializer(Counter.class, extras -> counter)}, (byte) 9);
            assertSame(counter, factory.create(Counter.class, new ModelExtras()));
            IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> factory.create(Model.class, new ModelExtras()));
            // Any other class, even Counter's superclass, is refused with its fully qualified name
            // in the message.
            assertEquals("No initializer set for given class unnamed.Model", refused.getMessage());
        }

        @Test
        public void nodeSetOrdersByDepthAndRefusesUnattachedNodes() {
            TaggedHolder set = new TaggedHolder((byte) 8);
            TreeNode deep = new TreeNode(3, "owner");
            TreeNode shallow = new TreeNode(1, "owner");
            TreeNode middle = new TreeNode(2, "owner");
            set.addNode(deep);
            set.addNode(shallow);
            set.addNode(middle);
            // Inserted at depths 3, 1, 2, the nodes come back as 1, 2, 3 because the payload is a
            // TreeSet ordered by depth.
            assertEquals(Arrays.asList(shallow, middle, deep), new ArrayList<Object>((java.util.TreeSet) set.payload));
            assertTrue(set.removeNode(middle));
            // A node built with a null second argument counts as unattached and is refused.
            IllegalStateException refused = assertThrows(IllegalStateException.class, () -> set.addNode(new TreeNode(0, null)));
            assertEquals("DepthSortedSet.add called on an unattached node", refused.getMessage());
        }

        @Test
        public void secondChannelPromotesManagerKeepingFirstChannelsReads() {
            MutableState a = StateFactory.stateOf(1);
            MutableState b = StateFactory.stateOf(2);
            MutableState c = StateFactory.stateOf(3);
            List<Object> first = new ArrayList<>();
            List<Object> second = new ArrayList<>();
            Channel toFirst = first::add;
            Channel toSecond = second::add;
            TaggedHolder watcher = new TaggedHolder(new SingleChannelManager(), (byte) 15);
            // The first run reads a and b and returns 3. Watching a second channel makes the
            // watcher replace its single-channel manager with a multi-channel one.
            assertEquals(3, watcher.runAndWatch(toFirst, () -> (Integer) a.getValue() + (Integer) b.getValue()));
            watcher.runAndWatch(toSecond, () -> c.getValue());
            assertTrue(watcher.payload instanceof MultiChannelManager);
            b.setValue(20);
            c.setValue(30);
            // After the switch, each channel still hears only about the states it read: the write
            // to b reaches the first channel, and c reaches the second.
            assertEquals(List.of(b), first);
            assertEquals(List.of(c), second);
        }

        @Test
        public void pointerChangeCarriesPreviousStateWhileDown() {
            TaggedHolder producer = new TaggedHolder((byte) 20);
            // The mapper adds 1, so mapped positions can be told from raw ones: 100 becomes 101.
            PositionMapper shifted = position -> position + 1;
            PointerChange down = change(producer.processEvents(event(10L, 100L, true), shifted));
            // A first press reports its own uptime as the previous one and was not pressed before.
            assertEquals(10L, down.previousUptime());
            assertFalse(down.previousPressed());
            PointerChange move = change(producer.processEvents(event(20L, 200L, true), shifted));
            // A move while down carries the earlier event's uptime 10 and its mapped position 101.
            assertEquals(10L, move.previousUptime());
            assertEquals(101L, move.previousPosition());
            assertTrue(move.previousPressed());
            // After a release, the next press starts fresh: its previous uptime is its own 40 and
            // it was not pressed.
            producer.processEvents(event(30L, 300L, false), shifted);
            PointerChange next = change(producer.processEvents(event(40L, 400L, true), shifted));
            assertEquals(40L, next.previousUptime());
            assertFalse(next.previousPressed());
        }

        static PointerEvents event(long uptime, long position, boolean down) {
            PointerData data = new PointerData(1L, uptime, position, position, down, 1f, 1, false, List.of(), 0L, position, 0);
            return new PointerEvents(new ArrayList<>(List.of(data)), null, (byte) 0);
        }

        static PointerChange change(PointerEvents events) {
            // Reads the first stored change; each built event carries one pointer.
            return (PointerChange) ((LongSparseMap) events.changes).values[0];
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class OnAndroid {
        @Test
        public void emojiLoadReportsFailureWithoutFontProvider() throws Exception {
            CountDownLatch done = new CountDownLatch(1);
            String[] seen = new String[2];
            // With no font provider under Robolectric, loading fails on a thread named
            // EmojiCompatInitializer; the latch waits up to ten seconds for onFailed.
            new TaggedHolder(RuntimeEnvironment.getApplication(), (byte) 11).load(new LoaderCallback() {
                @Override
                public void onLoaded(Object repo) {
                }

                @Override
                public void onFailed(Throwable cause) {
                    seen[0] = Thread.currentThread().getName();
                    seen[1] = cause.getMessage();
                    done.countDown();
                }
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("EmojiCompatInitializer", seen[0]);
            assertEquals("EmojiCompat font provider not available on this device.", seen[1]);
        }

        @Test
        public void fontLoadStateTurnsTrueWhenLoadingSucceeds() {
            TaggedHolder status = new TaggedHolder((byte) 13, false);
            // The state starts false and turns true only after the registry reports a load and the
            // main looper runs the posted update; a later call returns a BooleanValue.
            ValueProvider loaded = status.fontLoadState();
            assertEquals(Boolean.FALSE, loaded.getValue());
            EmojiRegistry.get().onLoaded(null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Boolean.TRUE, loaded.getValue());
            assertTrue(status.fontLoadState() instanceof BooleanValue);
        }

        @Test
        public void prefetchQueuesByPriorityAndPostsOnce() {
            List<Runnable> posts = new ArrayList<>();
            // post is overridden to collect the runnables instead of running them, so the test
            // decides when prefetch work runs.
            View view = new View(RuntimeEnvironment.getApplication()) {
                @Override
                public boolean post(Runnable action) {
                    return posts.add(action);
                }
            };
            ViewPrefetchExecutor executor = new ViewPrefetchExecutor(view);
            List<Integer> composed = new ArrayList<>();
            HandleProvider provider = new HandleProvider(executor, request -> composed.add(((PrefetchRequest) request).item.index()));
            PrefetchState prefetch = new PrefetchState(provider, new SharedContext(0L));
            MutableState layout = StateFactory.stateOf(new MeasureOutcome(42L));
            // Index 4 is requested with false and index 7 with true. Only one post is made, and
            // running it composes 7 before 4.
            PrefetchRequest low = (PrefetchRequest) TaggedHolder.createPrefetch(new TaggedHolder(new LazyState(layout, prefetch, false), (byte) 2), 4);
            TaggedHolder.createPrefetch(new TaggedHolder(new LazyState(layout, prefetch, true), (byte) 2), 7);
            // The request's constraints come from the measured layout value 42.
            assertEquals(42L, low.constraints.value());
            assertEquals(1, posts.size());
            posts.get(0).run();
            assertEquals(List.of(7, 4), composed);
            // Draining the queue leaves the executor no longer scheduled.
            assertFalse(executor.scheduled);
            PrefetchState unattached = new PrefetchState(null, null);
            // A prefetch state with no provider returns the empty handle instead of a request.
            assertSame(Handles.EMPTY, TaggedHolder.createPrefetch(new TaggedHolder(new LazyState(layout, unattached, false), (byte) 2), 1));
        }

        @Test
        public void insetThenRotateAboutPivotMovesPoint() {
            SharedContext draw = new SharedContext(packed(100f, 100f));
            TaggedHolder scope = new TaggedHolder(draw, (byte) 25);
            // Insetting 100x100 by left 10, top 20, right 30 and bottom 40 leaves 60x40.
            scope.inset(10f, 20f, 30f, 40f);
            assertEquals(packed(60f, 40f), draw.size());
            // Rotating 90 degrees about (30, 20) maps (60, 20) to (30, 50) in inset space, and the
            // inset offset (10, 20) then gives (40, 70).
            scope.rotate(90f, packed(30f, 20f));
            float[] point = {60f, 20f};
            draw.transform().matrix.mapPoints(point);
            assertEquals(40f, point[0], 1e-3f);
            assertEquals(70f, point[1], 1e-3f);
            // Insets add up: the width is already 60, so a further 50 + 50 would make it negative
            // and is refused.
            assertThrows(IllegalArgumentException.class, () -> scope.inset(50f, 0f, 50f, 0f));
        }

        @Test
        public void colourFallsBackFromStyleToContentLocalToTheme() {
            View view = new View(RuntimeEnvironment.getApplication());
            UiNodeInfo info = new UiNodeInfo();
            view.setTag(info);
            long red = ThemeData.color(0xFFFF0000);
            long blue = ThemeData.color(0xFF0000FF);
            // A colour set in the style is used as it is.
            assertEquals(red, new TaggedHolder(new StyledNode(new TextStyleSpec(red, 14f, FontWeights.normal), view), (byte) 26).resolveColor());
            // A style built with 16L gives the theme's onBackground until a content colour local
            // is set on the view's node info; that local then wins.
            TaggedHolder unstyled = new TaggedHolder(new StyledNode(new TextStyleSpec(16L, 14f, FontWeights.normal), view), (byte) 26);
            assertEquals(ThemeData.LIGHT.onBackground, unstyled.resolveColor());
            info.locals = LocalsMap.EMPTY.with(ColorLocals.content, new ColorBox(blue));
            assertEquals(blue, unstyled.resolveColor());
        }

        @Test
        public void windowBoundsCoverRobolectricActivity() {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            Rect screen = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
            // Each of the three modes reports the whole display as the window bounds under
            // Robolectric.
            assertEquals(screen, WindowBoundsMode.forSdk().getWindowBounds(activity));
            assertEquals(screen, WindowBoundsMode.Wrap.getWindowBounds(activity));
            assertEquals(screen, WindowBoundsMode.Fill.getWindowBounds(activity));
        }
    }
}
