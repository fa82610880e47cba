package sink;

/** Plain declaration: an audio renderer's listener of its audio sink, which knows the renderer. */
public class SinkListener {
    public Object renderer;
}
