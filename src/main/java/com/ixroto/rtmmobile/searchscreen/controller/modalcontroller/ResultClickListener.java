package com.ixroto.rtmmobile.searchscreen.controller.modalcontroller;

/**
 * ResultClickListener : Listener with call back method for a clicked search result
 */
public interface ResultClickListener {
	/**
	 * selectedItem is the item as JSON; type is 1 for a product, 2 for a bundle, 3 for a custom
	 * offer.
	 */
	public void onResultClicked(String selectedItem, int type);
}
