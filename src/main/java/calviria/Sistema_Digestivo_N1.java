/*
 * Shows a full-screen, landscape reading screen about the digestive system, split across three
 * justified text views, with a banner ad at the bottom of the layout. onCreate sets window flags
 * and orientation, inflates the layout, and attaches the ad. It then styles the three views and
 * fills them from two parallel arrays of headings and readings. The ad view is kept in a field so
 * onDestroy can release it, and the up/home menu item closes the screen.
 */
package calviria;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mathed.calviria.R;

import fuente.JustifiedTextView;

public class Sistema_Digestivo_N1 extends Activity {
	/**
	 * Display metrics are read once in onCreate; only the pixel width is used, to pick the text
	 * size.
	 */
	DisplayMetrics dm;
	int deviceWidht, deviceHeigth;
	/**
	 * Stays null if the banner setup throws before the AdView is built, which is why onDestroy
	 * checks it.
	 */
	AdView adView;
	private JustifiedTextView Lectura;
	private JustifiedTextView Lectura2;
	private JustifiedTextView Lectura3;
	String Texto = "Lectura";
	/**
	 * Headings paired by index with Lecturas: the heading at index i is printed directly above the
	 * reading at index i, so both arrays must keep the same order and length (ten each).
	 */
	String[] LecturaTitulo = { "", "BOCA", "FARINGE", "ESÓFAGO", "ESTÓMAGO",
			"INTESTINO DELGADO", "INTESTINO GRUESO", "HÍGADO", "PÁNCREAS",
			"VESÍCULA" };
	/**
	 * Reading bodies, one per heading in LecturaTitulo, in the same order; each string carries its
	 * own trailing newlines, on top of the separators added when the views are filled.
	 */
	String[] Lecturas = {
			"Igualmente es llamado aparato digestivo y es un conjunto de órganos que son los encargados de llevar el proceso de la digestión. El cual consiste en una reacción química, en la cual los nutrientes cambian de una forma insoluble a una soluble. Soluble significa que los nutrientes están disueltos en agua. \n\nSolamente de esta manera, los nutrientes pueden ser absorbidos por la sangre y difundirse a las células del cuerpo. Para ello, las moléculas grandes se transforman en pequeñas.\n\nLos órganos de este sistema están compuestos por un tubo que va de la boca al ano y se le denomina tubo digestivo o tubo gastrointestinal con un aproximadamente una longitud de once metros. Y está conformado por la boca, la faringe, el esófago, el estómago, el intestino delgado, el intestino grueso, el recto y el ano. Además están anexas otros órganos como el hígado, el páncreas y la vesícula biliar. \n",
			"Está ubicada en el tramo inicial del tubo digestivo. Está tapizada por una membrana mucosa llamada mucosa oral. En su interior se encuentran los dientes; la lengua es un órgano muscular que se origina en la base de la boca cumple con la función de estimular la secreción gástrica, formar el bolo alimenticio y pasarlo a la faringe; el velo del paladar o paladar blando sus movimientos ayudan a que el bolo alimenticio pase por el canal digestivo; la encía que es un musculo fibroso que cubre parte de los dientes y se encuentra igualmente a su alrededor, y la úvula o campanilla se coordina con el resto del paladar blando separando la cavidad bucal de la nasal impidiendo que la comida o los líquidos lleguen a la nariz durante el vómito. En esta cavidad, los alimentos sólidos son cortados y triturados por los dientes. Luego, los masticamos, mientras se mezclan con la saliva. La saliva contiene una proteína denominada mucina, que permite englobar las pequeñas partículas de alimento en forma de una pasta suave, llamada bolo alimenticio. Éste es empujado fácilmente por la lengua hacia la faringe, mientras que los líquidos que ingerimos pasan directamente a este tramo del tubo digestivo. \n",
			"Es un tubo de unos 12 centímetros de longitud aproximadamente también es conocido como garganta. Ubicado por detrás del paladar; cumple una función mixta: por ella pasan el aire, desde las fosas nasales a la laringe, y el alimento, desde la cavidad bucal hacia el esófago. Debido a que es la vía para los alimentos y el aire es común que en la faringe, algunas veces la comida pasa a la laringe produciendo tos y sensación de ahogo y otras veces el aire al respirar entra en el tubo digestivo acumulándose gas en el estómago y provocando eructos. Su función en el sistema digestivo es la de la deglución que es el paso del bolo alimenticio desde la boca hacia el esófago. \n",
			"Es un órgano con forma de tubo de unos 25 cm de largo. Está ubicado entre los pulmones, por detrás del corazón y por delante de la columna vertebral. Su función consiste en ser precisamente el conducto de unión entre la faringe y el estómago y permitir que los alimentos lleguen a éste.  Se dice que es una cavidad virtual lo que quiere decir que sus paredes se encuentran unidas y solo se abren cuando pasa el bolo alimenticio. \n",
			"Es un órgano hueco en forma de bolsa alargada. Está ubicado por detrás de las costillas, curvado hacia la derecha y hacia atrás. Se encuentra separado del esófago por un anillo muscular llamado cardias. En la parte inferior se encuentra el antro que es la parte que une el estómago con el duodeno a través de la porción pilórica. El píloro tiene forma de embudo constituye una pequeña porción del estómago que sirve de puerta de entrada al duodeno. En el estómago, ocurren dos tipos de digestión: la mecánica y la química.\n\nLa digestión mecánica es realizada por contracciones y de segmentación a cargo de los músculos estomacales, que permiten el desmenuzamiento y el avance del alimento hacia el duodeno, a la vez que los mezclan con los jugos digestivos.\n\nLa digestión química se realiza gracias al jugo gástrico, cuya secreción obedece a tres causas: \n\nNerviosa: las fibras nerviosas actúan sobre las glándulas gástricas de la capa mucosa, que producen la secreción del jugo.\n\nMecánica: el alimento se pone en contacto con la mucosa gástrica en los movimientos de mezcla y estimula la secreción del jugo digestivo.\n\nQuímica: el alimento estimula la secreción de una hormona llamada gastrina. Esta hormona se encuentra en la sangre que baña el estómago y aumenta la producción del jugo gástrico.\n\nEl jugo gástrico o digestivo está constituido por diferentes sustancias que cumplen importantes funciones. \n\nAgua: ablanda el alimento y facilita el medio acuoso, necesario para que actúen las enzimas.\n\nMucus: sustancia mucosa que protege las paredes estomacales contra la acción corrosiva (se refiere a producir un desgaste en el estómago) del ácido clorhídrico.\n\nÁcido clorhídrico: es una sustancia que ayuda a degradar el bolo alimentico y así pueda ser absorbida todos los nutrientes que ingerimos. \n\nEnzimas: son moléculas de proteínas que tienen la capacidad de facilitar y acelerar las reacciones químicas dentro del organismo. La principal enzima del jugo gástrico es la pepsina su función principal es descomponer las proteínas que se encuentran en los alimentos. Otra encima presente es la renina y solo se encarga de la descomposición de la proteína de la leche.\n\nComo producto de la digestión química y mecánica del estómago, el bolo alimenticio se transforma en una masa que se le conoce como quimo, y así llegará al duodeno. \n\n",
			"El intestino delgado es un tubo estrecho que se extiende desde el estómago hasta el colon. Tiene una longitud de aproximadamente 6 metros y un diámetro de 2.5 centímetros, esta enrollado de tal manera que ocupa la mayor parte de la cavidad abdominal. El intestino delgado absorbe los nutrientes necesarios para el cuerpo humano. Se divide en 3 partes, duodeno, yeyuno e íleon.  \n\nDUODENO: Es la primera parte del intestino delgado en forma de C, conecta el estómago con el yeyuno. Recibe las secreciones del hígado, de la vesícula biliar la bilis y del páncreas el jugo pancreático. Su función principal es recibir los alimentos parcialmente digeridos en el estómago, y completar el proceso de la digestión. Además de digerir los alimentos, es responsable de regular la velocidad del vaciado gástrico, así como de la activación de las señales de hambre. El vaciado gástrico se refiere al vaciado del estómago, es decir, el proceso de la alimentación, que sale del estómago y entra en el duodeno. Luego de haber finalizado la digestión absorbe los nutrientes.\n\nYEYUNO e ÍLEON: El yeyuno junto con el íleon es considerado un solo tramo por tener características similares (yeyuno-íleon), es parte del intestino delgado que queda cerca del duodeno. Su función es realizar la absorción de las sustancias del quimo alimenticio. En esta parte del intestino delgado actúa el jugo intestinal, que degrada al mínimo las proteínas y las grasas del quimo. La pared del yeyuno-íleon presenta vellosidades intestinales, cuya función es traspasar al torrente sanguíneo los azucares, grasas, vitaminas, minerales, electrolitos y agua. La sangre toma todos estos nutrientes y los traslada a todas las otras partes del cuerpo para proporcionar energía para hacer su trabajo.\n",
			"Es un tubo de 1.50 metros de largo, se comunica con el intestino delgado por medio de la válvula ileocecal, una abertura entre ambos intestinos, dicha válvula marca el inicio del intestino grueso y su parte final es el ano.  Aquí tiene lugar la última etapa en el camino de los alimentos, continuará la absorción de agua y de minerales presentes en el quimo. El intestino grueso está compuesto por apéndice, ciego, colon, recto y ano.\n\n APÉNDICE: Es un pequeño tubo o bolsita adherido a la sección en la que comienza el intestino grueso y está ubicado en la parte inferior derecha del abdomen.\n\nCIEGO: Es la primera porción del intestino grueso en forma de fondo de saco de aproximadamente 8 centímetros de longitud que comunica con el íleon a través de la válvula íleocecal.\n\nCOLON: Es la segunda parte del intestino grueso en él se alojan las bacterias simbiontes, que forman la flora intestinal, que es un conjunto de bacterias las cuales actúan sobre los alimentos que aún no pudieron ser digeridos para obtener algunos aminoácidos y vitaminas. Como consecuencia del metabolismo de la flora intestinal, se produce el gas metano, que se elimina por medio de las flatulencias o gases.  El colon está dividido en cuatro secciones ascendente, transverso, descendente y sigmoide. Debido a la absorción de parte del agua el contenido del intestino se hace cada vez más sólido, hasta formar la materia fecal, constituida por agua, bacterias, células muertas, celulosa y otras sustancias.\n\nRECTO: Es la parte terminal del tubo digestivo y es quien recibe los desechos que quedan del proceso de la digestión convirtiéndose en heces fecales almacenándolas hasta ser expulsadas del cuerpo por medio del ano.\n\nANO: Es un orificio que se encuentra al final del tubo digestivo y es por donde salen las heces fecales y los gases, está situado en medio de las nalgas.\n",
			"Es un órgano color rojo oscuro de aproximadamente 1.5 kilogramos de peso. Es el que se encarga de secretar la bilis y conducirla al intestino delgado. Destruye los glóbulos rojos y los glóbulos blancos envejecidos, así como ciertas bacterias presentes en la sangre. Destruye los tóxicos procedentes de los desechos producidos de forma natural por nuestro organismo.\n",
			"Es un órgano largo y delgado que está situado detrás del estómago. Cumple importantes funciones en el sistema digestivo porque produce enzimas necesarios para la digestión. \n",
			"Es un órgano pequeño hueco en forma de pera que forma parte del aparato digestivo, se ubica debajo del hígado y se conecta con el duodeno. Su función es almacenar la bilis producida por el hígado hasta que es necesaria para realizar la digestión. La bilis es un líquido verde que facilita la digestión para absorber las grasas.\n\n \n \n \n \n \n \n \n" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, which runs further down;
		// requesting it after content is set makes the framework throw.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		dm = getResources().getDisplayMetrics();
		// Raw pixel width, not density-independent units, so the size range checked below is in
		// physical pixels.
		deviceWidht = dm.widthPixels;

		setContentView(R.layout.sistema_digestivo_n1);

		// Must run after setContentView, because it looks up the ad container in the inflated
		// layout; called earlier, the lookup would find nothing and the banner would fail inside
		// its catch block.
		publicidad_fb_banner();
		// Each of the three views gets the same setup: 30 sp text, no extra line spacing and left
		// alignment, which can be reduced to 22 sp further down.
		Lectura = (JustifiedTextView) findViewById(R.id.cuerpo_humano_juego9_texto_lectura);
		Lectura.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		Lectura.setLineSpacing(0);
		Lectura.setAlignment(Align.LEFT);

		Lectura2 = (JustifiedTextView) findViewById(R.id.cuerpo_humano_juego9_texto_lectura2);
		Lectura2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		Lectura2.setLineSpacing(0);
		Lectura2.setAlignment(Align.LEFT);

		Lectura3 = (JustifiedTextView) findViewById(R.id.cuerpo_humano_juego9_texto_lectura3);
		Lectura3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		Lectura3.setLineSpacing(0);
		Lectura3.setAlignment(Align.LEFT);

		// Each section is built as heading, blank line, body, blank line, so consecutive sections
		// in one view are separated by an empty line.
		Lectura.setText(LecturaTitulo[0] + "\n\n" + Lecturas[0] + "\n\n");
		// The second view holds only the section at index 1.
		Lectura2.setText(LecturaTitulo[1] + "\n\n" + Lecturas[1] + "\n\n");
		// The third view concatenates indices 2 to 9 in order; a new heading and reading added to
		// the arrays will not appear unless it is also appended here.
		Lectura3.setText(LecturaTitulo[2] + "\n\n" + Lecturas[2] + "\n\n"
				+ LecturaTitulo[3] + "\n\n" + Lecturas[3] + "\n\n"
				+ LecturaTitulo[4] + "\n\n" + Lecturas[4] + "\n\n"
				+ LecturaTitulo[5] + "\n\n" + Lecturas[5] + "\n\n"
				+ LecturaTitulo[6] + "\n\n" + Lecturas[6] + "\n\n"
				+ LecturaTitulo[7] + "\n\n" + Lecturas[7] + "\n\n"
				+ LecturaTitulo[8] + "\n\n" + Lecturas[8] + "\n\n"
				+ LecturaTitulo[9] + "\n\n" + Lecturas[9] + "\n\n");

		// Smaller text on screens between 800 and 939 pixels wide
		if (deviceWidht >= 800 & deviceWidht <= 939) {
			// Overrides the 30 sp set above only for the matching widths, for example 854 px
			// becomes 22 sp while 960 px keeps 30 sp; both bounds are inclusive. The single &
			// evaluates both comparisons, which gives the same result here as && because neither
			// has side effects.
			Lectura.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			Lectura2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			Lectura3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		}

	}

	/**
	 * Handles only the up/home action, closing this screen and returning to the previous one in
	 * the back stack; every other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retorna;
		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			// Returning true marks the event as consumed so no other handler processes it.
			retorna = true;
			break;
		default:
			// The superclass result is passed through unchanged for items this screen does not
			// handle.
			retorna = super.onOptionsItemSelected(item);
			break;

		}
		return retorna;
	}

	/**
	 * Releases the ad view before the activity itself is torn down.
	 */
	@Override
	protected void onDestroy() {
		// The null check covers the case where banner setup failed before the AdView was assigned;
		// if the failure came later, at addView or loadAd, the view is non-null and is still
		// destroyed.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();

	}

	/**
	 * Builds a 320x50 banner, adds it to the RelativeLayout with id adViewContainer and requests
	 * an ad. The view is attached before loading so it is in the layout when the ad arrives.
	 */
	public void publicidad_fb_banner() {
		// Any exception in the lookup, cast, construction, attachment or load is caught here, so a
		// failed ad never stops the reading screen from opening.
		try {
			RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
			adView = new AdView(this,
					"YOUR_FB_PLACEMENT_ID", AdSize.BANNER_320_50);
			// Throws if the layout has no view with this id, because the lookup then returns null;
			// the catch below absorbs it.
			adViewContainer.addView(adView);
			adView.loadAd();
		} catch (Exception e) {
			// Logs a fixed tag and message only; the exception itself is dropped, so its type and
			// stack trace do not appear in the log.
			Log.e("Error de publicidad", "Error de publicidad");

		}

	}

}
