package calviria;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Arranque de una pantalla, como en un dispositivo: -Dpantalla=Sistema_Digestivo_N1 ... N7 la
 * elige y -Dtamano (calificadores de Robolectric) el tamano de la pantalla. Imprime los textos que
 * muestra. Solo lo corre el comando de arranque del README.
 */
@RunWith(RobolectricTestRunner.class)
public class Inicio {

	@Test
	public void iniciar() throws Exception {
		RuntimeEnvironment.setQualifiers(System.getProperty("tamano", "w640dp-h360dp-land-xxhdpi"));
		Class<? extends Activity> pantalla = Class.forName("calviria." + System.getProperty("pantalla", "Sistema_Digestivo_N1"))
				.asSubclass(Activity.class);
		Activity actividad = Robolectric.buildActivity(pantalla).setup().get();
		System.out.println("== " + pantalla.getSimpleName() + " ==");
		imprimir(actividad.getWindow().getDecorView());
	}

	private static void imprimir(View vista) {
		if (vista.getVisibility() != View.VISIBLE) {
			return;
		}
		if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
			System.out.println(((TextView) vista).getText());
		}
		if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				imprimir(((ViewGroup) vista).getChildAt(i));
			}
		}
	}
}
