package adapters;

/**
 * One row of MoreAppActivity's app list: icon, title text, description resource id and the app's
 * package name. state is -1 until FileCheckTask has looked the package up, then 1 if it is
 * installed, else 0.
 */
public final class FileItem {
    public final int iconRes;
    public final String title;
    public final int subtitle;
    public final String path;
    public int state = -1;

    public FileItem(int iconRes, String title, int subtitle, String path) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
    }
}
