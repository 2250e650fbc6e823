/*
 * Checks each lifeline against questions whose right option is fixed in advance, covering what
 * each one changes on screen, on the clock, in the stored id and in the dialogs it opens. A used
 * lifeline must be disabled and show the wrong drawable, as assertUsed checks. Some tests also
 * cover how the lifelines interact: the audience poll refuses after another lifeline, and paplu
 * can restore a lifeline only once.
 */
package peltevio.hindi.kbc7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lifelines and paplu. */
public class LifelineTest extends GameTestBase {

	static int picture(View button) {
		// Reads which drawable resource the button's background was made from.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	void assertUsed(View lifeline) {
		assertFalse(lifeline.isEnabled());
		assertEquals(R.drawable.wrong, picture(lifeline));
	}

	@Test
	public void fiftyFiftyKeepsTheRightOptionAndOneOther() throws Exception {
		serveAnswers("3");
		startGame();
		play.fiftyfifty.performClick();
		// With answer 3, C 1 stays and B 1 is the one wrong option kept; A and D are blanked.
		assertEquals("||B 1|C 1|", "|" + play.Opt1.getText() + "|" + play.Opt2.getText() + "|" + play.Opt3.getText() + "|" + play.Opt4.getText());
		assertUsed(play.fiftyfifty);
	}

	@Test
	public void doubleDipForgivesOneWrongAnswer() throws Exception {
		serveAnswers("1");
		startGame();
		play.twoOptionSkip.performClick();
		assertUsed(play.twoOptionSkip);
		// Under double dip a wrong pick shows a retry alert, and OK resumes the clock on the same
		// question.
		answer("2");
		assertEquals("Wrong Answer please try Again !!", message());
		int shown = clock();
		ok();
		assertResumedFrom(shown);
		assertEquals("Question 1", play.Que.getText().toString());

		// The second wrong pick ends the game, and since no level was passed, nothing is won.
		answer("3");
		assertGameEndsWith("Wrong Answer.. Right Answer was :: A 1 You Won no money");
	}

	@Test
	public void skipAsksAnotherQuestionAtTheSamePrizeOnTheSameClock() throws Exception {
		serveAnswers("1");
		startGame();
		// The clock carries over the skip: 59 after startGame, less 10 and then 1, gives about 48,
		// checked as 47..49.
		idle(10);
		play.SkipQuestion.performClick();
		idle(1);
		assertUsed(play.SkipQuestion);
		assertEquals("Question 2", play.Que.getText().toString());
		// The prize keeps the first level's picture, onedigit, although question 2 is now shown.
		assertEquals(R.drawable.onedigit, prizePicture());
		assertClockBetween(47, 49);
		answer("1");
		// Answering the swapped-in question stores its id, 102, not 101.
		assertEquals("102", play.ReadIdinSharedPreferences());
	}

	@Test
	public void audiencePollFavoursTheRightOptionUnlessAnotherLifelineWasTaken() throws Exception {
		serveAnswers("2");
		startGame();
		play.audincePoll.performClick();
		assertUsed(play.audincePoll);
		Dialog poll = ShadowDialog.getLatestDialog();
		int total = 0;
		int[] texts = {R.id.a_text, R.id.b_text, R.id.c_text, R.id.d_text};
		int[] bars = {R.id.a_poll, R.id.b_poll, R.id.c_poll, R.id.d_poll};
		for (int o = 0; o < 4; o++) {
			int share = ((ProgressBar) poll.findViewById(bars[o])).getProgress();
			assertTrue(((TextView) poll.findViewById(texts[o])).getText().toString().endsWith("(" + share + "%)"));
			// With answer 2, bar B (index 1) gets 50..60 percent and each other bar 0..40; each
			// text ends with the same share in brackets.
			assertTrue(share + "", o == 1 ? share >= 50 && share <= 60 : share >= 0 && share <= 40);
			total += share;
		}
		assertEquals(100, total);
		// The poll dialog's button1 resumes the paused clock.
		assertPausedUntil(R.id.button1);

		startGame();
		// Taking double dip first makes the poll refuse, yet the poll is still marked used.
		play.twoOptionSkip.performClick();
		play.audincePoll.performClick();
		assertEquals("You Can not Use Audience-Poll lifeline while you have already taken Another lifeline.", message());
		assertUsed(play.audincePoll);
	}

	@Test
	public void papluRestoresOneUsedLifelineOnce() throws Exception {
		serveAnswers("4");
		startGame();
		play.paplu.performClick();
		// Picking a lifeline that is not yet used only shows a toast and leaves paplu available.
		click(R.id.fifty);
		assertEquals("PLEASE USE FIRST LIFELINE", ShadowToast.getTextOfLatestToast());

		play.fiftyfifty.performClick();
		play.paplu.performClick();
		// Paplu opened and then cancelled keeps the clock paused until Cancel is pressed.
		assertPausedUntil(R.id.Cancel);

		play.paplu.performClick();
		click(R.id.fifty);
		// Restoring fifty-fifty enables it again with its own picture and uses up paplu.
		assertTrue(play.fiftyfifty.isEnabled());
		assertEquals(R.drawable.fiftyfifty, picture(play.fiftyfifty));
		assertUsed(play.paplu);

		play.twoOptionSkip.performClick();
		play.paplu.performClick();
		click(R.id.doubledeep);
		// Once paplu is spent it refuses, and double dip stays used.
		assertEquals("YOUR-PAPLU-SEVA-IS-OVER", ShadowToast.getTextOfLatestToast());
		assertUsed(play.twoOptionSkip);
	}
}
