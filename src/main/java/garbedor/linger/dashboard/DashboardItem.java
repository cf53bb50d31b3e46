/*
 * Holds one dashboard tile: a text and a picture resource id, both set only in the constructor and
 * never changed afterwards.
 */
package garbedor.linger.dashboard;

/**
 * One dashboard tile: its title and its picture.
 */
public class DashboardItem {
    private String description;
    private int photoResId;

    public DashboardItem(String description, int photoResId) {
        this.description = description;
        this.photoResId = photoResId;
    }

    public String getDescription() {
        return description;
    }

    public int getPhotoResId() {
        return photoResId;
    }
}
