/*
 * Callback through which an order picked from the history list is handed to a listener.
 */
package com.ixroto.rtmmobile.ordershistory.controller.modalcontroller;

import com.ixroto.rtmmobile.ordershistory.modal.response.Order;

public interface OrderSelectionListener{
    public void onOrderSelected(Order order);
}
