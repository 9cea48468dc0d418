/*
 * Runs a timed matching round on the digestive system: each turn shows four of nine organ images
 * and one organ name, and the player taps the matching image. algoritmo deals each turn and sets
 * valor to the organ index of the name shown. The four image listeners compare valor with cards: a
 * hit extends the Tiempo countdown and deals again, a miss spends one of five lives. The round
 * ends when lives reach zero or the countdown runs out; a combo of 10 or less goes through
 * perdiste2 to the losing dialog, a higher combo goes to dialog_calificacion. Both endings count
 * the play and save medal flags through dar_medallas, while lifecycle methods cancel and rebuild
 * the timer from pStatusGeneral.
 */
package calviria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mathed.calviria.R;

import fuente.JustifiedTextView;

import java.util.Random;

public class Sistema_Digestivo_N7 extends Activity {
ImageButton btn_regresar,btn_help;
ImageView img_back1,img1,img2,img3,img4;
TextView tvGeneral,tv_combo;
TextView tv_objeto;
SoundPool sp;
/**
 * Sound ids returned by SoundPool.load in onCreate; they stay 0 until then and are passed to play
 * on each answer and at the end of a round.
 */
int nota_mal=0, nota_bien=0,nota_ganaste=0, nota_perdiste = 0;
/**
 * Lives for the round. Each wrong tap subtracts one, and the checks test for exactly 0, so only
 * the tap that reaches 0 ends the round.
 */
int vidas = 5;
/**
 * Correct taps in the round; a wrong tap does not reset it. At the end it decides the outcome: 10
 * or less loses, 11 and up is graded with stars.
 */
int combo = 0;
/**
 * Set by perdiste2 and dialog_calificacion once a round is over, so onResume does not start
 * another countdown behind the end dialog.
 */
boolean juego_terminado = false;
/**
 * Organ index (0 to 8) of the name being asked for; algoritmo sets it and the image listeners
 * compare it with cards[0] to cards[3].
 */
int valor;
	//Barra de progreso y Timer
	ProgressBar Bar1;
	/**
	 * Remaining time in whole seconds, written by Tiempo.onTick on every tick. The listeners,
	 * dialog_ayuda and onSaveInstanceState multiply it by 1000 to rebuild a countdown in
	 * milliseconds.
	 */
	int pStatusGeneral = 0;
	/**
	 * Milliseconds that onResume counts down from: 10000 for the first start, then whatever
	 * onSaveInstanceState last stored in this instance.
	 */
	int time_resume=10000;
	
	/**
	 * Created here but not started; onResume cancels it and starts a fresh one, and every later
	 * restart replaces this reference with a new Tiempo.
	 */
	Tiempo tiempo2 = new Tiempo(time_resume,100);
	
	
	/**
	 * Organ names, index-aligned with Img1 and Img2: entry i names the picture at entry i, which
	 * is how a shown name maps to its image.
	 */
	String [] Objeto1=
        {
			"Cuerpo","Esófago","Estómago",
        	"faringe","Hígado","Intestino Grueso",
        	"Intestino Delgado","Vesícula","Páncreas"};

	
	
	Integer[] Img1= {
			R.drawable.sistema_digestivo_cuerpo,
			R.drawable.sistema_digestivo_esofago,
			R.drawable.sistema_digestivo_estomago,
			R.drawable.sistema_digestivo_faringe,
			R.drawable.sistema_digestivo_higado,
			R.drawable.sistema_digestivo_intestino_grueso,
			R.drawable.sistema_digestivo_intestino_delgado,
			R.drawable.sistema_digestivo_vesicula,
			R.drawable.sistema_digestivo_pancreas};
	/**
	 * Lists the same drawables in the same order as Img1, so whichever array algoritmo picks, the
	 * screen looks the same.
	 */
	Integer[] Img2= {
			R.drawable.sistema_digestivo_cuerpo,
			R.drawable.sistema_digestivo_esofago,
			R.drawable.sistema_digestivo_estomago,
			R.drawable.sistema_digestivo_faringe,
			R.drawable.sistema_digestivo_higado,
			R.drawable.sistema_digestivo_intestino_grueso,
			R.drawable.sistema_digestivo_intestino_delgado,
			R.drawable.sistema_digestivo_vesicula,
			R.drawable.sistema_digestivo_pancreas};
	
	/**
	 * Permutation of 0 to 8, rebuilt by each algoritmo call; cards[0] to cards[3] are the organ
	 * indexes shown in img1 to img4.
	 */
	int[] cards = new int[Img1.length];
	

//------------------------------------------------------------------------------------------------
//Variable para publicidad de facebook
private com.facebook.ads.InterstitialAd interstitialAd;
//-----------------------------------------------------------------------------------------------
	
//Declaracion de variable para las medallas
	SharedPreferences pref;
	/**
	 * Stored medal values read by cargar_medallas: "1" once earned, "0" by default. The i-fields
	 * below hold what this round earned and the play count as a number.
	 */
	String mBronce,mPlata,mOro,mPlatino1,mPlatino2,mPlatino3,mBlanco,mVecesjugada;
	int iBronce,iPlata,iOro,iPlatino1,iPlatino2,iPlatino3,iBlanco;
	int iVecesjugada;
	
	//Para capturar el tamaño de la pantallas	
			DisplayMetrics dm;
			/**
			 * Screen width in pixels; widths from 800 to 939 (959 for the help dialog) get smaller
			 * text and alternate layouts.
			 */
			int deviceWidht,deviceHeigth;
//--------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.sistema_digestivo_n7);
         
        //Publicidad de facebook
        publicidad_fb();
        //---------------------------------------------------------------------------------------------------
    
        sp = new SoundPool(8, AudioManager.STREAM_MUSIC,0);
       
        //Para capturar el tamaño de la pantalla
      		dm = this.getResources().getDisplayMetrics();
      		deviceWidht = dm.widthPixels;
      		deviceHeigth = dm.heightPixels;
        
        
        // load returns an id at once while the sample loads in the background; the ids are kept
        // for the play calls in the listeners and dialogs.
        nota_mal = sp.load(this, R.raw.mal, 1);
        nota_bien = sp.load(this, R.raw.bien, 1);
        nota_ganaste = sp.load(this, R.raw.ganaste,1);
        nota_perdiste = sp.load(this, R.raw.fin_del_juego,1);

        
        
       tvGeneral = (TextView) findViewById(R.id.activity_tv_tiempo);
       tv_combo = (TextView) findViewById(R.id.activity_j7_tv_combo);
       Bar1=(ProgressBar)findViewById(R.id.progressTiempo);
        
        btn_regresar = (ImageButton) findViewById(R.id.activity_cuerpo_humano_j8_imagebtn_regresar);
        btn_help = (ImageButton) findViewById(R.id.activity_cuerpo_humano_j8_imagebtn_help);
        img_back1 = (ImageView) findViewById(R.id.background1);
        
       img1 = (ImageView) findViewById(R.id.activity_j7_img1);
        img2 = (ImageView) findViewById(R.id.activity_j7_img2);
        img3 = (ImageView) findViewById(R.id.activity_j7_img3);
        img4 = (ImageView) findViewById(R.id.activity_j7_img4);
        tv_objeto = (TextView) findViewById(R.id.activity_j7_tv_objeto);
        
        // Only widths 800 to 939 px get these fixed sizes; other screens keep the sizes from the
        // layout.
        if(deviceWidht >=800 && deviceWidht<=939){
        tv_objeto.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
        tv_combo.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
		tvGeneral.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
      		}
        
    
   
        
    	   // Both branches run the same three setup calls, so a recreated activity deals a new
    	   // turn and does not read the saved Bundle back.
    	   if (savedInstanceState != null){
    		   cargar_medallas();
       		   algoritmo();
       		   create_animation();
       		
           }else{
        	   cargar_medallas();
        	     algoritmo();
                  create_animation(); 
           }
       // All four image listeners share this logic for their slot. A hit raises combo, adds 2
       // seconds to the countdown and deals the next turn. A miss costs a life, and the miss that
       // empties the lives ends the round.
       img1.setOnClickListener(new OnClickListener()
        {            @Override
                     public void onClick(View v) 
                     {  
       	
        	            // valor already holds the organ index, so it is compared with the organ
        	            // shown in slot 0, not with the slot number.
        	            if(valor == cards[0])
                         {
                    	 Log.e("Correcto", "Correcto");
                    	 combo = combo +1;
     	        	tv_combo.setText("Combo\n"+combo);
     	        	
     	       if(tiempo2 !=null)
     	       {
     	        	
     	       sp.play(nota_bien,1,1,0,0,1);	 
     	        
     	    
                 // The running timer is cancelled before being replaced; otherwise both would keep
                 // ticking and both could reach onFinish.
                 tiempo2.cancel();
                 // Se suman 2 segundos al tiempo restante
                 pStatusGeneral = pStatusGeneral*1000 + 2000;
                 Log.e("pStatus","pStatus: "+pStatusGeneral);
                 if(pStatusGeneral > 60000){
                	 pStatusGeneral = 60000;
                 }
                 // Example: with 7.9 s left, onTick stored 7, so the new timer runs 9000 ms and
                 // the fraction is dropped. With 59 s left, 61000 is cut to 60000.
                 tiempo2 = new Tiempo(pStatusGeneral,100);
                 tiempo2.start();
                
                
                // Dealing after the restart changes valor and cards, so the next tap is judged
                // against the new turn.
                algoritmo();
     	        	 
     	       }
     	      
                         }
     	        	
     	           else
     	            {
     	             Log.e("Incorrecto", "Incorrecto");
     	             
    	    		   vidas = vidas -1;
       	        	   sp.play(nota_mal,1,1,0,0,1);
       	        	   
       	        	   // The countdown is stopped before choosing an ending so its onFinish cannot
       	        	   // open a second end dialog.
       	        	   if(vidas  == 0){
       	        		
       	        		 if(tiempo2 !=null)
     	    	    	   {
     	        			tiempo2.cancel();
     	    	    	   }
       	        		 
       	        		 
       	        		 
       	        		 
       	        		 // Running out of lives is still graded when combo is above 10. At 10 or
       	        		 // less, perdiste2 records the play before the losing dialog opens.
       	        		 if(combo <= 10){
       	        			 
       	        	      perdiste2();
       	        		 sp.play(nota_perdiste,1,1,0,0,1);
       	        		 
       	        		 dialog_perdiste();
       	        		 }
       	        		 else{
       	        			 sp.play(nota_ganaste,1,1,0,0,1);
       	        			 dialog_calificacion();
       	        		 }
       	        	   }
     	        	 
     	        	
     	     
                  }
     	        }
    
        });
        
        //---------------------------------------------------------------------------------------------------------
        img2.setOnClickListener(new OnClickListener()
        {public void onClick(View v) 
        { 
        	
        	    // Same test for the second shown organ, cards[1].
        	    if(valor == cards[1])
             {
        		    
                                              
                   sp.play(nota_bien,1,1,0,0,1);
               	   Log.e("Correcto", "Correcto");
               	   
               	  combo = combo +1;
               	  tv_combo.setText("Combo\n"+combo);
               	  
                   if(tiempo2 !=null){
              
                	   tiempo2.cancel();
                	   pStatusGeneral = pStatusGeneral*1000 + 2000;
                	   Log.e("pStatus","pStatus: "+pStatusGeneral);
                	   if(pStatusGeneral > 60000){
                		   pStatusGeneral = 60000;
                	   }
                	   tiempo2 = new Tiempo(pStatusGeneral,100);
                	   tiempo2.start();
                       
                       algoritmo();
                       
                      
                   }
                
                 
			
             }
	        else
	        {
        	   sp.play(nota_mal,1,1,0,0,1);
        	   Log.e("Incorrecto", "Incorrecto");
	    		  vidas = vidas -1;
	    		
   	        	   if(vidas  == 0){
	        		
	        		 if(tiempo2 !=null)
	    	    	   {
				          tiempo2.cancel();
	    	    	    }
	        		 
	        		 if(combo <= 10){
	        			 
	        		 perdiste2();
	       	    	   sp.play(nota_perdiste,1,1,0,0,1);
	        		 dialog_perdiste();
	        		 }
	        		 else{
	        			 sp.play(nota_ganaste,1,1,0,0,1);
	        			 dialog_calificacion();
	        		 }
	        	   }
	         }
	        }
   
});
        
        //---------------------------------------------------------------------------------------------------------------
        img3.setOnClickListener(new OnClickListener()
        {public void onClick(View v) 
        { 
        	
        	    // Same test for the third shown organ, cards[2].
        	    if(valor == cards[2])
                {
           	   sp.play(nota_bien,1,1,0,0,1);
           	   Log.e("Correcto", "Correcto");
           	   combo = combo +1;
          	   tv_combo.setText("Combo\n"+combo);
           	   
            if(tiempo2 !=null)
        		    {
        	 tiempo2.cancel();
        	 pStatusGeneral = pStatusGeneral*1000 + 2000;
        	 Log.e("pStatus","pStatus: "+pStatusGeneral);
        	 if(pStatusGeneral > 60000){
        		 pStatusGeneral = 60000;
        	 }
        	 tiempo2 = new Tiempo(pStatusGeneral,100);
        	 tiempo2.start();
            
             algoritmo();
        		    }
           
        		
			
        }
        
	        else
	        {
        	   sp.play(nota_mal,1,1,0,0,1);
        	   Log.e("Incorrecto", "Incorrecto");
	    		  vidas = vidas -1;
    	        	   
    	        	   if(vidas  == 0){
    	        		
    	        		 if(tiempo2 !=null)
    	        		   {
    	        			 tiempo2.cancel();
    	        		   }
    	        		 
    	        		 if(combo <= 10){
    	        	      	
    	        		 sp.play(nota_perdiste,1,1,0,0,1);
    	        		 dialog_perdiste();
    	        		perdiste2();
    	        		
    	        		 }
    	        		 else{
    	        			 sp.play(nota_ganaste,1,1,0,0,1);
    	        			 dialog_calificacion();
    	        		 }
    	        	   }
	         }
	        
        }
        }
   
);
        //-------------------------------------------------------------------------------------------------------------------
        
        img4.setOnClickListener(new OnClickListener()
        {public void onClick(View v) 
        { 
        
        	    // Same test for the fourth shown organ, cards[3].
        	    if(valor == cards[3])
                {
           	   sp.play(nota_bien,1,1,0,0,1);
           	   Log.e("Correcto", "Correcto");
           	 combo = combo +1;
         	 tv_combo.setText("Combo\n"+combo);
           	   
            if(tiempo2 !=null)
        		    {
        	 tiempo2.cancel();
        	 pStatusGeneral = pStatusGeneral*1000 + 2000;
        	 Log.e("pStatus","pStatus: "+pStatusGeneral);
        	 if(pStatusGeneral > 60000){
        		 pStatusGeneral = 60000;
        	 }
        	 tiempo2 = new Tiempo(pStatusGeneral,100);
        	 tiempo2.start();
            
             algoritmo();
        		    }
           
        		
			
        }
        
	        else
	        {
        	   sp.play(nota_mal,1,1,0,0,1);
        	   Log.e("Incorrecto", "Incorrecto");
	    		  vidas = vidas -1;
    	        	   
    	        	   if(vidas  == 0){
    	        		
    	        		 if(tiempo2 !=null)
    	        		   {
    	        			 tiempo2.cancel();
    	        		   }
    	        		 
    	        		 if(combo <= 10){
    	        			 
    	        		 dialog_perdiste();
    	        		 sp.play(nota_perdiste,1,1,0,0,1);
    	        		perdiste2();
    	        		
    	        		 }
    	        		 else{
    	        			 sp.play(nota_ganaste,1,1,0,0,1);
    	        			 dialog_calificacion();
    	        		 }
    	        	   }
	         }
	        
        }
        }
   
);
       
        //Regresar al menu principal
        btn_regresar.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				// Stops the countdown before leaving so onFinish cannot fire and open an end
				// dialog. This exit saves no medals and counts no play.
				if(tiempo2 !=null){
				 tiempo2.cancel();
				}
				sp.release();
				 finish();
			}
		});
        
        //Ayuda
        btn_help.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				
				dialog_ayuda();
			}
		});
    
    
      
    }//Cierre del onCreate
    /**
     * Deals one turn: fills cards with 0 to 8, shuffles it, shows the organs at cards[0..3] and
     * picks one of those four as the asked-for name. Example: if the shuffle gives cards
     * 5,2,8,0,... and the draw below is 2, the label shows Objeto1[8], "Páncreas", valor becomes
     * 8, and only img3 matches.
     */
    public void algoritmo()
    {
    	  Random rand = new Random();

          // Chooses Img1 or Img2. Both hold the same drawables in the same order, so the images
          // shown depend only on cards.
          int v = rand.nextInt(2);
          try {
          
          Random rgen = new Random();
          // Resetting to 0..8 first makes the shuffle produce a permutation, so the four shown
          // organs are always distinct.
          for (int i = 0; i < cards.length; i++ ){
            cards[i] = i; 
          }
          
          // Each position i swaps with a position in 0 to 8 drawn independently.
          for (int i = 0; i < cards.length; i++ ){
              int randomPosition = rgen.nextInt(cards.length);
              int temp = cards[i];
              cards[i] = cards[randomPosition];
              cards[randomPosition] = temp;
          }
          }catch(Exception e){
      	    Log.e("Error","Error" +e);
          }
          
          if(v == 0){
         
          img1.setImageResource(Img1[cards[0]]);
          img2.setImageResource(Img1[cards[1]]);
          img3.setImageResource(Img1[cards[2]]);
          img4.setImageResource(Img1[cards[3]]);
          }
          if(v == 1){
              img1.setImageResource(Img2[cards[0]]);
              img2.setImageResource(Img2[cards[1]]);
              img3.setImageResource(Img2[cards[2]]);
              img4.setImageResource(Img2[cards[3]]);
              }
           
              // Draws a slot from 0 to 3, so the asked-for organ is always one of the four on
              // screen.
              valor = new Random().nextInt(4);// Numero random
            Log.e("Valor random","Valor random img" +valor);          
         String texto = Objeto1[cards[valor]]; 
        tv_objeto.setText(""+texto); 
        // From here valor holds an organ index, the same kind of value the listeners compare with
        // cards[n].
        valor = cards[valor];
        Log.e("Valor random","Valor carta" +valor);
        Log.e("Valor random","Valor carta" +valor);
        
       
     

    }
   
  
    
    /**
     * Loads the anim resource and starts it on the background image; onCreate calls it once.
     */
    public void create_animation(){
    //Animacion para la imagen de fondo
     	Animation animation1 = AnimationUtils.loadAnimation(this,R.anim.animation_1);
     	img_back1.setAnimation(animation1);
     	img_back1.startAnimation(animation1);
      //--------------------------------------------------------------------------------------
    }
    
    /**
     * Shows the instructions and pauses the round. The countdown is cancelled while the dialog is
     * open and rebuilt from pStatusGeneral when the accept button is tapped.
     */
    public  void dialog_ayuda(){
    	 AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		 LayoutInflater inflater = this.getLayoutInflater();
		 View dialogView;
		 // Widths 800 to 959 px get the smaller layout and 22 sp text; other widths use 30 sp.
		 if(deviceWidht >=800 && deviceWidht<=959){
			 dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda_480, null);
		 }else{ 
		 dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda, null);
		 }
		 dialogBuilder.setView(dialogView);
		 JustifiedTextView Instruc = (JustifiedTextView) dialogView.findViewById(R.id.activity_dialog_descripciones);
		 Button Btn_aceptar1 = (Button) dialogView.findViewById(R.id.activity_dialog_descripciones_btn_aceptar);
		 
		 final AlertDialog alertDialog = dialogBuilder.create();
		 //-------------------------------------------------------------------------------
		 alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		 alertDialog.show();
		 // Not cancelable, so the only way out is the button that restarts the timer.
		 alertDialog.setCancelable(false);
		 //------------------------------------------------------------------------------- 
		
		 if(deviceWidht >=800 && deviceWidht<=959){
    		 Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
    		 }else{
    		 Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
    		 }
		 Instruc.setLineSpacing(0);
		 Instruc.setMeasuredDimentions(0, 10, 0);
		 Instruc.setAlignment(Paint.Align.LEFT);
		 Instruc.setText(
					
						 "Busca entre todas las cartas la pareja correcta," +
						 " tienes que apresurarte porque el tiempo se acaba !");
			
		 // pStatusGeneral keeps the last whole second reported by onTick, so the round resumes
		 // from there.
		 if(tiempo2 !=null){
				tiempo2.cancel();
				}
		  Btn_aceptar1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				
				// Example: paused with 12.6 s left, the round resumes with 12000 ms.
				tiempo2 = new Tiempo(pStatusGeneral*1000,100);
				  tiempo2.start();
			}
		});
    }
    
    //Cuando se regresa y pierde en foco
	 protected void onStop() {
	 	// Cancels the countdown while the screen is hidden; onResume starts a new one from
	 	// time_resume.
	 	Log.e("On Stop","On Stop");
	 	try{
	 	tiempo2.cancel();
	 	}catch (Exception e) {
	 		Log.e("error Stop","error stop"+e);
	 	}
	 	super.onStop();
	 	
	 }
	 
	protected void onResume() {
		try{
		  Log.e("Tiempo resume","Tiempo resume"+time_resume);
		  // Cancelling first leaves only the countdown started below running.
		  tiempo2.cancel();
		  // Restarts from time_resume, which stays 10000 until onSaveInstanceState first stores
		  // the remaining time. onResume also runs right after onCreate, so this is where the
		  // first countdown starts. A game that has ended starts none.
		  if(!juego_terminado){
		  tiempo2 = new Tiempo(time_resume,100);
		  tiempo2.start();
		  }
		}
		catch(Exception e){
			Log.e("error Stop","error stop"+e);
		}
		super.onResume();
	}
	 
protected void onSaveInstanceState(Bundle outState) {
	// Converts the remaining whole seconds to milliseconds for this instance's next onResume; for
	// example, 23 s left gives 23000.
	time_resume = pStatusGeneral;
	time_resume=time_resume*1000;
	Log.e("Save Instance","time save : "+time_resume);
	super.onSaveInstanceState(outState);
}
	
//Programar la tecla regresar del telefono.
public boolean onKeyDown(int keyCode, KeyEvent event){
	
	Log.e("key code","key code"+event.getKeyCode());
	
	// Back ends the activity the same way as the return button: stop the timer, free the sounds,
	// then finish.
	if(keyCode == KeyEvent.KEYCODE_BACK){
		 //btn_regresar de la imagen
		if(tiempo2 !=null){
		 tiempo2.cancel();
		}
		sp.release();
		 finish();
	}else{
		return super.onKeyDown(keyCode, event); //para todos los demás
	}

	return super.onKeyDown(keyCode, event); // con esto simula el comportamiento normal del boton
	
	
}

//otro forma de regresar a la pantalla principal
public void onBackPressed() {
	// Same steps as the return button, followed by the default back handling.
	if(tiempo2 !=null){
		 tiempo2.cancel();
		}
	sp.release();
	 finish();
	super.onBackPressed();
}

 //Dialog cuando perdiste
    public void dialog_perdiste(){
 	   // Losing dialog, not cancelable, so the player must choose retry or exit. Retry starts a
 	   // new instance of this activity and finishes this one, so the new round begins from the
 	   // field defaults: 5 lives, combo 0 and 10000 ms.
 	   AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
	   LayoutInflater inflater = this.getLayoutInflater();
	   View dialogView;
	   dialogView = inflater.inflate(R.layout.dialog_perdiste_sd, null);
	   dialogBuilder.setView(dialogView);
	   ImageButton btn_otravez = (ImageButton) dialogView.findViewById(R.id.btn_refresh);
	   Button btn_exit = (Button) dialogView.findViewById(R.id.activity_j4_dialog_btn_salir);
	  
	   final AlertDialog alertDialog = dialogBuilder.create();
	    //-------------------------------------------------------------------------------
	    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    alertDialog.show();
	    alertDialog.setCancelable(false);
	   
	
	   btn_otravez.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			alertDialog.dismiss();
			// Sounds are released before the restart because this instance is finished right
			// after.
			sp.release();
			
			Intent intent = new Intent(Sistema_Digestivo_N7.this,Sistema_Digestivo_N7.class);
			startActivity(intent);
			finish();
			
		}
	});
	    btn_exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				sp.release();
				finish();			
			}
		});
	    
	    
   
    
}	

    /**
     * Grades a round that ended with combo above 10 and records it. Stars and medal flags follow
     * combo: 11 to 49 gives one star and bronze, 50 to 99 two stars plus silver, 100 or more three
     * enlarged stars plus gold. The play count rises by one, platinum flags are set only on plays
     * 25, 50 and 100, and dar_medallas saves the result.
     */
    public void dialog_calificacion()
	 {
		   AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		   LayoutInflater inflater = this.getLayoutInflater();
		   View dialogView;
		   if(deviceWidht >=800 && deviceWidht<=939){
			   dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd_480px, null);	
		   }else{
		   dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd, null);
		   }
		   dialogBuilder.setView(dialogView);
		   
		   Button btn_exit1 = (Button) dialogView.findViewById(R.id.cuerpo_humano_btn_circle_exit);
		   ImageButton btn_continuar1 = (ImageButton) dialogView.findViewById(R.id.cuerpo_humano_btn_circle_continuar);
		   ImageView Estrella1 = (ImageView) dialogView.findViewById(R.id.estrella1);
		   ImageView Estrella2 = (ImageView) dialogView.findViewById(R.id.estrella2);
		   ImageView Estrella3 = (ImageView) dialogView.findViewById(R.id.estrella3);
		    
		    final AlertDialog alertDialog = dialogBuilder.create();
		    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		   
		    alertDialog.setCancelable(false);
		    alertDialog.show();
		   
		    
		    // On 800 to 939 px screens the dialog window is set to 800 by 400 px and centered.
		    if(deviceWidht >=800 && deviceWidht<=939){
		       alertDialog.getWindow().setLayout(800, 400);
			   alertDialog.getWindow().setGravity(Gravity.CENTER);
			   }
		    // The stars fade in one after another, with start delays of 1000, 1500 and 2000 ms.
		    if(combo >= 100){
		    	Estrella1.setVisibility(ImageView.VISIBLE);
		    	Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1000).scaleX(1.2f).scaleY(1.2f).start();
		    	Estrella2.setVisibility(ImageView.VISIBLE);
		    	Estrella2.animate().setDuration(1000).alpha(1).setStartDelay(1500).scaleX(1.2f).scaleY(1.2f).start();
		    	Estrella3.setVisibility(ImageView.VISIBLE);
		    	Estrella3.animate().setDuration(1000).alpha(1).setStartDelay(2000).scaleX(1.2f).scaleY(1.2f).start();
		    	
		    	iBronce=1;
		    	iPlata=1;
		    	iOro=1;
		    	
		    }if(combo >= 50 && combo<=99){
		    	Estrella1.setVisibility(ImageView.VISIBLE);
		    	Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1000).start();
		    	Estrella2.setVisibility(ImageView.VISIBLE);
		    	Estrella2.animate().setDuration(1000).alpha(1).setStartDelay(1500).start();

		    	iBronce=1;
		    	iPlata=1;
		    }
		    if(combo >=11 && combo<=49){
		    	Estrella1.setVisibility(ImageView.VISIBLE);
		    	Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1000).start();
		    	
		    	iBronce=1 ;
		    }
		    //medallas platino
		    iVecesjugada++;
		    if(iVecesjugada == 25){
		    	iPlatino1=1;
		    }
		    if(iVecesjugada == 50){
		    	iPlatino2=1;
		    }
		    if(iVecesjugada == 100){
		    	iPlatino3=1;
		    }
		   
		    // Marks the round over before saving, so onResume will not restart the timer behind
		    // the dialog.
		    juego_terminado = true;
		    dar_medallas();
		    //-------------------------------------------------------------------------------
		    btn_exit1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					sp.release();
					finish();			
				}
			});
		    btn_continuar1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					sp.release();
				
					// Continue starts a fresh instance of this activity, so a new round begins
					// with default fields.
					Intent intent = new Intent(Sistema_Digestivo_N7.this,Sistema_Digestivo_N7.class);
					startActivity(intent);
					finish();
					
				}
			});
		    
	   }
  
 //Time function 
 public class Tiempo extends CountDownTimer {
         
        /**
         * Countdown that drives the round. Each 100 ms tick shows the whole seconds left, moves
         * the progress bar and stores those seconds in pStatusGeneral, which the rest of the
         * activity uses to rebuild the timer.
         */
        public Tiempo(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
               
        }

        public void onTick(long millisUntilFinished) 
        {
        	// Integer division truncates, so 9.95 s left shows as 9.
        	tvGeneral.setText("Tiempo Restante: " + millisUntilFinished / 1000);
        
        	Bar1.setProgress((int) (millisUntilFinished / 1000));
        	// The secondary progress stays one step ahead of the primary value.
        	Bar1.setSecondaryProgress(((int) (millisUntilFinished / 1000))+1);
        	// Refreshed only on ticks, so it drops the fractional second and lags the real time by
        	// up to one tick.
        	pStatusGeneral= (int) millisUntilFinished/1000;
        	
        }

        /**
         * Running out of time ends the round with the same threshold as losing all lives: combo 10
         * or less loses, higher is graded. No sound is played on this path.
         */
        public void onFinish() 
        {
        	
        	cancel();
        	
        	Log.e("PErdiste","PErdiste"); 
           
        	if(combo <= 10)
        		{
        	 perdiste2();
           dialog_perdiste();
          
        		}else{
        	 dialog_calificacion();
         
        		}
        	
        }
  }
 
 //Cargar medallas guardadas
 public void cargar_medallas(){
	 // Reads each stored medal value and this level's play count from the "medallero" preferences,
	 // with "0" as the default. It must run before dar_medallas, which calls equals on these
	 // strings.
	 pref = getSharedPreferences("medallero", Context.MODE_PRIVATE);  
	    pref.edit();
	    
	    //Lectura de los datos
	    mBronce=pref.getString("sd_36", "0");//sd_36 num de la medalla
	    
	    mPlata=pref.getString("sd_37", "0");
	    mOro=pref.getString("sd_38", "0");
	    mPlatino1=pref.getString("sd_39", "0");
	    mPlatino2=pref.getString("sd_40", "0");
	    mPlatino3=pref.getString("sd_41", "0");
	    mBlanco=pref.getString("sd_42", "0");

	    mVecesjugada=pref.getString("sd_veces_jugadas_n7", "0");


    	Log.e("Medalla","Medalla 1: "+mBronce);
    	Log.e("Medalla","Medalla 1: "+mPlata);
    	Log.e("Medalla","Medalla 1: "+mOro);
    	Log.e("Medalla","Medalla 1: "+mPlatino1);
    	Log.e("Medalla","Medalla 1: "+mPlatino2);
    	Log.e("Medalla","Medalla 1: "+mPlatino3);
    	Log.e("Medalla","Medalla 1: "+mBlanco);
    	Log.e("Veces jugada","Veces jugada: "+mVecesjugada);
 
 // The count is stored as a string, so it is parsed back here; dar_medallas writes it from an int.
 iVecesjugada = Integer.valueOf(mVecesjugada);
 }
 
 //Guardar medallas
 public void dar_medallas(){
	 // Writes the play count and any medal earned this round. A medal key is written as "1" only
	 // when its flag is 1 and the value read at load time is still "0", so a medal is set once and
	 // never cleared. Platinum keys also need the play count to be exactly 25, 50 or 100 at this
	 // call. commit writes synchronously before returning.
	 pref = getSharedPreferences("medallero", Context.MODE_PRIVATE);  
	    SharedPreferences.Editor editor = pref.edit();
	    mVecesjugada =String.valueOf(iVecesjugada);
	    editor.putString("sd_veces_jugadas_n7",mVecesjugada);
	  
	    if(!mBronce.equals("0")&& iBronce == 1){
	    	
	    }else{
	    	if(iBronce == 1){
	    		editor.putString("sd_36", "1");
	    		Log.e("Medalla Bronce Otorgada",""+iBronce);
	    	}
	    	
	    }if(!mPlata.equals("0") && iPlata == 1){
	    	
	    }else{
	    	if(iPlata == 1){
	           editor.putString("sd_37", "1");
	           Log.e("Medalla Plata Otorgada",""+iPlata);
	    	}
	    }if(!mOro.equals("0") && iOro == 1){
	    	
	    }else{
	    	if(iOro == 1){
	    		editor.putString("sd_38", "1");
	    		Log.e("Medalla Oro Otorgada",""+iOro);
	    	}	
	    }if(iVecesjugada == 25 && !mPlatino1.equals("0") && iPlatino1 == 1){
	    	
	    }else{
	    	if(iVecesjugada == 25 && iPlatino1 == 1){
	    		editor.putString("sd_39", "1");
	    		Log.e("Medalla Platino 1 Otorgada",""+iPlatino1);
	    	}	
	    }if(iVecesjugada == 50 && !mPlatino2.equals("0") && iPlatino2 == 1){
	    	
	    }else{
	    	if(iVecesjugada == 50 && iPlatino2 == 1){
	    	  editor.putString("sd_40", "1");
	    	  Log.e("Medalla Platino 2 Otorgada",""+iPlatino2);
	    	}	
	    }if(iVecesjugada == 100 && !mPlatino3.equals("0") && iPlatino3 == 1){
	    	
	    }else{
	    	if(iVecesjugada == 100 && iPlatino3 == 1){
	    		editor.putString("sd_41", "1");
	    		Log.e("Medalla Platino 3 Otorgada",""+iPlatino3);
	    	}	
	    }if(mBronce.equals("1") && mPlata.equals("1") && mOro.equals("1") && mPlatino1.equals("1") && mPlatino2.equals("1")&& mPlatino3.equals("1") ){
	    	editor.putString("sd_42", "1");
	    	Log.e("Medalla Blanca Otorgada",""+iBlanco);
	    	
	    	 
	    }
	   editor.commit();
	 //----------------------------------------------------------------------------------  
 }
 
 /**
  * Records a lost round: counts the play, sets platinum flags at exactly 25, 50 or 100 plays,
  * marks the game over and saves through dar_medallas. No bronze, silver or gold flags are set on
  * this path.
  */
 public void perdiste2()
 {
	 iVecesjugada++;
	 if(iVecesjugada == 25){
	    	iPlatino1=1;
	    }
	    if(iVecesjugada == 50){
	    	iPlatino2=1;
	    }
	    if(iVecesjugada == 100){
	    	iPlatino3=1;
	    }
	    juego_terminado = true;
	    dar_medallas();
 }
 
//Metodo para Publicidad de facebook
 public void  publicidad_fb(){
	 // Picks one of two placement ids at random. The listener shows the interstitial as soon as it
	 // loads and destroys it when it is clicked.
	 Random random = new Random();
	 int val = random.nextInt(2);
	 if(val==0){
		 interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID_1");
		Log.e("Ads Facebook","ADS 1");
	 }
	 if(val==1){
		 interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID_2");
		  Log.e("Ads Facebook","ADS 2");
	 }
	 
	 interstitialAd.setAdListener(new InterstitialAdListener() {
		
		@Override
		public void onInterstitialDisplayed(Ad ad) {
			
		}
		
		@Override
		public void onInterstitialDismissed(Ad ad) {
			Log.e("close","close");
		}
		
		@Override
		public void onError(Ad ad, AdError adError) {
			Log.e("error","error");
		}
		
		@Override
		public void onAdLoaded(Ad ad) {
			Log.e("cargado","cargado");
			  interstitialAd.show();
		}
		
		@Override
		public void onAdClicked(Ad ad) {
			Log.e("click","click");
			 interstitialAd.destroy();
		}
		
		@Override
		public void onLoggingImpression(Ad ad) {
			Log.e("con logging impression","on logging impresison");
		}
	});
    
 // Loading starts after the listener is attached, so the listener receives onAdLoaded for this
 // request.
 interstitialAd.loadAd();
	 
 }
 
 //Liberar la publicidad al destruir la actividad
 protected void onDestroy() {
	 // Frees the ad object, if one was created, and the sound pool when the activity is destroyed.
	 if (interstitialAd != null) {
	       interstitialAd.destroy();
	 	}
	 sp.release();
	 super.onDestroy();
}
 
}
