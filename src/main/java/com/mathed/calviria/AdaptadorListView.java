package com.mathed.calviria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adaptador de la lista: infla el layout de fila que recibe y pone en cada fila la imagen y el
 * nombre de su ItemListView.
 */
public class AdaptadorListView extends ArrayAdapter<ItemListView> {

	private final int layoutFila;

	public AdaptadorListView(Context context, int layoutFila, List<ItemListView> items) {
		super(context, layoutFila, items);
		this.layoutFila = layoutFila;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View fila = convertView;
		if (fila == null) {
			fila = LayoutInflater.from(getContext()).inflate(layoutFila, parent, false);
		}
		ItemListView item = getItem(position);
		((ImageView) fila.findViewById(R.id.item_imagen)).setImageResource(item.getImagen());
		((TextView) fila.findViewById(R.id.item_nombre)).setText(item.getNombre());
		return fila;
	}
}
