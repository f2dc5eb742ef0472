/*
 * Holds a byte kind tag and one untyped payload whose runtime type is set by the chosen
 * constructor. Each method casts the payload to the type it needs, so a method only works on a
 * holder built for it. Preference-backed holders read and write the "hitori" SharedPreferences
 * file through getString and putString. getBoolean, putBoolean, loadSavedGame, loadScores and
 * setSavedGame expect a holder that wraps such a preference holder. Other holders serve drawing
 * transforms, a depth-ordered node set, pointer tracking, observer scopes, model creation, emoji
 * font loading and lazy prefetching, and runAndWatch is the only method that replaces the payload
 * after construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Region;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

public final class TaggedHolder implements MetadataLoader, ModelFactory, FontLoadStatus {

    /**
     * Set once per constructor. The byte constructor uses it to pick the payload, and toString
     * uses it to pick the text.
     */
    public final byte kind;
    /**
     * Its runtime type depends on the constructor and kind. Calling a method whose cast does not
     * match this type throws ClassCastException.
     */
    public Object payload;

    /**
     * Wraps a nine-element float array with kind 0, so toString reports "Bradford" for it.
     */
    public static final TaggedHolder bradford;

    static {
        float[] m = {0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F};
        bradford = new TaggedHolder(m, (byte) 0);
    }

    /**
     * Any kind not listed, including 8, falls to the default TreeSet ordered by
     * SharedConstants.depthComparator. That set is what addNode, removeNode and toString's kind 8
     * case cast the payload to.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (this.kind) {
            case 12:
                this.payload = new HashMap();
                break;
            case 16: {
                ManagedValues values = new ManagedValues();
                this.payload = values;
                // Only a store that is not abandoned is entered. Entering twice is reported
                // through NodeChecks.fail before enter runs, and entered is set only after enter
                // returns.
                if (!values.abandoned) {
                    if (values.entered) {
                        NodeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    values.enter();
                    values.entered = true;
                }
                break;
            }
            case 17:
                this.payload = new CopyOnWriteArrayList();
                new HashMap();
                break;
            case 19:
                // API 28 and later get PlatformCompat built with 15, and older releases get it
                // built with 16.
                this.payload = Build.VERSION.SDK_INT >= 28 ? new PlatformCompat((byte) 15) : new PlatformCompat((byte) 16);
                break;
            case 20:
                this.payload = new LongSparseMap();
                break;
            case 22:
                this.payload = new InputStore();
                break;
            case 24:
                this.payload = new Region();
                break;
            default:
                this.payload = new java.util.TreeSet(SharedConstants.depthComparator);
                break;
        }
    }

    // Builds one row of arc segments between each pair of consecutive times.
    public TaggedHolder(int[] arcModes, float[] times, float[][] positions) {
        // Builds one row per interval, so count is times.length minus one. A single time gives no
        // rows, and positions needs at least times.length entries.
        this.kind = 3;
        int count = times.length - 1;
        ArcSegment[][] segmentRows = new ArcSegment[count][];
        int lastDirection = 1;
        int mode = 1;
        int next;
        for (int i = 0; i < count; i = next) {
            // Maps each arc mode to a segment mode. 0, 4 and 5 map to 3, 4 and 5 without touching
            // lastDirection, 1 and 2 set both values, and 3 flips lastDirection between 1 and 2.
            // Any other value keeps the previous mode, which starts at 1. For example, modes
            // {3,3,1,3} give segment modes 2,1,1,2.
            switch (arcModes[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastDirection = 1;
                    mode = lastDirection;
                    break;
                case 2:
                    lastDirection = 2;
                    mode = lastDirection;
                    break;
                case 3:
                    lastDirection = lastDirection != 1 ? 1 : 2;
                    mode = lastDirection;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }

            float[] currentPoints = positions[i];
            next = i + 1;
            float[] nextPoints = positions[next];
            float currentTime = times[i];
            float nextTime = times[next];
            // Each consecutive (x, y) pair of floats forms one segment. For example, four floats
            // give two segments, built from indices 0–1 and 2–3, and the next row must hold at
            // least as many floats.
            int segmentCount = currentPoints.length / 2 + currentPoints.length % 2;
            ArcSegment[] segments = new ArcSegment[segmentCount];
            for (int s = 0; s < segmentCount; s++) {
                int x = s * 2;
                int y = x + 1;
                // A segment runs from the point in this row to the point at the same index in the
                // next row, over the span from currentTime to nextTime.
                segments[s] = new ArcSegment(mode, currentTime, nextTime, currentPoints[x], currentPoints[y], nextPoints[x], nextPoints[y]);
            }
            segmentRows[i] = segments;
        }

        this.payload = segmentRows;
    }

    public TaggedHolder(Context ctx, byte kind) {
        this.kind = kind;
        // Kind 11 keeps the application context rather than the passed Context. Every other kind
        // opens the private "hitori" preferences file, which getString and putString then work on.
        switch (this.kind) {
            case 11:
                this.payload = ctx.getApplicationContext();
                break;
            default:
                this.payload = ctx.getApplicationContext().getSharedPreferences("hitori", Context.MODE_PRIVATE);
                break;
        }
    }

    public TaggedHolder(View view) {
        this.kind = 14;
        this.payload = view;
        // Hands StateSupport.attach a ViewTask built from this holder and tag 6, right after the
        // view is stored.
        StateSupport.attach(new ViewTask(this, (byte) 6));
    }

    public TaggedHolder(long[] ary) {
        this.kind = 27;
        LongList longList;
        // A null array gives an empty LongList. Otherwise the array is copied and appended at the
        // list's current size.
        if (ary != null) {
            long[] copied = Arrays.copyOf(ary, ary.length);
            longList = new LongList(copied.length);
            int currentSize = longList.size;
            if (currentSize < 0) {
                IndexChecks.fail("");
                throw null;
            }
            if (copied.length != 0) {
                int needed = currentSize + copied.length;
                // Grows capacity to the larger of the needed size and one and a half times the old
                // length. For example, a content length of 2 with 5 needed grows to max(5, 3) = 5.
                if (longList.content.length < needed) {
                    longList.content = Arrays.copyOf(
                            longList.content,
                            Math.max(needed, (longList.content.length * 3) / 2));
                }
                if (currentSize != longList.size) {
                    ArrayOps.copyInto(
                            longList.content, longList.content, copied.length + currentSize,
                            currentSize, longList.size);
                }
                ArrayOps.copyInto(copied, longList.content, currentSize, 0, copied.length);
                longList.size += copied.length;
            }
        } else {
            longList = new LongList();
        }
        this.payload = longList;
    }

    public TaggedHolder(ScreenDensity type) {
        this.kind = 28;
        this.payload = new DensityHolder(Defaults.instance, type);
    }

    /**
     * Stores any payload with any tag; bradford is built this way.
     */
    public TaggedHolder(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Sets only the tag and leaves payload null.
     */
    public TaggedHolder(byte kind, boolean b) {
        this.kind = kind;
    }

    /**
     * Reads the measured layout result inside a snapshot from Snapshots.enterUnobserved. The
     * finally block restores the initial snapshot with its saved read observer, even if getValue
     * throws. The item is then handed to the provider's executor. When the holder's prefetch state
     * has no provider, Handles.EMPTY is returned and nothing is scheduled.
     */
    public static PrefetchHandle createPrefetch(TaggedHolder holder, int startIdx) {
        LazyState barrier = (LazyState) holder.payload;
        SnapshotHandle initialState = Snapshots.current();
        ReadObserver observer = null;
        if (initialState != null) {
            observer = initialState.readObserver();
        }
        SnapshotHandle prefetchState = Snapshots.enterUnobserved(initialState);
        MeasureOutcome root;
        try {
            root = (MeasureOutcome) barrier.layoutResult.getValue();
        } finally {
            Snapshots.restore(initialState, prefetchState, observer);
        }
        PrefetchState prefetcher = barrier.prefetchState;
        long constraints = root.childConstraints;
        boolean isShared = barrier.highPriority;
        PrefetchItem item = new PrefetchItem(startIdx, root);
        HandleProvider sharedPrefetch = prefetcher.provider;
        if (sharedPrefetch != null) {
            SharedContext clock = prefetcher.timing;
            PrefetchExecutor receiver = (PrefetchExecutor) sharedPrefetch.executor;
            boolean isEngine = receiver instanceof ViewPrefetchExecutor;
            PrefetchRequest handle = new PrefetchRequest(sharedPrefetch, startIdx, clock, item);
            handle.constraints = new ConstraintsBox(constraints);
            // A ViewPrefetchExecutor gets a PriorityRequest with priority 1 when highPriority is
            // set and 0 otherwise. Any other executor gets the request through schedule.
            if (isEngine) {
                if (isShared) {
                    ViewPrefetchExecutor engine = (ViewPrefetchExecutor) receiver;
                    engine.pending.add(new PriorityRequest(1, handle));
                    // While scheduled is true, further requests only join the pending list, so the
                    // executor is posted to its view once per pending batch.
                    if (!engine.scheduled) {
                        engine.scheduled = true;
                        engine.view.post(engine);
                    }
                } else {
                    ViewPrefetchExecutor engine = (ViewPrefetchExecutor) receiver;
                    engine.pending.add(new PriorityRequest(0, handle));
                    if (!engine.scheduled) {
                        engine.scheduled = true;
                        engine.view.post(engine);
                    }
                }
            } else {
                receiver.schedule(handle);
            }

            // Records the scheduled index as a platform trace counter.
            android.os.Trace.setCounter("compose:lazy:schedule_prefetch:index", startIdx);
            return handle;
        }

        return Handles.EMPTY;
    }

    /**
     * Runs the loader on a pool of at most one thread with no core threads, an unbounded queue and
     * a 15 second keep-alive. allowCoreThreadTimeOut lets an idle thread end. The executor goes
     * into LoaderTask together with the callback.
     */
    @Override
    public void load(LoaderCallback initCallback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque queue = new LinkedBlockingDeque();
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        LoaderTask task = new LoaderTask(this, initCallback, executor);

        executor.execute(task);
    }

    /**
     * Nodes must be attached, and NodeChecks.fail reports one that is not. Because the set orders
     * by depthComparator, two nodes the comparator ranks equal count as one element.
     */
    public void addNode(TreeNode element) {
        if (!element.isAttached()) {
            NodeChecks.fail("DepthSortedSet.add called on an unattached node");
        }

        ((java.util.TreeSet) this.payload).add(element);
    }

    /**
     * Scans a copy of the initializer array for the first entry whose type equals
     * TypeRefs.of(modelClass), then calls its factory with the extras. Both "no match" and
     * "factory returned null" end in IllegalArgumentException naming the type.
     */
    @Override
    public Model create(Class modelClass, ModelExtras extras) {
        TypeRef baseType = TypeRefs.of(modelClass);
        ModelInitializer[] initializers = (ModelInitializer[]) this.payload;
        ModelInitializer[] copiedEntries = Arrays.copyOf(initializers, initializers.length);
        ModelInitializer found = null;
        for (int i = 0; i <= copiedEntries.length - 1; i++) {
            ModelInitializer entry = copiedEntries[i];
            if (entry.type.equals(baseType)) {
                found = entry;
                break;
            }
        }

        Model model = null;
        if (found != null) {
            model = (Model) found.factory.invoke(extras);
        }

        if (model != null) {
            return model;
        }

        String message = "No initializer set for given class " + baseType.displayName();
        throw new IllegalArgumentException(message);
    }

    /**
     * Reads through the wrapped preference holder. Only the exact strings "true" and "false" are
     * parsed, so a missing key, "TRUE" or "yes" all return defaultValue.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean parsed = null;
        String stringValue = ((TaggedHolder) this.payload).getString(key);
        if (stringValue != null) {
            if (stringValue.equals("true")) {
                parsed = Boolean.TRUE;
            } else if (stringValue.equals("false")) {
                parsed = Boolean.FALSE;
            }
        }

        if (parsed != null) {
            defaultValue = parsed;
        }

        return defaultValue;
    }

    /**
     * getClass throws NullPointerException for a null payload, and the cast throws
     * ClassCastException for anything that is not a PayloadCallback.
     */
    public void ensurePayload() {
        ((PayloadCallback) this.payload).getClass();
    }

    /**
     * Returns an already-true value when EmojiRegistry reports load state 1. Otherwise it returns
     * a mutable state that starts false, tied to a FontLoadedCallback that receives it and this
     * holder.
     */
    public ValueProvider fontLoadState() {
        EmojiRegistry manager = EmojiRegistry.get();

        ValueProvider task;
        if (manager.getLoadState() == 1) {
            task = new BooleanValue(true);
        } else {
            MutableState newTask = StateFactory.stateOf(Boolean.FALSE);
            FontLoadedCallback wrapped = new FontLoadedCallback(newTask, this);

            Lock writerLock = manager.initLock.writeLock();
            writerLock.lock();

            try {
                // The load state is read again under the write lock because it may have changed
                // since getLoadState. States 1 and 2 get an immediate post of the callback to the
                // main handler, and any other state adds the callback to initCallbacks.
                if (manager.loadState != 1 && manager.loadState != 2) {
                    manager.initCallbacks.add(wrapped);
                } else {
                    Handler mainHandler = manager.mainHandler;
                    byte loadState = manager.loadState;
                    List callbacks = Arrays.asList(wrapped);
                    mainHandler.post(new CallbackDispatch(callbacks, loadState, null));
                }
            } finally {
                Lock releaseLock = manager.initLock.writeLock();
                releaseLock.unlock();
            }

            task = newTask;
        }

        return task;
    }

    /**
     * Uses getAll and toString, so a value stored with another type comes back as its text; for
     * example, a stored Boolean reads as "true". A missing key gives null.
     */
    public String getString(String key) {
        Map prefsMap = ((SharedPreferences) this.payload).getAll();
        Object rawValue = prefsMap.get(key);
        String result = null;
        if (rawValue != null) {
            result = rawValue.toString();
        }

        return result;
    }

    /**
     * Size packs width in the high 32 bits and height in the low 32 bits as raw float bits. Insets
     * are subtracted from each; for example, 100×50 with insets 10, 5, 10, 5 becomes 80×40. The
     * translation by left and top moves the origin into the inset area.
     */
    public void inset(float left, float top, float right, float bottom) {
        SharedContext drawContext = (SharedContext) this.payload;
        Transform transform = drawContext.transform();
        float width = Float.intBitsToFloat((int) (drawContext.size() >> 32));
        float height = Float.intBitsToFloat((int) (drawContext.size() & 0xFFFFFFFFL));
        float newWidth = width - (left + right);
        float newHeight = height - (top + bottom);

        long newSize = ((long) Float.floatToRawIntBits(newWidth) << 32) | (Float.floatToRawIntBits(newHeight) & 0xFFFFFFFFL);
        float finalWidth = Float.intBitsToFloat((int) (newSize >> 32));
        float finalHeight = Float.intBitsToFloat((int) (newSize & 0xFFFFFFFFL));
        // Written as !(x >= 0) so that a NaN width or height fails the check along with a negative
        // one.
        if (!(finalWidth >= 0.0F) || !(finalHeight >= 0.0F)) {
            GeometryChecks.fail("Width and height must be greater than or equal to zero");
        }

        drawContext.setSize(newSize);
        transform.translate(left, top);
    }

    public long resolveColor() {
        StyledNode layoutNode = (StyledNode) this.payload;
        long color = ((SpanAttributes) layoutNode.style.spanAttributes).color;
        // 16L marks a color that is not set, so fall back to the surrounding values.
        if (color == 16L) {
            // The content-color local wins unless it is absent or also holds the unset value 16.
            // In that case the theme's content color is used without a further check.
            ColorBox styleWrapper = (ColorBox) NodeUtils.currentValueOf(layoutNode, ColorLocals.content);

            if (styleWrapper != null && styleWrapper.value != 16L) {
                color = styleWrapper.value;
            } else {
                ColorBox fallback = (ColorBox) NodeUtils.currentValueOf(layoutNode, ThemeLocals.contentColor);
                color = fallback.value;
            }

            return color;
        }

        return color;
    }

    /**
     * Reads fields in the order setSavedGame writes them: header "hitori1", difficulty name, size,
     * comma-separated numbers, solution flags, elapsed time, hint, mistake and error counts, and
     * the marks. These are followed by an undo count and its lines, then a redo count and its
     * lines. Any exception, such as a missing field, a bad number, an unknown difficulty or a size
     * mismatch, leaves the result null.
     */
    public SavedGame loadSavedGame() {
        String state = ((TaggedHolder) this.payload).getString("saved_game");
        SavedGame result = null;

        if (state != null) {
            try {
                List fields = TextSplitter.split(state, new char[0]);
                if (!Objects.equals(fields.get(0), "hitori1")) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                GameDifficulty difficulty = GameDifficulty.valueOf((String) fields.get(1));
                int size = Integer.parseInt((String) fields.get(2));
                List rawValues =
                        TextSplitter.split((CharSequence) fields.get(3), new char[]{','});
                ArrayList gridValues = new ArrayList(CollectionUtils.sizeOrDefault(rawValues));
                for (Object token : rawValues) {
                    int num = Integer.parseInt((String) token);
                    gridValues.add(Integer.valueOf(num));
                }

                int[] intGrid = ListUtils.toIntArray(gridValues);
                CharSequence boolStrLine = (CharSequence) fields.get(4);
                ArrayList boolGrid = new ArrayList(boolStrLine.length());
                for (int i = 0; i < boolStrLine.length(); i++) {
                    // Any character other than '1' reads as false.
                    boolGrid.add(Boolean.valueOf(boolStrLine.charAt(i) == '1'));
                }

                int boolSize = boolGrid.size();
                boolean[] solution = new boolean[boolSize];
                int exIdx = 0;
                for (Object boolVal : boolGrid) {
                    solution[exIdx++] = ((Boolean) boolVal).booleanValue();
                }

                // Both the numbers and the solution flags must hold size × size entries; for
                // example, size 5 needs 25 of each.
                int expectedArea = size * size;
                if (intGrid.length != expectedArea || boolSize != expectedArea) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                Puzzle puzzle = new Puzzle(size, intGrid, solution);
                long timeVal = Long.parseLong((String) fields.get(5));
                int hintCount = Integer.parseInt((String) fields.get(6));
                int mistakeCount = Integer.parseInt((String) fields.get(7));
                int errorCount = Integer.parseInt((String) fields.get(8));
                Grid marks = NodeUtils.parseMarks((String) fields.get(9), expectedArea);

                // Undo lines start at field 11, one per counted entry. For example, an undo count
                // of 2 takes fields 11 and 12, and field 13 then holds the redo count.
                IntRange historyRange = Ranges.until(0, Integer.parseInt((String) fields.get(10)));
                ArrayList undoHistory = new ArrayList(CollectionUtils.sizeOrDefault(historyRange));
                Iterator historyIter = historyRange.iterator();
                int lineIdx = 11;
                while (((IntRangeIterator) historyIter).hasMore) {
                    ((IntRangeIterator) historyIter).nextInt();
                    undoHistory.add(NodeUtils.parseMarks((String) fields.get(lineIdx), expectedArea));
                    lineIdx++;
                }

                // lineIdx now points at the redo count, so redo lines start one field later.
                int redoIdx = lineIdx + 1;
                IntRange redoRange = Ranges.until(0, Integer.parseInt((String) fields.get(lineIdx)));
                ArrayList redoHistory = new ArrayList(CollectionUtils.sizeOrDefault(redoRange));
                Iterator redoIter = redoRange.iterator();
                while (((IntRangeIterator) redoIter).hasMore) {
                    ((IntRangeIterator) redoIter).nextInt();
                    redoHistory.add(NodeUtils.parseMarks((String) fields.get(redoIdx), expectedArea));
                    redoIdx++;
                }

                result = new SavedGame(difficulty, puzzle, marks, undoHistory, redoHistory, timeVal, hintCount, mistakeCount, errorCount);
            } catch (Exception ignore) {
            }
        }

        return result;
    }

    /**
     * A missing "scores" key is treated as empty text. Each entry is split on ';' and must have
     * exactly six fields: difficulty, time, moves, score, hints used and timestamp. An entry with
     * another field count, or one that fails to parse, is dropped alone while the rest are kept.
     */
    public ArrayList loadScores() {
        String logStorage = ((TaggedHolder) this.payload).getString("scores");
        if (logStorage == null) {
            logStorage = "";
        }

        List activeEntries = TextSplitter.split(logStorage, new char[0]);
        ArrayList finalScores = new ArrayList();
        for (Object line : activeEntries) {
            String logLine = (String) line;
            ScoreRecord scoreRecord = null;
            try {
                List scoreComponents = TextSplitter.split(logLine, new char[]{';'});
                if (scoreComponents.size() == 6) {
                    GameDifficulty difficulty = GameDifficulty.valueOf((String) scoreComponents.get(0));
                    long timeVal = Long.parseLong((String) scoreComponents.get(1));
                    int moves = Integer.parseInt((String) scoreComponents.get(2));
                    int score = Integer.parseInt((String) scoreComponents.get(3));
                    int hintsUsed = Integer.parseInt((String) scoreComponents.get(4));
                    long timestamp = Long.parseLong((String) scoreComponents.get(5));

                    scoreRecord = new ScoreRecord(difficulty, timeVal, moves, score, hintsUsed, timestamp);
                }
            } catch (Exception ignore) {
            }

            if (scoreRecord != null) {
                finalScores.add(scoreRecord);
            }
        }

        return finalScores;
    }

    /**
     * The payload maps pointer ids to the last pressed record. Each incoming change is paired with
     * its previous uptime, position and pressed flag to build a PointerChange. A pointer with no
     * record uses its own uptime and position as the previous values and counts as not pressed
     * before.
     */
    public PointerEvents processEvents(PointerEvents chunk, PositionMapper density) {
        ArrayList events;
        LongSparseMap activeCaches = (LongSparseMap) this.payload;
        events = (ArrayList) chunk.changes;
        LongSparseMap updatedCaches = new LongSparseMap(events.size());
        for (int i = 0; i <= events.size() - 1; i++) {
            PointerData item = (PointerData) events.get(i);
            long key = item.id;
            // Binary search assumes the map's keys are sorted over its first size entries. A slot
            // holding deletedMarker counts as absent.
            int searchIdx = Arrays.binarySearch(activeCaches.keys, 0, activeCaches.size, key);

            Object look = null;
            if (searchIdx >= 0) {
                Object res = activeCaches.values[searchIdx];
                if (res != SharedConstants.deletedMarker) {
                    look = res;
                }
            }

            PointerRecord prev = (PointerRecord) look;
            long prevUptime;
            long prevPosition;
            boolean prevPressed;

            // The stored screen position is converted with the mapper passed to this call, so the
            // previous position is expressed in the current local coordinates.
            if (prev != null) {
                prevUptime = prev.uptime;
                prevPressed = prev.down;
                prevPosition = density.screenToLocal(prev.positionOnScreen);
            } else {
                prevUptime = item.uptime;
                prevPosition = item.position;
                prevPressed = false;
            }

            PointerChange change = new PointerChange(
                    item.id, item.uptime, item.position, item.down, item.pressure, prevUptime, prevPosition, prevPressed,
                    item.type, item.issuesEnterExit, item.historical, item.scrollDelta, item.originalPosition,
                    item.classification);

            updatedCaches.put(item.id, change);
            boolean curPressed = item.down;
            // Only pressed pointers keep a record, storing the screen position. A released pointer
            // is removed, so its next event starts fresh.
            if (curPressed) {
                activeCaches.put(key, new PointerRecord(item.uptime, item.positionOnScreen, curPressed));
            } else {
                activeCaches.remove(key);
            }
        }

        return new PointerEvents(updatedCaches, chunk, (byte) 5);
    }

    /**
     * Stores the value as "true" or "false" text, which getBoolean parses back.
     */
    public void putBoolean(String key, boolean value) {
        Object dataWrapper = this.payload;
        ((TaggedHolder) dataWrapper).putString(key, String.valueOf(value));
    }

    public void putString(String key, String value) {
        // Rejects a null value with NullPointerException before editing. apply writes the change
        // to memory immediately and to disk in the background.
        value.getClass();
        ((SharedPreferences) this.payload).edit().putString(key, value).apply();
    }

    /**
     * Same attachment check as addNode. Returns whether the set held an element the comparator
     * ranks equal.
     */
    public boolean removeNode(TreeNode element) {
        if (!element.isAttached()) {
            NodeChecks.fail("DepthSortedSet.remove called on an unattached node");
        }

        return ((java.util.TreeSet) this.payload).remove(element);
    }

    /**
     * Translates to the pivot, rotates by scaleX and translates back, so the rotation turns around
     * the pivot rather than the origin. The pivot packs x in the high 32 bits and y in the low 32
     * bits.
     */
    public void rotate(float scaleX, long pivotPoint) {
        Transform transform = ((SharedContext) this.payload).transform();
        float pX = Float.intBitsToFloat((int) (pivotPoint >> 32));
        float pY = Float.intBitsToFloat((int) (pivotPoint & 0xFFFFFFFFL));
        transform.translate(pX, pY);

        transform.rotate(scaleX);
        transform.translate(-Float.intBitsToFloat((int) (pivotPoint >> 32)),
                -Float.intBitsToFloat((int) (pivotPoint & 0xFFFFFFFFL)));
    }

    /**
     * Fails through NodeChecks.fail on a disposed manager with a null payload. A single-channel
     * manager asked to watch a different, non-null channel is first promoted to a
     * MultiChannelManager. The block then runs inside a read-only child of the root snapshot,
     * using this channel's read observer, between begin and end.
     */
    public Object runAndWatch(Channel key, WatchBlock block) {
        Object cachedResult;
        ObserverManager registry = (ObserverManager) this.payload;
        if (registry == null) {
            NodeChecks.fail("Called runAndWatch on a manager that has been disposed of");
        }

        Object state = (ObserverManager) this.payload;
        if (state instanceof SingleChannelManager) {
            SingleChannelManager stateProvider = (SingleChannelManager) state;
            Channel volatileKey = stateProvider.channel;
            if (volatileKey != null && !volatileKey.equals(key)) {
                MultiChannelManager stateBuilder = new MultiChannelManager();
                Channel currentKey = stateProvider.channel;
                if (currentKey == null) {
                    NodeChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                HashSlots blockedSet = stateProvider.values;
                List blockedList = stateBuilder.subscriptions;
                // Without a slot set, the lone subject becomes the only subscription. Otherwise
                // every occupied slot of the set is copied with the current channel.
                if (blockedSet == null) {
                    Object sole = stateProvider.single;
                    sole.getClass();
                    blockedList.add(new Subscription(sole, currentKey));
                } else {
                    Object[] subjects = blockedSet.elements;
                    long[] states = blockedSet.metadata;
                    // Metadata is scanned in groups of eight slots, low byte first, with slot
                    // index group × 8 + position. Groups that fail the mask test are skipped
                    // whole. The last group checked scans seven slots, because ~(limit − offset)
                    // >>> 31 is 1 only when limit equals offset. For example, with 3 metadata
                    // words, offset is 1, group 0 scans slots 0–7 and group 1 scans slots 8–14.
                    int offset = states.length - 2;
                    if (offset >= 0) {
                        int limit = 0;
                        while (true) {
                            long vector = states[limit];
                            long notSet = ~vector;
                            long maskedVector = (notSet << 7) & vector;
                            long mask = -9187201950435737472L;
                            // Each metadata byte below 128 marks an occupied slot.
                            if ((maskedVector & mask) != mask) {
                                int maskLimit = 8 - (~(limit - offset) >>> 31);
                                for (int slot = 0; slot < maskLimit; slot++) {
                                    long varState = vector & 0xFFL;
                                    if (varState < 128L) {
                                        int validPosition = (limit << 3) + slot;
                                        Object validObject = subjects[validPosition];
                                        blockedList.add(new Subscription(validObject, currentKey));
                                    }

                                    vector = vector >> 8;
                                }

                                if (maskLimit != 8) {
                                    break;
                                }
                            }

                            if (limit == offset) {
                                break;
                            }

                            limit++;
                        }
                    }
                }

                // The new manager is activated before the old one is disposed. Only then does it
                // replace the payload, so the code below uses it.
                stateBuilder.activate();
                stateProvider.dispose();
                this.payload = stateBuilder;
            }
        }

        ObserverManager manager = (ObserverManager) this.payload;
        manager.getClass();

        // The observer comes from the manager for this channel, so reads in the block are reported
        // to it.
        ReadObserver snapshot = manager.readObserverFor(key);
        SnapshotHandle before = SnapshotGlobals.root().readOnlyChild(snapshot);
        manager.begin(key);

        try {
            SnapshotHandle after = before.enter();
            try {
                cachedResult = block.invoke();
            } finally {
                SnapshotHandle.leave(after);
            }
        } finally {
            before.dispose();
        }

        manager.end();
        return cachedResult;
    }

    /**
     * A null game removes the "saved_game" entry. Otherwise writes one newline-terminated line per
     * field, in the order loadSavedGame reads them. Any throwable, checked or not, is rethrown
     * unchanged.
     */
    public void setSavedGame(SavedGame game) {
        try {
            TaggedHolder wrapper = (TaggedHolder) this.payload;
            if (game == null) {
                ((SharedPreferences) wrapper.payload).edit().remove("saved_game").apply();
                return;
            }

            StringBuilder dataBuilder = new StringBuilder("hitori1\n");
            dataBuilder.append(game.difficulty.name()).append('\n');
            Puzzle puzzle = game.board;
            dataBuilder.append(puzzle.size).append('\n');

            int[] numbers = puzzle.numbers;
            StringBuilder gridBuilder = new StringBuilder();
            // The counter puts a comma before every number except the first; for example, {3,1,2}
            // becomes "3,1,2".
            int skip = 0;
            for (int value : numbers) {
                int nextIdx = ++skip;
                if (nextIdx > 1) {
                    gridBuilder.append(",");
                }

                gridBuilder.append(value);
            }

            dataBuilder.append(gridBuilder.toString()).append('\n');

            StringBuilder boolBracket = new StringBuilder();
            boolean[] boolArr = puzzle.solution;
            for (boolean marker : boolArr) {
                boolBracket.append(marker ? '1' : '0');
            }

            String boolString = boolBracket.toString();
            dataBuilder.append(boolString).append('\n');
            dataBuilder.append(game.elapsedTime).append('\n');
            dataBuilder.append(game.hintCount).append('\n');
            dataBuilder.append(game.mistakeCount).append('\n');
            dataBuilder.append(game.errorCount).append('\n');

            // Each marks line is the move count, a colon, then each cell's CellState ordinal with
            // no separator. For example, 3 moves over cells with ordinals 0, 2 and 1 gives
            // "3:021".
            Grid marks = game.marks;
            int suffixVal = marks.moves;
            List dataList = marks.cells;
            StringBuilder listBuilder = new StringBuilder();
            Iterator listIter = dataList.iterator();
            while (listIter.hasNext()) {
                Object obj = listIter.next();
                listBuilder.append(((CellState) obj).ordinal());
            }

            dataBuilder.append(suffixVal + ":" + listBuilder.toString()).append('\n');

            // Both histories pass through ListUtils.takeLast with a limit of 300. The count
            // written is the size of what it returns, so loadSavedGame reads exactly the lines
            // that follow.
            List history = ListUtils.takeLast(300, game.undoHistory);
            List redo = ListUtils.takeLast(300, game.redoHistory);
            dataBuilder.append(history.size()).append('\n');
            Iterator histIter = history.iterator();
            while (histIter.hasNext()) {
                Grid targetNode = (Grid) histIter.next();
                int targetValue = targetNode.moves;
                List nodeList = targetNode.cells;
                StringBuilder nodeBuilder = new StringBuilder();
                Iterator nodeIter = nodeList.iterator();
                while (nodeIter.hasNext()) {
                    Object nodeObj = nodeIter.next();
                    nodeBuilder.append(((CellState) nodeObj).ordinal());
                }

                dataBuilder.append((targetValue + ":" + nodeBuilder.toString())).append('\n');
            }

            dataBuilder.append(redo.size()).append('\n');
            Iterator redoIter = redo.iterator();
            while (redoIter.hasNext()) {
                Grid nodeObj = (Grid) redoIter.next();
                int val = nodeObj.moves;
                List valList = nodeObj.cells;
                StringBuilder redoBuilder = new StringBuilder();
                Iterator valIter = valList.iterator();
                while (valIter.hasNext()) {
                    Object valObj = valIter.next();
                    redoBuilder.append(((CellState) valObj).ordinal());
                }

                dataBuilder.append((val + ":" + redoBuilder.toString())).append('\n');
            }

            String finalDataString = dataBuilder.toString();
            wrapper.putString("saved_game", finalDataString);
        } catch (Throwable caught) {
            // rethrow never returns. The throw here only ends this path for the method's control
            // flow.
            throw rethrow(caught);
        }
    }

    /**
     * Kind 0 prints "Bradford" and kind 8 prints its node set. Every other kind keeps Object's
     * default text.
     */
    @Override
    public String toString() {
        String res = super.toString();
        switch (this.kind) {
            case 0:
                res = "Bradford";
                break;
            case 8:
                Object parent = this.payload;
                res = ((java.util.TreeSet) parent).toString();
                break;
        }

        return res;
    }

    /**
     * Scales by sx and sy around the pivot point, using the same translate, transform,
     * translate-back pattern as rotate.
     */
    public void scale(float sx, float sy, long pivotPoint) {
        Transform transform = ((SharedContext) this.payload).transform();
        float offX = Float.intBitsToFloat((int) (pivotPoint >> 32));
        float offY = Float.intBitsToFloat((int) (pivotPoint & 0xFFFFFFFFL));
        transform.translate(offX, offY);

        transform.scale(sx, sy);
        transform.translate(-Float.intBitsToFloat((int) (pivotPoint >> 32)),
                -Float.intBitsToFloat((int) (pivotPoint & 0xFFFFFFFFL)));
    }

    /**
     * Needs the Region payload that kind 24 creates.
     */
    public void setBounds(IntBounds bounds) {
        Region displayRegion = (Region) this.payload;
        displayRegion.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void translate(float dx, float dy) {
        ((SharedContext) this.payload).transform().translate(dx, dy);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable, checked or
        // not, propagates as is.
        throw (T) thrown;
    }
}
