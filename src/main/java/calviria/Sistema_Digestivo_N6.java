/*
 * Runs a drag-and-drop labelling game for seven mouth parts. onCreate picks a layout by screen
 * width, records where each grey target and coloured label starts, and installs touch listeners
 * that move the labels and judge each drop against its target. A correct drop snaps the label into
 * place and marks it; a wrong one sends it back and costs one of five lives. Winning or losing
 * opens a dialog, raises the play count, sets medal flags and writes them to shared preferences. A
 * toggle button swaps the drag listeners for click listeners that show each label's description,
 * and an interstitial ad is loaded at start.
 */
package calviria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mathed.calviria.R;

import fuente.JustifiedTextView;

import java.util.Random;

public class Sistema_Digestivo_N6 extends Activity {
	ImageButton btn_ayuda,btn_regresar;
	ImageButton BtnActivarDescripciones;
	
    private InterstitialAd interstitialAd;
	
	//Variables for sound
		SoundPool sp;
		/**
		 * Sample ids returned by SoundPool.load; each later sp.play call uses one of them to pick
		 * its sound.
		 */
		int 
		nota_mal=0,nota_bien=0,nota_ganaste=0,nota_perdiste=0;
	//End Variables Sound 
		//Variables Dialog Diccionario 
		int ItemDiccionario=-1;
		//End Variables Dialog
		
		int boleano_touch=1;
		/*Contadores de respuestas*/
		int[] bol_acertado={0,0,0,0,0,0,0}; 
		/*variables de uso general**/
		int Vidas =5,id=-1;
		/******************************************/
		
		/* Variables para el uso de los textView*/
		int textos=7;//n = número de textview's
		/**
		 * The arrays are paired by index: the label tv_color[i] is correct only on the target
		 * tv_gris[i], and each label's view id is set to i so listeners can recover that index.
		 */
		TextView tv_gris[] = new TextView[textos];
		TextView tv_color[] = new TextView[textos];
		
		/**
		 * Left and top margins of each grey target as read from the layout, in pixels; every drop
		 * is judged against these.
		 */
		float X_gris[ ]=new float[textos];
		float Y_gris[ ]=new float[textos];
		
		/**
		 * Starting margins of each coloured label, used to send a wrongly dropped label back to
		 * where it began.
		 */
		float X_color[ ]=new float[textos];
		float Y_color[ ]=new float[textos];
		
		//Touch y demas
		  private int xDelta;
		  /**
		   * Offset between the finger's raw screen position and the label's margins at
		   * ACTION_DOWN, so the label keeps the same grip point while dragged; all seven listeners
		   * share these two fields.
		   */
		  private int yDelta;
		  /**
		   * Frame that holds the labels; it is invalidated after every touch event so the moved
		   * label is redrawn.
		   */
		  private ViewGroup marco;
		/******************************************/
		/*Standar Variables */
		   int deviceWidht,deviceHeigth;
	         DisplayMetrics dm;
	         int w;
	         int h;
		/********************/ 
	         SharedPreferences pref;
	         
	         /**
	          * Stored medal values are the strings "0" or "1", and the play count is a decimal
	          * string; all are read once in cargar_medallas and compared in dar_medallas.
	          */
	         String mBronce,mPlata,mOro,mPlatino1,mPlatino2,mPlatino3,mBlanco,mVecesjugada;
	         /**
	          * Flags set to 1 when the current game earns a medal, plus the play count as an int
	          * that game ends increment.
	          */
	         int iBronce,iPlata,iOro,iPlatino1,iPlatino2,iPlatino3,iBlanco,iVecesjugada; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before any content view is set, and resolution sets it
		// later in this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        
        //Ads
        publicidad_fb();
        
        /*Load sounds*/
      	 sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);//Capacidad=8 streams
      			// Each load returns a sample id that sp.play needs later; the last argument is the
      			// load priority.
      			nota_mal=sp.load(this,R.raw.mal, 1);
      			nota_bien=sp.load(this,R.raw.bien, 1);
      			nota_ganaste=sp.load(this,R.raw.ganaste, 1);
      			nota_perdiste=sp.load(this,R.raw.fin_del_juego, 1);
				/*End Loading Sounds*/
		   						
				/*Inicio Standar*/
				
				   dm = getResources().getDisplayMetrics();
				       // deviceWidht and w hold the same pixel width: w picks the screen layout,
				       // and deviceWidht picks the compact dialog layouts.
				       deviceWidht = dm.widthPixels;
				       deviceHeigth = dm.heightPixels;
				       w=dm.widthPixels;
						h=dm.heightPixels;
				       Log.e("W & H"," W: "+w+ " H: "+h);
				       
				       // The stored play count is read before a game can end and increment it.
				       cargar_medallas();
				       
				       // Order matters: resolution sets the content view so that init's
				       // findViewById calls find the views, and cargar_textos_coordenadas needs
				       // those filled arrays and must read the margins before any drag changes
				       // them.
				       resolution();
				       init();
				       cargar_textos_coordenadas();
				       
				       /*btn_ayuda init*/
				       btn_ayuda=(ImageButton)findViewById(R.id.cuerpo_j1_btn_help);
				       btn_regresar=(ImageButton)findViewById(R.id.cuerpo_j1_btn_back);
				       BtnActivarDescripciones=(ImageButton)findViewById(R.id.btn_activar);
				       
				       // The screen starts in drag mode (boleano_touch 1), with the button showing
				       // the icon for switching to descriptions.
				       BtnActivarDescripciones.setImageResource(R.drawable.ic_dialog);
				       btn_ayuda.setOnClickListener(new OnClickListener() {
							
							
							public void onClick(View v) {
								dialog_ayuda();
							}
						});
				       /*btn_regresar*/
				       btn_regresar.setOnClickListener(new OnClickListener() {
							
							
							public void onClick(View v) {
								// Sound samples are freed before the activity closes.
								sp.release();
								finish();
							}
						});
				       /*End btn_ayuda init*/
				       
				       /*Alterna entre arrastrar etiquetas y mostrar sus descripciones*/
				          BtnActivarDescripciones.setOnClickListener(new OnClickListener() {
							
							
							public void onClick(View v) {
								// boleano_touch 1 means drag mode and 0 means description mode;
								// each press flips between them.
								if(boleano_touch==1){
									try {
										
										BtnActivarDescripciones.setImageResource(R.drawable.ic_touch);
										
										for(int i=0;i<tv_color.length;i++){
											// Touch listeners are removed first so that a tap is
											// no longer read as a drag.
											tv_color[i].setOnTouchListener(null);
										}
										
										 for(int i=0;i<tv_color.length;i++){
											 // Ids are reset to the array index, so tapping
											 // tv_color[3] sets ItemDiccionario to 3 and the
											 // dialog shows "LABIO SUPERIOR".
											 tv_color[i].setId(i);
								   				  tv_color[i].setOnClickListener(new OnClickListener() {
														
														@Override
														public void onClick(View v) {
															Log.e("Click en ","Click on clickk :  "+v.getId());
															ItemDiccionario=v.getId();
															new_alertdialog();
														}
													});
								   			  }
										 // The mode flag flips only if every listener was
										 // installed without an exception, so a failure leaves the
										 // mode unchanged.
										 boleano_touch=0;
									  }catch (Exception e) {
											Log.e("Error","Error onclick "+e);
										}
								}
								else{
									BtnActivarDescripciones.setImageResource(R.drawable.ic_dialog);
									
									for(int i=0;i<tv_color.length;i++){
							   				  // Click listeners are cleared before the touch
							   				  // listeners return, so a label never responds in
							   				  // both ways.
							   				  tv_color[i].setOnClickListener(null);
							   			  }
									
									 try {
											// Fresh touch listeners are attached; labels keep any
											// position they reached earlier.
											eventos_ontouch();
											boleano_touch=1;
									  } catch (Exception e) {
												Log.e("Error","Error"+e);
									  }
								}
								
							}
						});
		
	}
	
	public void resolution(){
		// Layouts are chosen by pixel-width ranges that do not overlap, so exactly one
		// setContentView call applies; widths under 480 take the 480x800 layout.
		if(w <=  539){setContentView(R.layout.sistema_digestivo_n6_480px_800);}
		if(w >= 540 && w <=  599){setContentView(R.layout.sistema_digestivo_n6_540px_960);}
		if(w >= 600 && w <=  719){setContentView(R.layout.sistema_digestivo_n6_600px_1024);}
		if(w >= 720 && w <=  799){setContentView(R.layout.sistema_digestivo_n6_720px_768px_1024);}
		
		if(w >= 800 && w <= 1079){setContentView(R.layout.sistema_digestivo_n6_800px_1280);}
		if(w >= 1080 && w <= 1199){setContentView(R.layout.sistema_digestivo_n6_1080px_1920);}
		if(w >= 1200 && w <= 1439){setContentView(R.layout.sistema_digestivo_n6_1200px_1920);}
		if(w >= 1440 && w <= 1535){setContentView(R.layout.sistema_digestivo_n6_1440px_2560);}
		if(w >= 1536){setContentView(R.layout.sistema_digestivo_n6_1536px_2048);}
		
		
	}
	public void init(){
		// tv_gris[k] and tv_color[k] come from the ids numbered k+1, which gives the pairing the
		// drop check relies on.
		marco=(ViewGroup)findViewById(R.id.frame_completo2);
 		 tv_gris[0]=(TextView)findViewById(R.id.tv_gris1);
 		 		
 		  tv_gris[1]=(TextView)findViewById(R.id.tv_gris2); 
 		  tv_gris[2]=(TextView)findViewById(R.id.tv_gris3); 
 		  tv_gris[3]=(TextView)findViewById(R.id.tv_gris4); 
 		  tv_gris[4]=(TextView)findViewById(R.id.tv_gris5);
 		  tv_gris[5]=(TextView)findViewById(R.id.tv_gris6);
 		  tv_gris[6]=(TextView)findViewById(R.id.tv_gris7);
 		 
 		  tv_color[0]=(TextView)findViewById(R.id.texto1);
 		  tv_color[1]=(TextView)findViewById(R.id.texto2);
 		  tv_color[2]=(TextView)findViewById(R.id.texto3);
 		  tv_color[3]=(TextView)findViewById(R.id.texto4);
 		  tv_color[4]=(TextView)findViewById(R.id.texto5);
 		  tv_color[5]=(TextView)findViewById(R.id.texto6);
 		  tv_color[6]=(TextView)findViewById(R.id.texto7);
	}
	
	public void cargar_textos_coordenadas(){
		for(int i=0; i<tv_gris.length;i++){
			// The cast requires each view to sit in a FrameLayout, because positions are stored
			// and moved through leftMargin and topMargin.
			FrameLayout.LayoutParams lParamsw = (FrameLayout.LayoutParams) tv_gris[i].getLayoutParams();
			X_gris[i]=lParamsw.leftMargin;
			Y_gris[i]=lParamsw.topMargin;
			Log.e("Coordenadas","X: "+X_gris[i] +" Y: "+Y_gris[i]);
		}
		for(int i=0; i<tv_color.length;i++){
			FrameLayout.LayoutParams lParamsw = (FrameLayout.LayoutParams) tv_color[i].getLayoutParams();
			X_color[i]=lParamsw.leftMargin;
			Y_color[i]=lParamsw.topMargin;
			// The id equals the index, which lets the touch and click listeners index the
			// coordinate, flag and description arrays.
			tv_color[i].setId(i);
			Log.e("Coordenadas","X: "+X_color[i] +" Y: "+Y_color[i]);
		}
		
		try {
			// Drag listeners are installed only after every starting coordinate has been captured.
			eventos_ontouch();
		} catch (Exception e) {
			Log.e("Error","Error");
		}
	}
	/**
	 * Gives each coloured label one listener that handles drag and drop: DOWN records the grip
	 * offset, MOVE sets the margins from the finger, and UP snaps the label to its target or sends
	 * it back and updates lives, flags, sounds and medals.
	 */
	public void eventos_ontouch(){
		/*touch*/
		for(int i=0; i<tv_color.length;i++){
			tv_color[i].setOnTouchListener(new OnTouchListener() {
				
				public boolean onTouch(View view, MotionEvent event) {
					// Raw screen coordinates are used because they don't shift as the view moves
					// under the finger.
					final int X = (int) event.getRawX();
	                final int Y = (int) event.getRawY();
	                /*obtener los ids de cada textView de color*/
	                id=view.getId();
	                
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
	                case MotionEvent.ACTION_DOWN:
	                	FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)view.getLayoutParams();
	                    // Example: a finger at raw X 500 on a label with leftMargin 420 gives
	                    // xDelta 80, so moving the finger to 560 sets leftMargin to 480.
	                    xDelta = X - lParams.leftMargin;
	                    yDelta = Y - lParams.topMargin;
	                    Log.e("GEt id", "ID"+id);

	                    break;
	                case MotionEvent.ACTION_UP:
                		// Xcom and Ycom are the label's margin position at release, in the same
                		// frame as X_gris and Y_gris.
                		float Xcom=X-xDelta;
		                float Ycom= Y-yDelta;
		                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
		                // A drop counts when both axes fall within 50 px of the target: with
		                // X_gris[2] = 300, an Xcom of 340 passes (250–350) and 360 fails.
		                if(Xcom >= X_gris[id]-50 && Xcom <= X_gris[id]+50
		                	&& Ycom >= Y_gris[id]-50 && Ycom <= Y_gris[id]+50){
		        			 layoutParams.leftMargin =(int) X_gris[id];
				             layoutParams.topMargin = (int)Y_gris[id];
	                	 	 // Disabling the label stops its touch listener from being called, so
	                	 	 // a placed label can't be dragged again.
	                	 	 bol_acertado[id]=1;
	                	 	 tv_color[id].setEnabled(false);
	                	 	 sp.play(nota_bien, 1, 1, 0, 0, 1);//Reproducir bien
		                	 /*Ganaste*/
				           
				          if(bol_acertado[0]==1 && bol_acertado[1]==1 && bol_acertado[2]==1 && bol_acertado[3]==1 && bol_acertado[4]==1 && bol_acertado[5]==1 && bol_acertado[6]==1){
			                	 // The win branch runs only when all seven flags are 1, that is,
			                	 // after the last correct drop.
			                	 Log.e("Ganaste","Ganaste");
					             sp.play(nota_ganaste, 1, 1, 0, 0, 1);//Reproducir ganaste
			                	 dialog_calificacion();
				          }
				        }
				        else{
				            /*Aqui la posicion original*/
				             layoutParams.leftMargin =(int) X_color[id];
				             layoutParams.topMargin = (int)Y_color[id];
				             bol_acertado[id]=0;
				             // Each wrong drop costs one life; starting from 5, the fifth miss
				             // brings Vidas to 0 and ends the game.
				             Vidas=Vidas-1;
					             sp.play(nota_mal, 1, 1, 0, 0, 1);//Reproducir mal
				          /*Pierdes*/
				          if(Vidas==0){
				             sp.play(nota_perdiste, 1, 1, 0, 0, 1);//Reproducir perdiste
				        	 // A lost game also counts as a play; the platinum flags are set only
				        	 // when the count lands exactly on 10, 25 or 50.
				        	 iVecesjugada=iVecesjugada+1;
				        	 if(iVecesjugada==10){
				      			iPlatino1=1;
				      		}
				      		if(iVecesjugada==25){
				      			iPlatino2=1;
				      		}
				      		if(iVecesjugada==50){
				      			iPlatino3=1;
				      		}
				      		// Medals and the play count are saved before the loss dialog opens.
				      		dar_medallas();
				              dialog_perdiste();
				          }
				        }
		                // Applies whichever position the branch chose: the snapped target margins
		                // or the starting margins.
		                view.setLayoutParams(layoutParams);
	                    break;
	                case MotionEvent.ACTION_POINTER_DOWN:
	                    break;
	                case MotionEvent.ACTION_POINTER_UP:
	                    break;
	                case MotionEvent.ACTION_MOVE:
	                	FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) view.getLayoutParams();
	                	
	                    layoutParams1.leftMargin = X - xDelta;
	                    layoutParams1.topMargin = Y - yDelta;
	                    layoutParams1.rightMargin = -50;
	                    layoutParams1.bottomMargin = -50;
	                    view.setLayoutParams(layoutParams1);
	                    break;
	                }
	                marco.invalidate();
	                
	                
	                // Returning true consumes the event, so the label keeps receiving the MOVE and
	                // UP events of the same gesture.
	                return true;
				}
			});
		}
	}
	/**
	 * Shows the non-cancelable loss dialog with two buttons: retry opens a new copy of this
	 * activity, and exit closes it.
	 */
	public void dialog_perdiste(){
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_perdiste_sd, null);
		dialogBuilder.setView(dialogView);
		
		ImageButton btn_otravez=(ImageButton)dialogView.findViewById(R.id.btn_refresh);
		Button btn_exit=(Button)dialogView.findViewById(R.id.activity_j4_dialog_btn_salir);
		
		final AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	     alertDialog.show();
	     // Because the dialog can't be cancelled, only its two buttons close it.
	     alertDialog.setCancelable(false);
	     
	     btn_otravez.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View v) {
				alertDialog.dismiss();
				sp.release();
				// The new instance starts with five lives and cleared flags and reads the stored
				// medals again; finish removes this one.
				Intent intent = new Intent(Sistema_Digestivo_N6.this, Sistema_Digestivo_N6.class);
				startActivity(intent);
				finish();	
			}
		});
	     btn_exit.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View v) {
					alertDialog.dismiss();
					sp.release();
					finish();
				}
			});
	
	}
	public void dialog_calificacion(){
		 AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		 LayoutInflater inflater = getLayoutInflater();
		 View dialogView;
		 // Widths from 480 to 539 px get the compact layout; every other width, including those
		 // under 480, uses the standard one.
		 if(deviceWidht >= 480 && deviceWidht <=539){dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd_480px, null);}
		 else{dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd, null);}
	      dialogBuilder.setView(dialogView);
	      /*buttons*/
	      Button btn_exit1 = (Button) dialogView.findViewById(R.id.cuerpo_humano_btn_circle_exit);
	      ImageButton btn_continuar1 = (ImageButton) dialogView.findViewById(R.id.cuerpo_humano_btn_circle_continuar);
	      /*Estrellas*/
	      ImageView Estrella1=(ImageView)dialogView.findViewById(R.id.estrella1);
	      ImageView Estrella2=(ImageView)dialogView.findViewById(R.id.estrella2);
	      ImageView Estrella3=(ImageView)dialogView.findViewById(R.id.estrella3);
	      
	      
	      
	     final AlertDialog alertDialog = dialogBuilder.create();
	     alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	     alertDialog.show();
	     alertDialog.setCancelable(false);
	      
	      // Stars follow the lives left: 5 or 4 give three stars (also scaled to 1.2) and bronze,
	      // silver and gold flags, 3 gives two, and 1–2 gives one. The start delays of 1000, 1500
	      // and 2000 ms show the stars one after another.
	      if(Vidas >=4){
	      	Estrella1.setVisibility(View.VISIBLE);
	 		 Estrella1.animate().setDuration(1000).alpha(1).setStartDelay( 1000).scaleX(1.2f).scaleY(1.2f).start();
	 		Estrella2.setVisibility(View.VISIBLE);
	 		 Estrella2.animate().setDuration(1000).alpha(1).setStartDelay( 1500).scaleX(1.2f).scaleY(1.2f).start();
	 		Estrella3.setVisibility(View.VISIBLE);
	 		 Estrella3.animate().setDuration(1000).alpha(1).setStartDelay( 2000).scaleX(1.2f).scaleY(1.2f).start();
	 		 iBronce=1;
	 		 iPlata=1;
	 		 iOro=1;
	      }
	      
	      if(Vidas==3){
	    	  Estrella1.setVisibility(View.VISIBLE);
	     		 Estrella1.animate().setDuration(1000).alpha(1).setStartDelay( 1000).start();
	     		Estrella2.setVisibility(View.VISIBLE);
	     		 Estrella2.animate().setDuration(1000).alpha(1).setStartDelay( 1500).start();
	     		 iBronce=1;
	     		 iPlata=1;
	      }
	      if(Vidas>=1 && Vidas <=2){
	    	  Estrella1.setVisibility(View.VISIBLE);
	     		 Estrella1.animate().setDuration(1000).alpha(1).setStartDelay( 1000).start();
	     		 iBronce=1;
	      }

	     // A win counts as a play, and the same 10/25/50 thresholds apply as in a loss.
	     iVecesjugada=iVecesjugada+1;
  		if(iVecesjugada==10){
  			iPlatino1=1;
  		}
  		if(iVecesjugada==25){
  			iPlatino2=1;
  		}
  		if(iVecesjugada==50){
  			iPlatino3=1;
  		}
  		dar_medallas();
	      
		 /*OnClick*/
	      btn_exit1.setOnClickListener(new OnClickListener() {
					


				public void onClick(View v) {
					alertDialog.dismiss();
					sp.release();
					finish();
				}
			});
		    btn_continuar1.setOnClickListener(new OnClickListener() {
					
						
					public void onClick(View v) {
						alertDialog.dismiss();
						sp.release();
						// Continue restarts the game the same way as retry in the loss dialog.
						Intent intent = new Intent(Sistema_Digestivo_N6.this, Sistema_Digestivo_N6.class);
						startActivity(intent);
						finish();
						}
				});
	}
	/**
	 * Shows the name and description of the label at ItemDiccionario. The two arrays are parallel
	 * and must stay in the same order as texto1..texto7, because the view's id indexes both.
	 */
	public void new_alertdialog(){
		/*Titulos de cada punto*/
		String[] Parte1={"CAMPANILLA","VELO DEL PALADAR","DIENTES","LABIO SUPERIOR","ENCÍA","LABIO INFERIOR","LENGUA"};
		/*Respuestas de cada enunciado*/
		String[] DiccionarioRespuestas={"Se coordina con el resto del paladar blando separando la cavidad bucal de la nasal impidiendo que la comida o los líquidos lleguen a la nariz durante el vómito.",
										"Ayuda a pasar el bolo alimenticio hacia la faringe.",
										"Ayudan a triturar los alimentos.",
										"Borde superior que compone la parte exterior de la boca, se encuentra debajo de la nariz.",
										"Fibra muscular que cubre y rodea a los dientes.",
										"Borde inferior que compone la parte exterior de la boca y es de menor tamaño.",
										"Órgano muscular que se origina en la base de la boca"};

		
		LayoutInflater inflater=getLayoutInflater();
        View dialoglayout=null;
        if(deviceWidht >= 480 && deviceWidht <=539){dialoglayout=inflater.inflate(R.layout.sistema_digestivo_n2_definiciones_480, null);}
        else{dialoglayout=inflater.inflate(R.layout.sistema_digestivo_n2_definiciones, null);}
        
        
		AlertDialog.Builder builder =new AlertDialog.Builder(this);
		builder.setView(dialoglayout);
		builder.setCancelable(false);
        // builder.show creates and shows the dialog in one call; since it can't be cancelled, only
        // the accept button dismisses it.
        final AlertDialog ad = builder.show();
        
        ImageView imgtipo=(ImageView)dialoglayout.findViewById(R.id.activity_cu_j7_img);
                
        TextView Titulo= (TextView)dialoglayout.findViewById(R.id.activity_dialog_diccionario_text_titulo);
        JustifiedTextView Descripcion=(JustifiedTextView)dialoglayout.findViewById(R.id.cuerpo_humano_texto_diccionario1);
        Button btn_aceptar=(Button)dialoglayout.findViewById(R.id.activity_dialog_diccionario_btn_aceptar);
        Titulo.setText(""+Parte1[ItemDiccionario]);
        // Text is 22 sp on 480–539 px screens and 30 sp everywhere else.
        if(deviceWidht >= 480 && deviceWidht <=539){Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);}
        else{Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);}
        Descripcion.setLineSpacing(0);
        Descripcion.setAlignment(Paint.Align.LEFT);
        Descripcion.setText(""+DiccionarioRespuestas[ItemDiccionario]);
        imgtipo.setImageResource(R.drawable.punto);
        
        
        btn_aceptar.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				ad.dismiss();
				
			}
		});

	}
	public void cargar_medallas(){
		   // Mode 0 is MODE_PRIVATE; the same "medallero" file is written by dar_medallas.
		   pref = getSharedPreferences("medallero", 0);
		   pref.edit();
		   // A key that is missing reads as "0", meaning the medal has not been earned or the game
		   // has never been played.
		   mBronce=pref.getString("sd_29", "0");
		   mPlata=pref.getString("sd_30", "0");
		   mOro=pref.getString("sd_31", "0");
		   mPlatino1=pref.getString("sd_32", "0");
		   mPlatino2=pref.getString("sd_33", "0");
		   mPlatino3=pref.getString("sd_34", "0");
		   mBlanco=pref.getString("sd_35", "0");
		   mVecesjugada=pref.getString("sd_veces_jugadas_n6", "0");
		   
		   Log.e("Medalla","Medalla 1: "+mBronce);
		   Log.e("Medalla","Medalla 1: "+mPlata);
		   Log.e("Medalla","Medalla 1: "+mOro);
		   Log.e("Medalla","Medalla 1: "+mPlatino1);
		   Log.e("Medalla","Medalla 1: "+mPlatino2);
		   Log.e("Medalla","Medalla 1: "+mPlatino3);
		   Log.e("Medalla","Medalla 1: "+mBlanco);
		   
		   Log.e("Veces jugada","Veces jugada: "+mVecesjugada);
		   // If the stored count is not a decimal integer, Integer.valueOf throws
		   // NumberFormatException and onCreate fails.
		   iVecesjugada=Integer.valueOf(mVecesjugada);
	}
	/**
	 * Writes the play count on every call and sets a medal key to "1" only when its stored value
	 * was "0" and this game raised the matching flag.
	 */
	public void dar_medallas(){
		   pref = getSharedPreferences("medallero", 0);
		   SharedPreferences.Editor editor=pref.edit();
		   /*Veces jugadas*/
		   mVecesjugada=String.valueOf(iVecesjugada);
		   
		   editor.putString("sd_veces_jugadas_n6", mVecesjugada);
		   
		// Medals stay earned once set: a key already "1" is never written again, and no branch
		// writes "0".
		if (mBronce.equals("0") && iBronce==1){editor.putString("sd_29", "1");
			Log.e("Medalla Bronce Otorgada",""+iBronce);}
		if (mPlata.equals("0") && iPlata==1){editor.putString("sd_30", "1");
			Log.e("Medalla Plata Otorgada",""+iPlata);}
		if (mOro.equals("0") && iOro==1){editor.putString("sd_31", "1");
			Log.e("Medalla Oro Otorgada",""+iOro);}
		// A platinum medal needs both the flag and the count still equal to its threshold, so it
		// is granted only at the play that reaches 10, 25 or 50.
		if (iVecesjugada==10 && mPlatino1.equals("0") && iPlatino1==1){editor.putString("sd_32", "1");
			Log.e("Medalla Platino 1 Otorgada",""+iPlatino1);}
		if (iVecesjugada==25 && mPlatino2.equals("0") && iPlatino2==1){editor.putString("sd_33", "1");
			Log.e("Medalla Platino 2 Otorgada",""+iPlatino2);}
		if (iVecesjugada==50 && mPlatino3.equals("0") && iPlatino3==1){editor.putString("sd_34", "1");
			Log.e("Medalla Platino 3 Otorgada",""+iPlatino3);}
		// The white medal checks the values read when the activity started, so a medal earned in
		// this game counts toward it only after the values are read again.
		if(mBronce.equals("1") && mPlata.equals("1") && mOro.equals("1") && mPlatino1.equals("1") && mPlatino2.equals("1") && mPlatino3.equals("1")){editor.putString("sd_35", "1");Log.e("Medalla Blanca Otorgada",""+iBlanco);}
		   // commit writes to disk synchronously, and its boolean result is ignored.
		   editor.commit();
	}
	
	
	
	
	
	/**
	 * Opens a non-cancelable instructions dialog sized by the same 480–539 px rule as the other
	 * dialogs; its accept button is the only way to close it.
	 */
	public void dialog_ayuda(){
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView;
		if(deviceWidht >= 480 && deviceWidht <=539){dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda_480, null);}
        else{dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda, null);}
		dialogBuilder.setView(dialogView);
		
		JustifiedTextView Instruc=(JustifiedTextView)dialogView.findViewById(R.id.activity_dialog_descripciones);
		Button Btn_aceptar1=(Button)dialogView.findViewById(R.id.activity_dialog_descripciones_btn_aceptar);
		
		final AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	     alertDialog.show();
	     alertDialog.setCancelable(false);
	     
	     if(deviceWidht >= 480 && deviceWidht <=539){Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);}
         else{Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);}
	     Instruc.setLineSpacing(0);
	     Instruc.setAlignment(Paint.Align.LEFT);
	     Instruc.setText("Arrastra la etiqueta deseada y ubicala en el lugar que le corresponde. Podras conocer las caracteristicas de cada objeto al activar las descripciones y darle click en cualquier objeto");
	     Btn_aceptar1.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		
			Log.e("key code","key code"+event.getKeyCode());
			// Back frees the sounds and finishes; the event is still passed to the superclass
			// afterwards.
			if(keyCode==KeyEvent.KEYCODE_BACK){
				sp.release();
				finish();
			}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Picks one of two ad placements at random, attaches a listener and starts loading the
	 * interstitial.
	 */
	public void publicidad_fb(){
		  Random random = new Random();
		    // nextInt(2) returns only 0 or 1, so exactly one branch assigns interstitialAd before
		    // the listener is set.
		    int val=random.nextInt(2);
		    if(val==0){
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_1");
		Log.e("Ads Facebook","ADS 1");}
		    if(val==1){
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_2");
		Log.e("Ads Facebook","ADS 2");}
		// Set listeners for the Interstitial Ad
		interstitialAd.setAdListener(new InterstitialAdListener() {

			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			public void onInterstitialDismissed(Ad ad) {
				Log.e("close","close");
				// Interstitial dismissed callback
			}

			public void onError(Ad ad, AdError adError) {
				// Ad error callback
				Log.e("error","error");
			}

			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded: show it right away
				Log.e("cargado","cargado");
				// The ad is shown as soon as it finishes loading, even if the game has already
				// started.
				interstitialAd.show();
			}

			public void onAdClicked(Ad ad) {
				Log.e("click","click");
				// The ad object is destroyed as soon as it is clicked.
				interstitialAd.destroy();
				// Ad clicked callback
			}

			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
				Log.e("con logging impression","on logging impresison");
			}
		});

		// Loading runs in the background; the listener callbacks above report the result.
		interstitialAd.loadAd();
	}
	
	@Override
	protected void onDestroy() {
		// The null check protects the destroy call, and the sounds are freed before the activity
		// is torn down.
		if (interstitialAd != null) {
	        interstitialAd.destroy();
	      }
		sp.release();
		super.onDestroy();
	}
}
