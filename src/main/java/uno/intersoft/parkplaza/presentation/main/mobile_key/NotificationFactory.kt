/*
 * Builds the notification shown while unlocking, with its title, message, accent colour and
 * expanded text style. On API 26 and later it also registers the channel that the builder names
 * before the notification is built. Registering a channel whose id already exists does not add a
 * second channel.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import uno.intersoft.parkplaza.R

open class NotificationFactory {
    /**
     * The builder and the channel both use this id. They must match, or on API 26 and later the
     * notification would point at a channel that was never registered.
     */
    private val channelId = "1"

    open fun createNotification(context: Context): Notification {

        val builder = NotificationCompat.Builder(context, channelId)

        builder.setSmallIcon(R.mipmap.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setContentTitle(context.getString(R.string.unlock_notification_title))
            .setContentText(context.getString(R.string.unlock_notification_message))
            .setStyle(NotificationCompat.BigTextStyle())
            .setAutoCancel(true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26 (O). On older versions the builder ignores the channel
        // id, and the priority set above applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, "NotificationChannel", NotificationManager.IMPORTANCE_LOW))
        }

        return builder.build()
    }
}
