/*
 * Drives the app's activities under Robolectric to check the launch sequence, the menu's buttons
 * and exit prompt, the sound setting, question loading from a local HTTP service, and that R
 * agrees with the packaged resources. The tests rely on GameTestBase: serve or serveAnswers starts
 * the service, startGame opens Kbc_Play into the play field, and idle moves the main looper's
 * clock on. Each test builds fresh activities, so state passes between steps only through shared
 * preferences.
 */
package peltevio.hindi.kbc7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start, menu, leaving the menu, loading the questions, and the resource ids. */
public class AppTest extends GameTestBase {
	/**
	 * The Robolectric application context, used to find the launch intent, read preferences and
	 * reach system services.
	 */
	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherBlinksItsImagesThenOpensTheMenu() throws Exception {
		// Resolves the launcher activity from the manifest instead of naming it, so the test
		// follows whichever activity is declared as the launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Records each distinct visibility pattern of the three images, seeded with all hidden;
		// '+' marks visible and '-' anything else.
		List<String> shown = new ArrayList<>(List.of("---"));
		// Polls at most 400 times at 20 ms of real time (about 8 s), idling the looper each round,
		// until the start screen launches another activity.
		for (int wait = 0; wait < 400 && shadowOf(start).peekNextStartedActivity() == null; wait++) {
			Thread.sleep(20);
			idle(0);
			String visible = "";
			for (int id : new int[] {R.id.imageView2, R.id.imageView1, R.id.imageView3}) {
				visible += start.findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-";
			}
			// Only changes are kept, so repeated frames collapse; the expected run is none, then
			// imageView2, then imageView1 as well, then all three.
			if (!visible.equals(shown.get(shown.size() - 1))) {
				shown.add(visible);
			}
		}
		// Only the first four states are compared; any later patterns are ignored.
		assertEquals(List.of("---", "+--", "++-", "+++"), shown.subList(0, 4));
		assertEquals(Kbc.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	/**
	 * Creates and resumes the menu, then lets one second of looper time pass so its posted work
	 * runs.
	 */
	Kbc menu() {
		Kbc menu = Robolectric.buildActivity(Kbc.class).setup().get();
		idle(1);
		return menu;
	}

	@Test
	public void menuOpensPlayHelpAndShare() {
		Kbc menu = menu();
		menu.findViewById(R.id.Play).performClick();
		assertEquals(Kbc_Play.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.Help).performClick();
		Intent help = shadowOf(menu).getNextStartedActivity();
		Activity rules = Robolectric.buildActivity(Kbc_Help.class, help).setup().get();
		// The help layout's root is expected to be a ScrollView whose first child is the rules
		// TextView; the assertion prints the text if a figure is missing.
		ScrollView page = (ScrollView) ((ViewGroup) rules.findViewById(android.R.id.content)).getChildAt(0);
		String text = ((TextView) page.getChildAt(0)).getText().toString();
		assertTrue(text, text.contains("70000000") && text.contains("640000") && text.contains("90 seconds"));

		menu.findViewById(R.id.Share).performClick();
		// Share wraps the send intent in a chooser, and the send intent itself travels in
		// EXTRA_INTENT.
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=peltevio.hindi.kbc7"));
	}

	@Test
	public void leavingTheMenuAsksForARating() {
		Kbc menu = menu();
		// Quit opens a confirm dialog, and its negative button closes the menu.
		menu.findViewById(R.id.Quit).performClick();
		alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(menu.isFinishing());

		menu = menu();
		// A first Back does not finish: it asks for a rating, and OK stores rateApp=true in
		// preferences KBC2013 and opens the store's market: link.
		menu.onBackPressed();
		assertFalse(menu.isFinishing());
		ok();
		assertTrue(menu.getSharedPreferences("KBC2013", 0).getBoolean("rateApp", false));
		assertEquals("market://details?id=peltevio.hindi.kbc7", shadowOf(menu).getNextStartedActivity().getDataString());

		// Once rated, Back finishes at once and opens no new dialog, so the newest alert is still
		// the earlier one.
		AlertDialog rated = alert();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		assertEquals(rated, alert());

		// Clearing preferences brings the rating prompt back; checkActivities(true) makes starting
		// an activity that nothing handles throw, and the menu answers that with a toast.
		menu.mPreferences.edit().clear().commit();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu().onBackPressed();
		ok();
		assertEquals("There is no app store installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundPlaysUnlessItIsSwitchedOff() throws Exception {
		// Questions are served so that the game screen can load, even though only the sound is
		// checked.
		serveAnswers("1");
		assertTrue(menu().mp.isPlaying());
		startGame();
		assertTrue(play.mp.isPlaying());

		// The setting lives in preferences kbc_pref under sound; new screens are built after the
		// change, and neither of them plays.
		app.getSharedPreferences("kbc_pref", Context.MODE_PRIVATE).edit().putBoolean("sound", false).commit();
		assertFalse(menu().mp.isPlaying());
		startGame();
		assertFalse(play.mp.isPlaying());
	}

	@Test
	public void gameLoadsTheQuestionsAfterTheStoredOne() throws Exception {
		// The path is resolved against the working directory, so the test must run from the
		// project root.
		serve(Paths.get("stubs/questions.txt"));
		startGame();
		assertEquals("Which planet is known as the Red Planet?", play.Que.getText().toString());
		assertEquals("Venus Mars Jupiter Saturn", play.Opt1.getText() + " " + play.Opt2.getText() + " " + play.Opt3.getText() + " " + play.Opt4.getText());

		// Storing 105 as the last question seen makes the next start fetch the questions that
		// follow it.
		play.WriteIdinSharedPreferences("105");
		startGame();
		assertEquals("How many sides does a hexagon have?", play.Que.getText().toString());
	}

	@Test
	public void gameEndsWhenTheQuestionsCannotBeHad() throws Exception {
		// Binding port 0 and then closing the socket leaves a local port with nothing listening,
		// so the fetch is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("kbc.service", "http://127.0.0.1:" + closed.getLocalPort() + "/");
		}
		startGame();
		assertEquals("Connection Error...", shadowOf(alert()).getTitle().toString());
		assertGameEndsWith("Sorry for the trouble..Please try again");

		// With no active network reported, the game ends with the internet message instead.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		startGame();
		assertGameEndsWith("Please check the internet...!");
	}

	@Test
	public void resourceIdsMatchRJava() throws Exception {
		int checked = 0;
		// Walks every nested class of R and compares each field with the id that the packaged
		// resources give for the same name and type.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int packaged = app.getResources().getIdentifier(field.getName(), type.getSimpleName(), app.getPackageName());
				// getIdentifier returns 0 for names that are not packaged; those are skipped, not
				// failed.
				if (packaged != 0) {
					assertEquals(type.getSimpleName() + "." + field.getName(), field.getInt(null), packaged);
					checked++;
				}
			}
		}
		// The count pins how many resources matched, so adding or removing a resource means
		// changing this number.
		assertEquals(86, checked);
	}
}
