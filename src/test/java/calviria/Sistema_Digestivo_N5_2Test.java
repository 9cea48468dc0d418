/*
 * Robolectric tests for the label-placing game on a portrait hdpi screen. Each test opens a fresh
 * activity and drags colored labels (tv_color) onto gray slots (tv_gris) with simulated touches.
 * They then read the activity's fields directly: margins against X_gris, X_color and Y_color, the
 * enabled flag, and Vidas. arrastrar is static and package-visible so Sistema_Digestivo_N6Test can
 * reuse it.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mathed.calviria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** N5_2; its rules are the same code as N6's, so they are tested here only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h533dp-port-hdpi")
public class Sistema_Digestivo_N5_2Test {

	/** Drags a label by touch from where it is and drops its corner `fuera` px right of `lugar`. */
	static void arrastrar(TextView etiqueta, TextView lugar, int fuera) {
		FrameLayout.LayoutParams desde = (FrameLayout.LayoutParams) etiqueta.getLayoutParams();
		FrameLayout.LayoutParams hasta = (FrameLayout.LayoutParams) lugar.getLayoutParams();
		// Each touch lands 5px inside a corner. The same +5 is added at both ends, so it cancels:
		// the label's corner moves to the slot's corner plus fuera.
		Pantallas.tocar(etiqueta, MotionEvent.ACTION_DOWN, desde.leftMargin + 5, desde.topMargin + 5);
		Pantallas.tocar(etiqueta, MotionEvent.ACTION_MOVE, hasta.leftMargin + fuera + 5, hasta.topMargin + 5);
		Pantallas.tocar(etiqueta, MotionEvent.ACTION_UP, hasta.leftMargin + fuera + 5, hasta.topMargin + 5);
	}

	/**
	 * setup() runs the activity through its start lifecycle, so views and fields are filled before
	 * any drag.
	 */
	private static Sistema_Digestivo_N5_2 abrir() {
		return Robolectric.buildActivity(Sistema_Digestivo_N5_2.class).setup().get();
	}

	@Test
	public void colocarLasNueveEtiquetasAbreLaCalificacionConMedallas() {
		Sistema_Digestivo_N5_2 juego = abrir();
		for (int i = 0; i < 9; i++) {
			arrastrar(juego.tv_color[i], juego.tv_gris[i], 0);
			// A correct drop snaps the label's left margin to its slot's X_gris and disables it,
			// so it cannot be dragged again.
			assertEquals(juego.X_gris[i], ((FrameLayout.LayoutParams) juego.tv_color[i].getLayoutParams()).leftMargin, 0f);
			assertFalse(juego.tv_color[i].isEnabled());
		}
		Pantallas.tresEstrellas("sd_22", "sd_24", "sd_veces_jugadas_n5_2");
	}

	@Test
	public void soltarA51pxCuestaUnaVidaYDevuelveLaEtiqueta() {
		Sistema_Digestivo_N5_2 juego = abrir();
		// Dropped 51px right of the slot, the label misses: Vidas falls from 5 to 4 and the label
		// goes back to X_color.
		arrastrar(juego.tv_color[4], juego.tv_gris[4], 51);
		assertEquals(4, juego.Vidas);
		assertEquals(juego.X_color[4], ((FrameLayout.LayoutParams) juego.tv_color[4].getLayoutParams()).leftMargin, 0f);
		assertTrue(juego.tv_color[4].isEnabled());
		// At 50px the same label is accepted with no life lost, so at hdpi the tolerance boundary
		// lies between 50 and 51px.
		arrastrar(juego.tv_color[4], juego.tv_gris[4], 50);
		assertFalse(juego.tv_color[4].isEnabled());
		assertEquals(4, juego.Vidas);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-port-mdpi")
	public void aMdpiSoltarEnElLugarVecinoCuestaUnaVidaYDevuelveLaEtiqueta() {
		// Each pass builds a new activity so it starts at 5 lives. i stops at 7 because i + 1 must
		// name one of the nine slots.
		for (int i = 0; i < 8; i++) {
			Sistema_Digestivo_N5_2 juego = abrir();
			arrastrar(juego.tv_color[i], juego.tv_gris[i + 1], 0);
			assertEquals(4, juego.Vidas);
			// At mdpi a miss restores the label's top margin to Y_color.
			assertEquals(juego.Y_color[i], ((FrameLayout.LayoutParams) juego.tv_color[i].getLayoutParams()).topMargin, 0f);
			assertTrue(juego.tv_color[i].isEnabled());
		}
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-port-ldpi")
	public void conMenosDe480pxDeAnchoSeJuega() {
		// At ldpi, 320dp is 320 × 0.75 = 240px wide, under 480px, and a placement is still
		// accepted at full lives.
		Sistema_Digestivo_N5_2 juego = abrir();
		arrastrar(juego.tv_color[0], juego.tv_gris[0], 0);
		assertFalse(juego.tv_color[0].isEnabled());
		assertEquals(5, juego.Vidas);
	}

	@Test
	public void cincoFallosAbrenPerdisteYCuentanLaPartida() {
		Sistema_Digestivo_N5_2 juego = abrir();
		// Every miss returns the label and leaves it enabled, so the same label can be dragged
		// five times. The fifth miss uses up the last of 5 lives.
		for (int i = 0; i < 5; i++) {
			arrastrar(juego.tv_color[0], juego.tv_gris[0], 120);
		}
		AlertDialog perdiste = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(perdiste.isShowing());
		// The play count is kept as a string under sd_veces_jugadas_n5_2, and one lost game makes
		// it "1".
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n5_2", "0"));
		perdiste.findViewById(R.id.activity_j4_dialog_btn_salir).performClick();
		assertTrue(juego.isFinishing());
	}

	@Test
	public void elModoDescripcionMuestraLaEtiquetaTocada() {
		Sistema_Digestivo_N5_2 juego = abrir();
		// btn_activar turns on description mode, where a tap shows the label's definition instead
		// of dragging it. The click at the second use turns the mode off, which the drag after it
		// relies on.
		juego.findViewById(R.id.btn_activar).performClick();
		juego.tv_color[5].performClick();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		Pantallas.definicion(dialogo, "APÉNDICE", "Pequeña bolsa adherido al inicio del intestino grueso.");
		dialogo.findViewById(R.id.activity_dialog_diccionario_btn_aceptar).performClick();
		assertFalse(dialogo.isShowing());

		juego.findViewById(R.id.btn_activar).performClick();
		arrastrar(juego.tv_color[5], juego.tv_gris[5], 0);
		assertFalse(juego.tv_color[5].isEnabled());
	}

	@Test
	public void ayudaSeAbreYSeCierraYRegresarOAtrasSalen() {
		Pantallas.ayudaYSalida(Sistema_Digestivo_N5_2.class, R.id.cuerpo_j1_btn_help, R.id.cuerpo_j1_btn_back);
	}
}
