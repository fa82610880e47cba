package app.core2;

/**
 * Engine that receives audio in byte or short arrays and reports through SttCallback.
 */
public interface SttEngine {

    /**
     * 设置模型的引擎参数
     * @param param 参数配置
     */
    void setOptions(SttConfig param);

    /**
     * 设置模型的识别结果监听
     * @param callback 监听器
     */
    void setListener(SttCallback callback);

    /**
     * 通过byte数组写入缓存
     * @param len 数组长度
     * @param src byte数组
     */
    boolean writeBytes(int len, byte[] src);

    /**
     * 通过short数组写入缓存
     * @param src short数组
     * @param len 数组长度
     */
    boolean writeShorts(short[] src, int len);

    /**
     * 开始识别
     */
    void start();

    /**
     * Sizes the buffer from the sample rate and channel count.
     */
    void setBufferSize(int samplingRate, int channelCount);

    int getPendingBytes();

    /**
     * 停止识别
     */
    void stop();

    void pause();

    void resume();

    /**
     * 取消识别
     */
    default void cancel(){}

    int getType();

    /**
     * Takes three credential strings; their use is up to the engine.
     */
    void setCredentials(String key1, String key2, String key3);
}
