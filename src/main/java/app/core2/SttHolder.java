/*
 * Holds the single CloudSttPathResolver, created when this class is first loaded.
 */
package app.core2;

public abstract class SttHolder {

    public static final CloudSttPathResolver instance = new CloudSttPathResolver();
}
