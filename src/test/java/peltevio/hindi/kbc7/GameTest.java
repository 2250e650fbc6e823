/*
 * Plays whole games against generated questions. It checks that right answers raise the prize and
 * store the question's id, that a wrong answer or a timeout ends the game with the sum won, and
 * that the clock allows 60 seconds on the first four questions, 90 on the next four and none after
 * that. It also checks that quitting pays the last guaranteed sum. Answers are fixed through
 * serveAnswers, and the play moves on through nextLevel.
 */
package peltevio.hindi.kbc7;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Answering, the prize ladder, the clock and quitting. */
public class GameTest extends GameTestBase {

	@Test
	public void answeringRightGoesOnAndWrongEndsTheGame() throws Exception {
		// Answers alternate 1,2,1,2…, so question n's right option is 1 when n is odd.
		serveAnswers("12");
		startGame();
		idle(5);
		// Choosing an option pauses the clock until the confirm dialog's no is pressed.
		option("1").performClick();
		assertPausedUntil(R.id.no);

		answer("1");
		assertEquals("Congratulations! You Won 5000,Rupees..", won());
		// After the right answer to question 1, the stored last id is 101.
		assertEquals("101", play.ReadIdinSharedPreferences());
		click(R.id.Next);
		assertEquals("Question 2", play.Que.getText().toString());
		assertEquals(R.drawable.twodigit, prizePicture());

		idle(1);
		// Questions 2 to 4 are answered right, which leaves question 5, whose right option is 1 (A
		// 5); picking 4 loses and pays the 40000 reached, and id 105 is still stored.
		for (int level = 1; level < 4; level++) {
			nextLevel();
		}
		answer("4");
		assertEquals("105", play.ReadIdinSharedPreferences());
		assertGameEndsWith("Wrong Answer.. Right Answer was :: A 5 You Won40000..Rs");
	}

	@Test
	public void fifteenRightAnswersWinTheTopPrize() throws Exception {
		// The pattern 4213 repeats, and rightAnswer is read from the screen, so the test never
		// tracks it.
		serveAnswers("4213");
		startGame();
		// Fourteen levels are answered right, and then the fifteenth wins 70000000.
		for (int level = 0; level < 14; level++) {
			assertEquals("Question " + (level + 1), play.Que.getText().toString());
			nextLevel();
		}
		answer(play.rightAnswer);
		assertEquals("Congratulations! You Won 70000000,Rupees..", won());
		click(R.id.Next);
		assertGameEndsWith("Congractulations You Win 70000000");
	}

	@Test
	public void theClockGivesLessTimeOnLaterQuestionsAndEndsTheGame() throws Exception {
		serveAnswers("3");
		startGame();
		for (int level = 0; level < 8; level++) {
			// Two seconds of slack cover the second that startGame and nextLevel each idle.
			assertClockBetween(level < 4 ? 58 : 88, level < 4 ? 60 : 90);
			nextLevel();
		}
		// From question 9 on there is no clock: the counter is blank and stays blank after 100
		// seconds.
		assertEquals("", play.Count.getText().toString());
		idle(100);
		assertEquals("", play.Count.getText().toString());

		startGame();
		// A fresh game left alone for 61 seconds runs out its 60.
		idle(61);
		assertGameEndsWith("Sorry time Out !!!!!");
	}

	/**
	 * Delivers Back straight to onKeyDown, the handler the game uses to offer quitting.
	 */
	void back() {
		play.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	void quitsWith(String win) throws Exception {
		back();
		click(R.id.yes);
		assertGameEndsWith(win);
	}

	@Test
	public void quittingPaysTheGuaranteedSum() throws Exception {
		serveAnswers("2");
		startGame();
		// Back opens the quit dialog and pauses the clock, and no resumes it.
		back();
		assertPausedUntil(R.id.no);
		answer("2");
		// Back pressed while the next question's intro runs opens nothing; the clock starts after it.
		Dialog won = ShadowDialog.getLatestDialog();
		// Posting Back 100 ms ahead makes it fire inside the idling that click does after Next.
		new Handler(Looper.getMainLooper()).postDelayed(this::back, 100);
		click(R.id.Next);
		assertEquals(won, ShadowDialog.getLatestDialog());
		idle(1);
		assertClockBetween(58, 60);
		// Quitting on question 2 after one right answer pays 0, because no guaranteed sum has been
		// reached yet; after 4 and 8 levels it pays 40000 and 640000.
		quitsWith("You Win 0 Rupees");

		startGame();
		for (int level = 0; level < 4; level++) {
			nextLevel();
		}
		quitsWith("You Win 40000 Rupees");

		startGame();
		for (int level = 0; level < 8; level++) {
			nextLevel();
		}
		quitsWith("You Win 640000 Rupees");
	}
}
