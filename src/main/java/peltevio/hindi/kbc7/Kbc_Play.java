/*
 * Runs one quiz game screen. A background thread fetches a batch of questions as JSON, and the
 * main thread then shows them one at a time with a slide-in animation, a countdown clock, sound
 * effects and a confirm step before each answer is judged. Play state lives in shared fields:
 * Index picks the question, paisaIndex and imageIndex pick the prize level, and flag and counter
 * fields track four one-shot lifelines plus a paplu option that can restore one used lifeline.
 * Dialogs that pause play restart the clock from the seconds still shown on screen, but only at
 * levels 0 to 7, since later levels run untimed. Each dialog that ends the game cancels the
 * repeating ad timer before it calls finish().
 */
package peltevio.hindi.kbc7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * The activity is its own ad listener, so onReceiveAd can show the interstitial as soon as it has
 * loaded.
 */
public class Kbc_Play extends Activity implements AdListener {
	/**
	 * myAnimation slides the questions in and also carries the listener set in AnimationStart, so
	 * the end of that animation is what unlocks the options and starts the clock.
	 */
	Animation myAnimation,myAnimation1,myPaplu; 
	Button Opt1,Opt2,Opt3,Opt4,fiftyfifty,twoOptionSkip,SkipQuestion,Next,Ok,paplu,audincePoll,Yes,No,FiftyBtn,Count,AudienceBtn,doubledeepBtn,skipQBtn;
	TextView Que,Text_Answer,Text_Rupess;
	ImageView iv,Wrong; 
 	/**
 	 * The next level counted from 1, so always paisaIndex + 2. It starts at 2 and rises with
 	 * paisaIndex on each Next.
 	 * Advancing stops once it would pass paisa.length (15), so the correct answer at paisaIndex 14
 	 * leads to CrorePati instead.
 	 */
 	int nextLevel=2;
 	Dialog confirm,d,AudincePolldialog;
 	AlertDialog.Builder Confirm;
	Context mContext=this;
	/**
	 * answer holds the player's pick as "1".."4", and rightAnswer holds the server's answer for
	 * the question on screen. The two are compared as strings, ignoring case.
	 */
	String rightAnswer,skip,twoskipvaluenull,rightAnswerText,fiftyvalue,answer,soundKey="sound";
	ProgressDialog pd; 
	/**
	 * Seven parallel arrays filled by LoadData, with one slot per fetched question. All of them
	 * are read with Index, so Index must stay below the batch length.
	 */
	String[] OptionA,OptionB,OptionC,OptionD,Question,Answer,Question_Id; 
	/**
	 * Prize for each of the 15 levels, read with paisaIndex. The last entry matches the amount
	 * that CrorePati announces.
	 */
	int[] paisa={5000,10000,20000,40000,80000,160000,320000,640000,1250000,2500000,5000000,10000000,30000000,50000000,70000000};
	/**
	 * One image per level, read with imageIndex. imageIndex moves in step with paisaIndex, so the
	 * two arrays share positions.
	 */
	int[] imgRupees={R.drawable.onedigit,R.drawable.twodigit,R.drawable.threedigit,R.drawable.fourdigit,R.drawable.fivedigit,R.drawable.sixdigit,R.drawable.sevendigit,
			         R.drawable.eightdigit,R.drawable.ninedigit,R.drawable.tendigit,R.drawable.elevendigit,R.drawable.twelvedigit,R.drawable.thirteendigit,R.drawable.fourteendigit,
			         R.drawable.fifteenedigit};
	/**
	 * Index points at the current question in the loaded arrays. Skip advances it without moving
	 * paisaIndex or imageIndex, so it can run ahead of the prize level. guaranteedValue is the
	 * amount paid on quitting: 0, then 40000 from level 4, then 640000 from level 8.
	 */
	int imageIndex,Index,guaranteedValue=0;
	/**
	 * Per-lifeline counters for the paplu rules. 0 means unused and 1 means used once. 2 or more
	 * means the paplu option has been spent, because spending it adds 2 to all four counters at
	 * once.
	 */
	int fifty_paplu=0,double_paplu=0,skip_paplu=0,Audience_paplu=0;
	/**
	 * Current prize level, from 0 to 14. Besides picking the prize, it sets the clock rules: 60 s
	 * for levels 0..3, 90 s for 4..7, and no clock from 8 on.
	 */
	int paisaIndex=0;
	/**
	 * boolFifty, boolskip, booldoubleDeep and boolAudiance_Poll are true while that lifeline is
	 * still available. AudincePoll turns false once fifty-fifty or double dip is used on the
	 * current question and returns to true on Next, which blocks the audience poll in between.
	 * boolTime is false right after a skip, which tells AnimationStart to keep the running clock.
	 */
	boolean boolFifty=true,boolskip=true,booldoubleDeep=true,boolTime=true,AudincePoll=true,boolAudiance_Poll=true;
	/**
	 * doubleDipState == 2 marks an armed double dip: the next wrong confirmation is forgiven once,
	 * then it goes back to 0.
	 */
	int doubleDipState,fifty,doubledip=0;
	JSONArray jsonArray;
	/**
	 * A single shared player. Each sound helper replaces it, and handlers stop it before dialogs
	 * so that sounds do not overlap.
	 */
	MediaPlayer mp;
	private SharedPreferences mPreferences_sound;	
	/**
	 * Replaced by each CountTimer, new_Timer and TimeResume call, so cancel calls act on whichever
	 * countdown was made last.
	 */
	public CountDownTimer countDownTimer;
	DialogInterface dialog;
	/**
	 * Background timer that triggers interstitial ad loads. It is cancelled just before each
	 * finish().
	 */
	private Timer myTimer;
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag and the no-title feature are both set before setContentView, which
		// Android requires for requestWindowFeature.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kbc__play);
		
			fiftyfifty=(Button)findViewById(R.id.fiftyfifty);
			twoOptionSkip=(Button)findViewById(R.id.DoubleDeep);
			SkipQuestion=(Button)findViewById(R.id.Skip);
			audincePoll=(Button)findViewById(R.id.audince_poll);
			// The interstitial is only loaded by ShowAd and only shown in onReceiveAd.
			interstitial = new InterstitialAd(this,getResources().getString(R.string.admob_id));
			myTimer = new Timer();
			// The TimerTask runs on the Timer's own thread, so TimerMethod hands the ad load to
			// the UI thread. The first load comes after 77786 ms, then one every 177786 ms until
			// myTimer is cancelled.
			myTimer.schedule(new TimerTask() {         
				@Override
				public void run() {
					TimerMethod();
				}
			}, 77786, 177786);
			paplu=(Button)findViewById(R.id.Back);
			Count=(Button)findViewById(R.id.Timer);
			Que=(TextView)findViewById(R.id.Question);
			Opt1=(Button)findViewById(R.id.Option1);
			Opt2=(Button)findViewById(R.id.Option2);
			Opt3=(Button)findViewById(R.id.Option3);
			Opt4=(Button)findViewById(R.id.Option4);
			iv=(ImageView)findViewById(R.id.MainImage);
			
			myPaplu=AnimationUtils.loadAnimation(mContext,R.anim.left_to_right);
			
			//=======================Left to Right Animation=======================
			myAnimation=AnimationUtils.loadAnimation(this,R.anim.left_to_right);
		    //=======================Right to Left Animation=======================
			myAnimation1=AnimationUtils.loadAnimation(this,R.anim.right_to_left);
			//=======================Banner Ads Integrated=========================	
			LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
	        // Banner ad, requested at once. onReceiveAd ignores it because the banner is never
	        // compared there and no listener is set on it here.
	        AdView adView = new AdView(Kbc_Play.this,AdSize.BANNER, getResources().getString(R.string.admob_id));
	        layout.addView(adView);
	        AdRequest request = new AdRequest();
	        adView.loadAd(request);
	        //=======================Internet Connection===========================	
	        if(isNetworkAvailable())
			{
			pd=ProgressDialog.show(Kbc_Play.this, null, "Loading Data..."+"Please wait");
			LoadData ld=new LoadData();
			// The fetch runs off the main thread. Its results land in the shared arrays, and
			// Showdata runs later through the handler.
			ld.start();	
			}else
			{		
				InternetDialog();
			}  
		
		//==========================================First Option Save========================================	
		Opt1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each option handler records its choice, pauses the clock and opens the confirm
				// dialog; the answer is judged only on Yes. The countdown is cancelled, not kept,
				// so that No can rebuild it from the seconds on screen.
				answer="1";		
			 	countDownTimer.cancel();
			 	Confirmation_Dialog();
				if(mp!=null)
				{
					mp.stop();	
					
				}
			}
		});
		//==========================================Second Option Save====================================
		Opt2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				answer="2";
				Log.d("Button2", ""+answer);
				countDownTimer.cancel();
				Confirmation_Dialog();
				
				if(mp!=null)
				{
					mp.stop();	
					
				}
			}
		});
		//==================================Third Option Save===========================================	
		Opt3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				answer="3";
				countDownTimer.cancel();
				Confirmation_Dialog();
				if(mp!=null)
				{
					mp.stop();	
					
				}
			}
		});
		//====================================Four Option Save==========================================	
		Opt4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				answer="4";	
				countDownTimer.cancel();
				Confirmation_Dialog();
				if(mp!=null)
				{
					mp.stop();	
					
				}
			}
		});
		//=================================FiftyFifty Lifeline================================
		fiftyfifty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Afterwards boolFifty is false and fifty_paplu is 1, which lets paplu restore
				// this lifeline. Clearing AudincePoll blocks the audience poll on the same
				// question.
				boolFifty=true;
 				fiftyfifty.setEnabled(false);
				fiftyfifty.setBackgroundResource(R.drawable.wrong);
			 
		    	fiftyfifty();
		    	boolFifty=false;
		    	fifty_paplu++;
		    	Log.d("SKIPPPPPPPPPP", ""+boolFifty);
		    	AudincePoll=false;
			}
		});
		//===================================DoubleDeep Lifeline=================================	
		twoOptionSkip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Arming only sets doubleDipState to 2. Forgiving a wrong answer happens later,
				 // in the confirm Yes handler.
				 if(booldoubleDeep)
				 {
					 twoOptionSkip.setEnabled(false);
					 twoOptionSkip.setBackgroundResource(R.drawable.wrong);

					 doubleDipState=2;
					 Log.d("@@@@@@@@@@@@@@@@", doubleDipState+"");
					 booldoubleDeep=false;
					 double_paplu++;
					 AudincePoll=false;
					 Log.d("SKIPPPPPPPPPP", ""+booldoubleDeep);
				 }
			}
		});
		//=========================================Skip Lifeline============================
		SkipQuestion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("WELCOME TO SKIP", "SKIPPPPPPPP");
				if(boolskip)
				{
					SkipQuestion.setEnabled(false);
					SkipQuestion.setBackgroundResource(R.drawable.wrong);

					// Skip moves to the next question slot at the same prize level. boolTime false
					// keeps AnimationStart from starting a new clock, so at levels 0..7 the
					// countdown already running carries on into the replacement question.
					Index=Index+1; 
					skip_paplu++;
					boolskip=false;
					boolTime=false;
					Showdata();
					 Log.d("SKIPPPPPPPPPP", ""+boolskip);
				}
			}
		});
		//==================================Paplu Click =============================================
		
		paplu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// At levels 0..7 the clock and tick sound are paused so the dialog's buttons can
				// resume them. Later levels have no clock, so TimerCancel just blanks the display.
				if(paisaIndex<=7)
				{
					countDownTimer.cancel();
				    Log.d("log_tag", ""+paisaIndex);
				    if(mp!=null)
					{
					mp.stop();	
				 
					}
				}else
				{
					TimerCancel();
				}
				 
				Paplu();	

			}
		});
		
		//=========================================Audience Poll          ===============
		audincePoll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(boolAudiance_Poll)
				{
			    	audincePoll.setEnabled(false);
			    	audincePoll.setBackgroundResource(R.drawable.wrong);
			    	boolAudiance_Poll=false;
					Audience_paplu++;	
					
					// The poll appears only if no other lifeline was used on this question.
					// Otherwise the lifeline is still used up, and Warninig explains why. Both
					// paths pause the clock or clear it first.
					if(AudincePoll)
					{
						Audience_logic();
						if(paisaIndex<=7)
						{
				    		countDownTimer.cancel();
				    		Log.d("log_tag", ""+paisaIndex);
			    		if(mp!=null)
			    		{
			    			mp.stop();	
			    		}  
				    	 }else
				    	 {
				    		 TimerCancel();
				    	 }
					}else
					{ 
						 if(paisaIndex<=7)
					    	 {
					    		 countDownTimer.cancel();
					    		 Log.d("log_tag", ""+paisaIndex);
					    		 if(mp!=null)
					    		{
					    		 mp.stop();	
					    		}	
					    	 }else
						      {
						    	TimerCancel();
						      
						      }
				    	Warninig();
					  }
				    }
				   }
			});
		
	  }
	//===========================================Audience Poll Logic Here======================
	void Audience_logic()
	{

		// The correct option gets 50..60, two others get 5..20 each, and the last takes the
		// remainder, 0..40, so the four always add to 100. Example: 55, 12 and 8 leave 25. If
		// rightAnswer is not "1".."4", all four stay 0.
		int a_per=0;
		int b_per=0;
		int c_per=0;
		int d_per=0;

			if(rightAnswer.equalsIgnoreCase("1"))
			{   
			    
				a_per=Math.round((float)(Math.random()*10.0))+50;
				b_per=Math.round((float)(Math.random()*15.0))+5;
				c_per=Math.round((float)(Math.random()*15.0))+5;
				d_per=(100)-a_per-b_per-c_per;
			}else 
				
				if(rightAnswer.equalsIgnoreCase("2"))	
				{

					b_per=Math.round((float)(Math.random()*10.0))+50;
					a_per=Math.round((float)(Math.random()*15.0))+5;
					c_per=Math.round((float)(Math.random()*15.0))+5;
					d_per=(100)-a_per-b_per-c_per;

				}else 
					
					if(rightAnswer.equalsIgnoreCase("3"))
					{  
						c_per=Math.round((float)(Math.random()*10.0))+50;

						b_per=Math.round((float)(Math.random()*15.0))+5;
						a_per=Math.round((float)(Math.random()*15.0))+5;
						d_per=(100)-a_per-b_per-c_per;
					}else 
						
						if(rightAnswer.equalsIgnoreCase("4"))
						{
							 d_per=Math.round((float)(Math.random()*10.0))+50;
							b_per=Math.round((float)(Math.random()*15.0))+5;
							
							c_per=Math.round((float)(Math.random()*15.0))+5;
							a_per=(100-d_per-b_per-c_per);
						}

		// The dialog is built after the numbers, so the text labels and the bars show the same
		// four values.
		LayoutInflater li=LayoutInflater.from(this);
		View viewDialog=li.inflate(R.layout.audiencepoll, null);

		TextView tv=(TextView)viewDialog.findViewById(R.id.a_text);
		tv.setText(" A :"+"("+a_per+"%"+")");

		TextView tv1=(TextView)viewDialog.findViewById(R.id.b_text);
		tv1.setText(" B :"+"("+b_per+"%"+")");

		TextView tv2=(TextView)viewDialog.findViewById(R.id.c_text);
		tv2.setText(" C :"+"("+c_per+"%"+")");

		TextView tv3=(TextView)viewDialog.findViewById(R.id.d_text);
		tv3.setText(" D :"+"("+d_per+"%"+")");


		Button ok=(Button)viewDialog.findViewById(R.id.button1);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// OK is the only way out of this non-cancelable dialog. At levels 0..7 it restarts
				// the clock from the seconds on screen and loops the tick sound again.
				AudincePolldialog.cancel();

			  if(paisaIndex<=7)
			   {
				  Log.d("log_tag", ""+paisaIndex);
				 
				  TimeResume();
			   TimeSound();
				   
			   }
			   else
			   {
			    TimerCancel();  
			   }
				 
				
			}
		});

		ProgressBar a_poll=(ProgressBar)viewDialog.findViewById(R.id.a_poll);
		ProgressBar b_poll=(ProgressBar)viewDialog.findViewById(R.id.b_poll);
		ProgressBar c_poll=(ProgressBar)viewDialog.findViewById(R.id.c_poll);
		ProgressBar d_poll=(ProgressBar)viewDialog.findViewById(R.id.d_poll);

		// Each bar has a maximum of 100, so its fill equals its percentage directly.
		a_poll.setMax(100);
		b_poll.setMax(100);
		c_poll.setMax(100);
		d_poll.setMax(100);

		a_poll.setProgress(a_per);
		b_poll.setProgress(b_per);
		c_poll.setProgress(c_per);
		d_poll.setProgress(d_per);

		AudincePolldialog=new Dialog(this);
		AudincePolldialog.setContentView(viewDialog);
		AudincePolldialog.setTitle("Audience Poll!");
		AudincePolldialog.setCancelable(false);
		AudincePolldialog.show();
		Window dialogWindow = AudincePolldialog.getWindow();
		dialogWindow.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
	} 
	 /**
	  * Called on the timer thread. runOnUiThread posts ShowAd so that the ad load runs on the main
	  * thread.
	  */
	 protected void TimerMethod()
	    {  
		 this.runOnUiThread(ShowAd);
		 		
	    }
		/**
		 * Each run sends a fresh request. The listener set here routes the loaded ad to
		 * onReceiveAd, which shows it.
		 */
		private Runnable ShowAd = new Runnable() {
			public void run() {
				AdRequest adRequest = new AdRequest();
				interstitial.loadAd(adRequest);
				interstitial.setAdListener(Kbc_Play.this);
				}
		    };
	
	//========================================warining Alertdialog=================================
	public void Warninig() 
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setIcon(R.drawable.alert_exit);
		builder.setTitle("Warning");
 		builder.setMessage("You Can not Use Audience-Poll lifeline while you have already taken Another lifeline.");
		builder.setCancelable(false);
		builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Like the other pausing dialogs, OK resumes the clock and tick sound at levels
				// 0..7 and only blanks the display later.
				if(paisaIndex<=7)
				{
				   Log.d("log_tag", ""+paisaIndex);
				   TimeResume();
				   TimeSound();
				   
				}
				else
				{
				TimerCancel();  
				} 
				
			}
		});
		builder.show();

	}
	
	//=====================================confirm Dialog================================
	
	
	public void Confirmation_Dialog()
	{
		
		// confirm, Yes and No are fields that ConfirmBAck also reassigns. Each call builds a new
		// dialog and rebinds its buttons.
		confirm =new Dialog(this);	
		confirm .requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirm.setContentView(R.layout.confirmdialog);
		confirm.setCancelable(false);
		Yes=(Button)confirm.findViewById(R.id.yes);
		No=(Button)confirm.findViewById(R.id.no);
		Yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				// The question id is stored before judging, whatever the outcome, so the next
				// LoadData request sends the last answered id.
				WriteIdinSharedPreferences(Question_Id[Index]);
			  	if(mp!=null)
				{
					mp.stop();
				}
			// rightAnswer is the server's answer for the question on screen, set in Showdata.
			if(rightAnswer.equalsIgnoreCase(answer))
				{
				
				Log.d("==========", rightAnswer);
				Log.d("==========", answer);
				confirm.dismiss();
				RightAnswer_Dialog();
				
				// The clock is stopped and blanked once the congratulations dialog is up, so the
				// level cannot time out while that dialog waits.
				TimerCancel();
				RightAnswerSound();
				}else	
				if(doubleDipState==2)	
					{
					// With double dip armed, a wrong answer does not end the game.
					// WrongAnswerDoubleDeep disarms it and resumes play on the same question.
					confirm.dismiss();
					Log.d("DDDDDDDDDDDD.", doubleDipState+"");
					WrongAnswerDoubleDeep();
					}
				else
				{ confirm.dismiss();
		
					// A wrong answer without double dip ends the game: the buzzer plays and
					// WrongAnswerDialog reports the payout.
					WrongAnswerSound();
				 WrongAnswerDialog();
				}
				
			}
		});
		No.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No restarts the clock from the seconds shown, plus the tick sound, at levels
				// 0..7. Later levels only blank the display.
				if(paisaIndex<=7)
			     {
				    TimeResume();
				    TimeSound();
					confirm.dismiss();
                             }
				else	
				{
			       confirm.dismiss();
                   TimerCancel();
			     }
			}
		});
		
		confirm.show();	
	}
	public void WrongAnswer_Dialog()
	{

		// Sets rightAnswerText to the correct option's button text for the message.
		AnswerString();

		// Shows fixed "no money" text whatever the level. OK stops the sound, cancels the ad timer
		// and finishes the activity.
		d=new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.wronganswerdialog);
		d.setCancelable(false);
		Ok=(Button)d.findViewById(R.id.Ok);

		Text_Answer=(TextView)d.findViewById(R.id.Text_Answer);
		Text_Answer.setText("Wrong Answer.. Right Answer was :: "+rightAnswerText+" You Won "+"no money");
		Ok.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				 
				if(mp!=null)
				{
					mp.stop();
				}
			
				d.dismiss();
				myTimer.cancel();
				finish();
			}
		});

		d.show();
		 

	}

	public void RightAnswer_Dialog()
	{
		
		AnswerString();
		d=new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.congractulationdialog);
		d.setCancelable(false);
		Next=(Button)d.findViewById(R.id.Next);

		Text_Rupess=(TextView)d.findViewById(R.id.Text_Rupess);
		// The prize shown is paisa[paisaIndex], the level just won, because the indices only
		// advance in Next.
		Text_Rupess.setText("Congratulations! You Won "+paisa[paisaIndex]+",Rupees..");
		Next.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
		
				if(mp!=null)
				{
					Log.d("Media Player", "Stop");
					mp.stop();
				}
				 
			// A double dip that was armed but not needed is dropped here, so it never carries over
			// to the next question.
			if(doubleDipState==2)
			{
				doubleDipState=0;
				}
 
			// nextLevel <= 15 here means another level remains. Example: after the answer at
			// paisaIndex 13, nextLevel is 15, so play advances to level 14. At level 14 it is
			// 16, and CrorePati runs.
			if(nextLevel<=paisa.length)
			{   
				// Index, paisaIndex and imageIndex advance together. After a skip, Index stays one
				// ahead of paisaIndex for the rest of the game.
				nextLevel++;
	  			Index++;
	    		paisaIndex++;
	            imageIndex++; 
 			    Showdata(); 
				// A new question allows the audience poll again, even if another lifeline was used
				// on the previous one.
				AudincePoll=true;
				d.dismiss();
			} 	
			else
			{	d.dismiss();
			 
				CrorePati();								 
		    }
			d.dismiss();
		}
		});
		
		 
		d.show();

	}
	// ================================= Paplu Lifelines Dialog Click============================= //	  
 	
	public void Paplu()

	{
		// Offers one restore of a lifeline already used. Each button checks whether its lifeline's
		// flag is false (used) and what its counter holds.
		d=new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.paplu);
		d.setCancelable(false);
		FiftyBtn=(Button)d.findViewById(R.id.fifty);
		doubledeepBtn=(Button)d.findViewById(R.id.doubledeep);
		skipQBtn=(Button)d.findViewById(R.id.SkipQuestion);
		AudienceBtn=(Button)d.findViewById(R.id.audince_poll);
		Button Cancel=(Button)d.findViewById(R.id.Cancel);
		// Applies the DialogAnimation style to this dialog's window transitions.
		d.getWindow().getAttributes().windowAnimations= R.style.DialogAnimation;
		FiftyBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
 						
				// Restoring needs the lifeline used and its counter at exactly 1. It re-enables
				// the lifeline and its flag, disables the paplu button and adds 2 to all four
				// counters, so any later request sees 2 or more. Example: with only fifty-fifty
				// used, the counters go from 1,0,0,0 to 3,2,2,2.
				if(!boolFifty)
				{
					
					if(fifty_paplu==1)
					{
				
						paplu.setBackgroundResource(R.drawable.wrong);
						paplu.setEnabled(false);
						double_paplu=double_paplu+2;
						skip_paplu=skip_paplu+2;
						fifty_paplu=fifty_paplu+2;
						Audience_paplu=Audience_paplu+2;
						
						fiftyfifty.setEnabled(true);
						fiftyfifty.setBackgroundResource(R.drawable.fiftyfifty);
						
		 				boolFifty=true;
		 				     if(paisaIndex<=7)
						     {
						    TimeResume();
						    TimeSound();
						        }
		 				 	d.dismiss();
		 	
		 				
					}else
					{
					  
						d.dismiss();
				 if(paisaIndex<=7)
				  {
				    TimeResume();
				    TimeSound();
				  }	
						Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();	
					}	
				}
				else
				{
					// For an unused lifeline, a counter of 2 or more means paplu was spent on
					// another lifeline. Otherwise the player is told to use this lifeline first.
					if(fifty_paplu>=2)
					{
					     if(paisaIndex<=7)
				   {
				    	TimeResume();
				    	TimeSound();
					  }
				        d.dismiss();
						Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
					}else
					{
					  if(paisaIndex<=7)
					{
					TimeResume();
					TimeSound();
					}	
						d.dismiss();
						Toast.makeText(getApplicationContext(), "PLEASE USE FIRST LIFELINE", 1000).show();
					}
					
				}
 			}
		});
		
		doubledeepBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	                  
				if(!booldoubleDeep)
				{
					if(double_paplu==1)
					{ 
						
						paplu.setBackgroundResource(R.drawable.wrong);
						paplu.setEnabled(false);
						fifty_paplu=fifty_paplu+2;
						skip_paplu=skip_paplu+2;
						double_paplu=double_paplu+2;
						 Audience_paplu=Audience_paplu+2;
						 // These three buttons belong to this dialog only, and it is dismissed
						 // just after, so this crossing out ends with the dialog.
						 FiftyBtn.setBackgroundResource(R.drawable.wrong);
						 doubledeepBtn.setBackgroundResource(R.drawable.wrong);
						 skipQBtn.setBackgroundResource(R.drawable.wrong);
						 
						// Restoring double dip only re-enables the button and its flag.
						// doubleDipState stays unarmed until the player presses the lifeline
						// again.
						twoOptionSkip.setEnabled(true);
						twoOptionSkip.setBackgroundResource(R.drawable.dobledipp);
						booldoubleDeep=true;
						d.dismiss();
						 if(paisaIndex<=7)
									{
									  TimeResume();
									  TimeSound(); 
									}	
					}else
					{
						  
						d.dismiss();
					if(paisaIndex<=7)
					{
					TimeResume();	
					TimeSound();	
					}	
						Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
					}	
				}
			else
				{
				  if(double_paplu>=2)
				  { 
					 if(paisaIndex<=7)
		            	{
		            		 TimeResume();	
		            		TimeSound();
		            	}	
					  d.dismiss();
						Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
				   }else
				   {
				     if(paisaIndex<=7)
	            	{
	            		 TimeResume();
	            		 TimeSound();
	            	}	
					   d.dismiss();
						Toast.makeText(getApplicationContext(), "PLEASE USE FIRST LIFELINE", 1000).show();
					}
				
				}
	
			}
		});

		skipQBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!boolskip)
				{
					
					if(skip_paplu==1)
					{ 
						 paplu.setBackgroundResource(R.drawable.wrong);
					    paplu.setEnabled(false);
						 fifty_paplu=fifty_paplu+2;
						 double_paplu=double_paplu+2;
						skip_paplu=skip_paplu+2;
						 Audience_paplu=Audience_paplu+2;
						 // The restored skip button gets its own image back, and boolskip true
						 // lets its handler run again.
						 SkipQuestion.setEnabled(true);
					      SkipQuestion.setBackgroundResource(R.drawable.doublearroww);
			 			    
			 				boolskip=true;	
			 				d.dismiss();
					if(paisaIndex<=7)
					   {
					    TimeResume();
					    TimeSound();
					   }	
						 
					}
					else
					{
					d.dismiss();
					if(paisaIndex<=7)
				   {
					  TimeResume();
					  TimeSound();
					  
				  }	
						Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
					}	
				}
				else
				{
					if(skip_paplu>=2)
				  { 
					 if(paisaIndex<=7)
		            	{
		            		 TimeResume();
		            		TimeSound();
		            		Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
		            	}	 
					  d.dismiss();
						Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
				   }else
				   {
				     if(paisaIndex<=7)
	            	{
	            	 TimeResume();
	            	 TimeSound();
	            	}	
					   d.dismiss();
						Toast.makeText(getApplicationContext(), "PLEASE-USE-FIRST-LIFELINE", 1000).show();
					}
				   	
				}
			}
		});

		AudienceBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(!boolAudiance_Poll)
				{
					
					if(Audience_paplu==1)
					{ 
						// The audience restore also sets AudincePoll true, so the poll works even
						// if another lifeline was already used on this question.
						Audience_paplu=Audience_paplu+2;
						
					    paplu.setBackgroundResource(R.drawable.wrong);
					    paplu.setEnabled(false);
					    double_paplu=double_paplu+2;
						skip_paplu=skip_paplu+2;
						fifty_paplu=fifty_paplu+2;
			 			audincePoll.setEnabled(true);
							 audincePoll.setBackgroundResource(R.drawable.audiance);
							 boolAudiance_Poll=true;
							 AudincePoll=true;
             if(paisaIndex<=7)
				   {
				    TimeResume();
				    TimeSound();	
				    }		
							 
					 	d.dismiss();
					 		
					}
					else
					{
					d.dismiss();
					if(paisaIndex<=7)
				   {
				     TimeResume(); 	
				     TimeSound();
				   }
						Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
					}	
				}
				else
				{
				  if(Audience_paplu>=2)
				   {      
					   if(paisaIndex<=7)
					   {
						   TimeResume();
						   TimeSound();
					   }
						d.dismiss();
							Toast.makeText(getApplicationContext(), "YOUR-PAPLU-SEVA-IS-OVER", 1000).show();
				   
				   }else
				   {
					   if(paisaIndex<=7)
						   {
						    TimeResume();
						    TimeSound();
						   }
						   d.dismiss();
						Toast.makeText(getApplicationContext(), "PLEASE USE FIRST LIFELINE", 1000).show();
					}	
				}

			}
			
		});
		// Cancel resumes the clock at levels 0..7 and blanks it otherwise. The lifeline branches
		// above only act at 0..7.
		Cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 
		          if(paisaIndex<=7)
		          {
		        	  Log.d("log_tag", ""+paisaIndex);
		          TimeResume();
		          TimeSound();
		          }
		          else
		          {
			      TimerCancel();  
		          }
		          d.dismiss();
			}
		});
		d.show();
		
	}
	@Override
	protected void onUserLeaveHint() {
		// Stops the sound when the user leaves the screen. The countdown keeps running.
		if(mp!=null)
		{
			mp.stop();
		}
		
	}
	// ****************** Back button Function **********************
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back is locked with the options while a question's intro runs, as its clock has
			// not started yet.
			if(keyCode==KeyEvent.KEYCODE_BACK && Opt1.isClickable())
			{
				 // Opens the quit confirmation, stops the sound and pauses the clock at levels
				 // 0..7, so that No can rebuild it.
				 ConfirmBAck();
				if(mp!=null)
				{
					mp.stop();
				} 
				
				if(paisaIndex<=7)
				{
				countDownTimer.cancel();	
				} 
			}

			// Returns false for every key and never calls super.
			return false;
		}

	/**
	 * Answer holds "1".."4"; any other value leaves rightAnswerText as it was. It reads the button
	 * text, so it reports what is on screen.
	 */
	public void AnswerString()
	{
		if(Answer[Index].equalsIgnoreCase("1"))
		{    
			
			  rightAnswerText=(String) Opt1.getText();
			
		}
     		
		if(Answer[Index].equalsIgnoreCase("2"))
		{    
			
		  rightAnswerText=(String) Opt2.getText();
			
		}
	 	if(Answer[Index].equalsIgnoreCase("3"))
		{    
			
		 rightAnswerText=(String) Opt3.getText();
			
		}
		if(Answer[Index].equalsIgnoreCase("4"))
		{    
		  
		rightAnswerText=(String) Opt4.getText();
			
		}

	}

	public void new_Timer()
	{

		// 90 s clock, used at levels 4..7. A 1 ms interval requests very frequent ticks, and
		// onTick rewrites the seconds each time.
		int startTime = 90000;
		int interval = 1;
		countDownTimer = new MyCountDownTimer(startTime, interval);

		countDownTimer.start();
	}
	 	

	public void CountTimer()
	{

		// 60 s clock, used at levels 0..3.
		int startTime = 60000;
		int interval = 1;
		countDownTimer = new MyCountDownTimer(startTime, interval);

		countDownTimer.start();

	}
	public void TimerCancel()
	{
		// Stops the current countdown and blanks the display. It is used where the game is over or
		// the level has no clock.
		countDownTimer.cancel();
		Count.setText("");
	}
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
			Log.d("timeStart===============", ""+startTime);
			Log.d("timerinterval===============", ""+interval);
 		}
		@Override  
          public void onTick(long millisUntilFinished) {
        	// Shows whole seconds left, rounded down: 59999 ms shows 59. This text is also the
        	// state that TimeResume reads back.
        	Count.setText("" + millisUntilFinished / 1000);
            Count.setTextColor(Color.WHITE);
         
        }
		@Override
		public void onFinish() 
		{ 
    		// A timeout ends the game through timeFinishedDialog, which pays nothing and finishes
    		// the activity.
    		TimerCancel();
            if(mp!=null)
            {
            	mp.stop();
            } 
            timeFinishedDialog();
		}  
	} 

	public void ConfirmBAck()
	{
		// Reuses the confirm, Yes and No fields from Confirmation_Dialog for the quit question.
		confirm =new Dialog(this);
		confirm .requestWindowFeature(Window.FEATURE_NO_TITLE);

		confirm.setContentView(R.layout.exitdialog);
		confirm.setCancelable(false);

		Yes=(Button)confirm.findViewById(R.id.yes);
		No=(Button)confirm.findViewById(R.id.no);

		Yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				TimerCancel();
				
				if(mp!=null)
				{
					mp.stop();
				}
				
				// Yes quits, and showDialog pays the guaranteed amount before finishing.
				showDialog();
				confirm.dismiss();
			}
		});
		No.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if(paisaIndex<=7)
				{
				   TimeResume();	
				   TimeSound();
				   
				}
				 else
				 {
				 TimerCancel(); 	
				 }
				confirm.dismiss();
			}
		});
		confirm.show();
		
	}
	public void showDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Kab Banega Crorepati");
			// Quitting pays the guaranteed amount in guaranteedValue, not the last prize won.
			builder.setMessage("You Win "+guaranteedValue+" Rupees");
		builder.setCancelable(false);
		builder.setIcon(R.drawable.alert_exit);
		builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if(mp!=null)
				{
					mp.stop();
				}
				
				myTimer.cancel();
				finish();
			} 
		});
		builder.show();

	}

	public void WrongAnswerDialog() 
	{
		
		// Fills rightAnswerText from the button labels. Fifty-fifty always keeps the correct
		// label, so the text is still right after that lifeline.
		AnswerString();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Kab Banega Crorepati");

		
		// Levels 0..3 win nothing; from level 4 on, guaranteedValue is paid.
		if(paisaIndex<=3)
		{
			TimerCancel();
		builder.setMessage("Wrong Answer.. Right Answer was :: "+rightAnswerText+" You Won "+"no money");
		}
		
		if(paisaIndex>=4)
		{
			TimerCancel();
			builder.setMessage("Wrong Answer.. Right Answer was :: "+rightAnswerText+" You Won"+guaranteedValue+"..Rs");
		}
		
		builder.setCancelable(false);
		builder.setIcon(R.drawable.confirm);
		builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				if(mp!=null)
				{
					mp.stop();
				}
				
				
				dialog.dismiss();
				
				 myTimer.cancel();
				finish();
			}
		}); 
		builder.show();

	}
	public void timeFinishedDialog()
	{ 
		// Not cancelable, so OK is the only way out, and it ends the game.
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle("Kab Banega Crorepati");
		builder.setIcon(R.drawable.confirm);
		builder.setMessage("Sorry time Out !!!!!");
		builder.setCancelable(false);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				 
				myTimer.cancel();
				finish();
		}
		}); 
		builder.show();	 
	}
	public void WrongAnswerDoubleDeep()
	{
		// The double dip is now spent. On OK its state returns to 0, and the clock and tick sound
		// resume at levels 0..7 for another try at the same question.
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle("Kab Banega Crorepati");
		builder.setMessage("Wrong Answer please try Again !!");
		builder.setCancelable(false);
		builder.setIcon(R.drawable.confirm);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(paisaIndex<=7)
			      {
				  TimeResume();
				  TimeSound();
			      }	 
				doubleDipState=0;
				Log.d("Wrong@@@@@@@@@@@@@1",""+ doubleDipState);
				dialog.dismiss();
			}
		});
		builder.show();
		
	}

	public void TimeResume()
	{
		if(paisaIndex<=7)
		{	 
		// Rebuilds the clock from the seconds shown in Count. "37" gives 37000 ms, so the part of
		// a second left at pause is dropped. The repeated level check makes calls at level 8 and
		// above do nothing.
		int BasicTime=Integer.parseInt(Count.getText()+"");
		Log.d("time kbc",""+BasicTime);
		int startTime = BasicTime*1000;
		int interval = 1;
		countDownTimer = new MyCountDownTimer(startTime, interval);	
		Log.d("true",""+startTime);
		countDownTimer.start();
		}
	}
	//======================================Sound==========================
	public void RightAnswerSound()
	{ 
		// Sound plays only if the preference under soundKey is true, and it defaults to on. Each
		// call replaces mp, so only the newest player can be stopped later.
		mPreferences_sound = getSharedPreferences("kbc_pref", MODE_PRIVATE);
		mp=MediaPlayer.create(this, R.raw.right_ans_001); 
		 if(mPreferences_sound.getBoolean(soundKey, true))
		 {
		   if(mp!=null) 
		   {
		      mp.start();  
		   }
		 } 	
	}
	public void Animation_Sound()
	{
		mPreferences_sound = getSharedPreferences("kbc_pref", MODE_PRIVATE);
		// Plays during the slide-in; AnimationStart stops it when the animation ends.
		mp=MediaPlayer.create(this,R.raw.animation_sound);
		 
		if(mPreferences_sound.getBoolean(soundKey, true))
		 {
		   if(mp!=null) 
		    {
		     mp.start();  
		    }
		 }
	}
	public void TimeSound()
	{
		mPreferences_sound = getSharedPreferences("kbc_pref", MODE_PRIVATE);
		mp=MediaPlayer.create(this,R.raw.tiktok);

		if(mPreferences_sound.getBoolean(soundKey, true))
		{
			if(mp!=null) 
			{
				mp.start();
			}
		}

		// Looping is set on the new player whether or not it was started, so the tick repeats
		// until something stops mp.
		mp.setLooping(true);
	}
	public void WrongAnswerSound()
	{
		 mPreferences_sound = getSharedPreferences("kbc_pref", MODE_PRIVATE);
		 mp=MediaPlayer.create(this, R.raw.fail_buzzer); 

		if(mPreferences_sound.getBoolean(soundKey, true))
		{
			if(mp!=null) 
			{
				mp.start();
			}
		} 	
	}
	 
	public void CrorePati()
	{

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Kab Banega Crorepati");
		// Fixed text that matches the last entry of paisa, reached only after the level 14 answer.
		builder.setMessage("Congractulations You Win 70000000");
		builder.setCancelable(false);
		builder.setIcon(R.drawable.confirm);
		builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Cancels the ad timer before finish(), like the other endings.
				myTimer.cancel();
				finish();
				dialog.dismiss();
			}
		});
		builder.show();

	} 
 	public void  Showdata()
	{
		// Starting the Opt1 animation fires the listener that AnimationStart installs. That
		// listener animates the other three options and locks input until the animation ends.
		Opt1.startAnimation(myAnimation);
 		
 	  	AnimationStart();
		//=======================ImageViewWithRupees=================
		iv.setImageResource(imgRupees[imageIndex]);
		//=========================QuestionShow====================
		Que.setText(Question[Index]);
		//=============Four options show=======================
		Opt1.setText(OptionA[Index]);
		Opt2.setText(OptionB[Index]);
		Opt3.setText(OptionC[Index]);
		Opt4.setText(OptionD[Index]);
		//===========ServerAnswer=================
		rightAnswer=Answer[Index];
		
 	}



public void AnimationStart()
{

	// Opt1 and Opt3 use myAnimation and Opt2 and Opt4 use myAnimation1, so the options slide in
	// from alternate sides. setAnimationListener keeps one listener, so each Showdata call
	// replaces the previous one.
	myAnimation.setAnimationListener(new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			 
			if(mp!=null)
			{
				mp.stop();
			}
			Animation_Sound();
			
			
			Opt2.startAnimation(myAnimation1);
			Opt3.startAnimation(myAnimation);
			Opt4.startAnimation(myAnimation1);
			// While the options slide in, the option and lifeline buttons are not clickable.
			// onKeyDown reads Opt1's clickable state to lock Back as well.
			Opt1.setClickable(false);
			Opt2.setClickable(false);
			Opt3.setClickable(false);
			Opt4.setClickable(false);
			fiftyfifty.setClickable(false);
			twoOptionSkip.setClickable(false);
			SkipQuestion.setClickable(false);
			paplu.setClickable(false);
			audincePoll.setClickable(false);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if(mp!=null)
			{
				mp.stop();
			}
			// Restoring clickability does not undo setEnabled(false) on used lifelines, so spent
			// ones stay off.
			Opt1.setClickable(true);
			Opt2.setClickable(true);
			Opt3.setClickable(true);
			Opt4.setClickable(true);
			fiftyfifty.setClickable(true);
			twoOptionSkip.setClickable(true);
			SkipQuestion.setClickable(true);
			paplu.setClickable(true);
			audincePoll.setClickable(true);
			
			if(boolTime)
			{   
				Log.d("log_tag","NNNNNNNNNNN");
				// Levels 0..3 get a fresh 60 s clock and the looping tick.
				if(paisaIndex<=3)
				{  
			       	 
					CountTimer();
					TimeSound();
					
					
				}else if(paisaIndex>=4)
				{
					// From level 4 on, the quit amount becomes 40000, and the previous clock is
					// cancelled before a 90 s one starts at levels 4..7. From level 8, the amount
					// is 640000 and there is no clock.
					guaranteedValue=40000;
					countDownTimer.cancel();
					if(paisaIndex<=7)
					{
					new_Timer();
					TimeSound();
					}else if(paisaIndex>=8)
					{ 
						guaranteedValue=640000;
						TimerCancel();
				 
					}
				} 
			}else
			{  
				// After a skip the clock was never stopped, so only the tick sound restarts.
				// boolTime is reset only at levels 0..7; from 8 on this branch has nothing else to
				// start.
				if(mp!=null)
				{
					mp.stop();
				}
				if(paisaIndex<=7)	 
				{
					Log.d("log_tag","YYYYYYYYYYYYYYYYY");
					TimeSound();
					boolTime=true;
				}
				
			}
		}

	});

}



	public void fiftyfifty()
	{  
		// Works on the question at Index and rewrites the labels from the arrays, so it relies on
		// Showdata having filled them for that Index.
		Log.d("text",""+Opt1.getText());
		Log.d("answer",""+Answer[Index]);
		// Keeps the correct option and one other. For answer 1 or 4, A and D stay; for answer 2 or
		// 3, B and C stay.
		if(Answer[Index].equalsIgnoreCase("1"))
		{    
			Opt1.setText(""+OptionA[Index]);
			Opt4.setText(""+OptionD[Index]);
			Opt2.setText("");
			Opt3.setText("");
 
 		}
		if(Answer[Index].equalsIgnoreCase("2"))
		{    
			Opt2.setText(""+OptionB[Index]);
			Opt3.setText(""+OptionC[Index]);
			Opt1.setText("");
			Opt4.setText("");
		} 
		if(Answer[Index].equalsIgnoreCase("3"))
		{    
			Opt3.setText(""+OptionC[Index]);
			Opt2.setText(""+OptionB[Index]);
			Opt1.setText("");
			Opt4.setText("");
 		}
		if(Answer[Index].equalsIgnoreCase("4"))
		{    
			Opt1.setText(""+OptionA[Index]);
			Opt4.setText(""+OptionD[Index]);
			Opt2.setText("");
			Opt3.setText("");

		}
	}
	//=======================Alert Dialog=====================================
	private void AlertDialogBox()
	{
		// Shown when the fetch failed or returned an empty batch. OK cancels the ad timer and
		// finishes, since there is nothing to play.
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("Connection Error...");
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setMessage("Sorry for the trouble..Please try again");
		alertbox.setPositiveButton("OK", new  DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				myTimer.cancel();
				finish(); 
			}
		});
		alertbox.show();
	}
	//================Show dialog when there is no internet connection==============================
	private void InternetDialog()
	{
		// No network was found at start. OK ends the activity.
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("Warning...");
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setMessage("Please check the internet...!");
		alertbox.setPositiveButton("OK", new  DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				myTimer.cancel();
				finish(); 
			}
		});
		alertbox.show();
	}
	//==========================Network Detection===================================
	private boolean isNetworkAvailable() {
		// Only checks that an active network record exists, not whether it is connected.
		ConnectivityManager connectivityManager=(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo=connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo!=null;
	}
	public class LoadData extends Thread
	{ 
		public void run()
		{
			try { 
					
				// Requests the batch, sending the last stored question id, which is an empty
				// string before any answer was confirmed.
				jsonArray=Webservice.getJSONfromURL("ammi3((ppp'blh_mlhenmbhgee\\'\\hf(blZgZi(d[\\abg]b(d[\\ag]g^p'iai8B]6",ReadIdinSharedPreferences());

				// An empty batch counts as a failure and leads to the error dialog.
				if(jsonArray.length()>0)
				{
					Question=new String[jsonArray.length()];
					OptionA=new String[jsonArray.length()];
					OptionB=new String[jsonArray.length()];
					OptionC=new String[jsonArray.length()];
					OptionD=new String[jsonArray.length()];
					Answer=new String[jsonArray.length()];
					Question_Id=new String[jsonArray.length()];
					
					for(int i=0;i<jsonArray.length();i++)
					{
						// A record missing a key throws at that key. The catch keeps the fields
						// already filled, leaves the rest of that record null, and the loop
						// continues with the next record.
						try
						{
							Question_Id[i] = jsonArray.getJSONObject(i).getString("Question_Id");
							Question[i]= jsonArray.getJSONObject(i).getString("Question");
							OptionA[i]= jsonArray.getJSONObject(i).getString("OptionA");
							OptionB[i]= jsonArray.getJSONObject(i).getString("OptionB");
							OptionC[i]= jsonArray.getJSONObject(i).getString("OptionC");
							OptionD[i]= jsonArray.getJSONObject(i).getString("OptionD");
							Answer[i]= jsonArray.getJSONObject(i).getString("Answer");
						
						}catch (Exception e){
							
						} 

					}
					// Hands control back to the main thread, because Showdata touches views and
					// must not run on this thread.
					handler.sendEmptyMessage(0); 
				}else
				{
					// The failure dialog is posted to the UI thread for the same reason.
					runOnUiThread(new Runnable() 
					{

						public void run() 
						{
							pd.dismiss();
							AlertDialogBox();
						}

					});	
				}
			}
			catch (Exception e) {
				// Any exception, including one from the fetch itself, ends in the same error
				// dialog.
				runOnUiThread(new Runnable()
				{	
					public void run()
					{

						pd.dismiss();						 
						AlertDialogBox();
					}		

				});										 
			}
		}
	}
	/**
	 * Created as a field while the activity is constructed on the main thread, so it is bound to
	 * the main looper and handleMessage runs there. The message's what value is ignored.
	 */
	Handler handler = new Handler() 
	{    
		@Override
		public void handleMessage(Message m)
		{
			pd.dismiss();
			Showdata(); 

		}
	};
	
	public void WriteIdinSharedPreferences(String Write_QuesId) 
	{  
		Log.v("log_tag", "=======Store"+Write_QuesId);
		// Uses a preferences file separate from the sound setting. commit writes synchronously,
		// before the answer is judged.
		SharedPreferences preferences =getSharedPreferences("kbchindi.QuestionId", MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("LastQuestionId", Write_QuesId);
		editor.commit();
	} 
	
	public String ReadIdinSharedPreferences()
	{
		String Read_QuesId = null;
		SharedPreferences preferences =getSharedPreferences("kbchindi.QuestionId", MODE_PRIVATE);
		// Returns an empty string when no id has been stored yet.
		Read_QuesId = preferences.getString("LastQuestionId", "");
		Log.v("log_tag", "=======Get"+Read_QuesId);
		return Read_QuesId;
	}
	
	@Override
	public void onDismissScreen(Ad arg0) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Only the interstitial has this activity as its listener, so the check guards against
		// other ads. The ad is shown as soon as the load completes, even in the middle of a
		// question.
		if (ad == interstitial) {
			interstitial.show();
		}
		
	} 
	 
}
