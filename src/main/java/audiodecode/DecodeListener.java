package audiodecode;

/**
 * Callbacks arrive in order: onFormatReady once, onBufferDecoded per PCM block, then
 * onDecodeFinished.
 */
public interface DecodeListener {
    /**
     * 通知开始解码
     * @param sampleRate 采样率
     * @param channelCount 声道数
     * @param duration 文件总时长（单位：微秒）
     */
    void onFormatReady(int sampleRate, int channelCount, long duration);

    /**
     * PCM 数据块
     * @param size 数据大小
     * @param sampleTime 时间戳（单位：微秒）
     * @param data 数据
     *
     * @return 下一块要解码数据的时间戳
     */
    long onBufferDecoded(int size, long sampleTime, byte[] data);

    /**
     * 通知结束解码
     */
    void onDecodeFinished();
}
