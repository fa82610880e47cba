/*
 * Holds one recording's record as mutable fields, each with a plain getter and setter, except
 * speakerTagsTemp, which is a public field with no accessors. Nothing is validated or derived
 * here: each setter stores its argument as given, including null, and each getter returns what was
 * stored. A new instance has null strings and zero numbers until its setters are called.
 */
package com.solvavan.superrecorder.dao.data;

public class Audio {
    /**
     * Nothing in this class assigns it, so it stays 0 until setId is called.
     */
    private long id;

    private String path;

    private long createTime;

    private long duration;

    private String tags;

    private String info;

    private String textPath;

    private String speakerTags;

    /**
     * Public and without accessors, unlike speakerTags; callers read and write it directly, and
     * this class never copies it into speakerTags or back.
     */
    public String speakerTagsTemp;

    private String speakerPath;

    private String speakerTaskId;

    private String onlineTextPath;

    /**
     * The path fields textPath, speakerPath, onlineTextPath and summaryPath are independent
     * strings; setting one never clears or changes another.
     */
    public String getSpeakerPath() {
        return speakerPath;
    }

    public void setSpeakerPath(String speakerPath) {
        this.speakerPath = speakerPath;
    }

    public String getSpeakerTags() {
        return speakerTags;
    }

    public void setSpeakerTags(String speakerTags) {
        this.speakerTags = speakerTags;
    }

    public String getOnlineTextPath() {
        return onlineTextPath;
    }

    public void setOnlineTextPath(String onlineTextPath) {
        this.onlineTextPath = onlineTextPath;
    }

    /**
     * state, rateState and fromFlag are plain ints that start at 0; no setter here limits their
     * range.
     */
    private int state;

    private int rateState;

    private int fromFlag;

    private String offlineSttLanguage;
    private String onlineSttLanguage;
    private String summaryPath;
    private String translateLanguage;

    /**
     * Starts at 0; setInfoVersion overwrites it without comparing against the current value, so a
     * lower number can replace a higher one.
     */
    private int infoVersion;

    public String getSpeakerTaskId() {
        return speakerTaskId;
    }

    public void setSpeakerTaskId(String speakerTaskId) {
        this.speakerTaskId = speakerTaskId;
    }

    public int getInfoVersion() {
        return infoVersion;
    }

    /**
     * The snake_case parameter names here and in the setters below do not change behaviour; each
     * still writes its camelCase field.
     */
    public void setInfoVersion(int info_version) {
        this.infoVersion = info_version;
    }

    public String getTranslateLanguage() {
        return translateLanguage;
    }

    public void setTranslateLanguage(String translate_language) {
        this.translateLanguage = translate_language;
    }

    public String getSummaryPath() {
        return summaryPath;
    }

    public void setSummaryPath(String summary_path) {
        this.summaryPath = summary_path;
    }

    public String getOfflineSttLanguage() {
        return offlineSttLanguage;
    }

    public void setOfflineSttLanguage(String offline_stt_language) {
        this.offlineSttLanguage = offline_stt_language;
    }

    public String getOnlineSttLanguage() {
        return onlineSttLanguage;
    }

    public void setOnlineSttLanguage(String online_stt_language) {
        this.onlineSttLanguage = online_stt_language;
    }

    public int getRateState() {
        return rateState;
    }

    public void setRateState(int rate_state) {
        this.rateState = rate_state;
    }

    public String getTextPath() {
        return textPath;
    }

    public void setTextPath(String textPath) {
        this.textPath = textPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public void setFromFlag(int fromFlag) {
        this.fromFlag = fromFlag;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
