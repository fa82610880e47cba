package app.task;

/** Identifies one media period of the timeline, and the ad in it if any (plain declaration of the fields read). */
public class PeriodId {
    public Object periodUid;
    public int adGroupIndex;
    public int adIndexInAdGroup;
    public int nextAdGroupIndex;
}
