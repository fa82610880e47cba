package player;

import android.content.Context;

import audio.effect.SpeedProcessor;

import app.audio.p_2;

import app.dispatch.o0_2;
import app.dispatch.q0_2;
import app.dispatch.y_2;
import app.dispatch.z0_2;

public final class SinkFactory extends p_2
{

    public final PlayerWrapper player;

    public SinkFactory( PlayerWrapper player,
                        Context context )
    {
        super( context );
        this.player = player;
    }

    /**
     * The same positionTracker goes into the delegate's q0_2 and into the wrapper, so the
     * wrapper's timing resets apply to the instance the delegate uses.
     */
    @Override
    public y_2 a( Context context )
    {
        o0_2 builder = new o0_2( context );
        final SpeedProcessor timingState = this.player.positionTracker;
        builder.c = new q0_2( new x1.c_2[] {
                this.player.timeTracker,
                timingState
        } );
        builder.d = false;
        builder.e = false;
        z0_2 sink = builder.a();

        return new ForwardingAudioSink( sink,
                timingState );
    }
}
