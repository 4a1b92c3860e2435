/*
 * Turns each posted notification into an implicit "Msg" broadcast. The intent carries the posting
 * package, the category, the title, big title, text and ticker as Strings, and the icons. It also
 * carries the large-icon extra when it is a Bitmap, and whether a media session is attached. text
 * reads a CharSequence extra and passes null through when the key is absent.
 */
package com.belravel.dynamicisland.Service;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Forwards every posted notification to the island service as a "Msg" broadcast, with the extras
 * that its notification receiver reads.
 */
public class DYNAMIC_NotificationListener extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        // The extra can hold something other than a Bitmap; only a Bitmap is forwarded, as
        // largeIcon1.
        Object largeIcon = extras.get(Notification.EXTRA_LARGE_ICON);

        Intent msg = new Intent("Msg");
        msg.putExtra("package", sbn.getPackageName());
        msg.putExtra("category", notification.category);
        msg.putExtra("title", text(extras, Notification.EXTRA_TITLE));
        msg.putExtra("titleBig", text(extras, Notification.EXTRA_TITLE_BIG));
        msg.putExtra("text", text(extras, Notification.EXTRA_TEXT));
        // toString is called only after the null check, so a notification without ticker text
        // sends a null "ticker".
        msg.putExtra("ticker", notification.tickerText == null ? null : notification.tickerText.toString());
        msg.putExtra("smallIcon", notification.icon);
        msg.putExtra("appIconBW", notification.getSmallIcon());
        msg.putExtra("largeIcon", notification.getLargeIcon());
        msg.putExtra("largeIcon1", largeIcon instanceof Bitmap ? (Bitmap) largeIcon : null);
        // Only presence is tested: any notification carrying a media session token is flagged as
        // music.
        msg.putExtra("isMusic", extras.containsKey(Notification.EXTRA_MEDIA_SESSION));
        sendBroadcast(msg);
    }

    private static String text(Bundle extras, String key) {
        CharSequence value = extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }
}
