/*
 * Runs tests for the seven-label game on an xxhdpi portrait screen, reusing the drag helper
 * arrastrar from Sistema_Digestivo_N5_2Test. Each test builds its own activity and checks the
 * placement, lives and grade for this game's own slots.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** N6 shares N5_2's code shape; its rules are tested in Sistema_Digestivo_N5_2Test, but for its own places. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class Sistema_Digestivo_N6Test {

	@Test
	public void colocarLasSieteEtiquetasDeLaBocaAbreLaCalificacionConMedallas() {
		Sistema_Digestivo_N6 juego = Robolectric.buildActivity(Sistema_Digestivo_N6.class).setup().get();
		// One deliberate 60px miss first takes Vidas to 4, so the grade below is reached after a
		// miss.
		Sistema_Digestivo_N5_2Test.arrastrar(juego.tv_color[0], juego.tv_gris[0], 60);
		assertEquals(4, juego.Vidas);
		for (int i = 0; i < 7; i++) {
			Sistema_Digestivo_N5_2Test.arrastrar(juego.tv_color[i], juego.tv_gris[i], 0);
		}
		// The grade is checked with this game's keys, sd_29, sd_31 and sd_veces_jugadas_n6.
		Pantallas.tresEstrellas("sd_29", "sd_31", "sd_veces_jugadas_n6");
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp-port-mdpi")
	public void aMdpiSoltarEnElLugarVecinoCuestaUnaVidaYDevuelveLaEtiqueta() {
		// The loop ends at i = 5 so that i + 1 stays within the seven slots. A fresh activity per
		// pass resets lives to 5.
		for (int i = 0; i < 6; i++) {
			Sistema_Digestivo_N6 juego = Robolectric.buildActivity(Sistema_Digestivo_N6.class).setup().get();
			Sistema_Digestivo_N5_2Test.arrastrar(juego.tv_color[i], juego.tv_gris[i + 1], 0);
			assertEquals(4, juego.Vidas);
			assertEquals(juego.Y_color[i], ((FrameLayout.LayoutParams) juego.tv_color[i].getLayoutParams()).topMargin, 0f);
			assertTrue(juego.tv_color[i].isEnabled());
		}
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-port-ldpi")
	public void conMenosDe480pxDeAnchoSeJuega() {
		Sistema_Digestivo_N6 juego = Robolectric.buildActivity(Sistema_Digestivo_N6.class).setup().get();
		// At ldpi the screen is 240px wide, and a placement on it still keeps all 5 lives.
		Sistema_Digestivo_N5_2Test.arrastrar(juego.tv_color[0], juego.tv_gris[0], 0);
		assertFalse(juego.tv_color[0].isEnabled());
		assertEquals(5, juego.Vidas);
	}
}
