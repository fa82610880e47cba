package feedback;

import app.image2.ImageSaveCallback;

/**
 * Told the saved path of a picked image, or null when saving failed; it is ImageSaver's
 * ImageSaveCallback under the name the feedback screen's callers use.
 */
public interface ImagePickCallback extends ImageSaveCallback {
}
