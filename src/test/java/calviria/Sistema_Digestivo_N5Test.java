/*
 * Tests the drag-and-drop game Sistema_Digestivo_N5 in portrait. img_partes_color holds the
 * coloured pieces and img_partes_grises their grey places, which stay hidden until the piece is
 * placed; these tests use indexes 1 to 8. arrastrar drags a piece by touch and drops it a chosen
 * number of pixels to the right of its place. A drop 50 px off still places the piece, while 51 px
 * costs a life and sends the piece back, and five such drops open the losing dialog.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.mathed.calviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class Sistema_Digestivo_N5Test {

	/** Drags piece i by touch so that it ends `fuera` px to the right of its hidden place. */
	private static void arrastrar(Sistema_Digestivo_N5 juego, int i, float fuera) {
		View pieza = juego.img_partes_color[i];
		// dx and dy carry the piece onto its grey place, plus fuera px to the right.
		float dx = juego.img_partes_grises[i].getX() - pieza.getX() + fuera;
		float dy = juego.img_partes_grises[i].getY() - pieza.getY();
		// The touch starts at (20, 20) inside the piece and every later point is shifted by the
		// same dx and dy; each event has its posted work run by Pantallas.tocar.
		Pantallas.tocar(pieza, MotionEvent.ACTION_DOWN, 20, 20);
		Pantallas.tocar(pieza, MotionEvent.ACTION_MOVE, 20 + dx, 20 + dy);
		Pantallas.tocar(pieza, MotionEvent.ACTION_UP, 20 + dx, 20 + dy);
	}

	private static Sistema_Digestivo_N5 abrir() {
		return Robolectric.buildActivity(Sistema_Digestivo_N5.class).setup().get();
	}

	@Test
	public void colocarLosOchoOrganosAbreLaCalificacionConMedallas() {
		Sistema_Digestivo_N5 juego = abrir();
		// Each placed piece shows its grey place, hides itself and stops taking touches.
		for (int i = 1; i <= 8; i++) {
			arrastrar(juego, i, 0);
			assertEquals(View.VISIBLE, juego.img_partes_grises[i].getVisibility());
			assertEquals(View.INVISIBLE, juego.img_partes_color[i].getVisibility());
			assertFalse(juego.img_partes_color[i].isEnabled());
		}
		AlertDialog dialogo = Pantallas.tresEstrellas("sd_15", "sd_17", "sd_veces_jugadas_n5");
		dialogo.findViewById(R.id.cuerpo_humano_btn_circle_exit).performClick();
		assertTrue(juego.isFinishing());
	}

	@Test
	public void soltarA51pxCuestaUnaVidaYDevuelveLaPieza() {
		Sistema_Digestivo_N5 juego = abrir();
		float inicio = juego.img_partes_color[3].getX();
		// 51 px off costs a life and returns the piece to its starting x; 50 px is still close
		// enough and costs nothing.
		arrastrar(juego, 3, 51);
		assertEquals(4, juego.Vidas);
		assertEquals(inicio, juego.img_partes_color[3].getX(), 0f);
		assertEquals(View.INVISIBLE, juego.img_partes_grises[3].getVisibility());
		arrastrar(juego, 3, 50);
		assertEquals(View.VISIBLE, juego.img_partes_grises[3].getVisibility());
		assertEquals(4, juego.Vidas);
	}

	@Test
	public void cincoFallosAbrenPerdisteYCuentanLaPartida() {
		Sistema_Digestivo_N5 juego = abrir();
		for (int i = 0; i < 5; i++) {
			// Five drops 200 px off piece 2 use up all five lives.
			arrastrar(juego, 2, 200);
		}
		AlertDialog perdiste = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(perdiste.isShowing());
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n5", "0"));
		// A loss counts the game but gives no sd_15.
		assertFalse(Pantallas.medallero().contains("sd_15"));
		perdiste.findViewById(R.id.btn_refresh).performClick();
		assertEquals(Sistema_Digestivo_N5.class.getName(), shadowOf(juego).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void elModoDescripcionMuestraLaPiezaTocadaYSeVuelveAArrastrar() {
		Sistema_Digestivo_N5 juego = abrir();
		// btn_activar switches description mode on, where tapping a piece opens its definition;
		// pressing it again switches the mode off and dragging places pieces again.
		juego.findViewById(R.id.btn_activar).performClick();
		// Piece 3 is the large intestine.
		juego.img_partes_color[3].performClick();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		Pantallas.definicion(dialogo, "INTESTINO GRUESO", "Tubo largo formado por el Ciego, Colon, Recto y Ano.");
		dialogo.findViewById(R.id.activity_dialog_diccionario_btn_aceptar).performClick();
		assertFalse(dialogo.isShowing());

		juego.findViewById(R.id.btn_activar).performClick();
		arrastrar(juego, 1, 0);
		assertEquals(View.VISIBLE, juego.img_partes_grises[1].getVisibility());
	}

	@Test
	public void ayudaSeAbreYSeCierraYRegresarOAtrasSalen() {
		Pantallas.ayudaYSalida(Sistema_Digestivo_N5.class, R.id.cuerpo_j1_btn_help, R.id.cuerpo_j1_btn_back);
	}
}
