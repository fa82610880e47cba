package dramerex;

/** Prerequisite of an offline ad flow step; app.ads.MiscUtils.parseFlowConfig maps codes to it. */
public enum nw1 {
    UNDEFINED,
    CLICK,
    NOTIFICATION_CLICK
}
