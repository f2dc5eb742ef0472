/*
 * Sets up the app: builds the game view model through a class-keyed initializer, wraps it in AppUi
 * and shows everything in one HostView. The model is active between onStart and onStop and cleared
 * on destroy. Back closes any dialog, returns to the menu, and leaves only from the menu. The
 * activity also takes model events for haptics and state writes for the keep-screen-on flag.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;

import java.util.function.Consumer;

/** The start: the store, the view model, and a HostView showing the screens. */
public final class MainActivity extends Activity implements Consumer<Object>, BinaryFunction {
    public GameViewModel viewModel;
    public AppUi ui;
    public HostView hostView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        EmojiRegistry.init(new TaggedHolder(this, (byte) 11));
        TaggedHolder store = new TaggedHolder(new TaggedHolder(this, (byte) 2), (byte) 2);
        ModelInitializer[] initializers = {new ModelInitializer(GameViewModel.class, extras -> new GameViewModel(store))};
        viewModel = (GameViewModel) new TaggedHolder(initializers, (byte) 9).create(GameViewModel.class, new ModelExtras());
        ui = new AppUi(viewModel, this);
        hostView = new HostView(this, new AppContent((byte) 0, ui));
        setContentView(hostView);
        // Each emitted event reaches accept below, which drives vibration.
        viewModel.events.collect(this);
        // Registers this activity so invoke runs after state writes, keeping the screen-on flag in
        // step with the screen and settings.
        StateSupport.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.setActive(true);
    }

    @Override
    protected void onStop() {
        viewModel.setActive(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        viewModel.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ui.close();
        if (viewModel.getScreen() == Screen.MENU) {
            super.onBackPressed();
        } else {
            viewModel.setScreen(Screen.MENU);
        }
    }

    /** Haptics: a short tick per mark, longer for a wrong mark and for a win. */
    @Override
    public void accept(Object event) {
        if (viewModel.getSettingsValue().haptics) {
            // A win buzzes for 300 ms, a wrong mark for 80 ms, and any other event for 15 ms.
            long millis = event instanceof WinEvent ? 300 : event instanceof HighlightEvent ? 80 : 15;
            getSystemService(Vibrator.class).vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /** After any state write: keeps the screen on while a game shows, when that setting is on. */
    @Override
    public Object invoke(Object changed, Object unused) {
        // Window flags are changed on the UI thread, because the writes that trigger this may
        // happen elsewhere.
        runOnUiThread(() -> {
            if (viewModel.getScreen() == Screen.GAME && viewModel.getSettingsValue().screenOn) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
        return Unit.INSTANCE;
    }
}
