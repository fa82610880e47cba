/*
 * Splits a type signature on <, > and commas, returning those delimiters as tokens and trimming
 * names. offset tracks how far into source the tokens read so far reach, and a token placed in
 * pendingToken is returned next.
 */
package databind.type;

import java.util.StringTokenizer;

public final class TypeSignatureTokenizer extends StringTokenizer {


    public final String source;

    public String pendingToken;

    public int offset;


    public TypeSignatureTokenizer(String str) {
        super(str, "<,>", true);
        source = str;
    }


    @Override
    public final boolean hasMoreTokens() {
        return pendingToken != null || super.hasMoreTokens();
    }


    @Override
    public final String nextToken() {
        String str = pendingToken;
        if (str != null) {
            pendingToken = null;
        } else {
            str = super.nextToken();
            int i = offset;
            offset = str.length() + i;
            str = str.trim();
        }
        return str;
    }
}
