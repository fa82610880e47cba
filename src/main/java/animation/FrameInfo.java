package animation;

/** The frame values one animated-value computation is made from. */
public class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
