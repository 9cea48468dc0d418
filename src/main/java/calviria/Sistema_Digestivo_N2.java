/*
 * Shows a landscape, full-screen list of fourteen digestive-system organs and, when one is tapped,
 * a dialog with that organ's name and a short definition. The tapped row index goes into the
 * static ItemDiccionario, and new_alertdialog reads it to index two parallel arrays whose order
 * matches the list. The screen's pixel width picks between two dialog layouts and two text sizes.
 * Creating the activity may also start loading a Facebook interstitial ad, which is shown as soon
 * as it loads and is destroyed when clicked or when the activity is destroyed.
 */
package calviria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mathed.calviria.AdaptadorListView;
import com.mathed.calviria.ItemListView;
import com.mathed.calviria.R;

import fuente.JustifiedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Sistema_Digestivo_N2 extends Activity {

    private InterstitialAd interstitialAd;

    public static int opcion = 2;

    DisplayMetrics dm;

    int deviceWidht;
    int deviceHeigth;

    ArrayAdapter<String> Adapter;

    ListView ListaPreferencias;

    List<ItemListView> dataList;
    AdaptadorListView adapter;
    private ListView mDrawerList;

    /**
     * Static, so it is shared by every instance; onItemClick sets it and new_alertdialog reads it,
     * and it must stay in 0..13 to index the definition arrays.
     */
    public static int ItemDiccionario;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Runs before the layout is set; the ad loads asynchronously and appears later through
        // onAdLoaded.
        publicidad_fb();

        dm = getResources().getDisplayMetrics();
        deviceWidht = dm.widthPixels;


        setContentView(R.layout.sistema_digestivo_n2);

        // Referencia al DisplayMetrics y obtenemos medidas.
        // Esto es para saber el ancho y el alto para saber en
        // que dispositivo estamos.
        dm = getResources().getDisplayMetrics();
        // Width in physical pixels, later tested against 800..939 to choose the smaller dialog
        // variant.
        deviceWidht = dm.widthPixels;

        dataList = new ArrayList<ItemListView>();
        mDrawerList = (ListView)findViewById(R.id.Lista);

        // This order must match Parte1 and DiccionarioRespuestas in new_alertdialog: row 0
        // "Apéndice" opens entry 0 "APÉNDICE" and its definition.
        dataList.add(new ItemListView("Apéndice", R.drawable.punto));
        dataList.add(new ItemListView("Boca", R.drawable.punto));
        dataList.add(new ItemListView("Ciego", R.drawable.punto));
        dataList.add(new ItemListView("Colon", R.drawable.punto));
        dataList.add(new ItemListView("Duodeno", R.drawable.punto));
        dataList.add(new ItemListView("Esófago", R.drawable.punto));
        dataList.add(new ItemListView("Estómago", R.drawable.punto));
        dataList.add(new ItemListView("Faringe", R.drawable.punto));
        dataList.add(new ItemListView("Hígado", R.drawable.punto));
        dataList.add(new ItemListView("Íleon", R.drawable.punto));
        dataList.add(new ItemListView("Páncreas", R.drawable.punto));
        dataList.add(new ItemListView("Recto", R.drawable.punto));
        dataList.add(new ItemListView("Vesícula", R.drawable.punto));
        dataList.add(new ItemListView("Yeyuno", R.drawable.punto));

        adapter = new AdaptadorListView(this,
                R.layout.listview_items_sistema_digestivo, dataList);

        mDrawerList.setAdapter(adapter);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // Stored before the call because new_alertdialog takes no arguments and reads the
                // index from this field.
                ItemDiccionario = position;

                new_alertdialog();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;

        switch (item.getItemId()) {

            // The home button finishes the activity and the method returns true; other items go to
            // the superclass.
            case android.R.id.home:
                finish();
                break;

            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    public void new_alertdialog() {

        // Parallel arrays, each with 14 entries, indexed by ItemDiccionario; adding an organ means
        // extending both arrays and dataList in the same position.
        String Parte1[] = {"APÉNDICE", "BOCA", "CIEGO", "COLON", "DUODENO", "ESÓFAGO", "ESTÓMAGO",
                "FARINGE", "HÍGADO", "ÍLEON", "PÁNCREAS", "RECTO",
                "VESÍCULA", "YEYUNO"};
        String DiccionarioRespuestas[] = {"Pequeña bolsa adherido al inicio del intestino grueso.",
                "Abertura ubicada en el tramo inicial del tubo digestivo.",
                "Primera porción del intestino grueso en forma de fondo de saco.",
                "Segunda porción del intestino grueso donde se alojan las bacterias que forman la flora intestinal.",
                "Primera parte del intestino delgado que comunica al estómago con el yeyuno.",
                "Órgano tubular que se encuentra entre la faringe y el estómago.",
                "Órgano hueco en forma de bolsa alargada.",
                "Tubo de 12 cm conocido como garganta ubicado detrás del paladar por donde pasa el aire y el alimento.",
                "Órgano que produce la bilis para conducirla al intestino delgado.",
                "Tercera y última parte del intestino delgado que va desde el yeyuno al ciego.",
                "Órgano largo y delgado que produce enzimas digestivas.",
                "Ultima parte del tubo digestivo y es quien recibe los desechos que quedan del proceso de la digestión.",
                "Órgano pequeño que se ubica debajo del hígado y se conecta con el duodeno.",
                "Segunda parte del intestino delgado entre el duodeno y el íleon."};

        LayoutInflater inflater = getLayoutInflater();

        // Inflate the Layout
        View dialoglayout;

        // Inclusive range; for example width 854 inflates the _480 layout and later gets 22sp
        // text, while width 1280 gets the default layout and 30sp. This test must stay in step
        // with the one below.
        if (deviceWidht >= 800 && deviceWidht <= 939) {
            dialoglayout = inflater.inflate(R.layout.sistema_digestivo_n2_definiciones_480, null);
        } else {
            dialoglayout = inflater.inflate(R.layout.sistema_digestivo_n2_definiciones, null);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Pass the inflated layout to Alert Dialog
        builder.setView(dialoglayout);
        // set dialog non cancelable
        builder.setCancelable(false);
        // Show the dialog
        final AlertDialog ad = builder.show();

        // initilize widgets
        final ImageView imgtipo = (ImageView) dialoglayout.findViewById(R.id.activity_cu_j7_img);
        // These casts assume both dialog layouts define these ids with these widget types.
        final TextView Titulo = (TextView) dialoglayout.findViewById(R.id.activity_dialog_diccionario_text_titulo);
        final JustifiedTextView Descripcion = (JustifiedTextView) dialoglayout.findViewById(R.id.cuerpo_humano_texto_diccionario1);
        final Button btn_aceptar = (Button) dialoglayout.findViewById(R.id.activity_dialog_diccionario_btn_aceptar);


        // set title
        Titulo.setText(Parte1[ItemDiccionario] + "");

        // Same width range as the layout choice above, so the smaller layout always gets the
        // smaller text.
        if (deviceWidht >= 800 && deviceWidht <= 939) {
            Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            Descripcion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }

        Descripcion.setLineSpacing(0);
        Descripcion.setAlignment(Paint.Align.LEFT);
        // set Description
        Descripcion.setText(DiccionarioRespuestas[ItemDiccionario] + "");
        // set image
        imgtipo.setImageResource(R.drawable.punto);

        // add onclick listener on button OK
        btn_aceptar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // close ALert Dialog
                ad.dismiss();
            }
        });

    }


    public void publicidad_fb() {

        // nextInt(3) returns 0, 1 or 2 with equal chance, so each placement is used about one time
        // in three.
        int val = new Random().nextInt(3);
        if (val == 0) {
            interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_1");
            Log.e("Ads Facebook", "ADS 1");
        }
        if (val == 1) {
            interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID_2");
            Log.e("Ads Facebook", "ADS 2");
        }
        // No ad is shown on the remaining outcome
        if (interstitialAd == null) {
            return;
        }
        // The listener is registered before loadAd so the load callbacks reach it.
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("close", "close");

            }

            @Override
            public void onError(Ad ad, AdError error) {


                // Ad error callback

            }

            // The ad is displayed as soon as it loads, over whatever the screen shows at that
            // moment.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {


                Log.e("click", "click");
                // The ad is released after a click; the field keeps the reference, and onDestroy
                // calls destroy on it as well.
                interstitialAd.destroy();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.e("con logging impression", "on logging impresison");

            }
        });
        // Starts the asynchronous load; the result arrives through onAdLoaded or onError.
        interstitialAd.loadAd();
    }


    @Override
    protected void onDestroy() {
        // The field is null when the random draw was 2, because no ad was created in that case.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
