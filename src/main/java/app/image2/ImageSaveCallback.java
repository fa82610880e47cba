/*
 * Listener that is given the absolute path of an image once ImageSaver has written it.
 */
package app.image2;

public interface ImageSaveCallback {
    void onImageSaved(String imagePath);
}
