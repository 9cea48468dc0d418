/*
 * Tests for a timed card game on a landscape xxhdpi screen. Four cards, img1 to img4, hold the
 * values cards[0..3], and the one equal to valor is the right card. Tests click right or wrong
 * cards through carta and move the clock with Pantallas.avanzar. They then check combo, vidas, the
 * seconds left in pStatusGeneral, the end dialogs, and the counters kept in the medallero
 * preferences.
 */
package calviria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.mathed.calviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
public class Sistema_Digestivo_N7Test {

	private static Sistema_Digestivo_N7 abrir() {
		return Robolectric.buildActivity(Sistema_Digestivo_N7.class).setup().get();
	}

	/** The card on screen that shows the named organ, or one that does not. */
	private static View carta(Sistema_Digestivo_N7 juego, boolean correcta) {
		// The views are listed in the same order as cards, so index k pairs a view with its value.
		View[] cartas = { juego.img1, juego.img2, juego.img3, juego.img4 };
		for (int k = 0; k < 4; k++) {
			// A card is chosen when its match with valor equals the wanted outcome. If no card
			// fits, an AssertionError fails the test rather than clicking null.
			if ((juego.cards[k] == juego.valor) == correcta) {
				return cartas[k];
			}
		}
		throw new AssertionError();
	}

	@Test
	public void unComboDeOnceYCincoFallosAbrenLaCalificacionConMedallas() {
		Sistema_Digestivo_N7 juego = abrir();
		for (int i = 0; i < 11; i++) {
			carta(juego, true).performClick();
			// The clock is moved a second after each right click before the cards are read again.
			Pantallas.avanzar(1000);
		}
		// The combo counter is shown as "Combo", a newline, then the count.
		assertEquals("Combo\n11", juego.tv_combo.getText().toString());
		for (int i = 0; i < 5; i++) {
			// Five wrong clicks end the game. A combo of 11 earns only the first star, so sd_36 is
			// set and sd_37 is not.
			carta(juego, false).performClick();
		}
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo.isShowing());
		assertEquals(View.VISIBLE, dialogo.findViewById(R.id.estrella1).getVisibility());
		assertEquals(View.INVISIBLE, dialogo.findViewById(R.id.estrella2).getVisibility());
		assertEquals("1", Pantallas.medallero().getString("sd_36", "0"));
		assertFalse(Pantallas.medallero().contains("sd_37"));
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n7", "0"));
		dialogo.findViewById(R.id.cuerpo_humano_btn_circle_continuar).performClick();
		// Continuar starts the same game's activity again.
		assertEquals(Sistema_Digestivo_N7.class.getName(), shadowOf(juego).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laCartaCorrectaSumaComboYDosSegundosLaIncorrectaSoloQuitaUnaVida() {
		Sistema_Digestivo_N7 juego = abrir();
		int segundos = juego.pStatusGeneral;
		carta(juego, true).performClick();
		Pantallas.avanzar(0);
		assertEquals(1, juego.combo);
		// With no time moved, a right card adds exactly 2 seconds and raises combo to 1.
		assertEquals(segundos + 2, juego.pStatusGeneral);
		assertEquals(juego.Objeto1[juego.valor], juego.tv_objeto.getText().toString());

		// A snapshot is taken with clone so that the compare after the wrong click is against the
		// values from before it.
		int[] cartas = juego.cards.clone();
		int valor = juego.valor;
		carta(juego, false).performClick();
		// A wrong card costs one life but keeps the combo, valor and the cards as they were.
		assertEquals(4, juego.vidas);
		assertEquals(1, juego.combo);
		assertEquals(valor, juego.valor);
		assertArrayEquals(cartas, juego.cards);
	}

	@Test
	public void sinTiempoYConComboDeDiezOMenosAbrePerdisteYCuentaLaPartida() {
		Sistema_Digestivo_N7 juego = abrir();
		carta(juego, true).performClick();
		// 12 seconds run out the clock, which starts at no more than 10 plus the 2 just added. A
		// combo of 1 is at most 10, so the loss dialog with btn_refresh appears, and sd_36 stays
		// unset.
		Pantallas.avanzar(12000);
		AlertDialog perdiste = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(perdiste.isShowing());
		assertTrue(perdiste.findViewById(R.id.btn_refresh) != null);
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n7", "0"));
		assertFalse(Pantallas.medallero().contains("sd_36"));
		perdiste.findViewById(R.id.activity_j4_dialog_btn_salir).performClick();
		assertTrue(juego.isFinishing());
	}

	@Test
	public void volverTrasElFinDelJuegoNoReiniciaElReloj() {
		ActivityController<Sistema_Digestivo_N7> pantalla = Robolectric.buildActivity(Sistema_Digestivo_N7.class).setup();
		for (int i = 0; i < 5; i++) {
			carta(pantalla.get(), false).performClick();
		}
		AlertDialog perdiste = ShadowAlertDialog.getLatestAlertDialog();
		// After the game is lost, leaving and coming back and then letting 12 seconds pass shows
		// no new dialog and keeps the count at "1".
		Pantallas.salirYVolver(pantalla);
		Pantallas.avanzar(12000);
		assertTrue(perdiste == ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n7", "0"));

		// The second game ends by timeout. The counter reaches "2" because the preferences persist
		// between activities within one test.
		pantalla = Robolectric.buildActivity(Sistema_Digestivo_N7.class).setup();
		Pantallas.avanzar(12000);
		perdiste = ShadowAlertDialog.getLatestAlertDialog();
		Pantallas.salirYVolver(pantalla);
		Pantallas.avanzar(12000);
		assertTrue(perdiste == ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("2", Pantallas.medallero().getString("sd_veces_jugadas_n7", "0"));
	}

	@Test
	public void laAyudaDetieneElReloj() {
		Sistema_Digestivo_N7 juego = abrir();
		juego.findViewById(R.id.activity_cuerpo_humano_j8_imagebtn_help).performClick();
		AlertDialog ayuda = ShadowAlertDialog.getLatestAlertDialog();
		// The seconds are read after help opens, and 30 seconds later they are unchanged.
		int segundos = juego.pStatusGeneral;
		Pantallas.avanzar(30000);
		assertEquals(segundos, juego.pStatusGeneral);
		assertTrue(ayuda == ShadowAlertDialog.getLatestAlertDialog() && ayuda.isShowing());

		ayuda.findViewById(R.id.activity_dialog_descripciones_btn_aceptar).performClick();
		assertFalse(ayuda.isShowing());
		// Once help closes, the remaining seconds plus 100ms end the clock, and btn_refresh marks
		// the loss dialog.
		Pantallas.avanzar(segundos * 1000 + 100);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_refresh) != null);
	}

	@Test
	public void ayudaSeAbreYSeCierraYRegresarOAtrasSalen() {
		Pantallas.ayudaYSalida(Sistema_Digestivo_N7.class, R.id.activity_cuerpo_humano_j8_imagebtn_help, R.id.activity_cuerpo_humano_j8_imagebtn_regresar);
	}
}
