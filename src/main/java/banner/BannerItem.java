/*
 * Plain holder for three banner strings: title, url and imageUrl.
 */
package banner;

public class BannerItem {
    public String title;
    public String url;
    public String imageUrl;
}
