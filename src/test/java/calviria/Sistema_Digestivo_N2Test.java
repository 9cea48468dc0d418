/*
 * Tests the dictionary screen Sistema_Digestivo_N2, a list of 14 organ names whose rows open a
 * definition dialog. tocar clicks a row through Robolectric's ListView shadow and returns the most
 * recent AlertDialog, which is the one that click opened. The first test runs on a 1920 px wide
 * xxhdpi screen, the second on an 800 px wide mdpi screen, where the dialog uses 22 sp text.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mathed.calviria.R;

import fuente.JustifiedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Sistema_Digestivo_N2Test {

	private static AlertDialog tocar(ListView lista, int fila) {
		// performItemClick goes through the list's OnItemClickListener, as a real tap on the row
		// would.
		shadowOf(lista).performItemClick(fila);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
	public void unToqueMuestraLaDefinicionYAceptarLaCierra() {
		Sistema_Digestivo_N2 diccionario = Robolectric.buildActivity(Sistema_Digestivo_N2.class).setup().get();
		ListView lista = diccionario.findViewById(R.id.Lista);
		// Rows are built straight from the adapter with a null convertView, so each getView call
		// inflates a new row.
		ListAdapter filas = lista.getAdapter();
		// Row 1 is Boca and row 13, the last of the 14, is Yeyuno.
		assertEquals(14, filas.getCount());
		View boca = filas.getView(1, null, lista);
		assertEquals("Boca", ((TextView) boca.findViewById(R.id.item_nombre)).getText().toString());
		assertEquals("Yeyuno", ((TextView) filas.getView(13, null, lista).findViewById(R.id.item_nombre)).getText().toString());

		AlertDialog dialogo = tocar(lista, 1);
		// The dialog title is the row's name in capitals.
		Pantallas.definicion(dialogo, "BOCA", "Abertura ubicada en el tramo inicial del tubo digestivo.");
		dialogo.findViewById(R.id.activity_dialog_diccionario_btn_aceptar).performClick();
		assertFalse(dialogo.isShowing());

		dialogo = tocar(lista, 13);
		Pantallas.definicion(dialogo, "YEYUNO", "Segunda parte del intestino delgado entre el duodeno y el íleon.");
		// Dividing by the xxhdpi density of 3 turns pixels into sp: 90 px is 30 sp.
		assertEquals(30f, ((JustifiedTextView) dialogo.findViewById(R.id.cuerpo_humano_texto_diccionario1)).getTextSize() / 3f, 0.01f);
		// Only Aceptar closes it: back does not cancel the dialog.
		dialogo.onBackPressed();
		// Back leaves the dialog open, so Aceptar is its only way out.
		assertTrue(dialogo.isShowing());

		// The action bar shows the up arrow, and its home item finishes the screen.
		assertTrue((diccionario.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertTrue(diccionario.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertTrue(diccionario.isFinishing());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp-land-mdpi")
	public void entre800y939pxUsaElDialogoCompactoCon22sp() {
		Sistema_Digestivo_N2 diccionario = Robolectric.buildActivity(Sistema_Digestivo_N2.class).setup().get();
		AlertDialog dialogo = tocar((ListView) diccionario.findViewById(R.id.Lista), 6);
		JustifiedTextView definicion = dialogo.findViewById(R.id.cuerpo_humano_texto_diccionario1);
		assertEquals("ESTÓMAGO", ((TextView) dialogo.findViewById(R.id.activity_dialog_diccionario_text_titulo)).getText().toString());
		// At mdpi one pixel is one sp, so 22 px here is 22 sp; row 6 is the stomach.
		assertEquals(22f, definicion.getTextSize(), 0.01f);
	}
}
