/*
 * Combines a table of shared constants with two pieces of work, told apart by the byte kind each
 * WindowBoundsMode carries. forSdk picks a window-bounds calculator by Android release.
 * getWindowBounds then measures an activity's window either from display sizes, with
 * navigation-bar and cutout corrections, or from the hidden window configuration read by
 * reflection, falling back between the two when reflection fails. findHint scans a square shading
 * puzzle for one next move, tries cheaper rules before costlier ones and returns the first move
 * found. The remaining interface methods answer fixed values or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.ListIterator;

public final class WindowBoundsMode implements WindowBoundsCalculator, DensitySource, Cancelable, DrawCacheParams, Releasable, EquivalencePolicy, LayoutInfo, ContextKey {

    /**
     * Each anchor pairs two values from -1, 0 and 1; going by the names, the first runs start,
     * center, end and the second runs top, center, bottom.
     */
    public static final BiasAnchor TopStart = new BiasAnchor(-1f, -1f);
    public static final BiasAnchor TopCenter = new BiasAnchor(0f, -1f);
    public static final BiasAnchor TopEnd = new BiasAnchor(1f, -1f);
    public static final BiasAnchor CenterStart = new BiasAnchor(-1f, 0f);
    public static final BiasAnchor Center = new BiasAnchor(0f, 0f);
    public static final BiasAnchor CenterEnd = new BiasAnchor(1f, 0f);
    public static final BiasAnchor BottomStart = new BiasAnchor(-1f, 1f);
    public static final BiasAnchor BottomCenter = new BiasAnchor(0f, 1f);
    public static final BiasAnchor BottomEnd = new BiasAnchor(1f, 1f);

    public static final HorizontalBias StartBias = new HorizontalBias(-1f);
    public static final HorizontalBias CenterHorizontalBias = new HorizontalBias(0f);
    public static final HorizontalBias EndBias = new HorizontalBias(1f);

    public static final VerticalBias TopBias = new VerticalBias(-1f);
    public static final VerticalBias CenterVerticalBias = new VerticalBias(0f);
    public static final VerticalBias BottomBias = new VerticalBias(1f);

    /**
     * These are shared instances compared by identity, since equals is not overridden. Only kinds
     * 3 and 4 get their own getWindowBounds branch; every other kind takes the default one.
     */
    public static final WindowBoundsMode Unset = new WindowBoundsMode((byte) 1);
    public static final WindowBoundsMode Fixed = new WindowBoundsMode((byte) 2);
    public static final WindowBoundsMode Wrap = new WindowBoundsMode((byte) 3);
    public static final WindowBoundsMode Fill = new WindowBoundsMode((byte) 4);
    public static final WindowBoundsMode Minimum = new WindowBoundsMode((byte) 5);
    public static final WindowBoundsMode Maximum = new WindowBoundsMode((byte) 6);
    public static final OverflowMarker Ellipsis = new OverflowMarker((byte) 2);

    public static final WindowBoundsMode Expanded = new WindowBoundsMode((byte) 8);
    public static final CollapseMode Collapsed = new CollapseMode((byte) 26);
    public static final EdgeStyle Inset = new EdgeStyle((byte) 21);
    public static final EdgeStyle Outset = new EdgeStyle((byte) 22);
    public static final EdgeStyle Padded = new EdgeStyle((byte) 23);
    public static final EdgeStyle Bordered = new EdgeStyle((byte) 24);
    public static final ShadeStyle Shaded = new ShadeStyle((byte) 20);

    public static final SideSelector Left = new SideSelector(0);
    public static final SideSelector Right = new SideSelector(1);
    public static final SideSelector Top = new SideSelector(2);

    public static final WindowBoundsMode Start = new WindowBoundsMode((byte) 10);
    public static final WindowBoundsMode End = new WindowBoundsMode((byte) 11);
    public static final WindowBoundsMode Wide = new WindowBoundsMode((byte) 12);
    public static final WindowBoundsMode Narrow = new WindowBoundsMode((byte) 13);
    public static final WindowBoundsMode Tall = new WindowBoundsMode((byte) 14);
    public static final WindowBoundsMode Cropped = new WindowBoundsMode((byte) 15);
    public static final WindowBoundsMode Dense = new WindowBoundsMode((byte) 16);
    public static final LayoutDir LayoutDirectionLtr = LayoutDir.Ltr;
    public static final FixedDensityScale UnitSize = new FixedDensityScale(1f, 1f);
    public static final WindowBoundsMode Sparse = new WindowBoundsMode((byte) 17);
    public static final WindowBoundsMode Flat = new WindowBoundsMode((byte) 18);
    public static final WindowBoundsMode Raised = new WindowBoundsMode((byte) 19);
    public static final FloatRect NaNSize = new FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    public static final WindowBoundsMode Solid = new WindowBoundsMode((byte) 21);
    public static final WindowBoundsMode Dashed = new WindowBoundsMode((byte) 22);
    public static final WindowBoundsMode Dotted = new WindowBoundsMode((byte) 23);
    public static final WindowBoundsMode JobKey = new WindowBoundsMode((byte) 24);
    public static final WindowBoundsMode Visible = new WindowBoundsMode((byte) 26);
    public static final WindowBoundsMode Clipped = new WindowBoundsMode((byte) 27);
    public static final WindowBoundsMode Scrolled = new WindowBoundsMode((byte) 28);
    public static final WindowBoundsMode NeverEqualPolicy = new WindowBoundsMode((byte) 29);

    /**
     * Picks the getWindowBounds branch and the toString text. Kinds are unique among
     * WindowBoundsMode constants, but the other constant types reuse the same byte values.
     */
    public final byte kind;

    public WindowBoundsMode(byte kind) {
        this.kind = kind;
    }

    /**
     * Checks the newest release first. API 30 and up gets a separate calculator, 29 gets Minimum
     * (default branch), 28 gets Fill (kind 4) and older releases get Wrap (kind 3). So on SDK 29
     * the window configuration bounds are read, and Fill's path runs only when that reflection
     * fails.
     */
    public static WindowBoundsCalculator forSdk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Api30WindowBounds.INSTANCE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return Minimum;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Fill;
        return Wrap;
    }

    /**
     * Finds the next deduction for a shading puzzle. Cell states: 0 = undecided, 1 = shaded, 2 = white.
     * Returns null when no deduction is found.
     */
    public static Hint findHint(int size, int[] values, int[] states) {
        // The direct, connectivity and trial stages below all query this board; the line-pattern
        // stage reads values alone.
        PuzzleBoard board = new PuzzleBoard(size, values);
        Hint hint = null;
        // Stage one walks cells in index order and stops at the first undecided cell that one of
        // its three direct rules settles, so lower indices win.
        int cell = 0;
        loop0: while (true) {
            if (cell >= states.length) break;
            if (states[cell] == 0) {
                int[] neighbors = board.neighbors(cell);
                int neighborCount = neighbors.length;
                int n = 0;
                while (true) {
                    if (n >= neighborCount) break;
                    // Any shaded neighbor forces this cell white.
                    if (states[neighbors[n]] == 1) {
                        // Hint takes the cell, whether it must be shaded, the stage number (1 to 4
                        // across this method) and the text shown.
                        hint = new Hint(cell, false, 1, StringHelpers.concat("Shaded cells can't touch, so this ", values[cell], " stays white."));
                        break loop0;
                    }
                    n++;
                }
                int[] peers = board.linePeers[cell];
                int peerCount = peers.length;
                int p = 0;
                while (true) {
                    if (p >= peerCount) break;
                    if (states[peers[p]] == 2) {
                        // A white peer forces shading. Integer division sorts row from column:
                        // with size 5, cell 7 and peer 9 both give 1, so "row"; peer 17 gives 3,
                        // so "column".
                        String line = (peers[p] / size) == (cell / size) ? "row" : "column";
                        hint = new Hint(cell, true, 1, "There is already a kept " + values[cell] + " in this " + line + ", so this one must be shaded.");
                        break loop0;
                    }
                    p++;
                }
                // With no open duplicate left, nothing can clash with this value, so it stays
                // white. This break sits outside the inner loops and leaves loop0 directly.
                if (board.countOpenDuplicates(cell, states) == 0) {
                    hint = new Hint(cell, false, 1, StringHelpers.concat("This ", values[cell], " has no duplicate left in its row or column, so it stays white."));
                    break;
                }
            }
            cell++;
        }
        // Any stage-one hit returns here, before the costlier line lists are built.
        if (hint != null) {
            return hint;
        }

        // Collect every row and every column as a list of cell indices.
        ListBuffer lines = HitoriUiUtils.createDefaultBuffer();
        // Cells are numbered row-major, index = row * size + col; with size 4, row 1 is 4, 5, 6, 7
        // and column 1 is 1, 5, 9, 13. Rows are added before columns, so row patterns are tried
        // first.
        for (int row = 0; row < size; row++) {
            int[] rowCells = new int[size];
            for (int col = 0; col < size; col++) {
                rowCells[col] = row * size + col;
            }
            lines.add(rowCells);
        }
        for (int col = 0; col < size; col++) {
            int[] colCells = new int[size];
            for (int row = 0; row < size; row++) {
                colCells[row] = row * size + col;
            }
            lines.add(colCells);
        }
        ListIterator iterator = HitoriUiUtils.markPreparedAndGet(lines).listIterator(0);
        while (iterator.hasNext()) {
            int[] lineCells = (int[]) iterator.next();
            // Two equal values with a single undecided cell between them.
            for (int k = 0; k < lineCells.length - 2; k++) {
                int first = lineCells[k];
                int middle = lineCells[k + 1];
                int last = lineCells[k + 2];
                int value = values[first];
                // This checks windows of three consecutive cells, and a line shorter than 3 skips
                // the loop. For example, 3 1 3 with the 1 undecided makes the 1 white.
                if (value == values[last] && states[middle] == 0) {
                    return new Hint(middle, false, 2, StringHelpers.concatPair("This ", values[middle], " sits between two ", value,
                            "s. One of them must be shaded, and shaded cells can't touch, so this cell stays white."));
                }
            }
            // Two equal neighbors: any other undecided copy in the line must be shaded.
            for (int k = 0; k < lineCells.length - 1; k++) {
                int left = lineCells[k];
                int right = lineCells[k + 1];
                // For an adjacent equal pair such as 2 2 … 2, the first undecided copy elsewhere
                // in the line is returned as shaded. Copies that are already decided are skipped.
                if (values[left] == values[right]) {
                    for (int other : lineCells) {
                        if (other != left && other != right) {
                            int otherValue = values[other];
                            int pairValue = values[left];
                            if (otherValue == pairValue && states[other] == 0) {
                                return new Hint(other, true, 2, StringHelpers.concatPair("Exactly one of the two neighboring ", pairValue,
                                        "s stays white, so this third ", pairValue, " must be shaded."));
                            }
                        }
                    }
                }
            }
        }

        // Shading a cell must not split the white cells into separate parts.
        int cellCount = states.length;
        for (int candidate = 0; candidate < cellCount; candidate++) {
            if (states[candidate] == 0) {
                // The caller's states array is changed in place for the test and restored right
                // after, so it ends as it started.
                states[candidate] = 1;
                boolean connected = board.isWhiteConnected(states);
                states[candidate] = 0;
                // A candidate whose shading splits the white cells must stay white, and the lowest
                // such index is returned.
                if (!connected) {
                    return new Hint(candidate, false, 3, StringHelpers.concat("Shading this ", values[candidate],
                            " would cut the white cells into separate parts, so it stays white."));
                }
            }
        }

        // Try each choice on a copy and look for a contradiction.
        int remaining = states.length;
        // Each undecided cell is tried on a fresh copy, shaded (1) before white (2), so the
        // caller's states are never touched. A failed trial proves the opposite choice.
        for (int candidate = 0; candidate < remaining; candidate++) {
            if (states[candidate] == 0) {
                if (!board.staysConsistent(Arrays.copyOf(states, states.length), candidate, 1)) {
                    return new Hint(candidate, false, 4, StringHelpers.concat("If you shade this ", values[candidate],
                            ", you run into a contradiction a few steps later. So it stays white."));
                }
                if (!board.staysConsistent(Arrays.copyOf(states, states.length), candidate, 2)) {
                    return new Hint(candidate, true, 4, StringHelpers.concat("If this ", values[candidate],
                            " stays white, you run into a contradiction a few steps later. So it must be shaded."));
                }
            }
        }
        // null when no stage settles any cell, which includes a board with no undecided cell left.
        return null;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Returns false for every pair, even an object with itself, on every instance, not only
     * NeverEqualPolicy.
     */
    @Override
    public boolean areEquivalent(Object first, Object second) {
        return false;
    }

    @Override
    public DensityScale getIntrinsicSize() {
        // The same (1, 1) scale for every instance.
        return UnitSize;
    }

    @Override
    public long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        Rect rect;
        switch (this.kind) {
            // Wrap path for releases before 28. getRectSize can be smaller than the real size, so
            // the navigation bar height is added back to the edge it fills. Example: rect
            // 1080x2220, bar 120, real 1080x2340 gives bottom 2220 + 120 = 2340.
            case 3:
                Rect displayRect = new Rect();
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                defaultDisplay.getRectSize(displayRect);
                if (!activity.isInMultiWindowMode()) {
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    Resources resources = activity.getResources();
                    // The bar height comes from the platform dimen resource. An identifier of 0
                    // means it was not found, and the height stays 0.
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int navBarHeight = 0;
                    if (identifier > 0) {
                        navBarHeight = resources.getDimensionPixelSize(identifier);
                    }
                    int bottom = displayRect.bottom;
                    // Bottom is checked before right, so at most one edge grows. In multi-window
                    // mode the rect is returned untouched.
                    if (bottom + navBarHeight == point.y) {
                        displayRect.bottom = bottom + navBarHeight;
                    } else {
                        int right = displayRect.right;
                        if (right + navBarHeight == point.x) {
                            displayRect.right = right + navBarHeight;
                        }
                    }
                }
                return displayRect;
            // Fill path: reads the hidden Configuration.windowConfiguration, taking getBounds in
            // multi-window mode and getAppBounds otherwise.
            case 4:
                Rect bounds = new Rect();
                Configuration configuration = activity.getResources().getConfiguration();
                try {
                    Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                    declaredField.setAccessible(true);
                    Object windowConfiguration = declaredField.get(configuration);
                    if (activity.isInMultiWindowMode()) {
                        Object boundsObject = windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
                        bounds.set((Rect) boundsObject);
                    } else {
                        Object boundsObject = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
                        bounds.set((Rect) boundsObject);
                    }
                } catch (Exception e) {
                    // The four listed reflective failures fall back to the display rect size. Any
                    // other exception propagates unchanged through sneakyThrow.
                    if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                        throw sneakyThrow(e);
                    }
                    activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
                }
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point realSize = new Point();
                display.getRealSize(realSize);
                if (!activity.isInMultiWindowMode()) {
                    Resources resources = activity.getResources();
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                    // This is the same bar correction as Wrap, plus a third case: a left edge
                    // equal to the bar height is reset to 0.
                    int bottom = bounds.bottom;
                    if (bottom + dimensionPixelSize == realSize.y) {
                        bounds.bottom = bottom + dimensionPixelSize;
                    } else {
                        int right = bounds.right;
                        if (right + dimensionPixelSize == realSize.x) {
                            bounds.right = right + dimensionPixelSize;
                        } else {
                            int left = bounds.left;
                            if (left == dimensionPixelSize) {
                                bounds.left = 0;
                            }
                        }
                    }
                }
                // Bounds at least as large as the real size in both directions are returned as
                // they are, and so is any multi-window case. Otherwise cutout insets may fill the
                // gap.
                if (!(bounds.width() < realSize.x || bounds.height() < realSize.y) || activity.isInMultiWindowMode()) {
                    rect = bounds;
                } else {
                    rect = bounds;
                    // Read the hidden DisplayInfo.displayCutout through reflection.
                    DisplayCutout displayCutout = null;
                    // Any of the listed reflective failures leaves displayCutout null, which skips
                    // the cutout correction below.
                    try {
                        Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor(new Class[0]);
                        constructor.setAccessible(true);
                        Object displayInfo = constructor.newInstance(new Object[0]);
                        Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                        getDisplayInfo.setAccessible(true);
                        getDisplayInfo.invoke(display, displayInfo);
                        Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                        cutoutField.setAccessible(true);
                        Object cutoutObject = cutoutField.get(displayInfo);
                        if (cutoutObject instanceof DisplayCutout) {
                            displayCutout = (DisplayCutout) cutoutObject;
                        }
                    } catch (Exception e) {
                        if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                            throw sneakyThrow(e);
                        }
                    }
                    // Each edge whose gap from the display edge equals that side's safe inset is
                    // pushed out to the edge. Example: real width 1080, right 1000, inset 80 gives
                    // right 1080; left 96 with inset 96 becomes 0.
                    if (displayCutout != null) {
                        if (rect.left == displayCutout.getSafeInsetLeft()) {
                            rect.left = 0;
                        }
                        if (realSize.x - rect.right == displayCutout.getSafeInsetRight()) {
                            int right = rect.right;
                            rect.right = displayCutout.getSafeInsetRight() + right;
                        }
                        if (rect.top == displayCutout.getSafeInsetTop()) {
                            rect.top = 0;
                        }
                        if (realSize.y - rect.bottom == displayCutout.getSafeInsetBottom()) {
                            int bottom = rect.bottom;
                            rect.bottom = displayCutout.getSafeInsetBottom() + bottom;
                        }
                    }
                }
                return rect;
            default:
                Rect windowBounds;
                // Default path, used by Minimum and every kind but 3 and 4. It copies
                // windowConfiguration.getBounds into a new Rect without navigation-bar or cutout
                // changes.
                Configuration currentConfiguration = activity.getResources().getConfiguration();
                try {
                    Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                    declaredField.setAccessible(true);
                    Object windowConfiguration = declaredField.get(currentConfiguration);
                    Object boundsObject = windowConfiguration.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
                    Rect configBounds = (Rect) boundsObject;
                    windowBounds = new Rect(configBounds);
                } catch (Exception e) {
                    if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                        throw sneakyThrow(e);
                    }
                    // A listed reflective failure hands over to the Fill path, which has its own
                    // fallback to the display rect size.
                    return Fill.getWindowBounds(activity);
                }
                return windowBounds;
        }
    }

    @Override
    public float getDensity(Context context) {
        // Density comes from the given context's display metrics, not from the instance.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public LayoutDir getLayoutDirection() {
        // Left-to-right for every instance.
        return LayoutDirectionLtr;
    }

    @Override
    public String toString() {
        byte kind = this.kind;
        // Kind 29 is NeverEqualPolicy, which also answers false from areEquivalent for every pair.
        if (kind == 29) {
            return "NeverEqualPolicy";
        }
        // Every other kind keeps Object's default text.
        return super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, and the erased cast performs no check,
        // so the original exception is thrown as it is. Callers write throw sneakyThrow(e) only so
        // the compiler sees that branch end.
        throw (T) thrown;
    }
}
