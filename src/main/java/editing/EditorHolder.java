package editing;

/** Holder of a running audio editor, for ActionCallback's second case (which no built code constructs). */
public class EditorHolder {
    public Object editor;
}
