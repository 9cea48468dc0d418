/*
 * Runs a drag-and-drop puzzle where the player drags eight colored organ images onto matching gray
 * outlines placed around a body image, losing a life for each miss. onCreate picks a layout and
 * sizes from the screen width. It builds the gray targets first and the colored pieces second,
 * because the second pass reuses the sizes the first pass rescaled, and only then attaches drag
 * listeners. A toggle button swaps the drag listeners for click listeners that open a description
 * dialog for the clicked piece. Winning or running out of lives opens a result dialog and bumps a
 * play counter, and medal flags are stored as "0"/"1" strings in the "medallero" preferences.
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
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class Sistema_Digestivo_N5 extends Activity {

    /**
     * Background image view, used only by create_animation.
     */
    ImageView img_back1;
    /**
     * Screen size in pixels from the display metrics; the width alone picks layouts, scale factors
     * and text sizes.
     */
    int deviceWidht,deviceHeigth;
    DisplayMetrics dm;
    FrameLayout frame_completo;
    ImageButton btn_ayuda,btn_regresar;
    ImageButton BtnActivarDescripciones;
    /**
     * Part index of the piece clicked in description mode; new_alertdialog uses it to index its
     * name and text arrays, so it must be set before that call.
     */
    int ItemDiccionario=-1;
    /**
     * 1 while pieces are draggable, 0 while clicks open descriptions; the toggle button flips it.
     */
    int boleano_touch=1;
    /**
     * Lives left; each missed drop subtracts one, reaching exactly 0 ends the game, and the count
     * left at a win sets the stars and medals.
     */
    int Vidas=5;
    /**
     * Miss counter, only incremented on a missed drop.
     */
    int conerrores=0;
    /**
     * One hit flag per part index; index 0 is the body, which never gets a drag listener, so it
     * starts at 1 and the win check can still pass once the other eight are placed.
     */
    int []bol_acertado={1,0,0,0,0,0,0,0,0};
    /**
     * Index of the piece being touched, read from its view id, which equals its array index.
     */
    int id=-1;
    /**
     * Offset between the finger's raw position and the view's margins at ACTION_DOWN, so a dragged
     * piece keeps its grab point under the finger.
     */
    private int xDelta,yDelta;
    int w_=4,h_=14;
    /**
     * Base pixel sizes for a 1080-wide screen, one per part index in the order of Partes_gris;
     * create_images_1080 rescales them in place and create_random_images reads the rescaled
     * values.
     */
    int []Array_img_W_1080_color={949,99,202,409,346,238,228,366,103};
    int []Array_img_H_1080_color={1760,276,152,525,490,97,240,257,99};
    /**
     * Gray views are the fixed drop targets and colored views the draggable pieces; both are
     * indexed by part, and each view id is set to its index so listeners can map a view back to
     * its slot.
     */
    ImageView img_partes_grises[]=new ImageView[9];
    ImageView img_partes_color[]=new ImageView[9];

    /**
     * Inner frame that is invalidated after every touch event.
     */
    private ViewGroup marco;


    //Se crea los arreglos de las imagenes grises y de colores
    Integer [] Partes_gris={R.drawable.sistema_digestivo_cuerpo,R.drawable.sistema_digestivo_esofago,R.drawable.sistema_digestivo_faringe,
                              R.drawable.sistema_digestivo_intestino_grueso, R.drawable.sistema_digestivo_intestino_delgado,
                              R.drawable.sistema_digestivo_pancreas,R.drawable.sistema_digestivo_estomago,
                              R.drawable.sistema_digestivo_higado,R.drawable.sistema_digestivo_vesicula,};

    /**
     * Same drawables as Partes_gris; on a hit the gray target is given Partes_color[id], so the
     * placed part is shown in the target's spot.
     */
    Integer [] Partes_color={R.drawable.sistema_digestivo_cuerpo,R.drawable.sistema_digestivo_esofago,R.drawable.sistema_digestivo_faringe,
                              R.drawable.sistema_digestivo_intestino_grueso, R.drawable.sistema_digestivo_intestino_delgado,
                              R.drawable.sistema_digestivo_pancreas,R.drawable.sistema_digestivo_estomago,
                              R.drawable.sistema_digestivo_higado,R.drawable.sistema_digestivo_vesicula,};


    /**
     * Plays the four feedback sounds; it is released on every exit path and again in onDestroy.
     */
    SoundPool sp;
    /**
     * Sound ids returned by load and passed to play; 0 until loading assigns them.
     */
    int nota_mal=0,nota_bien=0,nota_ganaste=0,nota_perdiste=0;

    //Medallas
    SharedPreferences pref;
    /**
     * Medals earned in this game (1 means earned) and the play count parsed from preferences.
     */
    int iBlanco,iBronce,iPlata,iOro,iVecesjugada,iPlatino1,iPlatino2,iPlatino3;
    /**
     * Medal values as stored, "0" or "1", read once in cargar_medallas; dar_medallas writes a
     * medal only while its stored value here is still "0".
     */
    String mBronce,mPlata,mOro,mPlatino1,mPlatino2,mPlatino3,mBlanco,mVecesjugada;


    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView adds content, so this
        // precedes the layout choice below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Starts the ad load before the board is built; the ad shows itself from its load
        // callback.
        publicidad_fb();

        //instanciamos el SoundPool
        sp=new SoundPool(8,android.media.AudioManager.STREAM_MUSIC,0);
        // Each load returns the id that sp.play needs later; loading is asynchronous, so a play
        // call made before it finishes can be silent.
        nota_mal  =sp.load(this,R.raw.mal,1);
        nota_bien=sp.load(this,R.raw.bien,1);
        nota_ganaste=sp.load(this,R.raw.ganaste,1);
        nota_perdiste=sp.load(this, R.raw.fin_del_juego,1);


        //obtenemos el tamanio de la pantalla
        dm = getResources().getDisplayMetrics();
        deviceWidht = dm.widthPixels;
        deviceHeigth= dm.heightPixels;


        // Widths from 480 to 539 px get separate layouts; the same range test recurs in
        // create_images_1080 and in each dialog.
        if(deviceWidht >= 480 && deviceWidht <= 539 ){
            setContentView(R.layout.sistema_digestivo_n5_480);
        }else{setContentView(R.layout.sistema_digestivo_n5);}


        // Loads the stored medals and play count before any game event can call dar_medallas.
        cargar_medallas();

        img_back1      =(ImageView)findViewById(R.id.background1);
        btn_ayuda      =(ImageButton) findViewById(R.id.cuerpo_j1_btn_help);
        btn_regresar   =(ImageButton)findViewById(R.id.cuerpo_j1_btn_back);
        BtnActivarDescripciones=(ImageButton)findViewById(R.id.btn_activar);
        BtnActivarDescripciones.setImageResource(R.drawable.ic_dialog);

        frame_completo=(FrameLayout)findViewById(R.id.frame_completo);
        marco=  (ViewGroup)findViewById(R.id.frame_completo2);

        // Order matters: create_images_1080 rescales the shared size arrays that
        // create_random_images then reads, and eventos_ontouch needs img_partes_color filled.
        create_images_1080();
        create_random_images();
        eventos_ontouch();


        //Evento onClick del boton para ayuda
        btn_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_ayuda();
            }
        });

        //evento boton regresar
        btn_regresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the sound pool before finishing.
                sp.release();
                finish();
            }
        });

        // Toggles between drag mode and description mode for the colored pieces.
        BtnActivarDescripciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering description mode: touch listeners are cleared first so drags stop, then
                // each colored view gets a click listener that opens its description.
                if(boleano_touch==1) {
                    try {
                        BtnActivarDescripciones.setImageResource(R.drawable.ic_touch);
                        for(int i=0;i < img_partes_color.length; i++){
                            img_partes_color[i].setOnTouchListener(null);
                        }
                        for(int i=0;i<img_partes_color.length;i++){
                            // Keeps the view id equal to its index, which the click listener uses
                            // as the dictionary index.
                            img_partes_color[i].setId(i);
                            img_partes_color[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("Click en ","Click on clickk :  "+ v.getId());
                                    ItemDiccionario =v.getId();
                                    new_alertdialog();
                                }
                            });
                        }
                        // Set only after all listeners are swapped, so if an exception is caught
                        // the mode flag stays unchanged.
                        boleano_touch=0;
                    }
                    catch(Exception t){
                        Log.e("Error","Error onclick "+ t);
                    }
                }else{
                    BtnActivarDescripciones.setImageResource(R.drawable.ic_dialog);
                    // Leaving description mode: clears the click listeners, then eventos_ontouch
                    // attaches fresh drag listeners; both arrays hold nine views, so this bound
                    // matches img_partes_color.
                    for(int i=0; i < img_partes_grises.length; i++){
                        img_partes_color[i].setOnClickListener(null);
                    }
                    try{
                        eventos_ontouch();
                        boleano_touch=1;

                    }catch(Exception e){
                        Log.e("Error","Error" + e);
                    }
                }
            }
        });



    }//onCreate



    ///////////////////////
    //Metodos para crear las imangenes

    public void create_images_1080(){
        // For each part, scales the base size by the width bracket and sets layout params; integer
        // math runs left to right, so for a base width of 949 the brackets give 421 (16/2/6/3),
        // 474 (half), 525 (2/18 then times 5), 711 (6/8), 949 (unchanged) and 1265 (4/3). Widths
        // below 480 match no bracket, so no layout params are set.
        for(int i=0;i<Partes_gris.length;i++){
            img_partes_grises[i]=new ImageView(this);

            if(deviceWidht >= 480 && deviceWidht <= 539){
                Array_img_W_1080_color[i]=Array_img_W_1080_color[i]*16/2/6/3;
                Array_img_H_1080_color[i]=Array_img_H_1080_color[i]*16/2/6/3;
                img_partes_grises[i].setLayoutParams(new ViewGroup.LayoutParams(Array_img_W_1080_color[i], Array_img_H_1080_color[i]));}
            if(deviceWidht >= 540 && deviceWidht <= 599){
                Array_img_W_1080_color[i]=Array_img_W_1080_color[i]/2;
                Array_img_H_1080_color[i]=Array_img_H_1080_color[i]/2;
                img_partes_grises[i].setLayoutParams(new ViewGroup.LayoutParams(Array_img_W_1080_color[i], Array_img_H_1080_color[i]));}
            if(deviceWidht >= 600 && deviceWidht <= 799){
                Array_img_W_1080_color[i]=Array_img_W_1080_color[i]*2/18*5;
                Array_img_H_1080_color[i]=Array_img_H_1080_color[i]*2/18*5;
                img_partes_grises[i].setLayoutParams(new ViewGroup.LayoutParams(Array_img_W_1080_color[i], Array_img_H_1080_color[i]));}
            if(deviceWidht >= 800 && deviceWidht <= 1079){
                Array_img_W_1080_color[i]=Array_img_W_1080_color[i]*6/8;
                Array_img_H_1080_color[i]=Array_img_H_1080_color[i]*6/8;
                img_partes_grises[i].setLayoutParams(new ViewGroup.LayoutParams(Array_img_W_1080_color[i], Array_img_H_1080_color[i]));}
            if(deviceWidht >= 1080 && deviceWidht <= 1439){
                img_partes_grises[i].setLayoutParams(new ViewGroup.LayoutParams(Array_img_W_1080_color[i], Array_img_H_1080_color[i]));}
            if(deviceWidht >= 1440 && deviceWidht <= 1535){
                Array_img_W_1080_color[i]=Array_img_W_1080_color[i]*4/3;
                Array_img_H_1080_color[i]=Array_img_H_1080_color[i]*4/3;
                img_partes_grises[i].setLayoutParams(new ViewGroup.LayoutParams(Array_img_W_1080_color[i], Array_img_H_1080_color[i]));}
            if(deviceWidht >=1536){
                Array_img_W_1080_color[i]=Array_img_W_1080_color[i]*5/5;
                Array_img_H_1080_color[i]=Array_img_H_1080_color[i]*5/5;
                img_partes_grises[i].setLayoutParams(new ViewGroup.LayoutParams(Array_img_W_1080_color[i], Array_img_H_1080_color[i]));
            }

            // Targets start hidden and disabled; only their positions matter until a matching
            // piece lands on them.
            img_partes_grises[i].setId(i);
            img_partes_grises[i].setVisibility(View.INVISIBLE);
            img_partes_grises[i].setEnabled(false);
        }


        // The body image is the only visible target and is centered: on a 1080x1920 screen its x
        // is 540 - 474 = 66 and its y is 960 - 880 = 80.
        img_partes_grises[0].setVisibility(View.VISIBLE);
        img_partes_grises[0].setEnabled(false);
        img_partes_grises[0].setX((deviceWidht/2)-(Array_img_W_1080_color[0]/2));
        img_partes_grises[0].setY((deviceHeigth/2)-(Array_img_H_1080_color[0]/2));
        img_partes_grises[0].setImageResource(Partes_gris[0]);

        // Each target is placed from the screen center with offsets taken from its own size; for
        // the first piece on a 1080x1920 screen x = 540 - 49 + 49 = 540 and y = 960 - 138 - 138 -
        // 69 = 615. These coordinates are what a drop is compared with.
        img_partes_grises[1].setX((deviceWidht/2)-(Array_img_W_1080_color[1]/2)+(Array_img_W_1080_color[1]/2)+(0));
        img_partes_grises[1].setY((deviceHeigth/2)-(Array_img_H_1080_color[1]/2)-(Array_img_H_1080_color[1]/2)-(Array_img_H_1080_color[1]/4));
        img_partes_grises[1].setImageResource(Partes_gris[1]);

        img_partes_grises[2].setX((deviceWidht/2)-(Array_img_W_1080_color[2]/2)+(Array_img_W_1080_color[2]/2)+(0));
        img_partes_grises[2].setY((deviceHeigth/2)-(Array_img_H_1080_color[2]/2)-(Array_img_H_1080_color[2])*3+(Array_img_W_1080_color[2]/6));
        img_partes_grises[2].setImageResource(Partes_gris[2]);

        img_partes_grises[3].setX((deviceWidht/2)-(Array_img_W_1080_color[3]/2)+(Array_img_H_1080_color[3]/24));
        img_partes_grises[3].setY((deviceHeigth/2)-(Array_img_H_1080_color[3]/2)+(Array_img_H_1080_color[3]/2)+(Array_img_H_1080_color[3]/4));
        img_partes_grises[3].setImageResource(Partes_gris[3]);

        img_partes_grises[4].setX((deviceWidht/2)-(Array_img_W_1080_color[4]/2)+(Array_img_H_1080_color[4]/24));
        img_partes_grises[4].setY((deviceHeigth/2)-(Array_img_H_1080_color[4]/2)+(Array_img_H_1080_color[4]/2)+(Array_img_H_1080_color[4]/16));
        img_partes_grises[4].setImageResource(Partes_gris[4]);

        img_partes_grises[5].setX((deviceWidht/2)-(Array_img_W_1080_color[5]/2)+(Array_img_W_1080_color[5]/3));
        img_partes_grises[5].setY((deviceHeigth/2)-(Array_img_H_1080_color[5]/2)+(Array_img_H_1080_color[5]/2)+(Array_img_W_1080_color[5]/2));
        img_partes_grises[5].setImageResource(Partes_gris[5]);

        img_partes_grises[6].setX((deviceWidht/2)-(Array_img_W_1080_color[6]/2)+(Array_img_W_1080_color[6]/3));
        img_partes_grises[6].setY((deviceHeigth/2)-(Array_img_H_1080_color[6]/2)+(Array_img_H_1080_color[6]/8)+(0));
        img_partes_grises[6].setImageResource(Partes_gris[6]);

        img_partes_grises[7].setX((deviceWidht/2)-(Array_img_W_1080_color[7]/2)+(0));
        img_partes_grises[7].setY((deviceHeigth/2)-(Array_img_H_1080_color[7]/2)+(0)+(0));
        img_partes_grises[7].setImageResource(Partes_gris[7]);

        img_partes_grises[8].setX((deviceWidht/2)-(Array_img_W_1080_color[8]/2)-(Array_img_W_1080_color[8])+(Array_img_W_1080_color[8]/3));
        img_partes_grises[8].setY((deviceHeigth/2)-(Array_img_H_1080_color[8]/2)+(Array_img_W_1080_color[8]/4)+(0));
        img_partes_grises[8].setImageResource(Partes_gris[8]);

        // Targets are added before the colored pieces, so FrameLayout draws the pieces above them.
        frame_completo.addView(img_partes_grises[0]);
        frame_completo.addView(img_partes_grises[1]);
        frame_completo.addView(img_partes_grises[2]);
        frame_completo.addView(img_partes_grises[3]);
        frame_completo.addView(img_partes_grises[4]);
        frame_completo.addView(img_partes_grises[5]);
        frame_completo.addView(img_partes_grises[6]);
        frame_completo.addView(img_partes_grises[7]);
        frame_completo.addView(img_partes_grises[8]);
    }

    public void create_random_images(){
        // Uses the sizes create_images_1080 already rescaled; every bracket sets the same params,
        // so for widths of 480 and up the result does not depend on which bracket matches.
        for(int i=0;i<Partes_color.length;i++){
            img_partes_color[i]=new ImageView(this);

            if(deviceWidht >= 540 && deviceWidht <= 599){
                img_partes_color[i].setLayoutParams(new ViewGroup.LayoutParams( Array_img_W_1080_color[i] ,Array_img_H_1080_color[i] ));}
            if(deviceWidht >= 480 && deviceWidht <= 539){
                img_partes_color[i].setLayoutParams(new ViewGroup.LayoutParams( Array_img_W_1080_color[i] ,Array_img_H_1080_color[i] ));}
            if(deviceWidht >= 600 && deviceWidht <= 799){
                img_partes_color[i].setLayoutParams(new ViewGroup.LayoutParams( Array_img_W_1080_color[i] ,Array_img_H_1080_color[i] ));}
            if(deviceWidht >= 800 && deviceWidht <= 1079){
                img_partes_color[i].setLayoutParams(new ViewGroup.LayoutParams( Array_img_W_1080_color[i] ,Array_img_H_1080_color[i] ));}
            if(deviceWidht >= 1080 && deviceWidht <= 1439){
                img_partes_color[i].setLayoutParams(new ViewGroup.LayoutParams( Array_img_W_1080_color[i] ,Array_img_H_1080_color[i] ));}
            if(deviceWidht >= 1440 && deviceWidht <= 1535){
                img_partes_color[i].setLayoutParams(new ViewGroup.LayoutParams( Array_img_W_1080_color[i] ,Array_img_H_1080_color[i] ));}
            if(deviceWidht >= 1536){
                img_partes_color[i].setLayoutParams(new ViewGroup.LayoutParams( Array_img_W_1080_color[i] ,Array_img_H_1080_color[i] ));}


            img_partes_color[i].setId(i);
        }

        // Pieces start scattered around the center by fractions of the screen size; for the first
        // piece on a 1080x1920 screen x = 540 - 49 + 360 = 851 and y = 960 - 138 + 480 = 1302.
        // Index 0 is neither placed nor added, so the body exists only as the gray view.
        img_partes_color[1].setX((deviceWidht/2)-(Array_img_W_1080_color[1]/2)+(deviceWidht/3)+(0));
        img_partes_color[1].setY((deviceHeigth/2)-(Array_img_H_1080_color[1]/2)+(deviceHeigth/4)+(0));
        img_partes_color[1].setImageResource(Partes_color[1]);

        img_partes_color[2].setX((deviceWidht/2)-(Array_img_W_1080_color[2]/2)-(deviceWidht/3)-(deviceWidht/18));
        img_partes_color[2].setY((deviceHeigth/2)-(Array_img_H_1080_color[2]/2)-(deviceHeigth/7)+(0));
        img_partes_color[2].setImageResource(Partes_color[2]);

        img_partes_color[3].setX((deviceWidht/2)-(Array_img_W_1080_color[3]/2)-(deviceWidht/4)+(0));
        img_partes_color[3].setY((deviceHeigth/2)-(Array_img_H_1080_color[3]/2)-(deviceHeigth/3)+(0));
        img_partes_color[3].setImageResource(Partes_color[3]);

        img_partes_color[4].setX((deviceWidht/2)-(Array_img_W_1080_color[4]/2)-((deviceWidht/4))-(deviceWidht/12));
        img_partes_color[4].setY((deviceHeigth/2)-(Array_img_H_1080_color[4]/2)+(deviceHeigth/3)-(deviceHeigth/8));
        img_partes_color[4].setImageResource(Partes_color[4]);

        img_partes_color[5].setX((deviceWidht/2)-(Array_img_W_1080_color[5]/2)+(deviceWidht/3)+(deviceWidht/20));
        img_partes_color[5].setY((deviceHeigth/2)-(Array_img_H_1080_color[5]/2)+(deviceHeigth/3)+(deviceHeigth/22));
        img_partes_color[5].setImageResource(Partes_color[5]);

        img_partes_color[6].setX((deviceWidht/2)-(Array_img_W_1080_color[6]/2)+(deviceWidht/3)+(deviceWidht/32));
        img_partes_color[6].setY((deviceHeigth/2)-(Array_img_H_1080_color[6]/2)-(deviceHeigth/4)+(deviceHeigth/32));
        img_partes_color[6].setImageResource(Partes_color[6]);

        img_partes_color[7].setX((deviceWidht/2)-(Array_img_W_1080_color[7]/2)+(deviceWidht/3)+(deviceWidht/36));
        img_partes_color[7].setY((deviceHeigth/2)-(Array_img_H_1080_color[7]/2)-(deviceHeigth/3)-(deviceHeigth/16));
        img_partes_color[7].setImageResource(Partes_color[7]);

        img_partes_color[8].setX((deviceWidht/2)-(Array_img_W_1080_color[8]/2)+(deviceWidht/3)+(deviceWidht/16));
        img_partes_color[8].setY((deviceHeigth/2)-(Array_img_H_1080_color[8]/2)+(0)+(0));
        img_partes_color[8].setImageResource(Partes_color[8]);

        // Only indices 1 to 8 are added to the frame, so only those can be dragged or clicked.
        frame_completo.addView(img_partes_color[1]);
        frame_completo.addView(img_partes_color[2]);
        frame_completo.addView(img_partes_color[3]);
        frame_completo.addView(img_partes_color[4]);
        frame_completo.addView(img_partes_color[5]);
        frame_completo.addView(img_partes_color[6]);
        frame_completo.addView(img_partes_color[7]);
        frame_completo.addView(img_partes_color[8]);
    }


    //////////////////////
    //EVENTOS ONTOUCH
    public void eventos_ontouch(){
        // The loop starts at 1, so the body gets no drag listener; this is why bol_acertado[0]
        // starts at 1.
        for(int i=1;i < Partes_color.length; i++) {
            img_partes_color[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Raw screen coordinates stay consistent while the view itself moves under the
                    // finger.
                    final int X = (int) event.getRawX();
                    final int Y = (int) event.getRawY();

                    id = v.getId();

                    // ACTION_MASK strips the pointer-index bits, so the action is compared alone.
                    switch (event.getAction() & MotionEvent.ACTION_MASK){
                        case MotionEvent.ACTION_DOWN:

                            // Records how far the finger is from the view's current margins, so
                            // the move step can keep that offset.
                            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                            xDelta = X - lParams.leftMargin;
                            yDelta = Y - lParams.topMargin;


                            break;
                        case MotionEvent.ACTION_UP:
                            float x1 = X - xDelta;
                            float y2 = Y - yDelta;




                           //se verifica si la pieza quedo a menos de 50px de su lugar
                            if(img_partes_color[id].getX() >= img_partes_grises[id].getX() - 50 && img_partes_color[id].getX() <= img_partes_grises[id].getX() + 50 && img_partes_color[id].getY() >= img_partes_grises[id].getY() - 50 && img_partes_color[id].getY() <= img_partes_grises[id].getY() + 50){

                               // A drop is a hit when both x and y are within 50 px of the target,
                               // inclusive. getX includes the drag, which moves leftMargin, plus
                               // the translation set by setX; with a target x of 540, a piece at
                               // 590 passes and one at 591 fails.
                               FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                                //la posicion fue acertada
                                Log.e("pocicion acertada","posicion acertada");
                                // Margins go back to 0 so the layout position is restored; the
                                // piece is then hidden and disabled, which stops further touches
                                // on it.
                                layoutParams.leftMargin = 0;
                                layoutParams.topMargin = 0;
                                // The target takes the colored drawable and becomes visible, so
                                // the placed part appears exactly in its slot.
                                img_partes_grises[id].setImageResource(Partes_color[id]);
                                img_partes_grises[id].setVisibility(View.VISIBLE);
                                img_partes_color[id].setEnabled(false);
                                img_partes_color[id].setVisibility(View.INVISIBLE);
                                bol_acertado[id]=1;

                                sp.play(nota_bien,1,1,0,0,1);

                                v.setLayoutParams(layoutParams);


                                // Wins only when all nine flags are 1; a miss clears the flag for
                                // its piece, but a hidden piece cannot be touched again, so set
                                // flags stay set.
                                if(bol_acertado[0]==1 && bol_acertado[1]==1 && bol_acertado[2]==1&& bol_acertado[3]==1&& bol_acertado[4]==1&& bol_acertado[5]==1&& bol_acertado[6]==1 && bol_acertado[7]==1 && bol_acertado[8]==1 ){
                                    sp.play(nota_ganaste,1,1,0,0,1);
                                    dialog_calificacion();

                                }


                            }else{FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                                //la posicion no fue acertada
                                layoutParams.leftMargin = 0;
                                // Resetting the margins snaps the piece back to its starting spot
                                // from setX/setY.
                                layoutParams.topMargin = 0;
                                v.setLayoutParams(layoutParams);
                                bol_acertado[id]=0;
                                // Five misses in total bring Vidas from 5 to 0 and end the game.
                                Vidas=Vidas-1;
                                conerrores=conerrores+1;
                                sp.play(nota_mal,1,1,0,0,1);

                                // Game over: the play count rises, and the platinum flags are set
                                // only when the count lands exactly on 10, 25 or 50, before
                                // dar_medallas saves them.
                                if(Vidas==0){
                                    iVecesjugada=iVecesjugada+1;
                                    if(iVecesjugada==10){iPlatino1=1;}
                                    if(iVecesjugada==25){iPlatino2=1;}
                                    if(iVecesjugada==50){iPlatino3=1;}
                                    dar_medallas();
                                    sp.play(nota_perdiste,1,1,0,0,1);
                                    dialog_perdiste();
                                    Log.e("Perdieste","Perdiste");

                                }
                            }

                            break;
                        //realiza la accion de arrastar
                        case MotionEvent.ACTION_MOVE:
                            // While moving, margins follow the finger minus the grab offset, so a
                            // piece grabbed 30 px right of its edge stays 30 px right of the
                            // finger.
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                            layoutParams.leftMargin = X - xDelta;
                            layoutParams.topMargin = Y - yDelta;
                            layoutParams.rightMargin = -50;
                            layoutParams.bottomMargin = -50;
                            v.setLayoutParams(layoutParams);
                            break;
                    }


                    // Returning true consumes the event; consuming ACTION_DOWN is what makes the
                    // view receive the following MOVE and UP events.
                    marco.invalidate();
                    return  true;
                }
            });
        }
    }

    ///////////////////////
    //METODOS DE LOS DIALOG
    ///////////////////////


    //Dialog de Ayuda
    //-----------------------
    public void dialog_ayuda(){
        // Help dialog with a transparent window; the 480-539 range gets a smaller layout and 22 sp
        // text instead of 30.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Sistema_Digestivo_N5.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView;
        if(deviceWidht >= 480 && deviceWidht <= 539){
            dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda_480, null);}
        else{dialogView = inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda, null); }

        dialogBuilder.setView(dialogView);

        JustifiedTextView Instruc = (JustifiedTextView) dialogView.findViewById(R.id.activity_dialog_descripciones);
        Button Btn_aceptar1=(Button)dialogView.findViewById(R.id.activity_dialog_descripciones_btn_aceptar);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Not cancelable, so back presses and outside touches do nothing and only the accept
        // button closes it.
        alertDialog.setCancelable(false);

        if(deviceWidht >= 480 && deviceWidht <= 539){Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);}
        else{Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);}

        Instruc.setLineSpacing(0);
        Instruc.setAlignment(Paint.Align.LEFT);
        Instruc.setText("Arrastra la etiqueta deseada y ubicala en el lugar que le corresponde. Podras conocer las caracteristicas de cada objeto al activar las descripciones y darle click en cualquier objeto");

        Btn_aceptar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
    }


    //Dialog de perdiste
    //-----------------------
    public void dialog_perdiste(){
        // Game-over dialog, not cancelable; both buttons release the sound pool before leaving.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Sistema_Digestivo_N5.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_perdiste_sd, null);
        dialogBuilder.setView(dialogView);

        //Localizando componentes de mi layout
        ImageButton btn_otravez=(ImageButton)dialogView.findViewById(R.id.btn_refresh);
        Button btn_exit=(Button)dialogView.findViewById(R.id.activity_j4_dialog_btn_salir);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.setCancelable(false);


        btn_otravez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                sp.release();
                // Retrying starts a new instance and finishes this one, so every field is back to
                // its initial value and onCreate reloads the saved medals and the play count that
                // dar_medallas just stored.
                Intent intent=new Intent(Sistema_Digestivo_N5.this,Sistema_Digestivo_N5.class);
                startActivity(intent);
                finish();
            }
        });

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                sp.release();
                finish();
            }
        });
    }


    //Dialog Calificacion
    //-----------------------
    public void dialog_calificacion(){
        // Win dialog: the number of stars and the medals earned depend on the lives left, then the
        // play count is bumped and saved.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Sistema_Digestivo_N5.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView;


        if(deviceWidht >= 480 && deviceWidht <= 539){
            //a resoluciones 480px
            dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd_480px, null);}
        else{dialogView = inflater.inflate(R.layout.dialog_ahorcado_sd, null); }
        dialogBuilder.setView(dialogView);

        //Localizando componentes de mi layout
        Button btn_exit1=(Button)dialogView.findViewById(R.id.cuerpo_humano_btn_circle_exit);
        ImageButton btn_continuar1=(ImageButton)dialogView.findViewById(R.id.cuerpo_humano_btn_circle_continuar);
        ImageView Estrella1=(ImageView)dialogView.findViewById(R.id.estrella1);
        ImageView Estrella2=(ImageView)dialogView.findViewById(R.id.estrella2);
        ImageView Estrella3=(ImageView)dialogView.findViewById(R.id.estrella3);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
        alertDialog.setCancelable(false);



        // With 4 or 5 lives all three stars appear, starting 1000, 1500 and 2000 ms after showing
        // and scaling up slightly; bronze, silver and gold are earned.
        if(Vidas>=4){
            Estrella1.setVisibility(View.VISIBLE);
            Estrella1.animate().setDuration(1000).alpha(1.0f).setStartDelay(1000).scaleX(1.2f).scaleY(1.2f).start();

            Estrella2.setVisibility(View.VISIBLE);
            Estrella2.animate().setDuration(1000).alpha(1.0f).setStartDelay(1500).scaleX(1.2f).scaleY(1.2f).start();

            Estrella3.setVisibility(View.VISIBLE);
            Estrella3.animate().setDuration(1000).alpha(1.0f).setStartDelay(2000).scaleX(1.2f).scaleY(1.2f).start();

            iBronce=1;
            iPlata=1;
            iOro=1;

        }

        // Two misses leave 3 lives, giving two stars with bronze and silver.
        if(Vidas==3){
            Estrella1.setVisibility(View.VISIBLE);
            Estrella1.animate().setDuration(1000).alpha(1.0f).setStartDelay(1000).start();

            Estrella2.setVisibility(View.VISIBLE);
            Estrella2.animate().setDuration(1000).alpha(1.0f).setStartDelay(1500).start();

            iBronce=1;
            iPlata=1;
        }

        // One or two lives give one star and bronze only.
        if(Vidas>=1&&Vidas<=2){
            Estrella1.setVisibility(View.VISIBLE);
            Estrella1.animate().setDuration(1000).alpha(1.0f).setStartDelay(1000).start();

            iBronce=1;
        }

        // Same counter and platinum-threshold logic as the loss path, so both wins and losses
        // count as plays.
        iVecesjugada=iVecesjugada+1;
        if(iVecesjugada==10){iPlatino1=1;}
        if(iVecesjugada==25){iPlatino2=1;}
        if(iVecesjugada==50){iPlatino3=1;}
        dar_medallas();

        btn_exit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                sp.release();
                finish();
            }
        });


        btn_continuar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
                sp.release();
                // Continue restarts this level as a fresh instance rather than resetting fields in
                // place.
                Intent intent=new Intent(Sistema_Digestivo_N5.this,Sistema_Digestivo_N5.class);
                startActivity(intent);
                finish();
            }
        });
    }


    //Obteniendo los datos del diccionario
    public void new_alertdialog(){
        // Names and descriptions are indexed by ItemDiccionario in the order of Partes_gris; index
        // 0, the body, has an empty description.
        String []Parte1={ "CUERPO", "ESOFAGO", "FARINGE", "INTESTINO GRUESO", "INTESTINO DELGADO", "PACREAS" ,"ESTOMAGO","HIGADO" ,"VESICULA"};

        String [] DiccionarioRespuestas={"",
                "Órgano tubular que se encuentra entre la faringe y el estómago.","Tubo de 12 cm conocido como garganta ubicado detrás del paladar por donde pasa el aire y el alimento.",
                "Tubo largo formado por el Ciego, Colon, Recto y Ano.",
                "Tubo delgado dividido en Dueodeno, Yeyuno e Íleon", "Órgano largo y delgado que produce enzimas digestivas.",
                "Órgano hueco en forma de bolsa alargada.",
                "Órgano que produce la bilis para conducirla al intestino delgado.", "Órgano pequeño que se ubica debajo del hígado y se conecta con el duodeno."};

        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout;

        if(deviceWidht >= 480 && deviceWidht <= 539){
            dialoglayout = inflater.inflate(R.layout.sistema_digestivo_n2_definiciones_480, null);
        }else{
            dialoglayout = inflater.inflate(R.layout.sistema_digestivo_n2_definiciones, null);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialoglayout);
        builder.setCancelable(false);
        // show creates and displays the dialog in one step; its views are then found in the
        // inflated layout, which is now attached.
        final AlertDialog ad=builder.show();

        ImageView imgtipo=(ImageView)dialoglayout.findViewById(R.id.activity_cu_j7_img);
        TextView Titulo=(TextView)dialoglayout.findViewById(R.id.activity_dialog_diccionario_text_titulo);
        JustifiedTextView Descripcion=(JustifiedTextView)dialoglayout.findViewById(R.id.cuerpo_humano_texto_diccionario1);
        Button btn_aceptar=(Button)dialoglayout.findViewById(R.id.activity_dialog_diccionario_btn_aceptar);

        // Concatenating with "" turns the array entry into the text set on the title.
        Titulo.setText(""+Parte1[ItemDiccionario]);
        //se asigna formato justificado para el texto
        if(deviceWidht >= 480 && deviceWidht <= 539){Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);}
        else{Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);}

        Descripcion.setLineSpacing(0);
        Descripcion.setAlignment(Paint.Align.LEFT);
        Descripcion.setText(""+ DiccionarioRespuestas[ItemDiccionario]);
        // The same image appears for every part.
        imgtipo.setImageResource(R.drawable.punto);



        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
    }



    //Metodos para las medallas
    public void cargar_medallas(){
        // Reads each medal as "0" or "1" and defaults to "0" when a key is absent, so a first run
        // starts with no medals and zero plays.
        pref=getSharedPreferences("medallero", Context.MODE_PRIVATE);
        pref.edit();

        mBronce=pref.getString("sd_15","0");
        mPlata=pref.getString("sd_16","0");
        mOro=pref.getString("sd_17","0");
        mPlatino1=pref.getString("sd_18","0");
        mPlatino2=pref.getString("sd_19","0");
        mPlatino3=pref.getString("sd_20","0");
        mBlanco=pref.getString("sd_21","0");
        mVecesjugada=pref.getString("sd_veces_jugadas_n5","0");

        Log.e("Medalla","Medalla 1: "+mBronce);
        Log.e("Medalla","Medalla 1: "+mPlata);
        Log.e("Medalla","Medalla 1: "+mOro);
        Log.e("Medalla","Medalla 1: "+mPlatino1);
        Log.e("Medalla","Medalla 1: "+mPlatino2);
        Log.e("Medalla","Medalla 1: "+mPlatino3);
        Log.e("Medalla","Medalla 1: "+mBlanco);
        Log.e("Veces jugada","Veces jugada: "+mVecesjugada);

        // The play count is kept as a string and parsed here, so it must hold a valid integer.
        iVecesjugada=Integer.valueOf(mVecesjugada);
    }

    public void dar_medallas(){

        // Always saves the new play count; each medal is written only if it is stored as "0" and
        // was earned this game, and a platinum medal also needs the count to equal its threshold
        // exactly.
        pref=getSharedPreferences("medallero", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        mVecesjugada=String.valueOf(iVecesjugada);
        editor.putString("sd_veces_jugadas_n5",mVecesjugada);
        if(mBronce.equals("0") && iBronce==1){editor.putString("sd_15","1");Log.e("Medalla Bronce Otorgada",""+iBronce);}
        if(mPlata.equals("0") && iPlata==1){editor.putString("sd_16","1");Log.e("Medalla Plata Otorgada",""+iPlata);}
        if(mOro.equals("0") && iOro==1){editor.putString("sd_17","1");Log.e("Medalla Oro Otorgada",""+iOro);}
        if(iVecesjugada==10 && mPlatino1.equals("0") && iPlatino1==1){editor.putString("sd_18","1");Log.e("Medalla Platino 1 Otorgada",""+iPlatino1);}
        if(iVecesjugada==25 && mPlatino2.equals("0") && iPlatino2==1){editor.putString("sd_19","1");Log.e("Medalla Platino 2 Otorgada",""+iPlatino2);}
        if(iVecesjugada==50 &&mPlatino3.equals("0") && iPlatino3==1){editor.putString("sd_20","1");Log.e("Medalla Platino 3 Otorgada",""+iPlatino3);}

        // Compares the strings loaded at start, which this method does not update after writing,
        // so the white medal is granted only if all six medals were already stored before this
        // game began.
        if(mBronce.equals("1") && mPlata.equals("1") && mOro.equals("1") && mPlatino1.equals("1") && mPlatino2.equals("1") && mPlatino3.equals("1") && mBlanco.equals("0") ){
            editor.putString("sd_21","1");Log.e("Medalla Blanca Otorgada",""+iBlanco);
        }
        // commit writes synchronously, so a restart right after this call reads the new values.
        editor.commit();
    }


    // Metodo para controlar los botones
    ///////////////////////////////////

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the sound pool and finishes; every key, back included, still goes to the
        // superclass handler.
        Log.e("key code","key code"+ event.getKeyCode());
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                sp.release();
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void create_animation(){
        // Loads the animation resource and runs it on the background image.
        Animation animation=AnimationUtils.loadAnimation(this,R.anim.animation_1);
        img_back1.setAnimation(animation);
        img_back1.startAnimation(animation);

    }


    //Carga un anuncio intersticial de Facebook y lo muestra al terminar de cargar

    public void publicidad_fb() {
        Random r = new Random();
        // nextInt(2) returns 0 or 1, so exactly one of the two ad objects is created and
        // interstitialAd is non-null when the listener is set.
        int val = r.nextInt(2);

        if (val == 0) {
            interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_1");
            Log.e("Ads Facebook","ADS 1");
        }
        if (val == 1) {
            interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_2");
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
                // Shows the ad as soon as it loads, on top of the game.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("click","click");
                // A clicked ad is destroyed at once.
                interstitialAd.destroy();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("con logging impression","on logging impresison");
            }
        });


        // Loading is asynchronous; the listener callbacks above run when it finishes.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy(){
        // The ad is destroyed only if it was created, and then the sound pool is released.
        if(interstitialAd!= null){
            interstitialAd.destroy();
        }
        sp.release();
        super.onDestroy();
    }


}
