/*
 * Forwards a fixed pair of ints to a PlayerListener's onSizeChanged when invoked, so the same size
 * can be delivered to each listener it is given.
 */
package app.audio;

import app.player.PlayerListener;

public final class IntPairAction implements app.push2.ValueCallback {
    public final int first, second;

    public IntPairAction(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onSizeChanged(this.first, this.second);
    }
}
