/*
 * Tests the letter-guessing game Sistema_Digestivo_N4 through its package-visible fields:
 * PregRespuesta is the answer, Layout holds one cell per letter of it, texto1 the letter views,
 * puntuacion the score, Vidas the lives, and LayoutDialog and LayoutPrincipal the lose panel and
 * the board. Letter buttons are looked up by reflection on R.id, so the helpers press the same
 * buttons a player would. A right letter scores 1500 for each place it fills, a wrong one costs
 * 500 points and one life, and five misses or running out of time bring up the lose panel after a
 * short delay.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.mathed.calviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;


/** Native graphics, so that text takes its real height and the laid-out screen can be measured. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Sistema_Digestivo_N4Test {

	private static Sistema_Digestivo_N4 abrir() {
		return Robolectric.buildActivity(Sistema_Digestivo_N4.class).setup().get();
	}

	private static View boton(Sistema_Digestivo_N4 juego, char letra) throws Exception {
		// Button ids are activity_cu_j4_btn plus the lower-case letter, with _ for a space: 'B'
		// gives activity_cu_j4_btnb and ' ' gives activity_cu_j4_btn_.
		String nombre = letra == ' ' ? "_" : String.valueOf(Character.toLowerCase(letra));
		return juego.findViewById(R.id.class.getField("activity_cu_j4_btn" + nombre).getInt(null));
	}

	/** Presses each letter of the answer once. */
	private static void ganar(Sistema_Digestivo_N4 juego) throws Exception {
		// Each distinct character is pressed only once, because a letter button is disabled after
		// its first press.
		for (char letra : juego.PregRespuesta.chars().distinct().mapToObj(c -> (char) c).toArray(Character[]::new)) {
			boton(juego, letra).performClick();
		}
	}

	/** Presses five letters that are not in the answer. */
	private static void fallarCinco(Sistema_Digestivo_N4 juego) throws Exception {
		int fallos = 0;
		// Walks up from 'A', skipping letters found in the answer, until five misses have been
		// pressed.
		for (char letra = 'A'; fallos < 5; letra++) {
			if (juego.PregRespuesta.indexOf(letra) < 0) {
				boton(juego, letra).performClick();
				fallos++;
			}
		}
	}

	@Test
	public void lasLetrasCorrectasGananYAbrenLaCalificacionConMedallas() throws Exception {
		Sistema_Digestivo_N4 juego = abrir();
		String respuesta = juego.PregRespuesta;
		// The question text ends on a new line with the answer's length followed by letras.
		assertTrue(juego.TextoPregunta.getText().toString().endsWith("\n" + respuesta.length() + " letras"));
		assertEquals(respuesta.length(), juego.Layout.getChildCount());
		for (char letra : respuesta.chars().distinct().mapToObj(c -> (char) c).toArray(Character[]::new)) {
			assertTrue(Pantallas.alto(boton(juego, letra)) > 0);
			boton(juego, letra).performClick();
		}
		// Every letter position scores 1500, repeated or not: a seven-letter answer gives 10500.
		assertEquals(1500 * respuesta.length(), juego.puntuacion);
		// Two seconds let every letter finish showing and the grade dialog open.
		Pantallas.avanzar(2000);

		for (int i = 0; i < respuesta.length(); i++) {
			assertEquals(1f, juego.texto1[i].getAlpha(), 0f);
		}
		// A win with no misses gives three stars, sd_8 and sd_10, and counts one game.
		AlertDialog dialogo = Pantallas.tresEstrellas("sd_8", "sd_10", "sd_veces_jugadas_n4");

		dialogo.findViewById(R.id.cuerpo_humano_btn_circle_continuar).performClick();
		assertEquals(Sistema_Digestivo_N4.class.getName(), shadowOf(juego).getNextStartedActivity().getComponent().getClassName());
		assertTrue(juego.isFinishing());
	}

	@Test
	public void cadaAciertoPuntuaYCadaFalloCuestaUnaVida() throws Exception {
		Sistema_Digestivo_N4 juego = abrir();
		// Reopens the game until the answer has a repeated letter, so one press can score more
		// than 1500.
		while (juego.PregRespuesta.chars().distinct().count() == juego.PregRespuesta.length()) {
			juego = abrir();
		}
		String respuesta = juego.PregRespuesta;
		char doble = 0;
		for (char letra : respuesta.toCharArray()) {
			// Keeps the last repeated letter found; any repeated letter serves the test.
			if (respuesta.indexOf(letra) != respuesta.lastIndexOf(letra)) {
				doble = letra;
			}
		}
		final char buscada = doble;
		boton(juego, doble).performClick();
		// The score is 1500 times that letter's occurrences, so a letter found twice gives 3000.
		assertEquals(1500 * respuesta.chars().filter(c -> c == buscada).count(), juego.puntuacion);
		assertFalse(boton(juego, doble).isEnabled());
		// A right letter costs no life; the game starts with five.
		assertEquals(5, juego.Vidas);

		int antes = juego.puntuacion;
		char falla = 'A';
		while (respuesta.indexOf(falla) >= 0) {
			falla++;
		}
		boton(juego, falla).performClick();
		// One second of clock runs what the miss posts before score and lives are read.
		Pantallas.avanzar(1000);
		assertEquals(antes - 500, juego.puntuacion);
		assertEquals("Puntuación\n" + juego.puntuacion, juego.TextoPuntos.getText().toString());
		assertEquals(4, juego.Vidas);
		assertFalse(boton(juego, falla).isEnabled());
		// After the first miss, corazon6 is still at full alpha.
		assertEquals(1f, juego.findViewById(R.id.activity_j4_img_corazon6).getAlpha(), 0f);
	}

	@Test
	public void cincoFallosBloqueanLasLetrasYMuestranElPanelDePerder() throws Exception {
		Sistema_Digestivo_N4 juego = abrir();
		fallarCinco(juego);
		// Five misses disable every letter from A to Z.
		for (char letra = 'A'; letra <= 'Z'; letra++) {
			assertFalse(String.valueOf(letra), boton(juego, letra).isEnabled());
		}
		Pantallas.avanzar(2000);
		// The lose panel shows over a hidden board, and the lost game is still counted.
		assertEquals(View.VISIBLE, juego.LayoutDialog.getVisibility());
		assertEquals(View.INVISIBLE, juego.LayoutPrincipal.getVisibility());
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n4", "0"));
		juego.findViewById(R.id.activity_j4_dialog_btn_salir).performClick();
		assertTrue(juego.isFinishing());
	}

	@Test
	public void sinTiempoSeMuestraElPanelDePerder() {
		Sistema_Digestivo_N4 juego = abrir();
		// At 60 s the panel is not up yet; it appears within the next 2 s.
		Pantallas.avanzar(60000);
		assertEquals(View.INVISIBLE, juego.LayoutDialog.getVisibility());
		Pantallas.avanzar(2000);
		assertEquals(View.VISIBLE, juego.LayoutDialog.getVisibility());
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n4", "0"));
		// Refresh starts a new N4 game.
		juego.findViewById(R.id.activity_j4_dialog_btn_refresh).performClick();
		assertEquals(Sistema_Digestivo_N4.class.getName(), shadowOf(juego).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void trasGanarLasLetrasSeBloqueanYAtrasCancelaLaCalificacion() throws Exception {
		Sistema_Digestivo_N4 juego = abrir();
		ganar(juego);
		for (char letra = 'A'; letra <= 'Z'; letra++) {
			assertFalse(String.valueOf(letra), boton(juego, letra).isEnabled());
		}
		// Back before the grade dialog appears cancels it, so after 2 s no dialog exists.
		juego.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Pantallas.avanzar(2000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void volverTrasGanarOQuedarseSinTiempoNoReiniciaElReloj() throws Exception {
		// First a win, then a loss by time; each finished game survives leaving and returning
		// without its clock running again, so the count rises by exactly one per game.
		ActivityController<Sistema_Digestivo_N4> pantalla = Robolectric.buildActivity(Sistema_Digestivo_N4.class).setup();
		ganar(pantalla.get());
		Pantallas.avanzar(2000);
		Pantallas.salirYVolver(pantalla);
		Pantallas.avanzar(62000);
		assertEquals(View.INVISIBLE, pantalla.get().LayoutDialog.getVisibility());
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n4", "0"));

		pantalla = Robolectric.buildActivity(Sistema_Digestivo_N4.class).setup();
		Pantallas.avanzar(62000);
		Pantallas.salirYVolver(pantalla);
		Pantallas.avanzar(62000);
		// Two finished games leave the count at 2, not more.
		assertEquals("2", Pantallas.medallero().getString("sd_veces_jugadas_n4", "0"));
	}

	@Test
	public void ayudaSeAbreYSeCierraYRegresarOAtrasSalen() {
		// Help and back use this screen's own button ids.
		Pantallas.ayudaYSalida(Sistema_Digestivo_N4.class, R.id.cuerpo_j4_btn_help, R.id.cuerpo_j4_btn_back);
	}
}
