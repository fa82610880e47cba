/*
 * Stores three objects and casts them according to the interface used: a mediation response
 * callback, a transport scheduler critical section, or a cancel listener for a transition.
 */
package app.adapter;

import androidx.transition.Transition;

import com.applovin.impl.a3_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.u4_2;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.platform.CancelListener;

import app.push2.ListenerEvent;

public final class TransitionCanceller implements ListenerEvent, CancelListener, u4_2.a_2, SynchronizationGuard.CriticalSection {
    public final Object action;
    public final Object transition;
    public final Object fallback;

    public TransitionCanceller(Object action, Object transition, Object fallback) {
        this.action = action;
        this.transition = transition;
        this.fallback = fallback;
    }

    @Override
    public void invoke(Object target) {
        Target context = (Target) target;
    }

    @Override
    public void a(Object response) {
        // Used as a u4_2.a_2: action must be a MediationServiceImpl, transition an a3_2 and
        // fallback an a_2.a_3; these go with the String response to MediationServiceImpl.d.
        MediationServiceImpl.d((MediationServiceImpl) action, (a3_2) transition, (com.applovin.impl.mediation.ads.a_2.a_3) fallback, (String) response);
    }

    @Override
    public Object execute() {
        // As a CriticalSection, the same fields must be a DefaultScheduler, a TransportContext and
        // an EventInternal.
        return DefaultScheduler.b((DefaultScheduler) action, (TransportContext) transition, (EventInternal) fallback);
    }

    @Override
    public void onCancel() {
        Runnable onCancelledRunnable = (Runnable) action;
        Transition transition1 = (Transition) transition;
        Runnable onEndedRunnable = (Runnable) fallback;
        // With no cancel runnable, the transition is cancelled and the end runnable runs, so
        // fallback must then be non-null. When action is set, only action runs and the transition
        // is left untouched.
        if (onCancelledRunnable == null) {
            transition1.cancel();
            onEndedRunnable.run();
        } else {
            onCancelledRunnable.run();
        }
    }
}
