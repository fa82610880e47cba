package layout;

/** A widget holding chains, per orientation. Only ads.response.AdResponseUtils.applyChainConstraints, which nothing in the build calls, uses it: the members it reads and writes, no more. */
public class WidgetContainer extends Widget {
    public int horizontalChainCount;
    public int verticalChainCount;
    public ChainInfo[] horizontalChains = new ChainInfo[4];
    public ChainInfo[] verticalChains = new ChainInfo[4];
}
