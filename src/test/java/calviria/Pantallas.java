package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mathed.calviria.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** What the screens' tests share. */
final class Pantallas {

	private Pantallas() {
	}

	static SharedPreferences medallero() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("medallero", Context.MODE_PRIVATE);
	}

	/** Moves the main looper's clock, and with it the screens' CountDownTimers. */
	static void avanzar(long milisegundos) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
	}

	/** The user leaves the screen for another app and comes back to it. */
	static void salirYVolver(ActivityController<?> pantalla) {
		pantalla.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends one touch event to the view and runs what it posts. */
	static void tocar(View vista, int accion, float x, float y) {
		vista.dispatchTouchEvent(MotionEvent.obtain(0, 0, accion, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The definition dialog (dictionary and description mode) shows this title and this text. */
	static void definicion(AlertDialog dialogo, String titulo, String texto) {
		assertEquals(titulo, ((TextView) dialogo.findViewById(R.id.activity_dialog_diccionario_text_titulo)).getText().toString());
		assertEquals(texto, ((TextView) dialogo.findViewById(R.id.cuerpo_humano_texto_diccionario1)).getText().toString());
	}

	/** The rating dialog shows three stars, and bronze, gold and one game are saved under these keys. */
	static AlertDialog tresEstrellas(String bronce, String oro, String veces) {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo.isShowing());
		assertEquals(View.VISIBLE, dialogo.findViewById(R.id.estrella3).getVisibility());
		assertEquals("1", medallero().getString(bronce, "0"));
		assertEquals("1", medallero().getString(oro, "0"));
		assertEquals("1", medallero().getString(veces, "0"));
		return dialogo;
	}

	/** Lets the screen lay itself out, as the next frame would, and gives the view's height there. */
	static int alto(View vista) {
		shadowOf(Looper.getMainLooper()).idle();
		return vista.getHeight();
	}

	/** The help button opens the help dialog and its button closes it; regresar, and back on another start, leave. */
	static void ayudaYSalida(Class<? extends Activity> pantalla, int ayuda, int regresar) {
		Activity juego = Robolectric.buildActivity(pantalla).setup().get();
		juego.findViewById(ayuda).performClick();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo.isShowing());
		dialogo.findViewById(R.id.activity_dialog_descripciones_btn_aceptar).performClick();
		assertFalse(dialogo.isShowing());
		juego.findViewById(regresar).performClick();
		assertTrue(juego.isFinishing());

		Activity otro = Robolectric.buildActivity(pantalla).setup().get();
		otro.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(otro.isFinishing());
	}
}
