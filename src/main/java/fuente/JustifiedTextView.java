package fuente;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Texto justificado: cada linea completa se estira de margen a margen (justificacion entre
 * palabras de la plataforma). La ultima linea de cada parrafo se coloca segun setAlignment.
 */
public class JustifiedTextView extends TextView {

	private int anchoExtra, altoExtra, altoMinimo;

	public JustifiedTextView(Context context) {
		this(context, null);
	}

	public JustifiedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
	}

	/** Espacio extra entre lineas, en pixeles. */
	public void setLineSpacing(int espacio) {
		setLineSpacing(espacio, 1f);
	}

	/** Donde quedan las lineas que no se estiran: LEFT, CENTER o RIGHT. */
	public void setAlignment(Paint.Align alineacion) {
		int horizontal = Gravity.START;
		if (alineacion == Paint.Align.CENTER) {
			horizontal = Gravity.CENTER_HORIZONTAL;
		} else if (alineacion == Paint.Align.RIGHT) {
			horizontal = Gravity.END;
		}
		setGravity(horizontal | (getGravity() & Gravity.VERTICAL_GRAVITY_MASK));
	}

	/**
	 * Cambia la medida de la vista: suma anchoExtra y altoExtra pixeles a la medida del texto, y
	 * la deja en altoMinimo pixeles de alto como minimo.
	 */
	public void setMeasuredDimentions(int anchoExtra, int altoExtra, int altoMinimo) {
		this.anchoExtra = anchoExtra;
		this.altoExtra = altoExtra;
		this.altoMinimo = altoMinimo;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth() + anchoExtra,
				Math.max(getMeasuredHeight() + altoExtra, altoMinimo));
	}
}
