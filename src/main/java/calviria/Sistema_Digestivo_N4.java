/*
 * Runs a timed letter-guessing quiz in a fullscreen landscape activity. algoritmoPreguntas picks
 * an entry from the parallel Preguntas and PreguntasRespuestas arrays, shows the question and lays
 * out one hidden tile per answer character. Each letter button either reveals its matching tiles
 * through ganador or costs a life through Vidas. A finished word stops the countdown and opens the
 * star dialog after the two-second TiempoGano; running out of lives or time leads through Tiempo5
 * to the game-over frame. Medal flags and the play count are read from the "medallero" preferences
 * in onCreate and written back by dar_medallas.
 */
package calviria;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mathed.calviria.R;

import fuente.JustifiedTextView;

import java.util.Random;

public class Sistema_Digestivo_N4 extends Activity{
	
	/**
	 * Preferences file "medallero"; both cargar_medallas and dar_medallas reassign it before use,
	 * so neither depends on the other having set it.
	 */
	SharedPreferences pref;
	/**
	 * Heart images that Vidas fades to full opacity as lives are lost: Corazon5 and Corazon6
	 * together on the first miss, then Corazon2, Corazon3, Corazon4, and Corazon1 on the fifth.
	 */
	ImageView img_back1,Corazon1,Corazon2,Corazon3,Corazon4,Corazon5,Corazon6;
	/**
	 * i is a shared scratch index: algoritmoPreguntas and every letter handler walk the answer
	 * with it and set it back to 0 when done, so each walk must start from 0. lenghrespuesta
	 * caches the answer length, and randvalor is the index used in both arrays.
	 */
	int i,lenghrespuesta,randvalor;
	/**
	 * Sound IDs returned by SoundPool.load in onCreate and later passed to sp.play; a field left
	 * at 0 has no sound loaded.
	 */
	int nota_mal=0,
		nota_bien=0,
		nota_ganaste=0,
		nota_perdiste=0,
		nota_reloj=0;
		
	/**
	 * One flag per letter button, set when a press matched at least one tile. Each button is
	 * disabled after its first press, so each flag is checked only once per round to decide
	 * whether that press costs a life.
	 */
	Boolean letterAFound = false,
	letterBFound = false,
	letterCFound = false,
	letterDFound = false,
	letterEFound = false,
	letterFFound = false,
	letterGFound = false,
	letterHFound = false,
	letterIFound = false,
	letterJFound = false,
	letterKFound = false,
	letterLFound = false,
	letterMFound = false,
	letterNFound = false,
	specialLetterFound = false,
	letterOFound = false,
	letterPFound = false,
	letterQFound = false,
	letterRFound = false,
	letterSFound = false,
	letterTFound = false,
	letterUFound = false,
	letterVFound = false,
	letterWFound = false,
	letterXFound = false,
	letterYFound = false,
	letterZFound = false,
	spaceFound = false;
	
	/**
	 * Sound pool shared by ganador, Vidas and Tiempo5; several exit paths release it before
	 * finishing.
	 */
	SoundPool sp;
	/**
	 * Countdown length in milliseconds. It is declared before tiempo2 so that tiempo2's field
	 * initializer sees 61000; onSaveInstanceState overwrites it with the seconds on screen times
	 * 1000, and onResume builds the next countdown from it.
	 */
	int time_resume=61000;
	/**
	 * Seconds shown at the moment of a win, converted to milliseconds by ganador.
	 */
	int tiempo_restante=0;	
	/**
	 * Lives left; it starts at 5 and each miss lowers it by one, so the fifth miss reaches 0 and
	 * ends the round.
	 */
	int Vidas=5;
	/**
	 * BTiempo is set to true by ganador on a win and to false by Vidas at zero lives; BTiempoFin
	 * is set by Vidas at zero lives and by Tiempo.onFinish. onResume checks both.
	 */
	Boolean BTiempo = false;
	Boolean BTiempoFin = false;
	/**
	 * texto1 holds the answer tiles by character index; the longest answer has 17 characters, so
	 * the 100 slots are never exceeded.
	 */
	TextView TextoPregunta,TextoTiempo,texto1[] = new TextView[100],TextoPuntos;
	/**
	 * contador counts revealed tiles and equals the answer length at the win. puntuacion gains
	 * 1500 per revealed tile and loses 500 per miss, so it can go below zero. conerrores counts
	 * misses, and a time-out sets it to 5. The i-prefixed medal ints are 0/1 flags read by
	 * dar_medallas.
	 */
	int contador=0,deviceWidht,deviceHeigth,puntuacion=0,conerrores=0,
		iVecesjugada,iPlatino1,iPlatino2,iPlatino3,iBronce,iPlata,iOro,iBlanco;
	/**
	 * Static copy of conerrores, written by TiempoGano just before the rating dialog opens; being
	 * static it outlives this instance.
	 */
	public static int ContadorError = 0;
	//Valores guardados de medallas
	String mBronce,mPlata,mOro,mPlatino1,mPlatino2,mPlatino3,mBlanco,mVecesjugada;
	/**
	 * Set to true by ganador when the word is completed.
	 */
	public static  Boolean J4 = false;
	/**
	 * Milliseconds left on the countdown at the win, stored by ganador.
	 */
	public static int PuntuacionGeneral =0;
	
	String PreguntaSalio,PregRespuesta,Caracter;
	
	/**
	 * Main round countdown with 100 ms ticks; TiempoFinf starts it in onCreate and onResume
	 * cancels it and builds a fresh one.
	 */
	Tiempo tiempo2= new Tiempo(time_resume,100);	
	/**
	 * Only created on a win, so it is null until then; that is why the back handlers null-check it
	 * before cancelling.
	 */
	TiempoGano gano;
	
	Button BtnSalir,btnLetterA,btnLetterB,btnLetterC,btnLetterD,btnLetterE,btnLetterF
	,btnLetterG,btnLetterH,btnLetterI,btnLetterJ,btnLetterK,btnLetterL,btnLetterM,btnLetterN,btnSpecialLetter,btnLetterO
	,btnLetterP,btnLetterQ,btnLetterR,btnLetterS,btnLetterT,btnLetterU,btnLetterV,btnLetterW,btnLetterX
	,btnLetterY,btnLetterZ,btnSpace;
	LinearLayout Layout;
	FrameLayout LayoutPrincipal,LayoutDialog;
	ImageButton BtnRefresh,btn_regresar,btn_ayuda;
	
	/**
	 * Question texts; entry n pairs with entry n of PreguntasRespuestas, and both arrays hold 25
	 * entries, so any edit must keep the two aligned.
	 */
	String []Preguntas = new String[]{"Está conformado por la boca, la faringe, el esófago, el estómago, el intestino delgado, el intestino grueso, el recto y el ano.",
					"La función de este tubo es la de deglutir el bolo alimenticio desde la boca al esófago.",
									  "Órgano en forma de tubo que abre sus paredes únicamente cuando pasa el bolo alimenticio.",
									  "Órgano que se divide en 3 partes, duodeno, yeyuno e íleon.",
									  "Es responsable de regular la velocidad del vaciado gástrico en el intestino delgado.",
									  "Esta parte del intestino delgado tiene vellosidades que traspasan los nutrientes a la sangre.",
									  "Pequeño tubo o bolsita que forma parte del intestino grueso ubicado en la parte inferior derecha del abdomen.",
									  "En esta parte del intestino grueso se alojan bacterias que forman la flora intestinal.",
									  "Parte del intestino grueso que recibe los desechos que quedan del proceso de la digestión.",
									  "Orificio que se encuentra al final del tubo digestivo por donde salen las heces fecales.",				
									  "Nombre del tubo del sistema digestivo que va de la boca al ano.",	
									  "Parte del tubo digestivo ubicado al inicio.",	
									  "¿Cómo se le llama a la pasta suave qué se forma de la comida masticada y la saliva?",	
									  "Es conocida como garganta.",	
									  "Tubo que conecta la faringe y el estómago.",	
									  "Órgano hueco en forma de bolsa alargada.",	
									  "Tipo de digestión que permite el desmenuzamiento de del alimento.",	
									  "Tipo de digestión que se realiza gracias a los jugos gástricos.",	
									  "Tubo delgado y estrecho que va desde el estómago al colon.",	
									  "Parte del intestino delgado en forma de C.",	
									  "Parte del intestino delgado que absorbe los nutrientes de la masa denominada quimo.",	
									  "Órgano compuesto por el apéndice, ciego, colon, recto y ano.",	
									  "Órgano encargado de la producción de bilis que la conduce al intestino delgado.",	
									  "Órgano que produce enzimas para el proceso de la digestión.",
									  "Órgano pequeño hueco que se conecta con el duodeno y almacena la bilis que produce el hígado."};
	/**
	 * Answers are upper case without accents because each character is compared with the exact
	 * string a button sends. A space counts as a tile and has to be found with the space button.
	 * Lengths run from 3 ("ANO") to 17 ("INTESTINO DELGADO"), all inside the bands
	 * algoritmoPreguntas lays out.
	 */
	String []PreguntasRespuestas = new String[]{"TUBO DIGESTIVO",
										"FARINGE",
										   "ESOFAGO",
										   "INTESTINO DELGADO",
										   "DUODENO",
										   "YEYUNO ILEON",
										   "APENDICE",
										   "COLON",
										   "RECTO",
										   "ANO",
										   "TUBO DIGESTIVO",
										   "BOCA",
										   "BOLO ALIMENTICIO",
										   "FARINGE",
										   "ESOFAGO",
										   "ESTOMAGO",
										   "MECANICA",
										   "QUIMICA",
										   "INTESTINO DELGADO",
										   "DUODENO",
										   "YEYUNO ILEON",
										   "INTESTINO GRUESO",
										   "HIGADO",
										   "PANCREAS",
										   "VESICULA"};
	DisplayMetrics dm;
	private InterstitialAd interstitialAd;
	/**
	 * Builds the screen in a fixed order: window features, layout, sounds, saved medals, views,
	 * width-based sizes, then the question and countdown. This order matters because the question
	 * tiles are sized from deviceWidht, and dar_medallas compares against the strings that
	 * cargar_medallas loads here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so these three
		// calls must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.sistema_digestivo_n4);
		
		// Starts the interstitial load right away; the ad listener shows it as soon as it arrives.
		publicidad_fb();
		
		dm = getResources().getDisplayMetrics();		
		// Up to 8 sounds can play at once on the music stream; the last argument is the
		// sample-rate quality value.
		sp = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
		nota_mal=sp.load(this, R.raw.mal, 1);
		nota_bien=sp.load(this, R.raw.bien, 1);
		nota_ganaste= sp.load(this, R.raw.ganaste, 1);
		nota_perdiste= sp.load(this, R.raw.fin_del_juego, 1);
		// Loads medal flags and the play count before any round can end, because dar_medallas
		// compares against these strings.
		cargar_medallas();
		img_back1=(ImageView)findViewById(R.id.background1);
		btn_ayuda=(ImageButton)findViewById(R.id.cuerpo_j4_btn_help);
		btn_regresar=(ImageButton)findViewById(R.id.cuerpo_j4_btn_back);
		
		Corazon1=(ImageView)findViewById(R.id.activity_j4_img_corazon1);
		Corazon2=(ImageView)findViewById(R.id.activity_j4_img_corazon2);
		Corazon3=(ImageView)findViewById(R.id.activity_j4_img_corazon3);
		Corazon4=(ImageView)findViewById(R.id.activity_j4_img_corazon4);
		Corazon5=(ImageView)findViewById(R.id.activity_j4_img_corazon5);
		Corazon6=(ImageView)findViewById(R.id.activity_j4_img_corazon6);

		TextoPregunta=(TextView)findViewById(R.id.activity_cu_j4_Text_pregunta);
		TextoTiempo=(TextView)findViewById(R.id.activity_cu_j4_texto_tiempo);
		TextoPuntos=(TextView)findViewById(R.id.activity_cu_j4_texto_puntuacion);
		Layout=(LinearLayout)findViewById(R.id.activity_j4_framelayout);
		
		LayoutPrincipal=(FrameLayout)findViewById(R.id.activity_J4_layout1);
		LayoutDialog=(FrameLayout)findViewById(R.id.activity_J4_layout2);
		
		BtnSalir=(Button)findViewById(R.id.activity_j4_dialog_btn_salir);
		BtnRefresh=(ImageButton)findViewById(R.id.activity_j4_dialog_btn_refresh);
		
		btnLetterA=(Button)findViewById(R.id.activity_cu_j4_btna);
		btnLetterB=(Button)findViewById(R.id.activity_cu_j4_btnb);
		btnLetterC=(Button)findViewById(R.id.activity_cu_j4_btnc);
		btnLetterD=(Button)findViewById(R.id.activity_cu_j4_btnd);
		btnLetterE=(Button)findViewById(R.id.activity_cu_j4_btne);
		btnLetterF=(Button)findViewById(R.id.activity_cu_j4_btnf);
		btnLetterG=(Button)findViewById(R.id.activity_cu_j4_btng);
		btnLetterH=(Button)findViewById(R.id.activity_cu_j4_btnh);
		btnLetterI=(Button)findViewById(R.id.activity_cu_j4_btni);
		btnLetterJ=(Button)findViewById(R.id.activity_cu_j4_btnj);
		btnLetterK=(Button)findViewById(R.id.activity_cu_j4_btnk);
		btnLetterL=(Button)findViewById(R.id.activity_cu_j4_btnl);
		btnLetterM=(Button)findViewById(R.id.activity_cu_j4_btnm);
		btnLetterN=(Button)findViewById(R.id.activity_cu_j4_btnn);
		btnSpecialLetter=(Button)findViewById(R.id.activity_cu_j4_btnnn);
		btnLetterO=(Button)findViewById(R.id.activity_cu_j4_btno);
		btnLetterP=(Button)findViewById(R.id.activity_cu_j4_btnp);
		btnLetterQ=(Button)findViewById(R.id.activity_cu_j4_btnq);
		btnLetterR=(Button)findViewById(R.id.activity_cu_j4_btnr);
		btnLetterS=(Button)findViewById(R.id.activity_cu_j4_btns);
		btnLetterT=(Button)findViewById(R.id.activity_cu_j4_btnt);
		btnLetterU=(Button)findViewById(R.id.activity_cu_j4_btnu);
		btnLetterV=(Button)findViewById(R.id.activity_cu_j4_btnv);
		btnLetterW=(Button)findViewById(R.id.activity_cu_j4_btnw);
		btnLetterX=(Button)findViewById(R.id.activity_cu_j4_btnx);
		btnLetterY=(Button)findViewById(R.id.activity_cu_j4_btny);
		btnLetterZ=(Button)findViewById(R.id.activity_cu_j4_btnz);
		btnSpace=(Button)findViewById(R.id.activity_cu_j4_btn_);
		
		dm = getResources().getDisplayMetrics();
		// The width must be known before algoritmoPreguntas, which picks tile and text sizes from
		// it.
		deviceWidht  = dm.widthPixels;
		// The width bands do not overlap, so at most one size applies; a width below 800 or above
		// 2500 keeps the size set in the layout. For example, a 1280-pixel-wide screen gets 46 dip
		// question text.
		if(deviceWidht >=800 && deviceWidht<=959){
			TextoPregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
		}
		if(deviceWidht >=960  && deviceWidht<=1023){
			TextoPregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
		}
		if(deviceWidht >=1024 && deviceWidht<=1279){
			TextoPregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
		}
		if(deviceWidht >=1280  && deviceWidht<=1919){
			TextoPregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 46);
		}
		if(deviceWidht >=1920  && deviceWidht<=2500){
			TextoPregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 54);
		}
		// Views and deviceWidht are set by now, which algoritmoPreguntas needs for Layout and tile
		// sizing.
		algoritmoPreguntas();//Llamamos a la ejecucion de nuevas preguntas cada vez que se inicia la app
		
//-------------Iniciamos la ejecución del tiempo cuando la app inicia-------------
		TiempoFinf();
		
		// Exit button on the game-over frame: it stops the countdown so Tiempo.onFinish cannot
		// fire after the activity closes, then frees the sounds.
		BtnSalir.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(tiempo2!=null){
					tiempo2.cancel();
				}
				sp.release();
				finish();
			}
		});
		// Retry starts a fresh instance of this same activity, with a new random question and full
		// lives, and closes this one; this instance's countdown is cancelled in onStop once it
		// leaves the screen.
		BtnRefresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sp.release();
				Intent intent=new Intent(Sistema_Digestivo_N4.this, Sistema_Digestivo_N4.class);
				startActivity(intent);
				finish();
			}
		});
		
		// Back button on the game screen: it cancels both the countdown and a pending win timer,
		// so neither onFinish runs on a finished activity.
		btn_regresar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(tiempo2!=null){
					tiempo2.cancel();
				}
				if(gano!=null){
					gano.cancel();
				}
				sp.release();
				finish();
			}
		});
		
		// Opens the instructions dialog; the countdown keeps running while it is shown.
		btn_ayuda.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog_ayuda();
			}
		});
		
		// Walks the whole answer; each matching position disables and greys the button, flips tile
		// i into view, adds 1500 points and calls ganador. If nothing matched, the press costs 500
		// points and a life. In "MECANICA", A sits at indexes 3 and 7, so one press reveals two
		// tiles, adds 3000 and advances contador by two.
		btnLetterA.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Caracter="A";
					// The walk relies on i being 0 on entry, which every other walk restores when
					// it ends.
					while(i<lenghrespuesta)
					{
						if(PregRespuesta.substring(i,i + 1).equals("A")) {
							btnLetterA.setEnabled(false);
							btnLetterA.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
							// The tile was created at alpha 0; after a 500 ms delay it turns a
							// full circle on both axes and fades in over 1000 ms.
							texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360)
							.alpha(1);
							puntuacion=puntuacion+1500;
							TextoPuntos.setText("Puntuación\n"+puntuacion);
							letterAFound=true;
							// ganador runs once per matched tile, not once per press, so repeated
							// letters each count toward the win.
							ganador();
						
								}
						i++;
					}
					// Reached with the flag still false only when no position matched.
					if (!letterAFound) {
						btnLetterA.setEnabled(false);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						btnLetterA.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						Vidas();
					}
					btnLetterA.setEnabled(false);
					// Resets the shared index so the next walk starts at position 0.
					i=0;
				}
		});
		
		// Same walk for B: "BOCA" and "BOLO ALIMENTICIO" match at index 0 and "TUBO DIGESTIVO" at
		// index 2. A single-match letter adds 1500 and advances contador by one.
		btnLetterB.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v) {
				Caracter="B";
			while(i<lenghrespuesta)
			{
				if(PregRespuesta.substring(i,i+1).equals("B")){
					btnLetterB.setEnabled(false);
					btnLetterB.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
					texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
					puntuacion=puntuacion+1500;
					TextoPuntos.setText("Puntuación\n"+puntuacion);
					letterBFound=true;
					ganador();
				}
				i++;
			}
				if (!letterBFound) {
					btnLetterB.setEnabled(false);
					btnLetterB.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
					puntuacion=puntuacion-500;
					TextoPuntos.setText("Puntuación\n"+puntuacion);
					Vidas();
				}
				btnLetterB.setEnabled(false);
				i=0;
		}
	});
		
		// In "MECANICA" C sits at indexes 2 and 6, giving 3000 points; in "RECTO" only index 2
		// matches.
		btnLetterC.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					Caracter="C";
					while(i<lenghrespuesta)
					{
						if(PregRespuesta.substring(i,i+1).equals("C")){
							btnLetterC.setEnabled(false);
							btnLetterC.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
							texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
							puntuacion=puntuacion+1500;
							TextoPuntos.setText("Puntuación\n"+puntuacion);
							letterCFound=true;
							ganador();
						}
						i++;
					}
					if(!letterCFound){
						btnLetterC.setEnabled(false);
						btnLetterC.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
					}
					btnLetterC.setEnabled(false);
					i=0;
			}
		});
		
		// "DUODENO" has D at indexes 0 and 4, and "INTESTINO DELGADO" at 10 and 15, so one press
		// reveals two tiles in either word.
		btnLetterD.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="D";
				while(i<lenghrespuesta)
				{
					if(PregRespuesta.substring(i,i+1).equals("D")){
						btnLetterD.setEnabled(false);
						btnLetterD.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterDFound=true;
						ganador();
					}
					i++;
				}
				if(!letterDFound){
					btnLetterD.setEnabled(false);
					btnLetterD.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
					puntuacion=puntuacion-500;
					TextoPuntos.setText("Puntuación\n"+puntuacion);
					Vidas();
				}
				btnLetterD.setEnabled(false);
				i=0;
				
			}
		});
		
		
		// E occurs in many answers; "ESOFAGO" matches only index 0, giving 1500 points and one
		// step of contador.
		btnLetterE.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="E";
				while(i<lenghrespuesta)
				{
					if(PregRespuesta.substring(i,i+1).equals("E")){
						btnLetterE.setEnabled(false);
						btnLetterE.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterEFound=true;
						ganador();
					}
					i++;
				}
				if(!letterEFound){
					btnLetterE.setEnabled(false);
					btnLetterE.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
					puntuacion=puntuacion-500;
					TextoPuntos.setText("Puntuación\n"+puntuacion);
					Vidas();
				}
				btnLetterE.setEnabled(false);
				i=0;
				
			}
		});
		// F appears only in "FARINGE" (index 0) and "ESOFAGO" (index 3); for every other answer
		// this press is a miss.
		btnLetterF.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="F";
				while(i<lenghrespuesta)
				{
					if(PregRespuesta.substring(i,i+1).equals("F")){
						btnLetterF.setEnabled(false);
						btnLetterF.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterFFound=true;
						ganador();
					}
					i++;
				}
				if(!letterFFound){
					btnLetterF.setEnabled(false);
					btnLetterF.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
					puntuacion=puntuacion-500;
					TextoPuntos.setText("Puntuación\n"+puntuacion);
					Vidas();
				}
				btnLetterF.setEnabled(false);
				i=0;
			
			}
		});
		
		// G matches index 5 of "ESOFAGO" and index 13 of "INTESTINO DELGADO"; a miss subtracts
		// 500, so from 0 points the score becomes -500.
		btnLetterG.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="G";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("G")){
						btnLetterG.setEnabled(false);
						btnLetterG.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterGFound=true;
						ganador();
					}
					i++;
				}
				
					if (!letterGFound) {
						
						btnLetterG.setEnabled(false);
						btnLetterG.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();	
						}
					
					btnLetterG.setEnabled(false);
					i=0;
				
			}
		});

		// H appears only in "HIGADO", at index 0, so for every other answer the first press of H
		// costs a life.
		btnLetterH.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="H";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("H")){
						btnLetterH.setEnabled(false);
						btnLetterH.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterHFound=true;
						ganador();
					}
					i++;
				}
				
					if (!letterHFound) {
						btnLetterH.setEnabled(false);
						btnLetterH.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();	
					}
					btnLetterH.setEnabled(false);
					i=0;
				
			}
		});
		
		btnLetterI.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="I";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("I")){
						btnLetterI.setEnabled(false);
						btnLetterI.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterIFound=true;
						ganador();
					}
					i++;
				}
					if(!letterIFound){
						btnLetterI.setEnabled(false);
						btnLetterI.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
					}
					btnLetterI.setEnabled(false);
					i=0;
				
			}
		});
		
		// No answer in PreguntasRespuestas contains J, so this walk never matches and each press
		// costs 500 points and one life.
		btnLetterJ.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="J";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("J")){
						btnLetterJ.setEnabled(false);
						btnLetterJ.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterJFound=true;
						ganador();
					}
					i++;
				}
					if (!letterJFound) {
						btnLetterJ.setEnabled(false);
						btnLetterJ.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterJ.setEnabled(false);
					i=0;
				
			}
		});
		
		// K appears in no answer either, so pressing it always takes the penalty branch and calls
		// Vidas.
		btnLetterK.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="K";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("K")){
						btnLetterK.setEnabled(false);
						btnLetterK.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterKFound=true;
						ganador();
					}
					i++;
				}
					if (!letterKFound) {
						btnLetterK.setEnabled(false);
						btnLetterK.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterK.setEnabled(false);
					i=0;
				
			}
		});
		
		// "BOLO ALIMENTICIO" has L at indexes 2 and 6; "COLON" only at index 2.
		btnLetterL.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="L";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("L")){
						btnLetterL.setEnabled(false);
						btnLetterL.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterLFound=true;
						ganador();
					}
					i++;
				}
					if (!letterLFound) {
						btnLetterL.setEnabled(false);
						btnLetterL.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterL.setEnabled(false);
					i=0;
				
			}
		});
		
		// M appears at index 4 of "ESTOMAGO" and at index 0 of "MECANICA"; each matched tile also
		// plays the correct-answer sound inside ganador.
		btnLetterM.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="M";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("M")){
						btnLetterM.setEnabled(false);
						btnLetterM.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterMFound=true;
						ganador();
					}
					i++;
				}
					if (!letterMFound) {
						btnLetterM.setEnabled(false);
						btnLetterM.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterM.setEnabled(false);
					i=0;
				
			}
		});
		
		// In "INTESTINO GRUESO" N sits at indexes 1 and 7, so one press reveals both and adds
		// 3000.
		btnLetterN.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="N";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("N")){
						btnLetterN.setEnabled(false);
						btnLetterN.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterNFound=true;
						ganador();
					}
					i++;
				}
					if (!letterNFound) {
						btnLetterN.setEnabled(false);
						btnLetterN.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterN.setEnabled(false);
					i=0;
				
			}
		});
		
		// Compares with the one-character string "Ñ". No answer contains it, so the flag stays
		// false and the press always costs a life.
		btnSpecialLetter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="Ñ";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("Ñ")){
						btnSpecialLetter.setEnabled(false);
						btnSpecialLetter.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						specialLetterFound=true;
						ganador();
					}
					i++;
				}
					if (!specialLetterFound) {
						btnSpecialLetter.setEnabled(false);
						btnSpecialLetter.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnSpecialLetter.setEnabled(false);
					i=0;
				
			}
		});
		// "COLON" has O at indexes 1 and 3; "TUBO DIGESTIVO" at 3 and 13.
		btnLetterO.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Caracter="O";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("O")){
						btnLetterO.setEnabled(false);
						btnLetterO.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterOFound=true;
						ganador();
					}
					i++;
				}
					if (!letterOFound) {
						btnLetterO.setEnabled(false);
						btnLetterO.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterO.setEnabled(false);
					i=0;
				
			}
		});
		
		// P matches index 0 of "PANCREAS" and index 1 of "APENDICE" and is a miss everywhere else.
		btnLetterP.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="P";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("P")){
						btnLetterP.setEnabled(false);
						btnLetterP.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterPFound=true;
						ganador();
					}
					i++;
				}
					if (!letterPFound) {
						btnLetterP.setEnabled(false);
						btnLetterP.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterP.setEnabled(false);
					i=0;
				
			}
		});
		
		// Q appears only in "QUIMICA", at index 0.
		btnLetterQ.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="Q";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("Q")){
						btnLetterQ.setEnabled(false);
						btnLetterQ.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterQFound=true;
						ganador();
					}
					i++;
				}
					if (!letterQFound) {
						btnLetterQ.setEnabled(false);
						btnLetterQ.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterQ.setEnabled(false);
					i=0;
				
			}
		});
		
		// R matches index 0 of "RECTO" and index 2 of "FARINGE".
		btnLetterR.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="R";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("R")){
						btnLetterR.setEnabled(false);
						btnLetterR.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterRFound=true;
						ganador();
					}
					i++;
				}
					if (!letterRFound) {
						btnLetterR.setEnabled(false);
						btnLetterR.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterR.setEnabled(false);
					i=0;
				
			}
		});
		
		// In "INTESTINO GRUESO" S sits at indexes 4 and 14, two tiles for 3000 points; "PANCREAS"
		// matches only at 7.
		btnLetterS.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="S";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("S")){
						btnLetterS.setEnabled(false);
						btnLetterS.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterSFound=true;
						ganador();
					}
					i++;
				}
					if (!letterSFound) {
						btnLetterS.setEnabled(false);
						btnLetterS.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterS.setEnabled(false);
					i=0;
				
			}
		});
		// "TUBO DIGESTIVO" has T at indexes 0 and 10; with 14 tiles to reveal, the win check in
		// ganador fires only when contador reaches 14.
		btnLetterT.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="T";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("T")){
						btnLetterT.setEnabled(false);
						btnLetterT.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterTFound=true;
						ganador();
						
					}
					i++;
				}
					if (!letterTFound) {
						btnLetterT.setEnabled(false);
						btnLetterT.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterT.setEnabled(false);
					i=0;
				
			}
		});
		
		// "DUODENO" has U only at index 1, while "YEYUNO ILEON" matches at index 3.
		btnLetterU.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="U";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("U")){
						btnLetterU.setEnabled(false);
						btnLetterU.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterUFound=true;
						ganador();
					}
					i++;
				}
					if (!letterUFound) {
						btnLetterU.setEnabled(false);
						btnLetterU.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterU.setEnabled(false);
					i=0;
				
			}
		});
		
		// V matches index 0 of "VESICULA" and index 12 of "TUBO DIGESTIVO".
		btnLetterV.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="V";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("V")){
						btnLetterV.setEnabled(false);
						btnLetterV.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterVFound=true;
						ganador();
					}
					i++;
				}
					if (!letterVFound) {
						btnLetterV.setEnabled(false);
						btnLetterV.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterV.setEnabled(false);
					i=0;
				
			}
		});
		
		// W is in no answer, so this handler always ends in the penalty branch.
		btnLetterW.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="W";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("W")){
						btnLetterW.setEnabled(false);
						btnLetterW.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterWFound=true;
						ganador();
					}
					i++;
				}
					if (!letterWFound) {
						btnLetterW.setEnabled(false);
						btnLetterW.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterW.setEnabled(false);
					i=0;
				
			}
		});
		
		// X is in no answer either; each press subtracts 500 and costs a life.
		btnLetterX.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="X";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("X")){
						btnLetterX.setEnabled(false);
						btnLetterX.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterXFound=true;
						ganador();
					}
					i++;
				}
					if (!letterXFound) {
						btnLetterX.setEnabled(false);
						btnLetterX.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterX.setEnabled(false);
					i=0;
				
			}
		});
		
		// "YEYUNO ILEON" has Y at indexes 0 and 2; it is the only answer containing Y.
		btnLetterY.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="Y";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("Y")){
						btnLetterY.setEnabled(false);
						btnLetterY.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterYFound=true;
						ganador();
					}
					i++;
				}
					if (!letterYFound) {
						btnLetterY.setEnabled(false);
						btnLetterY.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterY.setEnabled(false);
					i=0;
				
			}
		});
		
		// Z appears in no answer, so pressing it is always a miss.
		btnLetterZ.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter="Z";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals("Z")){
						btnLetterZ.setEnabled(false);
						btnLetterZ.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						letterZFound=true;
						ganador();
					}
					i++;
				}
					if (!letterZFound) {
						btnLetterZ.setEnabled(false);
						btnLetterZ.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnLetterZ.setEnabled(false);
					i=0;
				
			}
		});
		
		// The space is a tile of its own: "YEYUNO ILEON" has it at index 6, and the word cannot be
		// completed without this press. For a one-word answer such as "COLON", pressing space
		// costs a life.
		btnSpace.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Caracter=" ";
				while(i<lenghrespuesta){
					if(PregRespuesta.substring(i,i+1).equals(" ")){
						btnSpace.setEnabled(false);
						btnSpace.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						texto1[i].animate().setDuration(1000).setStartDelay(500).rotationX(360).rotationY(360).alpha(1);
						puntuacion=puntuacion+1500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						spaceFound=true;
						ganador();
					}
					i++;
				}
					if (!spaceFound) {
						btnSpace.setEnabled(false);
						btnSpace.setBackgroundResource(R.drawable.btn_activado_rec_activado_gris);
						puntuacion=puntuacion-500;
						TextoPuntos.setText("Puntuación\n"+puntuacion);
						Vidas();
				
					}
					
					btnSpace.setEnabled(false);
					i=0;
				
			}
		});
	}
		
		/**
		 * Picks an index in 0..24, shows that question with its character count, and adds one
		 * hidden tile per answer character to Layout, in answer order. Tile and text sizes come
		 * from the answer-length band and the width band; LayoutParams sizes are in pixels. For
		 * example, "FARINGE" (7 characters) on a 1280-wide screen gets 95 x 95 tiles with 5-pixel
		 * side margins, 735 pixels in all.
		 */
		public void algoritmoPreguntas(){
			Random random = new Random();
			randvalor = random.nextInt(Preguntas.length);
			PreguntaSalio=Preguntas[randvalor];
			PregRespuesta=PreguntasRespuestas[randvalor];
			lenghrespuesta=PregRespuesta.length();
			
			// The shown count includes spaces, so "YEYUNO ILEON" is announced as 12 letters.
			TextoPregunta.setText(PreguntaSalio+"\n"+lenghrespuesta+ " letras");

			// Band for answers of up to 10 characters, which covers every one-word answer here (3
			// to 8 characters).
			if(lenghrespuesta>= 0 && lenghrespuesta <=10){
				while(i<lenghrespuesta)
				{	
					texto1[i]=new TextView(this);
					texto1[i].setText(""+PregRespuesta.substring(i,i+1));
					texto1[i].setTextColor(Color.WHITE);
					texto1[i].setBackgroundResource(R.drawable.btn_sd_circular);
					texto1[i].setGravity(Gravity.CENTER);
					// Tiles start invisible; a letter handler fades them in when found.
					texto1[i].setAlpha(0);
					if(deviceWidht >=800 && deviceWidht<=959){
						Log.e("55","55");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 60);
				        params.setMargins(5,0,5,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=960 && deviceWidht<=1023){
						Log.e("65","65");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(75, 75);
				        params.setMargins(5,0,5,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1024 && deviceWidht<=1279){
						Log.e("70","70");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,32);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(85, 85);
				        params.setMargins(5,0,5,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1280 && deviceWidht<=1919){
						Log.e("85","85");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(95, 95);
				        params.setMargins(5,0,5,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1920 && deviceWidht<=2500){
						Log.e("105","105");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,52);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(145, 145);
				        params.setMargins(5,0,5,0);
						texto1[i].setLayoutParams(params);
					}
					// Tiles are added in answer order, so texto1[n] and the nth child of Layout
					// are the same character.
					Layout.addView(texto1[i]);
					i++;
				}
			}
			
			// Band for 11 to 13 characters; among the current answers only "YEYUNO ILEON" (12)
			// falls here. Tiles shrink and margins drop to 2 pixels.
			if(lenghrespuesta>= 11 && lenghrespuesta <=13){
				while(i<lenghrespuesta)
				{	
					texto1[i]=new TextView(this);
					texto1[i].setText(""+PregRespuesta.substring(i,i+1));
					texto1[i].setTextColor(Color.WHITE);
					texto1[i].setBackgroundResource(R.drawable.btn_sd_circular);
					texto1[i].setGravity(Gravity.CENTER);
					texto1[i].setAlpha(0);
					if(deviceWidht >=800 && deviceWidht<=959){
						Log.e("55","55");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(55, 55);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=960 && deviceWidht<=1023){
						Log.e("65","65");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(65, 65);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1024 && deviceWidht<=1279){
						Log.e("70","70");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(70, 70);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1280 && deviceWidht<=1919){
						Log.e("85","85");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(85, 85);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1920 && deviceWidht<=2500){
						Log.e("105","105");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,48);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(125, 125);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					Layout.addView(texto1[i]);
					i++;
				}
			}
			
			// Band for 14 to 17 characters: "TUBO DIGESTIVO" (14), the two 16-character answers
			// and "INTESTINO DELGADO" (17). On a 1280-wide screen a 16-character answer takes 16 x
			// (65 + 4) = 1104 pixels.
			if(lenghrespuesta>= 14 && lenghrespuesta <=17){
				while(i<lenghrespuesta)
				{	
					texto1[i]=new TextView(this);
					texto1[i].setText(""+PregRespuesta.substring(i,i+1));
					texto1[i].setTextColor(Color.WHITE);
					texto1[i].setBackgroundResource(R.drawable.btn_sd_circular);
					texto1[i].setGravity(Gravity.CENTER);
					texto1[i].setAlpha(0);
					if(deviceWidht >=800 && deviceWidht<=959){
						Log.e("55","55");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=960 && deviceWidht<=1023){
						Log.e("65","65");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1024 && deviceWidht<=1279){
						Log.e("70","70");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1280 && deviceWidht<=1919){
						Log.e("85","85");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(65, 65);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					if(deviceWidht >=1920 && deviceWidht<=2500){
						Log.e("105","105");
						texto1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,36);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(95, 95);
				        params.setMargins(2,0,2,0);
						texto1[i].setLayoutParams(params);
					}
					Layout.addView(texto1[i]);
					i++;
				}
			}
			// Leaves the shared index at 0, as the first letter handler's walk expects.
			i=0;
		}
		/**
		 * Called once per revealed tile. It counts the tile and plays the correct sound; when the
		 * count equals the answer length the round is won.
		 */
		public void ganador(){
			contador++;
			sp.play(nota_bien, 1, 1, 0, 0, 1);
			// Only the last unrevealed tile can make contador equal the length, so this block runs
			// once per round.
			if(contador==PregRespuesta.length()){
				tiempo2.cancel();
				// The letters lock, so a miss during the pause cannot cost a life after the win.
				btn_enables_false();
				String STiempo=TextoTiempo.getText().toString();
				// Reads back the seconds last written by Tiempo.onTick; if "37" is on screen,
				// PuntuacionGeneral becomes 37000.
				tiempo_restante=Integer.parseInt(STiempo);//Obtenemos los ultimos segundos del tiempo.
				tiempo_restante=tiempo_restante*1000;//Pasamos los segundos a milisegundos
				PuntuacionGeneral = tiempo_restante;
				J4 = true;
				sp.play(nota_ganaste, 1, 1, 0, 0, 1);
				// A two-second pause before the rating dialog, long enough for the last tile's
				// 1.5-second delay-plus-spin animation; its ticks do nothing.
				gano = new TiempoGano(2000, 100);
				gano.start();
				BTiempo=true;

				}}
		
		/**
		 * Handles one miss: plays the error sound, lowers Vidas, counts the error and fades in the
		 * heart matching the new count.
		 */
		public void Vidas(){
			sp.play(nota_mal, 1, 1, 0, 0, 1);
			Vidas--;
			conerrores++;
			if(Vidas==4){
				Corazon6.animate().alpha(1).setDuration(500).setStartDelay(0);
				Corazon5.animate().alpha(1).setDuration(500).setStartDelay(0);
				
			}
			if(Vidas==3){
				Corazon2.animate().alpha(1).setDuration(500).setStartDelay(0);
			}
			if(Vidas==2){
				Corazon3.animate().alpha(1).setDuration(500).setStartDelay(0);
			}
			if(Vidas==1){
				Corazon4.animate().alpha(1).setDuration(500).setStartDelay(0);
				
			}
			// With no lives left, all letters lock and the countdown stops so Tiempo.onFinish
			// cannot also end the round.
			if (Vidas==0){
				//Llamamos nuestra funcion la cual bloquea nuestros botones
				btn_enables_false();
				Corazon1.animate().alpha(1).setDuration(500).setStartDelay(0);
				tiempo2.cancel();
				// Waits two seconds so the last heart fade and the error sound finish before the
				// game-over frame replaces the board.
				Tiempo5 tiempo5 = new Tiempo5(2000, 10);
				tiempo5.start();
				BTiempo = false;
				BTiempoFin=true;
			}
		}
		/**
		 * Starts the countdown created in tiempo2's field initializer.
		 */
		public void TiempoFinf(){
			tiempo2.start();
			}
			
			/**
			 * Round countdown: each tick writes the remaining whole seconds to TextoTiempo, and
			 * its end forces a loss.
			 */
			public class Tiempo extends CountDownTimer{

				public Tiempo(long millisInFuture, long countDownInterval) {
					super(millisInFuture, countDownInterval);
				}

				@Override
				public void onFinish() {
					// With no time left the round ends as a loss, with conerrores set to 5, the
					// maximum number of misses.
					cancel();
					conerrores=5;
					BTiempoFin=true;
					// A zero-length Tiempo5 finishes on its first message, so the game-over frame
					// appears at once instead of after the two-second delay used by Vidas.
					Tiempo5 tiempo5 = new Tiempo5(0,0);
					tiempo5.start();
				}

				@Override
				public void onTick(long millisUntilFinished) {
					// Integer division drops the fraction: 45,900 ms left shows "45". ganador
					// parses this text back into an int.
					TextoTiempo.setText(""+millisUntilFinished/1000);
				}	
			}
			
			/**
			 * Delay timer for a loss; only its onFinish does work. It swaps the board for the
			 * game-over frame and records the play.
			 */
			public class Tiempo5 extends CountDownTimer{

				public Tiempo5(long millisInFuture, long countDownInterval) {
					super(millisInFuture, countDownInterval);
				}

				@Override
				public void onFinish() {
					cancel();
					sp.play(nota_perdiste, 1, 1, 0, 0, 1);
					LayoutDialog.setVisibility(View.VISIBLE);
					LayoutPrincipal.setVisibility(View.INVISIBLE);
					// Every finished round counts as a play, won or lost; platinum flags are
					// raised only when the count lands exactly on 10, 25 or 50.
					iVecesjugada = iVecesjugada +1;
					if(iVecesjugada == 10){
						iPlatino1 =1;
					}
					if(iVecesjugada == 25){
						iPlatino2 =1;
					}
					if(iVecesjugada == 50){
						iPlatino3 =1;
					}
					dar_medallas();

					
					
				}

				@Override
				public void onTick(long millisUntilFinished) {
				}	
			}
			//---------Creamos la clase la cual nos mostrara el dialog-------------------
			public class TiempoGano extends CountDownTimer{

				public TiempoGano(long millisInFuture, long countDownInterval) {
					super(millisInFuture, countDownInterval);
				}

				/**
				 * Hands the error count to the static field, then opens the rating dialog.
				 */
				@Override
				public void onFinish() {
					cancel();
					ContadorError = conerrores;
					dialog_calificacion();
					
					
				}

				@Override
				public void onTick(long millisUntilFinished) {
				}	
			}
			/**
			 * Rating dialog after a win. It chooses a layout by width, shows one to three stars
			 * from the lives left, raises the matching medal flags, counts the play and saves
			 * medals. It cannot be cancelled, so only its two buttons close it.
			 */
			@SuppressLint("InflateParams")
			public void dialog_calificacion() {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				LayoutInflater inflater = getLayoutInflater();
				View dialogView = null;
				deviceWidht  = dm.widthPixels;
				deviceHeigth = dm.heightPixels;
				// The smaller layout is used for widths 800 to 959; every other width gets the
				// standard one.
				if(deviceWidht >=800 && deviceWidht<=959){
					dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd_480px, null);
				}
				else{
					dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd, null);
				}
				
				dialogBuilder.setView(dialogView);
				
				Button btn_exit1 =(Button)dialogView.findViewById(R.id.cuerpo_humano_btn_circle_exit);
				ImageButton btn_continuar1 = (ImageButton)dialogView.findViewById(R.id.cuerpo_humano_btn_circle_continuar);
				ImageView Estrella1 = (ImageView)dialogView.findViewById(R.id.estrella1);
				ImageView Estrella2 = (ImageView)dialogView.findViewById(R.id.estrella2);
				ImageView Estrella3 = (ImageView)dialogView.findViewById(R.id.estrella3);
				
				final AlertDialog alertDialog = dialogBuilder.create();
				// A transparent window background lets the inflated layout's own shape show
				// instead of the default dialog frame.
				alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				alertDialog.show();
				alertDialog.setCancelable(false);
				// This 800 x 400 pixel window size applies only to widths 800 to 939.
				if(deviceWidht >=800 && deviceWidht<=939){
					alertDialog.getWindow().setLayout(800, 400);	
					alertDialog.getWindow().setGravity(Gravity.CENTER);
				}
				
				// Vidas starts at 5, so zero or one miss gives three stars and bronze, silver and
				// gold; two misses give two stars; three or four misses give one star and bronze.
				// Each star fades in 500 ms after the previous one.
				if(Vidas>=4){
					Estrella1.setVisibility(View.VISIBLE);
					Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1000).scaleX(1.2f).scaleY(1.2f).start();
					
					Estrella2.setVisibility(View.VISIBLE);
					Estrella2.animate().setDuration(1000).alpha(1).setStartDelay(1500).scaleX(1.2f).scaleY(1.2f).start();
					
					Estrella3.setVisibility(View.VISIBLE);
					Estrella3.animate().setDuration(1000).alpha(1).setStartDelay(2000).scaleX(1.2f).scaleY(1.2f).start();
					
					iBronce = 1;
					iPlata =1;
					iOro =1;
				}
				
				if(Vidas==3){
					Estrella1.setVisibility(View.VISIBLE);
					Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1000).start();
					
					Estrella2.setVisibility(View.VISIBLE);
					Estrella2.animate().setDuration(1000).alpha(1).setStartDelay(1500).start();
					
					iBronce = 1;
					iPlata =1;
				}
				if(Vidas==1 || Vidas==2){
					Estrella1.setVisibility(View.VISIBLE);
					Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1000).start();
					
					iBronce = 1;
				}
				
	        	// Counts the play here because a win never passes through Tiempo5, which counts
	        	// lost rounds.
	        	iVecesjugada = iVecesjugada +1;
	        	if(iVecesjugada == 10){
	        		iPlatino1 =1;
	        	}
	        	if(iVecesjugada == 25){
	        		iPlatino2 =1;
	        	}
	        	if(iVecesjugada == 50){
	        		iPlatino3 =1;
	        	}
	        	dar_medallas();
				
				
				
				// Leaves the game; the sounds are released before finish.
				btn_exit1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						sp.release();
						finish();
						
					}
				});
				
				
				// Plays again by starting a new instance of this activity and closing the current
				// one.
				btn_continuar1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						sp.release();
		
						Intent intent=new Intent(Sistema_Digestivo_N4.this, Sistema_Digestivo_N4.class);
						startActivity(intent);
						finish();
						
					}
				});
				
			}
			
			/**
			 * Instruction dialog, sized by width: widths 800 to 939 get the small layout and 22 sp
			 * text, all others 30 sp. The text is set after show so the JustifiedTextView already
			 * belongs to a displayed window.
			 */
			public void dialog_ayuda() {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			LayoutInflater inflater = getLayoutInflater();
			View dialogView = null;
			if(deviceWidht >=800 && deviceWidht<=939){
				dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda_480, null);
			}
			else{
				dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda, null);
			}
			

			dialogBuilder.setView(dialogView);
			
			JustifiedTextView Instruc = (JustifiedTextView)dialogView.findViewById(R.id.activity_dialog_descripciones);
			Button Btn_aceptar1 = (Button)dialogView.findViewById(R.id.activity_dialog_descripciones_btn_aceptar);
			
			final AlertDialog alertDialog = dialogBuilder.create();
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			alertDialog.show();
			alertDialog.setCancelable(false);
			
			if(deviceWidht >=800 && deviceWidht<=939){
				Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
			}
			else{
				Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
			}
			Instruc.setLineSpacing(0);
			Instruc.setAlignment(Paint.Align.LEFT);
			Instruc.setText("Busca la palabra correcta con la pregunta o la adivinanza del texto superior, intenta no equivocarte para obtener una gran puntuacion en tiempo y aciertos ");
			
			// Dismissing only closes the dialog; game state is untouched.
			Btn_aceptar1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			Log.e("key code", "key code" + event.getKeyCode());
			// Back cancels the timers and releases the sounds before finishing. The key is still
			// passed to super afterwards.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if(tiempo2!=null){
					tiempo2.cancel();
				}
				if(gano!=null){
					gano.cancel();
				}
				sp.release();
				finish();
			}
			return super.onKeyDown(keyCode, event);
		}

			/**
			 * Locks all 28 input buttons (A to Z, Ñ and space) without greying them, so no further
			 * press can score or cost a life.
			 */
			public void btn_enables_false(){
				btnLetterA.setEnabled(false);
				btnLetterB.setEnabled(false);
				btnLetterC.setEnabled(false);
				btnLetterD.setEnabled(false);
				btnLetterE.setEnabled(false);
				btnLetterF.setEnabled(false);
				btnLetterG.setEnabled(false);
				btnLetterH.setEnabled(false);
				btnLetterI.setEnabled(false);
				btnLetterJ.setEnabled(false);
				btnLetterK.setEnabled(false);
				btnLetterL.setEnabled(false);
				btnLetterM.setEnabled(false);
				btnLetterN.setEnabled(false);
				btnSpecialLetter.setEnabled(false);
				btnLetterO.setEnabled(false);
				btnLetterP.setEnabled(false);
				btnLetterQ.setEnabled(false);
				btnLetterR.setEnabled(false);
				btnLetterS.setEnabled(false);
				btnLetterT.setEnabled(false);
				btnLetterU.setEnabled(false);
				btnLetterV.setEnabled(false);
				btnLetterW.setEnabled(false);
				btnLetterX.setEnabled(false);
				btnLetterY.setEnabled(false);
				btnLetterZ.setEnabled(false);
				btnSpace.setEnabled(false);
				
			}
			/**
			 * Loads animation_1 and runs it on the background image.
			 */
			public void create_animation(){
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_1);
				img_back1.setAnimation(animation);
				img_back1.startAnimation(animation);
			}
			
			/**
			 * Stops the countdown whenever the activity leaves the screen; onResume builds a new
			 * one from time_resume. A failing cancel is only logged.
			 */
			@Override
			protected void onStop() {
				Log.e("On Stop", "On Stop");
				try {
					tiempo2.cancel();
				} catch (Exception e) {
					Log.e("error Stop", "error stop" + e);

				}
				super.onStop();
				
			}
			@Override
			protected void onResume() {
				try {
					Log.e("Tiempo resume", "Tiempo resume"+time_resume);
					// This replaces any existing timer, including the one started in onCreate on
					// first launch, so only one countdown runs. A round already won or lost starts
					// none.
					tiempo2.cancel();
					// For example, if the screen showed 42 when state was saved, time_resume is
					// 42000 and the new countdown resumes from 42 seconds instead of the full 61.
					if(!BTiempo && !BTiempoFin){
						tiempo2 =new Tiempo(time_resume,100);
						tiempo2.start();
					}
				} catch (Exception e) {
					Log.e("error Stop", "error stop" + e);
				}

				super.onResume();
				
			}
			/**
			 * Stores the seconds on screen, in milliseconds, as the length of the next countdown;
			 * nothing is put into the Bundle, so the value lives only in this instance's field.
			 */
			@Override
			protected void onSaveInstanceState(Bundle outState) {
				String t = TextoTiempo.getText().toString();
				time_resume = Integer.parseInt(t);
				time_resume = time_resume * 1000;
				Log.e("Save Instance", "time save : " + time_resume);
				super.onSaveInstanceState(outState);
				
			
			}
			
			/**
			 * Reads each medal as "0" or "1", defaulting to "0" when absent, plus this level's
			 * play count, which is parsed to an int for incrementing.
			 */
			public void cargar_medallas(){
		       	pref = getSharedPreferences("medallero", MODE_PRIVATE);
		       	pref.edit();
		       	//Leemos si tiene cada medalla dependiendo el id de cada una
		       	mBronce = pref.getString("sd_8", "0");
		       	mPlata = pref.getString("sd_9", "0");
		       	mOro = pref.getString("sd_10", "0");
		       	mPlatino1 = pref.getString("sd_11", "0");
		       	mPlatino2 = pref.getString("sd_12", "0");
		       	mPlatino3 = pref.getString("sd_13", "0");
		       	mBlanco = pref.getString("sd_14", "0");
		       	
		       	mVecesjugada = pref.getString("sd_veces_jugadas_n4", "0");
		       	
		       	Log.e("Medalla", "Medalla 1: " + mBronce );
		       	Log.e("Medalla", "Medalla 1: " + mPlata );
		       	Log.e("Medalla", "Medalla 1: " + mOro );
		       	Log.e("Medalla", "Medalla 1: " + mPlatino1 );
		       	Log.e("Medalla", "Medalla 1: " + mPlatino2 );
		       	Log.e("Medalla", "Medalla 1: " + mPlatino3 );
		       	Log.e("Medalla", "Medalla 1: " + mBlanco );
		       	Log.e("Veces jugada", "Veces jugada: " + mVecesjugada );

		       	iVecesjugada = Integer.valueOf(mVecesjugada);
		       	
			}
			
			/**
			 * Writes the play count and each medal that is earned this round and not already
			 * stored. Medals are never reset to "0" here.
			 */
			public void dar_medallas(){
		       	pref = getSharedPreferences("medallero", MODE_PRIVATE);
		       	SharedPreferences.Editor editor = pref.edit();
		       	
		       	mVecesjugada =String.valueOf(iVecesjugada);	       	
		       	editor.putString("sd_veces_jugadas_n4", mVecesjugada);
		       	
		       	// Comparing with the loaded string keeps a medal already stored as "1" from being
		       	// written again.
		       	if(mBronce.equals("0") && iBronce == 1){
		       		editor.putString("sd_8", "1");
		       		Log.e("Medalla Bronce Otorgada", "" + iBronce);
		       	}
		       	if(mPlata.equals("0") && iPlata == 1){
		       		editor.putString("sd_9", "1");
		       		Log.e("Medalla Plata Otorgada", "" + iPlata);
		       	}
		       	if(mOro.equals("0") && iOro == 1){
		       		editor.putString("sd_10", "1");
		       		Log.e("Medalla Oro Otorgada", "" + iOro);
		       	}
		       	// Platinum medals are granted only when the count equals the threshold exactly; a
		       	// count that has passed 10 without the flag never grants it.
		       	if(iVecesjugada==10){
			       	if(mPlatino1.equals("0") && iPlatino1 == 1 ){
			       		editor.putString("sd_11", "1");
			       		Log.e("Medalla Platino 1 Otorgada", "" + iPlatino1);
			       	}
		       	}
		       	if(iVecesjugada==25){
			       	if(mPlatino2.equals("0") && iPlatino2 == 1){
			       		editor.putString("sd_12", "1");
			       		Log.e("Medalla Platino 2 Otorgada", "" + iPlatino2);
			       	}
		       	}
		       	if(iVecesjugada==50){
			       	if(mPlatino3.equals("0") && iPlatino3 == 1){
			       		editor.putString("sd_13", "1");
			       		Log.e("Medalla Platino 3 Otorgada", "" + iPlatino3);
			       	}
		       	}
		       	// Checks the strings loaded by cargar_medallas, so medals written in this same
		       	// call count toward the sd_14 medal only after a later load.
		       	if(mBronce.equals("1")&& mPlata.equals("1") && mOro.equals("1") && mPlatino1.equals("1") && mPlatino2.equals("1") && mPlatino3.equals("1")){
		       		editor.putString("sd_14", "1");
		       		Log.e("Medalla Blanca Otorgada", "" + iBlanco);
		       	}
		       	// commit writes synchronously before returning, so the next cargar_medallas sees
		       	// these values.
		       	editor.commit();
			}
			
			/**
			 * Creates one interstitial for one of two placement IDs chosen at random, attaches a
			 * listener that shows it as soon as it loads, and starts loading.
			 */
			public void publicidad_fb() {
				Random random = new Random();
				// nextInt(2) yields 0 or 1, so exactly one branch sets interstitialAd before the
				// listener is attached.
				int val = random.nextInt(2);
				if (val == 0) {
					interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_1");
					Log.e("Ads Facebook", "ADS 1");
				}
				if (val == 1) {
					interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_2");
					Log.e("Ads Facebook", "ADS 2");
				}

				// Set listeners for the Interstitial Ad
				interstitialAd.setAdListener(new InterstitialAdListener() {
					
					@Override
					public void onInterstitialDisplayed(Ad ad) {
					}
					
					@Override
					public void onInterstitialDismissed(Ad ad) {
						Log.e("close", "close");

					}
					
					@Override
					public void onError(Ad ad, AdError adError) {
						Log.e("error", "error");

					}
					
					@Override
					public void onAdLoaded(Ad ad) {
						Log.e("cargado", "cargado");
						// The ad is shown the moment it loads, whatever the game state at that
						// time.
						interstitialAd.show();

					}
					
					@Override
					public void onAdClicked(Ad ad) {
						Log.e("click", "click");
						// A click destroys the ad object; onDestroy destroys it again if the field
						// is still set.
						interstitialAd.destroy();
					}
					
					@Override
					public void onLoggingImpression(Ad ad) {
						Log.e("con logging impression", "on logging impresison");
					}
				});

				interstitialAd.loadAd();
			}

			/**
			 * Frees the ad and the sound pool when the activity is torn down, including after the
			 * exit paths above have already released the pool.
			 */
			@Override
			protected void onDestroy() {
				if (interstitialAd != null) {
					interstitialAd.destroy();
				}
				sp.release();
				super.onDestroy();
			}
}
