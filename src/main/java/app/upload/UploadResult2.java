/*
 * Mutable upload state: total and uploaded counts, the key and the converted response.
 */
package app.upload;


public final class UploadResult2 {
    public ConvertedResponse response;
    public long total;
    public long uploaded;
    public String key;
}
