/*
 * Opens seven of the digestive-system screens under Robolectric, each at the screen size it is
 * laid out for, and checks that none finishes itself when no ad can be loaded. abrir sets the
 * qualifiers first and then drains the main looper, so callbacks posted during setup, such as ad
 * errors, have already run when the assertions read logs and dialogs.
 */
package calviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The interstitial stand-in serves no ad, and each screen goes on as without a network. */
@RunWith(RobolectricTestRunner.class)
public class AnunciosTest {

	private Activity abrir(Class<? extends Activity> pantalla, String tamano) {
		// Qualifiers must be set before buildActivity, because the activity takes its resources
		// when it is created.
		RuntimeEnvironment.setQualifiers(tamano);
		Activity actividad = Robolectric.buildActivity(pantalla).setup().get();
		// Runs everything setup posted, so the ad callbacks have fired before the caller checks
		// the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return actividad;
	}

	@Test
	public void lasPantallasSiguenSinAnuncio() {
		String horizontal = "w640dp-h360dp-land-xxhdpi", vertical = "w360dp-h640dp-port-xxhdpi";
		// N5, N5_2 and N6 open in portrait, the other four in landscape.
		Activity[] pantallas = { abrir(Sistema_Digestivo_N2.class, horizontal), abrir(Sistema_Digestivo_N3.class, horizontal),
				abrir(Sistema_Digestivo_N4.class, horizontal), abrir(Sistema_Digestivo_N5.class, vertical),
				abrir(Sistema_Digestivo_N5_2.class, vertical), abrir(Sistema_Digestivo_N6.class, vertical),
				abrir(Sistema_Digestivo_N7.class, horizontal) };
		for (Activity pantalla : pantallas) {
			assertFalse(pantalla.getLocalClassName(), pantalla.isFinishing());
		}
		// N3..N7 log each onError of the stand-in; no ad was loaded, so none was shown.
		assertEquals(6, ShadowLog.getLogsForTag("error").size());
		// Null means no dialog of any kind was shown by any of the seven screens.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
