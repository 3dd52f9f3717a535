/*
 * Declares one callback that receives a boolean visibility flag for a banner.
 */
package app.integrity;

public interface NotificationBannerListener {

    void isDisabledNotificationsBannerVisible( boolean isBannerVisible );

}
