/*
 * Forwards billing events to plain Runnables. The constructor registers the instance with the
 * shared billing manager, each event runs every Runnable in callbacks in list order whatever the
 * event holds, and onCleared unregisters it so the manager no longer keeps the cleared view model.
 */
package com.welnedor.android.app.vm;

import androidx.lifecycle.ViewModel;

import payment.AppComponents;
import payment.AppConstants;
import payment.EventListener;

import model.BillingEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OnlineBillingVM extends ViewModel implements EventListener {
    /**
     * Raw list that is cast to Runnable at dispatch, so any other element type throws
     * ClassCastException once an event arrives.
     */
    public final ArrayList callbacks = new ArrayList();

    public OnlineBillingVM(){
        String tag = AppConstants.tag;
        AppComponents.constants.billingManager.addListener(this);
    }

    @Override
    public final void onEvent(BillingEvent billingEvent) {
        ArrayList arrayList = this.callbacks;
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            ((Runnable) iterator.next()).run();
        }
    }

    @Override
    public final void onCleared() {
        String tag = AppConstants.tag;
        ((List) AppComponents.constants.billingManager.listeners).remove(this);
        super.onCleared();
    }
}
