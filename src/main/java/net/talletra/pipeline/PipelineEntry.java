package net.talletra.pipeline;

/** A pending pipeline change, reaching its pipeline through its owner (plain declaration of the members read). */
public class PipelineEntry {
    public Owner owner;

    public static class Owner {
        public HandlerHost host;
    }
}
