/*
 * Describes one offline speech-recognition model as an SttConfig whose values come from its
 * fields. The constructor fills seven fields. The other fields are filled by setters: some return
 * this, so they can be chained after the constructor, and the rest return void. isOnline and
 * getEnableAutomaticPunctuation return false, whatever the fields hold. Callers that read it as an
 * SttConfig see whatever the setters last stored.
 */
package com.solvavan.superrecorder.dao.data;

import androidx.annotation.NonNull;

import app.core2.SttConfig;

public class RecognizerMode implements SttConfig {
    private long id;

    private int modeId;
    private String path;
    private String title;
    private String language;
    private int versionCode;
    private String versionName;
    private long totalSize;
    private int state;
    private long currentSize;
    private String info;

    // 模型引擎大小
    private long modelDirSize;

    /**
     * Defaults to true, so useVad() reports true unless setUseVad(false) is called.
     */
    private boolean useVad = true;

    /**
     * Returns this, so calls like setUseVad(false).setModelDirSize(n).setMaxReadBytesInSec(m) can
     * follow the constructor in one expression.
     */
    public RecognizerMode setUseVad(boolean useVad) {
        this.useVad = useVad;
        return this;
    }

    //读音频的最大长度
    private int maxReadBytesInSec;

    //开始识别的最小音频长度
    private int minStartSttBytesInSec;

    /**
     * Always false; no field backs it, so nothing on the instance can turn punctuation on.
     */
    @Override
    public boolean getEnableAutomaticPunctuation() {
        return false;
    }

    @Override
    public boolean useVad() {
        return useVad;
    }

    @Override
    public String getWhisperType() {
        return whisperType;
    }

    /**
     * Starts as an empty string rather than null, so getWhisperType returns an empty string until
     * setWhisperType is called.
     */
    private String whisperType = "";

    public RecognizerMode setWhisperType(@NonNull String whisperType) {
        this.whisperType = whisperType;
        return this;
    }

    /**
     * Always false for every instance.
     */
    @Override
    public boolean isOnline() {
        return false;
    }

    public long getModelDirSize() {
        return modelDirSize;
    }

    public RecognizerMode setModelDirSize(long dirSize) {
        this.modelDirSize = dirSize;
        return this;
    }

    /**
     * id, language, info, currentSize, modelDirSize and both byte limits keep their defaults of 0
     * or null, while useVad stays true and whisperType stays empty.
     */
    public RecognizerMode(int modeId, String path, String title, int versionCode, String versionName, long totalSize, int state) {
        this.modeId = modeId;
        this.path = path;
        this.title = title;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.totalSize = totalSize;
        this.state = state;
    }

    /**
     * Returns 0 unless setMaxReadBytesInSec was called, because the constructor leaves this limit
     * unset; getMinStartSttBytesInSec behaves the same way.
     */
    @Override
    public int getMaxReadBytesInSec() {
        return maxReadBytesInSec;
    }

    public RecognizerMode setMaxReadBytesInSec(int maxReadBytesInSec) {
        this.maxReadBytesInSec = maxReadBytesInSec;
        return this;
    }

    @Override
    public int getMinStartSttBytesInSec() {
        return minStartSttBytesInSec;
    }

    public RecognizerMode setMinStartSttBytesInSec(int minStartSttBytesInSec) {
        this.minStartSttBytesInSec = minStartSttBytesInSec;
        return this;
    }

    /**
     * getInfo, getPath, getTitle and getLanguage also answer for SttConfig, so their void setters
     * change what any SttConfig reader sees.
     */
    @Override
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    @Override
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }
}
