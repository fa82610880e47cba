package holder;

/**
 * Marker type; ParcelFileDescriptorAdapter is one.
 */
public interface BaseViewHolder {
}
