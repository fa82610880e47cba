package builder;

import writer.OutputTarget;

/** An output target that collects its text in a StringBuilder. */
public class RemoteAddressBuilder implements OutputTarget {
    public final Output output = new Output();

    public static class Output {
        public final StringBuilder buffer = new StringBuilder();
    }
}
