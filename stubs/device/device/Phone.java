package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralvarel.fruitlord.FruitLordGame;
import com.ralvarel.fruitlord.MainActivity;
import com.ralvarel.fruitlord.dialog.BaseDialog;
import com.ralvarel.fruitlord.game.GameScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stands in for the phone around MainActivity under Robolectric: it launches the activity, plays
 * libGDX's GL thread (surface created, then changed to 480x800, then a frame every 20 ms of real
 * time, the main looper idled between frames) and the touchscreen and BACK key on the game's view.
 * A new Phone in the same test is a second launch: the stored preferences are kept. The first activity
 * is left as it is (libGDX's pause would wait for a GL thread that is not there).
 */
public final class Phone {
	public static final int WIDTH = 480, HEIGHT = 800;
	private static final String[] STATES = { "idle", "playing", "paused", "over" };

	public final MainActivity activity;
	public final FruitLordGame game;
	private final AndroidGraphics graphics;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
	private long lastFrame = System.nanoTime();

	public Phone() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		game = activity.game;
	}

	/** Draws frames for the given seconds of real time (at least one). */
	public void waitFor(double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			frame();
		} while (System.nanoTime() < end);
	}

	/** One frame: 20 ms pass, the game draws (unless the activity has quit), the main looper runs what is due. */
	public void frame() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (!activity.isFinishing()) graphics.onDrawFrame(gl);
		long now = System.nanoTime();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastFrame));
		lastFrame = now;
	}

	/** A finger down and up at screen pixels (y from the top). */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitFor(0.05);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A tap on the centre of an actor of the current screen's stage. */
	public void tap(Actor actor) {
		Vector2 point = centre(actor);
		tap((int) point.x, (int) point.y);
	}

	private static Vector2 centre(Actor actor) {
		return actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
	}

	/** A finger down at x1,y1, moved in ten steps to x2,y2, then up. */
	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frame();
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frame();
	}

	/** BACK goes to the dialog showing over the game (it closes), else to the game's view. */
	public void back() {
		Dialog dialog = dialog();
		if (dialog != null) {
			dialog.onBackPressed();
			frame();
			return;
		}
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Presses the pay button of the purchase dialog showing over the game, if one shows. */
	public void pay() {
		Dialog dialog = dialog();
		if (dialog != null) dialog.findViewById(android.R.id.button1).performClick();
		frame();
	}

	/** The dialog showing over the game (the billing stand-in's), or null. */
	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	public Screen screen() {
		return game.getScreen();
	}

	/** A stored integer (userCoins, userHealth, userBomb, maxLevel, ...). */
	public int stored(String key) {
		return game.prefs.getInteger(key);
	}

	/** The windows on the current screen's stage, each named by its dialog's class ("... prompt" when nested in another). */
	public List<String> windows() {
		List<String> names = new ArrayList<>();
		Object stage = field(screen(), "stage");
		if (stage instanceof Stage) windows(((Stage) stage).getRoot(), "", names);
		return names;
	}

	private static void windows(Group group, String suffix, List<String> names) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Window) names.add(dialog((Window) actor) + suffix);
			if (actor instanceof Group) windows((Group) actor, actor instanceof Window ? " prompt" : suffix, names);
		}
	}

	/** The actors on the current screen's stage (windows included) having a listener of the given class name, in stage order. */
	public List<Actor> actors(String listener) {
		return actors(each -> each.getClass().getSimpleName().equals(listener));
	}

	private List<Actor> actors(Predicate<EventListener> listener) {
		List<Actor> found = new ArrayList<>();
		Object stage = field(screen(), "stage");
		if (stage instanceof Stage) actors(((Stage) stage).getRoot(), listener, found);
		return found;
	}

	private static void actors(Group group, Predicate<EventListener> listener, List<Actor> found) {
		for (Actor actor : group.getChildren()) {
			for (EventListener each : actor.getListeners())
				if (listener.test(each)) {
					found.add(actor);
					break;
				}
			if (actor instanceof Group) actors((Group) actor, listener, found);
		}
	}

	/** The buttons on the current screen's stage (windows included), one line each: the game's listener, text, centre. */
	public List<String> buttons() {
		Predicate<EventListener> own = each -> each.getClass().getName().startsWith("com.ralvarel.") && !each.getClass().getSimpleName().equals("ButtonPressListener");
		List<String> lines = new ArrayList<>();
		for (Actor actor : actors(own)) {
			if (!(actor instanceof Button)) continue;
			String listener = null;
			for (EventListener each : actor.getListeners())
				if (own.test(each)) listener = each.getClass().getSimpleName();
			Vector2 point = centre(actor);
			String text = actor instanceof TextButton ? " '" + ((TextButton) actor).getText() + "'" : "";
			lines.add(listener + text + " at " + (int) point.x + "," + (int) point.y);
		}
		return lines;
	}

	private static String dialog(Group group) {
		for (Actor actor : group.getChildren()) {
			for (EventListener listener : actor.getListeners()) {
				for (Field field : listener.getClass().getDeclaredFields()) {
					Object value = field(listener, field.getName());
					if (value instanceof BaseDialog) return value.getClass().getSimpleName();
				}
			}
			if (actor instanceof Group && !(actor instanceof Window)) {
				String name = dialog((Group) actor);
				if (name != null) return name;
			}
		}
		return group instanceof Window ? "Window" : null;
	}

	/** A field of the game's own objects, read by name (private ones too). */
	public static Object field(Object owner, String name) {
		for (Class<?> type = owner == null ? null : owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	/** What the phone shows: screen, open windows, game state, stored values, and in a level its number, score, goal and time. */
	public String status() {
		Screen screen = screen();
		String text = "screen=" + (screen == null ? null : screen.getClass().getSimpleName()) + " windows=" + windows()
				+ " state=" + STATES[game.gameData.state] + " coins=" + stored("userCoins") + " health=" + stored("userHealth")
				+ " bomb=" + stored("userBomb") + " linker=" + stored("userLinker") + " multi=" + stored("userMulti")
				+ " time10=" + stored("userTime10") + " maxLevel=" + game.prefs.getInteger("maxLevel", 1)
				+ " sound=" + game.prefs.getBoolean("sound");
		if (screen instanceof GameScreen) {
			GameScreen level = (GameScreen) screen;
			text += " level=" + level.level + " score=" + level.score + " goal=" + level.goal + " timeLeft=" + level.timeLeft;
		}
		if (activity.isFinishing()) text += " (quit)";
		Dialog dialog = dialog();
		return dialog == null ? text : text + " dialog=" + dialog.getClass().getSimpleName();
	}
}
