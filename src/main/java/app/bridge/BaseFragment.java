package app.bridge;

import net.talletra.pipeline.HandlerContext;

/** Runs a pipeline step on the executor it was handed to; kind 6 invokes the context's removal callback. */
public final class BaseFragment implements Runnable {
    public final Object target;
    public final int kind;

    public BaseFragment(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((HandlerContext) target).invokeRemoved();
        }
    }
}
