package com.mathed.calviria;

/**
 * Una fila de la lista: el nombre que se muestra y el id del dibujo que va a su lado.
 */
public class ItemListView {

	private final String nombre;
	private final int imagen;

	public ItemListView(String nombre, int imagen) {
		this.nombre = nombre;
		this.imagen = imagen;
	}

	public String getNombre() {
		return nombre;
	}

	public int getImagen() {
		return imagen;
	}
}
