/*
 * Runs a drag-and-drop labelling game for the digestive system: nine coloured labels must each be
 * dropped within 50 px of the grey target with the same index, and the fifth miss loses the game.
 * onCreate picks a width-specific layout, binds the label views, records every label's starting
 * margins and then attaches drag listeners; a toggle button swaps those listeners for click
 * listeners that open a definition dialog. A win or a loss bumps a stored play counter and writes
 * medal flags to the "medallero" SharedPreferences. Both end dialogs either restart this activity
 * or close it. An interstitial ad is requested on creation and shown as soon as it loads.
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

public class Sistema_Digestivo_N5_2 extends Activity{

    //Resoluciones
    DisplayMetrics dm;
    /**
     * deviceWidht and w both hold the screen width in pixels; resolution() branches on w, while
     * the dialog methods branch on deviceWidht.
     */
    int deviceWidht;
    int deviceHeigth;
    int w;
    int h;
    private ViewGroup marco;
    /**
     * Offset between the raw touch point and the dragged label's left margin, captured on
     * ACTION_DOWN so the label does not jump to the finger during ACTION_MOVE.
     */
    private int xDelta;
    private int yDelta;
    /**
     * Plays the four feedback sounds below; every exit path releases it before finishing.
     */
    SoundPool sp;
    /**
     * Sample ids returned by SoundPool.load, passed to sp.play; 0 until onCreate loads them.
     */
    int nota_mal=0;
    int nota_bien=0;
    int nota_ganaste=0;
    int nota_perdiste=0;
    ImageButton btn_ayuda;
    ImageButton btn_regresar;
    /**
     * Toggles between drag mode and description mode; its icon is ic_dialog in drag mode and
     * ic_touch in description mode.
     */
    ImageButton BtnActivarDescripciones;
    /**
     * Reassigned by both cargar_medallas and dar_medallas to the same "medallero" preferences
     * file.
     */
    SharedPreferences pref;
    //    Medallas
    String mBronce, mPlata, mOro, mPlatino1, mPlatino2, mPlatino3, mBlanco, mVecesjugada;
    /**
     * Play count for this level, parsed from the stored string at load and incremented once per
     * finished game.
     */
    int iVecesjugada;
    /**
     * Set to 1 during a game when a medal is earned; dar_medallas writes "1" for a medal only when
     * its flag here is 1 and the stored string was still "0" at load time.
     */
    int iBronce;
    int iPlata;
    int iOro;
    int iPlatino1;
    int iPlatino2;
    int iPlatino3;
    int iBlanco;
    //    Diccionario
    int ItemDiccionario=-1;
    /**
     * 1 means the labels carry drag listeners, 0 means they carry click listeners that open
     * definitions.
     */
    int boleano_touch=1;

//    Acertado
    int []bol_acertado={0,0,0,0,0,0,0,0,0};
    /**
     * Lives left; each miss subtracts one, the loss dialog opens when it reaches 0, and the count
     * left at a win decides the stars.
     */
    int Vidas=5;
    /**
     * Index of the label being touched, written on every touch event and used to index the
     * coordinate and flag arrays, so it relies on each label's view id having been set to its
     * array index.
     */
    int id=-1;
    /**
     * Sizes the view and coordinate arrays; bol_acertado's literal and the win check both
     * hard-code nine entries, so a change here needs matching changes there.
     */
    int textos=9;
    /**
     * Grey target labels and coloured draggable labels pair up by index: tv_color[i] must be
     * dropped on tv_gris[i].
     */
    TextView []tv_gris= new TextView [textos];
    TextView []tv_color= new TextView [textos];
    //    Cordenadas
    float[]X_gris=new float[textos];
    float[]Y_gris=new float[textos];
    float[]X_color=new float[textos];
    float[]Y_color=new float[textos];

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags must be requested before resolution() calls
        // setContentView, or requestWindowFeature throws.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Orientacion de pantalla
        // Starts loading the ad before the layout is set; the ad appears whenever it finishes
        // loading.
        publicidad_fb();
        //SOUNDPOOL
        sp = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        nota_mal=sp.load(this, R.raw.mal, 1);
        nota_bien=sp.load(this, R.raw.bien, 1);
        nota_ganaste=sp.load(this, R.raw.ganaste, 1);
        nota_perdiste=sp.load(this, R.raw.fin_del_juego, 1);
        // Width is read once here in pixels, so the layout choice does not follow later rotation;
        // the activity is locked to portrait anyway.
        dm = getResources().getDisplayMetrics();
        deviceWidht = dm.widthPixels;
        deviceHeigth = dm.heightPixels;
        w = dm.widthPixels;
        h = dm.heightPixels;
        Log.e("W & H"," W: "+w+" H: "+h);
        // Loads the stored medal flags and play count before any game can end, since dar_medallas
        // compares against these strings.
        cargar_medallas();
        // The order matters: resolution sets the content view, init looks views up in it, and
        // cargar_textos_coordenadas reads their layout params, so each step needs the one before
        // it.
        resolution();
        init();
        cargar_textos_coordenadas();//Cargamos las cordenadas de inicio
//        Click en el boton
        btn_ayuda = (ImageButton)findViewById(R.id.cuerpo_j1_btn_help);//Referencia
        btn_regresar= (ImageButton)findViewById(R.id.cuerpo_j1_btn_back);
        BtnActivarDescripciones = (ImageButton)findViewById(R.id.btn_activar);
        BtnActivarDescripciones.setImageResource(R.drawable.ic_dialog);
        btn_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_ayuda();
            }
        });
        btn_regresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SoundPool is released before finishing, so no sound can play after leaving.
                sp.release();
                finish();
            }
        });
        BtnActivarDescripciones.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going into description mode: touch listeners are removed first so a tap is not
                // taken as a drag, then each label gets a click listener.
                if(boleano_touch==1){
                    try{
                        BtnActivarDescripciones.setImageResource(R.drawable.ic_touch);
                        for(int i=0;i<tv_color.length;i++){
                            tv_color[i].setOnTouchListener(null);
                        }
                        for(int i=0;i<tv_color.length;i++){
                            // Ids are reset to the array index so that v.getId() in the click
                            // handler indexes Parte1 and DiccionarioRespuestas directly.
                            tv_color[i].setId(i);
                            tv_color[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("Click en ","Click on clickk :  "+v.getId());
                                    ItemDiccionario=v.getId();
                                    new_alertdialog();
                                }
                            });
                        }
                        // The flag is flipped only if every listener swap succeeded; an exception
                        // leaves the mode unchanged and is only logged.
                        boleano_touch=0;
                    }catch (Exception e){
                        Log.e("Error","Error onclick "+e);
                    }
                }else{
                    // Back to drag mode: clicks are cleared and the drag listeners rebuilt; labels
                    // already placed stay disabled, so they cannot be dragged again.
                    BtnActivarDescripciones.setImageResource(R.drawable.ic_dialog);
                    for(int i=0;i<tv_color.length;i++){
                        tv_color[i].setOnClickListener(null);
                    }
                    try{
                        eventos_ontouch();
                        boleano_touch=1;
                    }catch (Exception e){
                        Log.e("Error","Error"+e);
                    }
                }
            }
        });
    }




    /**
     * The width ranges do not overlap, so exactly one layout is set; widths under 480 take the
     * 480x800 one. Each layout must contain the same view ids, and its labels must sit in a
     * FrameLayout, since later code casts their params to FrameLayout.LayoutParams.
     */
    public void resolution(){// inflarlayout

        // For example, a 720-pixel-wide screen fails the first three tests and takes
        // sistema_digestivo_n5_2_720px_760px_1024.
        if(w<=539){// 480x800
            setContentView(R.layout.sistema_digestivo_n5_2_480px_800);
        }
        if(w>=540 && w<=599){//540x960
            setContentView(R.layout.sistema_digestivo_n5_2_540px_960);
        }
        if(w>=600 && w<=719){//600x1024
            setContentView(R.layout.sistema_digestivo_n5_2_600px_1024);
        }
        if(w>=720 && w<=799){
            setContentView(R.layout.sistema_digestivo_n5_2_720px_760px_1024);
        }
        if(w>=800 && w<=1079){//800x1280
            setContentView(R.layout.sistema_digestivo_n5_2_800px_1280);
        }
        if(w>=1080 && w<=1199){// 1080x1920
            setContentView(R.layout.sistema_digestivo_n5_2_1080px_1920);
        }
        if(w>=1200 && w<=1439){// 1200x1920
            setContentView(R.layout.sistema_digestivo_n5_2_1200px_1920);
        }
        if(w>=1440 && w<=1535){// 1440x2560
            setContentView(R.layout.sistema_digestivo_n5_2_1440px_2560);
        }
        if(w>= 1536){// 1536x2048
            setContentView(R.layout.sistema_digestivo_n5_2_1536px_2048);
        }
    }
    /**
     * Binds the nine grey targets and nine coloured labels in matching order; tv_gris[i] and
     * tv_color[i] must refer to the same organ, and texto(i+1) must match entry i of the name and
     * definition arrays in new_alertdialog.
     */
    public void init(){
        // marco is the container that gets invalidated after every touch event.
        marco= (ViewGroup) findViewById(R.id.frame_completo2);

        tv_gris[0]=(TextView)findViewById(R.id.tv_gris1);
        tv_gris[1]=(TextView)findViewById(R.id.tv_gris2);
        tv_gris[2]=(TextView)findViewById(R.id.tv_gris3);
        tv_gris[3]=(TextView)findViewById(R.id.tv_gris4);
        tv_gris[4]=(TextView)findViewById(R.id.tv_gris5);
        tv_gris[5]=(TextView)findViewById(R.id.tv_gris6);
        tv_gris[6]=(TextView)findViewById(R.id.tv_gris7);
        tv_gris[7]=(TextView)findViewById(R.id.tv_gris8);
        tv_gris[8]=(TextView)findViewById(R.id.tv_gris9);

        tv_color[0]=(TextView)findViewById(R.id.texto1);
        tv_color[1]=(TextView)findViewById(R.id.texto2);
        tv_color[2]=(TextView)findViewById(R.id.texto3);
        tv_color[3]=(TextView)findViewById(R.id.texto4);
        tv_color[4]=(TextView)findViewById(R.id.texto5);
        tv_color[5]=(TextView)findViewById(R.id.texto6);
        tv_color[6]=(TextView)findViewById(R.id.texto7);
        tv_color[7]=(TextView)findViewById(R.id.texto8);
        tv_color[8]=(TextView)findViewById(R.id.texto9);


    }
    /**
     * Reads the margins each label has in the inflated layout, before any drag changes them, to
     * serve as fixed targets and home positions for the rest of the game.
     */
    public void cargar_textos_coordenadas(){
        for(int i=0;i<tv_gris.length;i++){//Cordenadas EJE X Y
            // The cast requires every grey label to sit directly in a FrameLayout; any other
            // parent throws ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)tv_gris[i].getLayoutParams();
            X_gris[i]=params.leftMargin;
            Y_gris[i]=params.topMargin;
            Log.e("Coordenadas","X: "+ X_gris[i]+ " Y: "+Y_gris[i]);
        }
        for(int i=0;i<tv_color.length;i++){//Cordenadas EJE X Y
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)tv_color[i].getLayoutParams();
            X_color[i]=params.leftMargin;
            Y_color[i]=params.topMargin;
            // Overwrites the layout id with the array index, which the touch handler relies on
            // when it uses v.getId() as an index.
            tv_color[i].setId(i);
            Log.e("Coordenadas","X: "+ X_color[i]+ " Y: "+Y_color[i]);
        }
        try{
            // Any failure while attaching listeners is only logged, which would leave the labels
            // not draggable.
            eventos_ontouch();
        }catch (Exception e){Log.e("Error", "Error"); }
    }
    /**
     * Gives each coloured label one listener that drags it by changing its margins and, on
     * release, either snaps it to its grey target or sends it home and costs a life.
     */
    public void eventos_ontouch(){
        for(int i=0;i<tv_color.length;i++) {
                tv_color[i].setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Raw screen coordinates are used so the position does not depend on the
                        // label's own moving frame.
                        final int X = (int) event.getRawX();
                        final int Y = (int) event.getRawY();
                        id = v.getId();
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_DOWN:
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                                // Example: a touch at raw x 300 on a label whose left margin is
                                // 100 gives xDelta 200; moving to raw x 350 then sets the left
                                // margin to 150.
                                xDelta = X - params.leftMargin;
                                yDelta = Y - params.topMargin;
                                Log.e("GEt id", "ID" +id);
                                break;
                            case MotionEvent.ACTION_UP://El dedo se levanto o no toca la pantalla

                                // Where the label's top-left would be at release, in the same
                                // margin space as the stored target coordinates.
                                float Xcom = X - xDelta;
                                float Ycom = Y - yDelta;
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                                // A drop counts if the label's top-left is within 50 pixels of the
                                // target on both axes: with a target at (100, 200), a drop at
                                // (140, 160) snaps, while (160, 200) misses.
                                if ((Xcom >= X_gris[id] - 50) && (Xcom <= X_gris[id] + 50) && (Ycom >= Y_gris[id] - 50) && (Ycom <= Y_gris[id] + 50)) {
                                    layoutParams.leftMargin = (int) (X_gris[id]);
                                    layoutParams.topMargin = (int) (Y_gris[id]);
                                    bol_acertado[id] = 1;
                                    // A disabled view no longer has its touch listener called, so
                                    // a placed label stays on its target for the rest of the game.
                                    tv_color[id].setEnabled(false);
                                    sp.play(nota_bien, 1, 1, 0, 0, 1);
                                    // Checked after each correct drop; the ninth correct label
                                    // opens the rating dialog.
                                    if (bol_acertado[0] == 1 && bol_acertado[1] == 1 && bol_acertado[2] == 1 && bol_acertado[3] == 1 && bol_acertado[4] == 1 && bol_acertado[5] == 1 && bol_acertado[6] == 1 && bol_acertado[7] == 1 && bol_acertado[8] == 1) {
                                        Log.e("Ganaste", "Ganaste");
                                        sp.play(nota_ganaste, 1, 1, 0, 0, 1);
                                        dialog_calificacion();
                                    }
                                } else {//Si no suelta el textview en la casilla verde
                                    // A miss returns the label to its starting margins rather than
                                    // leaving it where it was dropped.
                                    layoutParams.leftMargin = (int) (X_color[id]);
                                    layoutParams.topMargin = (int) (Y_color[id]);
                                    bol_acertado[id] = 0;
                                    Vidas = Vidas - 1;
                                    sp.play(nota_mal, 1, 1, 0, 0, 1);
                                    // Only the exact step to 0 ends the game; the play counter
                                    // goes up and the 10, 25 and 50 thresholds are checked just as
                                    // in dialog_calificacion.
                                    if (Vidas == 0) {
                                        sp.play(nota_perdiste, 1, 1, 0, 0, 1);
                                        iVecesjugada = iVecesjugada + 1;
                                        if (iVecesjugada == 10) {
                                            iPlatino1 = 1;
                                        }
                                        if (iVecesjugada == 25) {
                                            iPlatino2 = 1;
                                        }
                                        if (iVecesjugada == 50) {
                                            iPlatino3 = 1;
                                        }
                                        // A loss can still advance the play count and platinum
                                        // flags, but never sets bronze, silver or gold.
                                        dar_medallas();
                                        dialog_perdiste();
                                    }
                                }
                                // Applies the snap or the return; without this call the label
                                // would stay at its last ACTION_MOVE position.
                                v.setLayoutParams(layoutParams);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) v.getLayoutParams();
                                layoutParams1.leftMargin = X - xDelta;
                                layoutParams1.topMargin = Y - yDelta;
                                // Negative right and bottom margins let the label go near or past
                                // the right and bottom edges while keeping its size.
                                layoutParams1.rightMargin = -50;
                                layoutParams1.bottomMargin = -50;
                                v.setLayoutParams(layoutParams1);
                                break;
                        }
                        marco.invalidate();
                        // Returning true consumes ACTION_DOWN, which is needed for this listener
                        // to receive the later MOVE and UP events.
                        return true;
                    }
                });
            }
    }
    /**
     * Shows a modal loss dialog whose two buttons either start a fresh instance of this activity
     * or close it; both release the SoundPool first.
     */
    public void dialog_perdiste(){
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_perdiste_sd, null);
        dialogBuilder.setView(dialogView);
        //findViewByid
        ImageButton btn_otravez= (ImageButton) dialogView.findViewById(R.id.btn_refresh);
        Button btn_exit = (Button) dialogView.findViewById(R.id.activity_j4_dialog_btn_salir);
        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Not cancelable, so the back key cannot close it; one of its buttons must be used.
        alertDialog.setCancelable(false);

        btn_otravez.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                sp.release();
                // Retrying starts a new copy of this activity and finishes the current one, so
                // every field, including Vidas and bol_acertado, begins again from its initial
                // value.
                Intent intent = new Intent(Sistema_Digestivo_N5_2.this,Sistema_Digestivo_N5_2.class);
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
    /**
     * Shows the win dialog, reveals one to three stars by lives left, sets the medal flags those
     * stars earn, counts the play and stores everything through dar_medallas before either button
     * is pressed.
     */
    public void dialog_calificacion(){
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView;
        // Only widths 480 to 539 get the smaller dialog layout; widths under 480 use the general
        // one, unlike resolution(), which gives them the 480 layout.
        if(deviceWidht>=480 && deviceWidht<=539){
            dialogView= inflater.inflate(R.layout.dialog_ahorcado_sd_480px, null);
        }else{
            dialogView= inflater.inflate(R.layout.dialog_ahorcado_sd, null);
        }
        dialogBuilder.setView(dialogView);
        //findViewByid
        Button btn_exit1 =(Button) dialogView.findViewById(R.id.cuerpo_humano_btn_circle_exit);
        ImageButton btn_continuar1=(ImageButton) dialogView.findViewById(R.id.cuerpo_humano_btn_circle_continuar);
        ImageView Estrella1 = (ImageView) dialogView.findViewById(R.id.estrella1);
        ImageView Estrella2 = (ImageView) dialogView.findViewById(R.id.estrella2);
        ImageView Estrella3= (ImageView) dialogView.findViewById(R.id.estrella3);
        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.setCancelable(false);
        // Las estrellas se hacen visibles animando alpha a 1
        if (Vidas>=4){
            Estrella1.setVisibility(View.VISIBLE);
            // Each star is visible but brought in by animating alpha to 1, with start delays of 1,
            // 1.5 and 2 seconds so they appear one after another.
            Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1*1000).scaleX(1.2f).scaleY(1.2f).start();
            Estrella2.setVisibility(View.VISIBLE);
            Estrella2.animate().setDuration(1000).alpha(1).setStartDelay((long) (1.5*1000)).scaleX(1.2f).scaleY(1.2f).start();
            Estrella3.setVisibility(View.VISIBLE);
            Estrella3.animate().setDuration(1000).alpha(1).setStartDelay(2*1000).scaleX(1.2f).scaleY(1.2f).start();
            iBronce=1;
            iPlata=1;
            iOro=1;
        }
        if(Vidas==3){
            Estrella1.setVisibility(View.VISIBLE);
            Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1*1000).start();
            Estrella2.setVisibility(View.VISIBLE);
            Estrella2.animate().setDuration(1000).alpha(1).setStartDelay((long) (1.5*1000)).start();
            iBronce=1;
            iPlata=1;
        }
        if(Vidas>=1 && Vidas<=2){
            Estrella1.setVisibility(View.VISIBLE);
            Estrella1.animate().setDuration(1000).alpha(1).setStartDelay(1*1000).start();
            iBronce=1;
        }
        // The play count goes up on wins as well as losses; platinum flags are set only when the
        // count lands exactly on 10, 25 or 50.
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
        // Medals are written when the dialog opens, so they are kept even if the player exits
        // right away.
        dar_medallas();
        btn_exit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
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
                Intent intent = new Intent(Sistema_Digestivo_N5_2.this,Sistema_Digestivo_N5_2.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shows the name and definition of the label tapped in description mode, both taken from
     * parallel arrays by ItemDiccionario.
     */
    public void new_alertdialog(){
        // The order must match tv_color: entry i names the organ on label texto(i+1), and
        // DiccionarioRespuestas[i] is its definition.
        final String Parte1[]={"ESTÓMAGO","INTESTINO DELGADO","INTESTINO GRUESO","PÁNCREAS","ESÓFAGO","APÉNDICE","HÍGADO","VESÍCULA","FARINGE"};
        final String DiccionarioRespuestas[]={
                "Órgano hueco en forma de bolsa alargada.",
                "Tubo delgado dividido en Dueodeno, Yeyuno e Íleon",
                "Tubo largo formado por el Ciego, Colon, Recto y Ano.",
                "Órgano largo y delgado que produce enzimas digestivas.",
                "Órgano tubular que se encuentra entre la faringe y el estómago.",
                "Pequeña bolsa adherido al inicio del intestino grueso.",
                "Órgano que produce la bilis para conducirla al intestino delgado.",
                "Órgano pequeño que se ubica debajo del hígado y se conecta con el duodeno.",
                "Tubo de 12 cm conocido como garganta ubicado detrás del paladar por donde pasa el aire y el alimento."};
        //Cargar dialog
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout;
        if(deviceWidht>=480 && deviceWidht<=539){
            dialoglayout = inflater.inflate(R.layout.sistema_digestivo_n2_definiciones_480, null);
        }else{
            dialoglayout = inflater.inflate(R.layout.sistema_digestivo_n2_definiciones, null);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialoglayout);
        builder.setCancelable(false);
        // builder.show() creates and shows the dialog at once; views are looked up after showing,
        // so their text is set after the dialog is on screen.
        final AlertDialog ad = builder.show();
        //findViewById
        ImageView imgtipo=(ImageView)dialoglayout.findViewById(R.id.activity_cu_j7_img);
        TextView Titulo = (TextView)dialoglayout.findViewById(R.id.activity_dialog_diccionario_text_titulo);
        JustifiedTextView Descripcion=(JustifiedTextView)dialoglayout.findViewById(R.id.cuerpo_humano_texto_diccionario1);
        Button btn_aceptar=(Button)dialoglayout.findViewById(R.id.activity_dialog_diccionario_btn_aceptar);
        // ItemDiccionario is always set from a clicked label's index before this method runs, so
        // it is in the range 0 to 8 here.
        Titulo.setText(""+Parte1[ItemDiccionario]);
        if(deviceWidht>=480 && deviceWidht<=539){
            // Smaller text for widths 480 to 539 to go with the smaller definitions layout.
            Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
        }else{
            Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
        }
        Descripcion.setLineSpacing(0);
        Descripcion.setAlignment(Paint.Align.LEFT);
        Descripcion.setText(""+DiccionarioRespuestas[ItemDiccionario]);
        imgtipo.setImageResource(R.drawable.punto);
        btn_aceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
            }
        });
    }

    //Medallas
    public void cargar_medallas(){
        // Medal state is stored as strings "0" or "1" under fixed keys; a key that is missing
        // reads as "0".
        pref = getSharedPreferences("medallero", Context.MODE_PRIVATE);
        // This editor is never committed, so nothing is written here.
        SharedPreferences.Editor editor = pref.edit();
        mBronce= pref.getString("sd_22", "0");
        mPlata= pref.getString("sd_23", "0");
        mOro= pref.getString("sd_24", "0");
        mPlatino1= pref.getString("sd_25", "0");
        mPlatino2= pref.getString("sd_26", "0");
        mPlatino3= pref.getString("sd_27", "0");
        mBlanco= pref.getString("sd_28", "0");
        mVecesjugada= pref.getString("sd_veces_jugadas_n5_2", "0");
        Log.e("Medalla","Medalla 1: "+mBronce);
        Log.e("Medalla","Medalla 1: "+mPlata);
        Log.e("Medalla","Medalla 1: "+mOro);
        Log.e("Medalla","Medalla 1: "+mPlatino1);
        Log.e("Medalla","Medalla 1: "+mPlatino2);
        Log.e("Medalla","Medalla 1: "+mPlatino3);
        Log.e("Medalla","Medalla 1: "+mBlanco);
        Log.e("Veces jugada","Veces jugada: "+mVecesjugada);
        // Integer.valueOf throws NumberFormatException if the stored count is not a number;
        // dar_medallas only ever stores String.valueOf of an int.
        iVecesjugada= Integer.valueOf(mVecesjugada);
    }
    /**
     * Writes the play count every time, then sets each medal key to "1" only when this game earned
     * it and it was "0" at load; a medal already stored as "1" is never written again.
     */
    public void dar_medallas(){
        pref = getSharedPreferences("medallero", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        mVecesjugada= String.valueOf(iVecesjugada);
        editor.putString("sd_veces_jugadas_n5_2",mVecesjugada);
        // mBronce and the other strings hold what was read in cargar_medallas and are not updated
        // after the write, so within one activity instance they still show the state at load.
        if(mBronce.equals("0") && iBronce==1){
            editor.putString("sd_22","1");//indica si ya obtuvo la medalla
            Log.e("Medalla Bronce Otorgada",""+iBronce);
        }
        if(mPlata.equals("0") && iPlata==1){
            editor.putString("sd_23","1");
            Log.e("Medalla Plata Otorgada",""+iPlata);
        }
        if(mOro.equals("0") && iOro==1){
            editor.putString("sd_24","1");
            Log.e("Medalla Oro Otorgada",""+iOro);
        }
        // Platinum needs the count to be exactly 10 here as well as the flag, so passing the
        // threshold without landing on it awards nothing.
        if(iVecesjugada==10 && mPlatino1.equals("0") && iPlatino1==1){
            editor.putString("sd_25","1");
            Log.e("Medalla Platino 1 Otorgada",""+iPlatino1);
        }
        if(iVecesjugada==25 && mPlatino2.equals("0") && iPlatino2==1){
            editor.putString("sd_26","1");
            Log.e("Medalla Platino 2 Otorgada",""+iPlatino2);
        }
        if(iVecesjugada==50 && mPlatino3.equals("0") && iPlatino3==1){
            editor.putString("sd_27","1");
            Log.e("Medalla Platino 3 Otorgada",""+iPlatino3);
        }
        // The white medal needs all six other medals to have been stored as "1" when the activity
        // loaded, so it is earned on a game played after the last of them, not in the same game.
        if(mBronce.equals("1") && mPlata.equals("1") && mOro.equals("1") && mPlatino1.equals("1") && mPlatino2.equals("1") && mPlatino3.equals("1")){
            editor.putString("sd_28","1");
            Log.e("Medalla Blanca Otorgada",""+iBlanco);
        }
        // commit writes synchronously, so the values are stored before either end dialog button
        // can finish the activity.
        editor.commit(); // commit changes
    }

    //DIALOGO DE AYUDA
    public void dialog_ayuda(){
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView;
        if(deviceWidht>=480 && deviceWidht<=539){
            dialogView= inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda_480, null);
        }else{
            dialogView= inflater.inflate(R.layout.sistema_digestivo_dialog_ayuda, null);
        }
        dialogBuilder.setView(dialogView);
        //findViewByid
        JustifiedTextView Instruc = (JustifiedTextView) dialogView.findViewById(R.id.activity_dialog_descripciones);
        Button Btn_aceptar1 =(Button) dialogView.findViewById(R.id.activity_dialog_descripciones_btn_aceptar);
        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.setCancelable(false);
        if(deviceWidht>=480 && deviceWidht<=539){
            Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
        }else{
            Instruc.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
        }
        Instruc.setLineSpacing(0);
        Instruc .setAlignment(Paint.Align.LEFT);
        Instruc.setText("Arrastra la etiqueta deseada y ubicala en el lugar que le corresponde. Podras conocer las caracteristicas de cada objeto al activar las descripciones y darle click en cualquier objeto");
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
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                sp.release();
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Picks one of two placement ids at random (nextInt(2) yields only 0 or 1), then loads an
     * interstitial that shows itself as soon as loading completes.
     */
    public void publicidad_fb(){
        Random random =new Random();
        final int val=random.nextInt(2);
        if(val==0){
            interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_1");
            Log.e("Ads Facebook","ADS 1");
        }
        // Exactly one of the two branches runs, so interstitialAd is never null when the listener
        // is set below.
        if(val==1){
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
                // Shows the ad as soon as it loads, which may be in the middle of a game.
                interstitialAd.show();
            }
            @Override
            public void onAdClicked(Ad ad) {
                Log.e("click","click");
                // The ad object is destroyed after a click; onDestroy may call destroy on it
                // again, since the field is not cleared.
                interstitialAd.destroy();
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("con logging impression", "on logging impresison");
            }
        });
        interstitialAd.loadAd();
    }
    @Override
    protected void onDestroy() {
        // interstitialAd is assigned in onCreate, so the null check only matters if creation
        // failed before publicidad_fb.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        sp.release();
        super.onDestroy();
    }
}
