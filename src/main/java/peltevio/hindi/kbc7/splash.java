/*
 * Splash screen that starts with three images hidden. A background thread wakes every 786 ms and
 * posts a UI step that shows more images in turn: first i2, then i2 and i1, then all three, then
 * it starts over. When the sixth step runs, it opens the main menu and finishes.
 */
package peltevio.hindi.kbc7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class splash extends Activity {
	ImageView i1,i2,i3;
	/**
	 * i counts the ticks on the background thread, and each UI step reads its own copy of it. j
	 * goes 1, 2, 3 and back to 1.
	 */
	int i=0;
	int j=1;
@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.splash);
		i2=(ImageView)findViewById(R.id.imageView2);
		i1=(ImageView)findViewById(R.id.imageView1);
		i3=(ImageView)findViewById(R.id.imageView3);
		
		i2.setVisibility(View.INVISIBLE);
		i1.setVisibility(View.INVISIBLE);
		i3.setVisibility(View.INVISIBLE);
		blink();
	}
	// Cycles the three images and opens the main screen after a few ticks
	private void blink(){
			
		Thread th=new Thread(){
			
			@Override
			public void run(){
				try{                   
	            	 // The loop runs seven ticks, so the main menu opens after about 6 × 786 =
	            	 // 4716 ms.
	            	 i=0;
	            	 while(i<7){
	            		 
		                   Thread.sleep(786);
		                   // This copy is needed because i has usually moved on by the time the
		                   // posted step runs.
		                   final int tick=i;
		                   runOnUiThread(new Runnable()
		                   {
		                      @Override
		                      public void run()
		                         {
		                             try
		                             {
		                                 // j is read and changed only on the UI thread, so the
		                                 // steps cycle in the order they were posted.
		                                 if(j==1){
		                                	 i2.setVisibility(View.VISIBLE);
		                                	 i1.setVisibility(View.INVISIBLE);
		                                     i3.setVisibility(View.INVISIBLE);
		                                     j++;
		                                 }else if (j==2){
		                                	 i2.setVisibility(View.VISIBLE);
		                                	 i1.setVisibility(View.VISIBLE);
		                                	 i3.setVisibility(View.INVISIBLE);
		                                     j++;
		                                 }else
		                                 if(j==3){
		                                	 i2.setVisibility(View.VISIBLE);
		                                	 i1.setVisibility(View.VISIBLE);
		                                	 i3.setVisibility(View.VISIBLE);
		                                    // After all three are shown, j goes back to 1, so the
		                                    // next step shows only i2 again.
		                                    if(j==3){
		                                        j=1;
		                                    }

		                                 }
		                              }
		                              catch (Exception e)
		                              {
		                                 e.printStackTrace();
		                              }
		                         // tick is the counter as it was when this step was posted, so
		                         // the main screen opens once, on the sixth step.
		                         if(tick==5){
		                        	 // This local Intent named i hides the field i inside this
		                        	 // block.
		                        	 Intent i=new Intent(splash.this,Kbc.class);
		    				         startActivity(i);  
		       				      finish();
		       				      }
		                    }
		                   });
		                   i++;
		               }
			
			
           }
           catch (InterruptedException e)
           {

           }
    }
        };
        th.start();
	
	}
	

}
