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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mathed.calviria.R;

import fuente.JustifiedTextView;

import java.util.Random;

/**
 * Quiz activity. It asks ten timed questions, drawn alternately from two question sets with three
 * answer choices each. It then shows a grade dialog that awards medals stored in the "medallero"
 * preferences.
 */
public class Sistema_Digestivo_N3 extends Activity {
	
	// DEFINICION DE VARIABLES PARA LOS BOTONES E IMAGENES
	ImageView img_back1;
	ImageButton btn_help, btn_regresar;
	Button btn_continuar;
	
	// VARIABLES PARA REPRODUCTOR DE AUDIO
	int nota_mal = 0, nota_bien = 0, nota_ganaste = 0, nota_perdiste = 0, nota_reloj = 0;
	SoundPool sp, sp_reloj;
	
	// VARIABLES PARA ALMACENAR LAS MEDALLAS EN SHAREDPREFERENCES
	SharedPreferences pref;
	String mBronce, mPlata, mOro, mPlatino1, mPlatino2, mPlatino3, mBlanco, mVecesjugada;
	int iBronce, iPlata, iOro, iPlatino1, iPlatino2, iPlatino3, iBlanco, iVecesjugada;
	
	// DISPLAY METRICS 
	DisplayMetrics dm;
	int deviceWidht;
	
	// TEXTO DEL CONTADOR DE TIEMPO
	TextView texto_tiempo;
	
	// VARIABLES PARA EL CONTENIDO DE LA BASE DE DATOS
	TextView text_pregunta,  text_tiempo;
	RadioButton r1, r2, r3;
	private InterstitialAd interstitialAd;
	
	// VARIABLES PARA OBTENER (RANDOM) LAS PREGUNTAS Y RESPUESTAS DE LA BASE DE DATOS
	Random ran_pregunta, ran_resFalsa1, ran_resFalsa2, Radio, ran_Bloque;
	int num_pregunta, num_respuesta, radios1, num_resFalsa1, num_resFalsa2,  bloque;
	
	// VARIABLES PARA OBTENER UN ARRAY (STRING). CUESTIONARIO 1
	String Array_Cuestionario1 [] ={"Está conformado por la boca, la faringe, el esófago, el estómago, el intestino delgado, el intestino grueso, el recto y el ano.",
		"La función de este tubo es la de deglutir el bolo alimenticio desde la boca al esófago.",
		"Órgano en forma de tubo que abre sus paredes únicamente cuando pasa el bolo alimenticio.",
		"Órgano que se divide en 3 partes, duodeno, yeyuno e íleon.",
		"Es responsable de regular la velocidad del vaciado gástrico en el intestino delgado.",
		"Esta parte del intestino delgado tiene vellosidades que traspasan los nutrientes a la sangre.",
		"Pequeño tubo o bolsita que forma parte del intestino grueso ubicado en la parte inferior derecha del abdomen.",
		"En esta parte del intestino grueso se alojan bacterias que forman la flora intestinal.",
		"Parte del intestino grueso que recibe los desechos que quedan del proceso de la digestión.",
		"Orificio que se encuentra al final del tubo digestivo por donde salen las heces fecales."
		};
		// RESPUESTAS DEL CUESTIONARIO 1
		String Array_Respuesta1[]={"TUBO DIGESTIVO","FARINGE","ESÓFAGO","INTESTINO DELGADO","DUODENO","YEYUNO-ÍLEON","APÉNDICE","COLON","RECTO","ANO"};
		// CUESTIONARIO 2
		String Array_Cuestionario2 [] ={"Nombre del tubo del sistema digestivo que va de la boca al ano.",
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
		"Órgano pequeño hueco que se conecta con el duodeno y almacena la bilis que produce el hígado."
		};
		// RESPUESTAS DEL CUESTIONARIO 2
		String Array_Respuesta2[]={"TUBO DIGESTIVO","BOCA ","BOLO ALIMENTICIO","FARINGE","ESÓFAGO","ESTÓMAGO","MECÁNICA","QUÍMICA\t"
				,"INTESTINO DELGADO","DUODENO","YEYUNO-ÍLEON","INTESTINO GRUESO","HÍGADO","PÁNCREAS","VESÍCULA"};

		// VARIABLES PARA EL CONTADOR
		int valor_bloque=-1, contador_preguntras=0, contador_correctas=0, calificacion=-1, tiempo=21000;
		/**
		 * This timer is never started; onCreate replaces it before starting one.
		 */
		Tiempo_j6 tiempo2 =  new Tiempo_j6(tiempo,10);
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			
			setContentView(R.layout.sistema_digestivo_n3);
			
			publicidad_fb();
			
			// INICIALIZAMOS LOS AUDIO DEL REPRODUCTOR DE AUDIO
			sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
			sp_reloj = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
			nota_mal = sp.load(this, R.raw.mal, 1); 
			nota_bien = sp.load(this, R.raw.bien, 1); 
			nota_ganaste = sp.load(this, R.raw.ganaste, 1); 
			nota_perdiste = sp.load(this, R.raw.fin_del_juego, 1);
			nota_reloj = sp_reloj.load(this, R.raw.reloj1, 0);
			
			//OBTENEMOS EL DEVICE WIDTH
			dm = getResources().getDisplayMetrics();
			deviceWidht = dm.widthPixels;
			
			// Must run before any grade is given, because dar_medallas() compares against the
			// strings loaded here.
			cargar_medallas();
			
			// INICIALIZAMOS LA IMAGEN
			img_back1=(ImageView)findViewById(R.id.background1);
			//TEXTO PARA EL TIEMPO EN PREGUNTAS
			texto_tiempo=(TextView)findViewById(R.id.cuestionario_text_contador);
			create_animation();
			//INICIALIZAMOS LOS BOTONES E IMAGENES
			btn_regresar= (ImageButton)findViewById(R.id.activity_cuerpo_humano_j6_imagebtn_regresar);
			btn_help= (ImageButton)findViewById(R.id.activity_cuerpo_humano_j6_imagebtn_help);
			btn_continuar= (Button)findViewById(R.id.cuestionario_btn_continuar);
			
			text_pregunta= (TextView)findViewById(R.id.cuestionario_text_pregunta);
			text_tiempo= (TextView)findViewById(R.id.cuestionario_text_contador);
			r1=(RadioButton) findViewById(R.id.radio1);
			r2=(RadioButton) findViewById(R.id.radio2);
			r3=(RadioButton) findViewById(R.id.radio4);
			
			// Starts with the first answer checked, so a press or a timeout always has a selection
			// to score. This class does not reset the selection between questions.
			r1.setChecked(true);
			// ASIGNACION DE TIEMPO, 21 SEGUNDOS
			tiempo2 =  new Tiempo_j6(tiempo,10);
			tiempo2.start();
			
			Log.e("Device", "Device width" + deviceWidht);		
			
			// Widths are in pixels. Each range sets question and answer text in dip; widths below
			// 800 or above 2500 keep the sizes from the layout.
			if(deviceWidht >=800 && deviceWidht <=959)
			{
				text_pregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18); 
				r1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				r2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				r3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			}
			if(deviceWidht >=960 && deviceWidht<=1023)
			{
				text_pregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24); 
				r1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
				r2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
				r3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			}
			if(deviceWidht >=1024 && deviceWidht<=1279)
			{
				text_pregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28); 
				r1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
				r2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
				r3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
			}
			if(deviceWidht >=1280 && deviceWidht<=1919){
				text_pregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36); 
				r1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
				r2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
				r3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
			}
			if(deviceWidht >=1920 && deviceWidht<=2500){
				text_pregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 56); 
				r1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,56);
				r2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,56);
				r3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,56);
			}
			
			seleccionar_bloque();
			
			//LISTENER 
			btn_regresar.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (tiempo2 != null)
						tiempo2.cancel();
					// sp is released before finishing, so no sound can be played from it
					// afterwards.
					sp.release();
					finish();
				}
			});
			
			//LISTENER DE AYUDA
			btn_help.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					dialog_ayuda();
				
				}
			});
			//LISTENER 
			btn_continuar.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					cambio_pregunta();
					
				}
			});
			
		}
		// METODO PARA CAMBIAR EL BLOQUE DE PREGUNTAS
		public void seleccionar_bloque(){
			ran_Bloque = new Random();
			bloque = ran_Bloque.nextInt(2);
			
			// Rejects the block used last. Since valor_bloque starts at -1, the first call takes
			// either block, and after that the two questionnaires strictly alternate (0,1,0,1… or
			// 1,0,1,0…).
			while(bloque== valor_bloque){
				bloque = ran_Bloque.nextInt(2);
			}
			if(bloque==0){
				cuestionario1();
			}else{
				cuestionario2();
			}
			valor_bloque=bloque;
		
		}
		
		// METODO PARA CARGAR LAS PREGUNTAS DE LA BASE DE DATOS CUESTIONARIO_1
		public void cuestionario1(){
			// The correct answer shares the question's index, so Array_Cuestionario1 and
			// Array_Respuesta1 must keep the same order and length (10 each). A question may come
			// up again, since its index is drawn fresh on each turn.
			ran_pregunta = new Random();
			ran_resFalsa1 = new Random();
			ran_resFalsa2 = new Random();
			Radio = new Random();
			//SE ALMACENA EL NUMERO RANDOM DE LA PREGUNTA
			num_pregunta = ran_pregunta.nextInt(Array_Cuestionario1.length);
			//SE ALMACENA EL NUMERO RANDOM QUE INDENTIFICA UNA DE LAS RESPUESTAS
			num_respuesta = num_pregunta;
			//SE ALMACENA EL NUMERO RANDOM QUE INDENTIFICA AL RADIO QUE CONTIENE EL NUMERO DE LA RESPUESTA 
			radios1 = Radio.nextInt(3);
			//OBTENEMOS LAS DOS RESPUESTAS FALSAS
			num_resFalsa1 = ran_resFalsa1.nextInt(Array_Cuestionario1.length);
			num_resFalsa2 = ran_resFalsa2.nextInt(Array_Cuestionario1.length);
			// INICIAMOS EL TEXTVIEW DE LA PREGUNTA CON SU RESPECTIVO TERMINO RANDOM
			text_pregunta.setText(Array_Cuestionario1[num_pregunta]);
			Log.e("REspuesta", ""+num_pregunta);
			
			//SI LAS RESPUESTAS FALSAS Y LA RESPUESTA CORRECTA O LAS RESPUESTAS FALSAS SON IGUALES SE VUELVEN A CAMBIAR DE OTRA FORMA LAS RESPUESTAS
			while(num_pregunta==num_resFalsa1||num_pregunta==num_resFalsa2||num_resFalsa1==num_resFalsa2)
			{
				num_resFalsa1 = ran_resFalsa1.nextInt(Array_Cuestionario1.length);
				num_resFalsa2 = ran_resFalsa2.nextInt(Array_Cuestionario1.length);
			}	
			
			// radios1 is the index of the button that gets the correct answer (0 = r1, 1 = r2, 2 =
			// r3). respuesta() compares the checked button against it, so both mappings must
			// match.
			if(radios1==0)
			{
				
				r1.setText(Array_Respuesta1[num_pregunta]);
				r2.setText(Array_Respuesta1[num_resFalsa1]);
				r3.setText(Array_Respuesta1[num_resFalsa2]);
				
			}
			if(radios1==1)
			{
				r2.setText(Array_Respuesta1[num_pregunta]);
				r1.setText(Array_Respuesta1[num_resFalsa1]);
				r3.setText(Array_Respuesta1[num_resFalsa2]);
			}
			if(radios1==2)
			{
				r3.setText(Array_Respuesta1[num_pregunta]);
				r2.setText(Array_Respuesta1[num_resFalsa1]);
				r1.setText(Array_Respuesta1[num_resFalsa2]);
			}	
		Log.e("Radio opcion", ""+radios1);
		}
		
		// METODO PARA CARGAR LAS PREGUNTAS DE LA BASE DE DATOS CUESTIONARIO_2
		public void cuestionario2(){
			ran_pregunta = new Random();
			ran_resFalsa1 = new Random();
			ran_resFalsa2 = new Random();
			Radio = new Random();
			//SE ALMACENA EL NUMERO RANDOM DE LA PREGUNTA
			num_pregunta = ran_pregunta.nextInt(Array_Cuestionario2.length);
			
			// Same index rule as in cuestionario1(): Array_Cuestionario2 and Array_Respuesta2 must
			// keep the same order and length (15 each).
			num_respuesta = num_pregunta;
			radios1 = Radio.nextInt(3);
			num_resFalsa1 = ran_resFalsa1.nextInt(Array_Cuestionario2.length);
			num_resFalsa2 = ran_resFalsa2.nextInt(Array_Cuestionario2.length);
			
			text_pregunta.setText(Array_Cuestionario2[num_pregunta]);
			
			while(num_pregunta==num_resFalsa1||num_pregunta==num_resFalsa2||num_resFalsa1==num_resFalsa2)
			{
				num_resFalsa1 = ran_resFalsa1.nextInt(Array_Cuestionario2.length);
				num_resFalsa2 = ran_resFalsa2.nextInt(Array_Cuestionario2.length);
			}	
			
			if(radios1==0)
			{
				r1.setText(Array_Respuesta2[num_pregunta]);
				r2.setText(Array_Respuesta2[num_resFalsa1]);
				r3.setText(Array_Respuesta2[num_resFalsa2]);
			}
			if(radios1==1)
			{
				r2.setText(Array_Respuesta2[num_pregunta]);
				r1.setText(Array_Respuesta2[num_resFalsa1]);
				r3.setText(Array_Respuesta2[num_resFalsa2]);
			}
			if(radios1==2)
			{
				r3.setText(Array_Respuesta2[num_pregunta]);
				r2.setText(Array_Respuesta2[num_resFalsa1]);
				r1.setText(Array_Respuesta2[num_resFalsa2]);
			}
		Log.e("Radio opcion", ""+radios1);
		}
		
		//SE OBTIENE SI LA RESPUESTA ES CORRECTA O INCORRECTA
		public void respuesta(){
			int resultado;
			// Each checked button is scored against radios1. A match plays the "bien" sound and
			// adds one to contador_correctas; any other plays "mal". With no button checked,
			// nothing is counted or played.
			if(r1.isChecked()){
				resultado =0;
				
				if(resultado == radios1){
					sp.play(nota_bien, 1, 1, 0, 0, 1);
					Log.e("Radio 1","Correcto");
					 contador_correctas++;
				}else{
					sp.play(nota_mal, 1, 1, 0, 0, 1);
					Log.e("Radio 1","Incorrecto");
				}
			}
			if(r2.isChecked()){
				resultado =1;
				
				if(resultado == radios1){
					sp.play(nota_bien, 1, 1, 0, 0, 1);
					Log.e("Radio 2","Correcto");
					 contador_correctas++;
				}else{
					sp.play(nota_mal, 1, 1, 0, 0, 1);
					Log.e("Radio 2","Incorrecto");
				}
			}
			if(r3.isChecked()){
				resultado =2;
				
				if(resultado == radios1){
					sp.play(nota_bien, 1, 1, 0, 0, 1);
					Log.e("Radio 3","Correcto");
					 contador_correctas++;
				}else{
					sp.play(nota_mal, 1, 1, 0, 0, 1);
					Log.e("Radio 3","Incorrecto");
				}
			}
		}
		// METODO PARA LA CALIFICACION DEL CUESTIONARIO Y EN SUS DIFERENTES ESTRELLAS
		public void dialog_calificacion() {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			LayoutInflater inflater = this.getLayoutInflater();
			final View dialogView;
			//inflate calificacion
			 if(deviceWidht >=800 && deviceWidht <=959)
				dialogView = inflater.inflate(R.layout.dialog_calificacion_sd_480, null);
			 else
				dialogView = inflater.inflate(R.layout.dialog_calificacion_sd, null);
			//SETVIEW CALIFICACION
			dialogBuilder.setView(dialogView);
			
			//BTN PARA SALIR
			Button btn_exit1 =(Button)dialogView.findViewById(R.id.cuerpo_humano_btn_circle_exit);
			//BTN PARA CONTINUAR
			Button btn_continuar1=(Button)dialogView.findViewById(R.id.cuerpo_humano_btn_circle_continuar);
			//INICIALIZAMOS LAS IMAGENES
			ImageView Calificacion=(ImageView)dialogView.findViewById(R.id.cuerpo_dialog_cuestionario_img_calificacion);
			//SI REPROBASTE SE MUESTRA LA IMAGEN NO APROBADO
			ImageView NoAprobado=(ImageView)dialogView.findViewById(R.id._cuerpo_dialog_cuestionario_img_noaprobado);
			//DE ACUERDO A TUS ACIERTOS SE MUESTRA LA ESTRELLA CORRESPONDIENTE
			ImageView Estrella1=(ImageView)dialogView.findViewById(R.id.estrella1);
			ImageView Estrella2=(ImageView)dialogView.findViewById(R.id.estrella2);
			ImageView Estrella3=(ImageView)dialogView.findViewById(R.id.estrella3);
			
			
			final AlertDialog alertDialog =dialogBuilder.create();
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			//MOSTRAR EL ALERTDIALOG
			alertDialog.show();
			//SETCANCELABLE ES UTILIZADO PARA QUE NO PUEDA SER CANCELADO AL DAR CLICK EN CUALQUIER OTRA PARTE
			alertDialog.setCancelable(false);
			
			
			 if(deviceWidht >=800 && deviceWidht <=959)
			 {
				 // Widths from 800 to 959 get the smaller layout and a fixed 800×480 pixel window,
				 // set after show().
				 alertDialog.getWindow().setLayout(800, 480);
			 }
			
			// SI SE TIENE UN PUNTAJE DE 9 O10 SE MUESTRAN LAS 3 ESTRELLAS DORADAS Y SE OBTIENEN CADA MEDALLA "INDIVIDUAL"
			if(calificacion==9||calificacion==10)
			{
				sp.play(nota_ganaste, 1, 1, 0, 0, 1);
				
				Estrella1.setVisibility(View.VISIBLE);
				// The stars fade in one after another, 500 ms apart. The grade number follows at
				// 2500 ms.
				Estrella1.animate().alpha(1.0f).setDuration(1000).setStartDelay(1000).start();
				
				Estrella2.setVisibility(View.VISIBLE);
				Estrella2.animate().alpha(1.0f).setDuration(1000).setStartDelay(1500).start();
				
				Estrella3.setVisibility(View.VISIBLE);
				Estrella3.animate().alpha(1.0f).setDuration(1000).setStartDelay(2000).start();
				
				//SI SE TIENE UN PUNTAJE DE 9 se activan las medallas 1 y 2
				if(calificacion==9)
				{
					Calificacion.setImageResource(R.drawable.num_9);
					iBronce=1;
					iPlata=1;
				}
				//si se tiene un puntaje de 10 se activan las medallas 1, 2 y 3
				if(calificacion==10)
				{
					Calificacion.setImageResource(R.drawable.num_10);	
					iBronce=1;
					iPlata=1;
					iOro=1;
				}
				//REPRODUCE EL NUMERO GRANDE DEPENDIENDO DEL PUNTAJE OBTENIDO
				Calificacion.animate().alpha(1.0f).setDuration(1000).rotation(720).setStartDelay(2500);
			}
			
			// SI SE TIENE UN PUNTAJE DE 7 O 8 SE MUESTRAN LAS ESTRELLAS 1 Y 2
			if(calificacion==7||calificacion==8){
				sp.play(nota_ganaste, 1, 1, 0, 0, 1);
				
				Estrella1.setVisibility(View.VISIBLE);
				Estrella1.animate().alpha(1.0f).setDuration(1000).setStartDelay(1000).start();
				
				Estrella2.setVisibility(View.VISIBLE);
				Estrella2.animate().alpha(1.0f).setDuration(1000).setStartDelay(1500).start();
				//SI SE TIENE UN PUNTAJE DE 7, SOLO SE MUESTRAN LAS ESTRELLAS 1 Y 2
				if(calificacion==7){
					Calificacion.setImageResource(R.drawable.num_7);
					
				}
				//SI LA CALIFICACION FUE OCHO, SE OBTIENE LA MEDALLA 1
				
				
				if(calificacion==8){
					Calificacion.setImageResource(R.drawable.num_8);
					iBronce=1;
				}
				//REPRODUCE EL NUMERO GRANDE DEPENDIENDO DEL PUNTAJE OBTENIDO
				Calificacion.animate().alpha(1.0f).setDuration(1000).rotation(720).setStartDelay(2500);
			}
			
			// SI SE TIENE UN PUNTAJE DE 6 SE MUESTRA LA ESTRELLA 1
			if(calificacion==6){
				sp.play(nota_ganaste, 1, 1, 0, 0, 1);
				
				Estrella1.setVisibility(View.VISIBLE);
				Estrella1.animate().alpha(1.0f).setDuration(1000).setStartDelay(1000).start();
				
				Calificacion.setImageResource(R.drawable.num_6);
				//REPRODUCE EL NUMERO GRANDE DEPENDIENDO DEL PUNTAJE OBTENIDO
				Calificacion.animate().alpha(1.0f).setDuration(1000).rotation(720).setStartDelay(2500);
			}
			
			// SI SE TIENE UN PUNTAJE DE 0 A 5 EL ALUMNO NO OBTIENE UNA ESTRELLA, LE APARECE EL TEXTO 'NOAPROBADO
			if(calificacion>=0&&calificacion<=5){
				sp.play(nota_perdiste, 1, 1, 0, 0, 1);
				
				// Grades 0 to 5 show the not-approved image and no stars.
				NoAprobado.animate().alpha(1.0f).setDuration(1000).setStartDelay(500).start();
			}
			
			//variable que almacena las veces jugadas, para medallas de platino
			iVecesjugada ++;
			//si ya se jugo 10 veces se otorga esta medalla
			if(iVecesjugada==10)
			iPlatino1=1;
			//si ya se jugo 25 veces se otorga esta medalla
			if(iVecesjugada==25)
			iPlatino2=1;
			//si ya se jugo 50 veces se otorga esta medalla
			if(iVecesjugada==50)
			iPlatino3=1;
			
			dar_medallas();
			
			btn_exit1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					alertDialog.dismiss();
					sp.release();
					finish();
					
				}
			});
	
			btn_continuar1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					alertDialog.dismiss();
					sp.release();
					
					// Continuar starts a new instance of this activity and finishes this one. All
					// counters, the timer and the medal values start over.
					Intent intent = new Intent(Sistema_Digestivo_N3.this, Sistema_Digestivo_N3.class);
					startActivity(intent);
					finish();
				}
			});
		}
		
		public void cambio_pregunta(){
			
			// The counter rises before scoring, so the 10th call scores the last answer and then
			// shows the grade. That call may come from the button or from an expired timer.
			// calificacion therefore ends in the range 0–10.
			contador_preguntras++;
			respuesta();
			
			if(contador_preguntras==10){
				tiempo2.cancel();
				Log.e("total de preguntas", ""+contador_preguntras);
				Log.e("Fin del cuestionario", "Calificacion: " + contador_correctas);
				calificacion = contador_correctas;
				btn_continuar.setEnabled(false);
				
				dialog_calificacion();
			}else{
				// Each new question gets the full 21 s again. This also discards any shorter
				// remaining time that onSaveInstanceState left in tiempo.
				tiempo=21000;
				tiempo2.cancel();
				tiempo2 =  new Tiempo_j6(tiempo,10);
				tiempo2.start();
				seleccionar_bloque();
			}
		}
		
		// METODO PARA CARGAR EL DIALOGO DE AYUDA//
		public void dialog_ayuda() {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			
			LayoutInflater inflater = this.getLayoutInflater();
			// INFLATE AYUDA
			View dialogView;
			// This range ends at 939, while the quiz screen and the grade dialog use 959. Widths
			// from 940 to 959 therefore get the default help layout and 30 sp text.
			if(deviceWidht >=800 && deviceWidht <=939)
				dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda_480, null);
			else	
				dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda, null);
			//SETVIEWAYUDA
			dialogBuilder.setView(dialogView);
			
			// TXT DESCRIPCION DE LA AYUDA
			JustifiedTextView Instruc = (JustifiedTextView) dialogView.findViewById(R.id.activity_dialog_descripciones);
			// BOTON PARA ACEPTAR AYUDA
			Button Btn_aceptar1 =(Button) dialogView.findViewById(R.id.activity_dialog_descripciones_btn_aceptar);
			
			final AlertDialog alertDialog =dialogBuilder.create();
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			alertDialog.show();
			alertDialog.setCancelable(false);
			// SE ESTABLECE EL TAMAÑO DE TEXTO DE ACUERDO A LA RESOLUCION
			 if(deviceWidht >=800 && deviceWidht <=939)
					Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
				else	
					Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
			// ALINEADO UNIFORME
			  Instruc.setLineSpacing(0);
			  Instruc.setAlignment(Paint.Align.LEFT);
			//DESCRIPCION DE LAS INSTRUCCIONES
			Instruc.setText("Contesta Cuidadosamente el cuestionario que consta de 10 preguntas;"
					+ " selecciona una de las 3 opciones disponibles y obten una calificación.");
			// BOTON PARA ACEPATR AYUDA PARA CERRAR EL CUADRO DE DIALOGO DE AYUDA
			Btn_aceptar1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					alertDialog.dismiss();
		}
	});
}
		
		public boolean onKeyDown (int keyCode, KeyEvent event) {
			Log.e("key code", "key code"+event.getKeyCode());
			// Key code 4 is the back key. The timer is cancelled and the sound pool released
			// before finishing, and the event is still passed to super.
			if(keyCode == 4 ){
				if (tiempo2 != null)
					tiempo2.cancel();
				sp.release();
				finish();
			}
			return super.onKeyDown(keyCode, event);
		} 
		
		public void create_animation() {
			Animation animation = AnimationUtils.loadAnimation(this,R.anim.animation_1);
			img_back1.setAnimation(animation);
			img_back1.startAnimation(animation);
		}
		
		protected void onStop() {
			Log.e("On Stop", "On Stop");
			// Stops the countdown while the activity is not visible, so onFinish cannot score and
			// advance questions in the background.
			try {
				tiempo2.cancel();
			} catch (Exception e) {
				Log.e("error Stop", "error stop"+e);
			}

			super.onStop();
		}
		//Al reanudar se reinicia el contador con el tiempo guardado
		protected void onResume() {
			// This also runs right after onCreate, so the timer started there is replaced by a new
			// one built from tiempo (21000 at that point). Later it resumes from the time saved in
			// onSaveInstanceState. This timer ticks every 100 ms instead of 10. After the tenth
			// answer the quiz is over and no timer starts.
			try {
				Log.e("Tiempo resume", "Tiempo resume"+tiempo);
				tiempo2.cancel();
				if(contador_preguntras<10){
					tiempo2 = new Tiempo_j6(tiempo, 100);
					tiempo2.start();
				}
			} catch (Exception e) {
				Log.e("error Stop", "error stop"+e);
			}
			super.onResume();

		}
		//Se guarda el tiempo restante del contador
		protected void onSaveInstanceState(Bundle outState) {
			String t = texto_tiempo.getText().toString();
			// The counter text holds whole seconds, so "12" becomes 12000 ms and the sub-second
			// part is lost. parseInt throws if the text is not a plain integer.
			tiempo = Integer.parseInt(t);
			tiempo = tiempo * 1000;
			Log.e("Save Instance", "time save : " + tiempo);

			super.onSaveInstanceState(outState);
		}
		
		public void cargar_medallas(){
			pref = getSharedPreferences("medallero", Context.MODE_PRIVATE);		

			pref.edit();

			mBronce=pref.getString("sd_1", "0");
			mPlata=pref.getString("sd_2", "0");
			mOro=pref.getString("sd_3", "0");
			mPlatino1=pref.getString("sd_4", "0");
			mPlatino2=pref.getString("sd_5", "0");
			mPlatino3=pref.getString("sd_6", "0");
			mBlanco=pref.getString("sd_7", "0");
		   	
			mVecesjugada=pref.getString("sd_veces_jugadas_n3", "0");
		   	
		   	
			Log.e("Medalla", "Medalla 1: "+mBronce);
			Log.e("Medalla", "Medalla 1: "+mPlata);
			Log.e("Medalla", "Medalla 1: "+mOro);
			Log.e("Medalla", "Medalla 1: "+mPlatino1);
			Log.e("Medalla", "Medalla 1: "+mPlatino2);
			Log.e("Medalla", "Medalla 1: "+mPlatino3);
			Log.e("Medalla", "Medalla 1: "+mBlanco);
			Log.e("Veces jugada", "Veces jugada: "+mVecesjugada);
			// The play count is kept as a decimal string, and valueOf throws if the stored text is
			// not numeric. Medal keys hold "0" or "1" and default to "0".
			iVecesjugada=Integer.valueOf(mVecesjugada);
			
		}
		
		public void dar_medallas(){
			pref = getSharedPreferences("medallero", Context.MODE_PRIVATE);		

			SharedPreferences.Editor mMedallas = pref.edit();
			
			//se guarda el total de veces jugadas
				mVecesjugada=String.valueOf(iVecesjugada);
			
				mMedallas.putString("sd_veces_jugadas_n3", mVecesjugada);
				
		   	// A medal is written only if it is still stored as "0". The stored values compared
		   	// here are the ones cargar_medallas() read when the activity was created. The play
		   	// count is written every time.
		   	if(mBronce.equals("0") && iBronce==1){
		   		mMedallas.putString("sd_1", "1");
		   		Log.e("Medalla Bronce Otorgada",""+iBronce);
			}
		   	if(mPlata.equals("0") && iPlata==1){
		   		mMedallas.putString("sd_2", "1");
		   		Log.e("Medalla Plata Otorgada",""+iPlata);
			}
		   	if(mOro.equals("0") && iOro==1){
		   		mMedallas.putString("sd_3", "1");
		   		Log.e("Medalla Oro Otorgada",""+iOro);
			}
		   	
		   	if(iVecesjugada==10){
		   	if(mPlatino1.equals("0") && iPlatino1==1){
		   		mMedallas.putString("sd_4", "1");
		   		Log.e("Medalla Platino 1 Otorgada",""+iPlatino1);
			}
		   	}
		   	
		   	if(iVecesjugada==25){
		   	if(mPlatino2.equals("0") && iPlatino2==1){
		   		mMedallas.putString("sd_5", "1");
		   		Log.e("Medalla Platino 2 Otorgada",""+iPlatino2);
			}
		   	}
		   	
		   	if(iVecesjugada==50){
		   	if(mPlatino3.equals("0") && iPlatino3==1){
		   		mMedallas.putString("sd_6", "1");
		   		Log.e("Medalla Platino 3 Otorgada",""+iPlatino3);
			}
		   	}
		   		
		   	// The white medal needs all six other medals already stored as "1" when the activity
		   	// started.
		   	if(mBronce.equals("1") && mPlata.equals("1") && mOro.equals("1") && mPlatino1.equals("1") && mPlatino2.equals("1") && mPlatino3.equals("1")){
		   		if(mBlanco.equals("0")){
		   			mMedallas.putString("sd_7", "1");
		   			Log.e("Medalla Blanca Otorgada",""+iBlanco);
				}
		   	}
		   	// commit() writes synchronously, on the UI thread.
		   	mMedallas.commit();
		}
		
		public void publicidad_fb(){
			Random random = new Random();
			// Picks one of the two placement ids with equal chance.
			int val = (random.nextInt(2));
			
			if(val==0){
				interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_1");
				Log.e("Ads Facebook", "ADS 1");
			}if(val==1){
				interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_2");
				Log.e("Ads Facebook", "ADS 2");
			}
			
			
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
		                // The interstitial is shown as soon as it finishes loading.
		                interstitialAd.show();

		            }

		            @Override
		            public void onAdClicked(Ad ad) {
		            	Log.e("click", "click");
		            	// After a click the ad is destroyed here. onDestroy only checks for null
		            	// before destroying it.
		            	interstitialAd.destroy();
		            }	

		            @Override
		            public void onLoggingImpression(Ad ad) {
		            	 Log.e("con logging impression", "on logging impresison");
		            }
		        });

		        interstitialAd.loadAd();	
		}
		
		protected void onDestroy() {
	        // Destroys the ad when this activity is destroyed.
	        if (interstitialAd != null) {
	            interstitialAd.destroy();
	        }
	        sp.release();
	        sp_reloj.release();

	        super.onDestroy();
	    }

		// CLASE TIEMPO PARA CADA PREGUNTA
		class Tiempo_j6 extends CountDownTimer{
			
			public Tiempo_j6(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}

			public void onTick(long millisUntilFinished) {
				// Integer division shows the whole seconds left, e.g. 14850 ms shows "14".
				// onSaveInstanceState reads this text back.
				texto_tiempo.setText("" + millisUntilFinished / 1000);
			}

			
			/**
			 * When time runs out, the question is scored with whatever button is checked at that
			 * moment. The next question is then loaded, just as if Continuar had been pressed.
			 */
			public void onFinish() {
				cancel();
				cambio_pregunta();
			}
		}


}
