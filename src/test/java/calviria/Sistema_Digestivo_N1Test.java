/*
 * Checks the reading screen Sistema_Digestivo_N1: its text split over three JustifiedTextViews,
 * the text size picked for the screen width, the banner placed in its container, and that the home
 * item closes it. Each test sets its own qualifiers, so the same text can be compared on a 640x360
 * dp xxhdpi screen and an 800x480 dp mdpi one.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.mathed.calviria.R;

import fuente.JustifiedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class Sistema_Digestivo_N1Test {

	/**
	 * Turns the view's pixel text size back into sp by dividing by scaledDensity: at xxhdpi with
	 * font scale 1 the divisor is 3, so 90 px gives 30 sp.
	 */
	private static float sp(JustifiedTextView vista) {
		return vista.getTextSize() / vista.getResources().getDisplayMetrics().scaledDensity;
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
	public void muestraLaLecturaEnTresBloquesConElBannerYCierraConInicio() {
		Sistema_Digestivo_N1 lectura = Robolectric.buildActivity(Sistema_Digestivo_N1.class).setup().get();
		JustifiedTextView intro = lectura.findViewById(R.id.cuerpo_humano_juego9_texto_lectura);
		JustifiedTextView boca = lectura.findViewById(R.id.cuerpo_humano_juego9_texto_lectura2);
		JustifiedTextView resto = lectura.findViewById(R.id.cuerpo_humano_juego9_texto_lectura3);

		// The first block opens with two line breaks before its first sentence.
		assertTrue(intro.getText().toString().startsWith("\n\nIgualmente es llamado aparato digestivo"));
		assertTrue(boca.getText().toString().startsWith("BOCA\n\nEstá ubicada en el tramo inicial"));
		String tercero = resto.getText().toString();
		assertTrue(tercero.startsWith("FARINGE\n\n"));
		// Each later organ heading lives in the third block, set off by a blank line above and
		// below.
		for (String titulo : new String[] { "ESÓFAGO", "ESTÓMAGO", "INTESTINO DELGADO", "INTESTINO GRUESO",
				"HÍGADO", "PÁNCREAS", "VESÍCULA" }) {
			assertTrue(titulo, tercero.contains("\n\n" + titulo + "\n\n"));
		}
		// On this 1920 px wide screen the first and third blocks use 30 sp.
		assertEquals(30f, sp(intro), 0.01f);
		assertEquals(30f, sp(resto), 0.01f);

		RelativeLayout contenedor = lectura.findViewById(R.id.adViewContainer);
		// A single child shows the banner was added exactly once.
		assertEquals(1, contenedor.getChildCount());
		assertTrue(contenedor.getChildAt(0) instanceof AdView);

		// The home item is reported as handled and finishes the activity.
		assertTrue(lectura.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(lectura.isFinishing());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-land-mdpi")
	public void usaTextoDe22spEntre800y939px() {
		// At mdpi 800 dp is 800 px, inside the 800..939 px range of the test's name, and all three
		// blocks drop to 22 sp.
		Sistema_Digestivo_N1 lectura = Robolectric.buildActivity(Sistema_Digestivo_N1.class).setup().get();
		for (int id : new int[] { R.id.cuerpo_humano_juego9_texto_lectura, R.id.cuerpo_humano_juego9_texto_lectura2,
				R.id.cuerpo_humano_juego9_texto_lectura3 }) {
			assertEquals(22f, sp(lectura.findViewById(id)), 0.01f);
		}
	}
}
