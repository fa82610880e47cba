/*
 * Engine settings: language, title, model path, punctuation and the online flag must be supplied.
 * Info, the per-second byte limits (3 to start, 20 per read), whisper type "base" and VAD have
 * defaults.
 */
package app.core2;

public interface SttConfig {
    /** @return 语种 */
    String getLanguage();

    /** @return 名称 */
    String getTitle();

    /** @return 模型位置 */
    String getPath();

    /** @return 是否开启标点符号 */
    boolean getEnableAutomaticPunctuation();

    default String getInfo() {
        return null;
    }

    default int getMinStartSttBytesInSec() {
        return 3;
    }

    default int getMaxReadBytesInSec() {
        return 20;
    }

    default String getWhisperType() {
        return "base";
    }

    /** @return 是否是在线的 */
    boolean isOnline();

    default boolean useVad() {
        return true;
    }
}
