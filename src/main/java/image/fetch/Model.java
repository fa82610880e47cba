package image.fetch;

/** What a ModelLoaderFactory is handed when it builds its loader: the registry of loaders. */
public class Model {

    /** The loader for modelClass to dataClass; this registry holds none, so it reports that no loader is available. */
    public ModelLoader build(Class modelClass, Class dataClass) {
        throw new IllegalStateException("No model loader for " + modelClass + " -> " + dataClass);
    }
}
