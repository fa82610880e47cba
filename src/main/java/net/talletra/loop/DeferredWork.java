package net.talletra.loop;

/** Work whose pending part is run later (plain declaration of the member called). */
public interface DeferredWork {
    void runPending();
}
