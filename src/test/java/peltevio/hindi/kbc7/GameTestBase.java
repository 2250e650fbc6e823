/*
 * Runs the game screens for the tests. It starts the local question server and points Webservice
 * at it through the kbc.service property, opens Kbc_Play and waits out its loading dialog, and
 * drives dialogs and the main looper's fake clock. A test must call serve or serveAnswers before
 * startGame, since the game fetches questions as it starts. The @After hook stops the server and
 * clears the property, so no test leaks into the next.
 */
package peltevio.hindi.kbc7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import questionservice.QuestionService;

/** Runs the app's screens against the stand-in question service, on the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * The running question server; it stays null until serve is called and is stopped after each
	 * test.
	 */
	HttpServer server;
	/**
	 * The game screen opened by the latest startGame.
	 */
	Kbc_Play play;

	/** Each sound lasts longer than any test waits: the media shadow floods the looper when a looping sound restarts. */
	@Before
	public void playableSounds() {
		// MediaInfo(600000, 0) gives a 600-second duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	@After
	public void stopService() {
		if (server != null) {
			server.stop(0);
		}
		// Clearing the property sends later fetches back to Webservice's default address.
		System.clearProperty("kbc.service");
	}

	void serve(Path file) throws Exception {
		server = QuestionService.start(0, file);
		// Port 0 lets the server take any free port, which is read back here to build the URL.
		System.setProperty("kbc.service", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	/** Serves 20 questions: question n has id 100+n, options "A n".."D n", answers cycling through the digits given. */
	void serveAnswers(String answers) throws Exception {
		List<String> lines = new ArrayList<>();
		for (int n = 1; n <= 20; n++) {
			// Each line is tab-separated as id, question, four options, answer; for answers "12",
			// n=3 takes charAt(2 % 2) = '1'.
			lines.add((100 + n) + "\tQuestion " + n + "\tA " + n + "\tB " + n + "\tC " + n + "\tD " + n + "\t" + answers.charAt((n - 1) % answers.length()));
		}
		Path file = Files.createTempFile("questions", ".txt");
		Files.write(file, lines);
		serve(file);
	}

	/**
	 * Starts the game screen and waits until its first question is on screen and playable. Its
	 * window is not drawn: each redraw of the clock would move the looper's clock on by a frame.
	 */
	void startGame() throws Exception {
		play = Robolectric.buildActivity(Kbc_Play.class).create().start().resume().get();
		// Polls in real time, 25 ms a round for up to 400 rounds (10 s), idling the looper so
		// posted results land, until the loading dialog pd is null or hidden; on a timeout it goes
		// on without failing.
		for (int wait = 0; wait < 400 && play.pd != null && play.pd.isShowing(); wait++) {
			Thread.sleep(25);
			idle(0);
		}
		// One more looper second passes here, which is why the clock tests accept 58..60.
		idle(1);
	}

	static void idle(int seconds) {
		// idleFor runs every task due within the span and moves the looper clock on; zero seconds
		// runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	Button option(String answer) {
		// Maps "1".."4" to Opt1..Opt4; any other text throws, either NumberFormatException or an
		// index error.
		return new Button[] {play.Opt1, play.Opt2, play.Opt3, play.Opt4}[Integer.parseInt(answer) - 1];
	}

	/** Picks an option and confirms it. */
	void answer(String answer) {
		option(answer).performClick();
		// yes belongs to the confirm dialog that the option click opens.
		click(R.id.yes);
	}

	/** Answers the question on screen right and goes on to the next one. */
	void nextLevel() {
		answer(play.rightAnswer);
		click(R.id.Next);
		// A second of idle lets the next question's intro pass, after which the clock starts.
		idle(1);
	}

	static void click(int id) {
		// Always acts on the newest dialog, so the dialog holding the id must be the last one
		// shown; otherwise findViewById gives null and the click throws.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		idle(0);
	}

	static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		return shadowOf(alert()).getMessage().toString();
	}

	/** The game ends with this message, and its OK closes the screen and stops the ad timer. */
	void assertGameEndsWith(String text) throws Exception {
		// message() reads the newest AlertDialog, so the end message must be the last alert shown.
		assertEquals(text, message());
		ok();
		assertTrue(play.isFinishing());
		// myTimer is private, so it is read by reflection.
		Field adTimer = Kbc_Play.class.getDeclaredField("myTimer");
		adTimer.setAccessible(true);
		// Timer.schedule throws IllegalStateException once the timer has been cancelled, which is
		// how the test sees that it stopped.
		assertThrows(IllegalStateException.class, () -> ((Timer) adTimer.get(play)).schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	static void ok() {
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	String won() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_Rupess)).getText().toString();
	}

	int prizePicture() {
		// Names the drawable resource the prize image was made from, for example
		// R.drawable.twodigit on question 2.
		return shadowOf(play.iv.getDrawable()).getCreatedFromResId();
	}

	int clock() {
		// Count must hold a whole number; a blank clock makes parseInt throw.
		return Integer.parseInt(play.Count.getText().toString());
	}

	void assertClockBetween(int low, int high) {
		// The range is inclusive, and the message shows the text actually on screen.
		assertTrue(play.Count.getText() + " not in " + low + ".." + high, clock() >= low && clock() <= high);
	}

	/** The paused clock stands until the button given resumes it from the seconds shown. */
	void assertPausedUntil(int resume) {
		int shown = clock();
		idle(5);
		assertEquals(shown, clock());
		click(resume);
		assertResumedFrom(shown);
	}

	void assertResumedFrom(int shown) {
		// After 3 seconds the clock should read 2 to 4 less than before, a second's slack each
		// way; paused at 55, it must show 51..53.
		idle(3);
		assertClockBetween(shown - 4, shown - 2);
	}
}
