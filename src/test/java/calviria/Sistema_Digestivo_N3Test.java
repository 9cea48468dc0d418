/*
 * Tests the ten-question quiz Sistema_Digestivo_N3 by reading its package-visible fields: radios1
 * is the index 0..2 of the right answer among r1, r2 and r3, bloque changes with each new
 * question, contador_preguntras counts answered questions and contador_correctas the right ones.
 * jugar answers whatever questions remain and then advances the clock 4 s so the grade dialog is
 * up. Medals are stored as "1" under sd_1..sd_7 in the medallero preferences and the number of
 * games as a string under sd_veces_jugadas_n3; Robolectric gives each test a fresh application, so
 * each test starts with none of them.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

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
public class Sistema_Digestivo_N3Test {

	private static RadioButton respuesta(Sistema_Digestivo_N3 quiz, boolean correcta) {
		// A wrong answer is the radio after the right one, wrapping round: with radios1 = 2, (2 +
		// 1) % 3 = 0 picks r1.
		int radio = correcta ? quiz.radios1 : (quiz.radios1 + 1) % 3;
		return radio == 0 ? quiz.r1 : radio == 1 ? quiz.r2 : quiz.r3;
	}

	/** Answers the questions left with Continuar, the first `correctas` of them right, and returns the grade dialog. */
	private static AlertDialog jugar(Sistema_Digestivo_N3 quiz, int correctas) {
		// Loops on the screen's own counter instead of a fixed count, so it can finish a quiz
		// already partly played; answer i is right only while i < correctas.
		for (int i = 0; quiz.contador_preguntras < 10; i++) {
			respuesta(quiz, i < correctas).performClick();
			quiz.findViewById(R.id.cuestionario_btn_continuar).performClick();
		}
		// The grade dialog appears only after a delay; 4 s of main-looper time lets it show before
		// it is fetched.
		Pantallas.avanzar(4000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static boolean visible(AlertDialog dialogo, int id) {
		View vista = dialogo.findViewById(id);
		// A view counts as shown only when VISIBLE and fully opaque, so one still faded below
		// alpha 1 counts as hidden.
		return vista.getVisibility() == View.VISIBLE && vista.getAlpha() == 1f;
	}

	@Test
	public void diezRespuestasLlevanALaCalificacionConEstrellasYMedallas() {
		Sistema_Digestivo_N3 quiz = Robolectric.buildActivity(Sistema_Digestivo_N3.class).setup().get();
		int bloque = quiz.bloque;
		View continuar = quiz.findViewById(R.id.cuestionario_btn_continuar);
		// Nine right answers, each one checking that the answer and Continuar buttons have a
		// laid-out height and that a new question block follows the press.
		for (int i = 0; i < 9; i++) {
			assertTrue(Pantallas.alto(respuesta(quiz, true)) > 0 && Pantallas.alto(continuar) > 0);
			respuesta(quiz, true).performClick();
			continuar.performClick();
			assertNotEquals(bloque, quiz.bloque);
			bloque = quiz.bloque;
		}
		// With one question left, jugar(quiz, 0) answers it wrongly, giving a grade of 9 out of
		// 10.
		AlertDialog dialogo = jugar(quiz, 0);

		assertFalse(quiz.findViewById(R.id.cuestionario_btn_continuar).isEnabled());
		assertEquals(9, quiz.calificacion);
		assertTrue(visible(dialogo, R.id.estrella1) && visible(dialogo, R.id.estrella2) && visible(dialogo, R.id.estrella3));
		assertEquals(R.drawable.num_9, shadowOf(((android.widget.ImageView) dialogo.findViewById(
				R.id.cuerpo_dialog_cuestionario_img_calificacion)).getDrawable()).getCreatedFromResId());
		assertFalse(visible(dialogo, R.id._cuerpo_dialog_cuestionario_img_noaprobado));
		// A 9 earns sd_1 and sd_2 but not sd_3, and counts one game.
		assertEquals("1", Pantallas.medallero().getString("sd_1", "0"));
		assertEquals("1", Pantallas.medallero().getString("sd_2", "0"));
		assertFalse(Pantallas.medallero().contains("sd_3"));
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n3", "0"));

		// Continuar on the grade dialog starts a new N3 quiz and finishes this one.
		dialogo.findViewById(R.id.cuerpo_humano_btn_circle_continuar).performClick();
		Intent nuevo = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Sistema_Digestivo_N3.class.getName(), nuevo.getComponent().getClassName());
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void sinRespuestaElRelojCalificaYPasaALaSiguiente() {
		Sistema_Digestivo_N3 quiz = Robolectric.buildActivity(Sistema_Digestivo_N3.class).setup().get();
		int bloque = quiz.bloque;
		// The right answer is checked but Continuar is never pressed; after 21 s the timer grades
		// it as right and moves to the next question.
		respuesta(quiz, true).setChecked(true);
		Pantallas.avanzar(21000);
		assertEquals(1, quiz.contador_preguntras);
		assertEquals(1, quiz.contador_correctas);
		assertNotEquals(bloque, quiz.bloque);
		// The next question has its own 21 s again.
		assertTrue(Integer.parseInt(quiz.texto_tiempo.getText().toString()) >= 19);
	}

	@Test
	public void conCincoONoAprobadoYSinMedallas() {
		Sistema_Digestivo_N3 quiz = Robolectric.buildActivity(Sistema_Digestivo_N3.class).setup().get();
		AlertDialog dialogo = jugar(quiz, 5);
		// Five right out of ten is a fail: the not-approved image shows, no star and no sd_1, yet
		// the game is still counted.
		assertEquals(5, quiz.calificacion);
		assertTrue(visible(dialogo, R.id._cuerpo_dialog_cuestionario_img_noaprobado));
		assertFalse(visible(dialogo, R.id.estrella1));
		assertFalse(Pantallas.medallero().contains("sd_1"));
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n3", "0"));
		dialogo.findViewById(R.id.cuerpo_humano_btn_circle_exit).performClick();
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void elPlatinoSeDaSoloEnLaDecimaPartida() {
		// Nine earlier games make this one the tenth, which gives sd_4; with sd_4 then removed,
		// the eleventh game does not give it again.
		Pantallas.medallero().edit().putString("sd_veces_jugadas_n3", "9").commit();
		jugar(Robolectric.buildActivity(Sistema_Digestivo_N3.class).setup().get(), 0);
		assertEquals("1", Pantallas.medallero().getString("sd_4", "0"));
		assertEquals("10", Pantallas.medallero().getString("sd_veces_jugadas_n3", "0"));

		Pantallas.medallero().edit().remove("sd_4").commit();
		jugar(Robolectric.buildActivity(Sistema_Digestivo_N3.class).setup().get(), 0);
		assertFalse(Pantallas.medallero().contains("sd_4"));
		assertEquals("11", Pantallas.medallero().getString("sd_veces_jugadas_n3", "0"));
	}

	@Test
	public void laBlancaSeDaAQuienTieneLasSeisDemas() {
		// Holding sd_1..sd_6, one game graded 9 adds sd_7.
		for (int i = 1; i <= 6; i++) {
			Pantallas.medallero().edit().putString("sd_" + i, "1").commit();
		}
		jugar(Robolectric.buildActivity(Sistema_Digestivo_N3.class).setup().get(), 0);
		assertEquals("1", Pantallas.medallero().getString("sd_7", "0"));
	}

	@Test
	public void volverTrasLaCalificacionNoReiniciaElReloj() {
		ActivityController<Sistema_Digestivo_N3> pantalla = Robolectric.buildActivity(Sistema_Digestivo_N3.class).setup();
		AlertDialog dialogo = jugar(pantalla.get(), 0);
		// Leaving and returning after the grade, then 25 s more, must not add a question, open
		// another dialog or count the game a second time.
		Pantallas.salirYVolver(pantalla);
		Pantallas.avanzar(25000);
		assertEquals(10, pantalla.get().contador_preguntras);
		assertTrue(dialogo == ShadowAlertDialog.getLatestAlertDialog() && dialogo.isShowing());
		assertEquals("1", Pantallas.medallero().getString("sd_veces_jugadas_n3", "0"));
	}

	@Test
	public void ayudaSeAbreYSeCierraYRegresarOAtrasSalen() {
		// Help and regresar use this screen's own button ids.
		Pantallas.ayudaYSalida(Sistema_Digestivo_N3.class, R.id.activity_cuerpo_humano_j6_imagebtn_help, R.id.activity_cuerpo_humano_j6_imagebtn_regresar);
	}
}
