/*
 * Turns incoming push data messages into system notifications and keeps the backend's push token
 * up to date. When a message arrives, onMessageReceived reads the title, text, group and id from
 * the data map and fills in defaults for missing keys. It then decides from the group and the
 * screen recorded in AppPreferences whether to show the message at all. showNotification builds a
 * notification that opens MainActivity with the id and group as extras, and it numbers each
 * notification with a counter kept in preferences. For group "3" it also sends the
 * "updateApiAction" broadcast.
 */
package uno.intersoft.parkplaza.presentation.main.firebase_messaging_service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.VehicleRepository
import uno.intersoft.parkplaza.presentation.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Preferences that this service reads for the visible screen and writes for the notification
     * counter and the new-notification flag.
     */
    private val session = AppPreferences()
    /**
     * Koin resolves this lazily, on first use in onNewToken.
     */
    private val pushTokenUseCase: VehicleRepository by inject()

    override fun onNewToken(token: String) {
        // A new token goes to the backend as MainActivity's start sends the current one; a failure is dropped.
        pushTokenUseCase.registerPushToken(token).subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data: Map<String, String> = remoteMessage.data

        if (!data.isEmpty()) {
        }
        // Each missing key falls back to a fixed value, so a message with no "title" is shown with
        // the "Seaside Inns" title.
        val title = remoteMessage.data["title"] ?: "Seaside Inns"
        val message = remoteMessage.data["message"]
            ?: "You have new notification"
        // A missing group_id becomes "0", which matches none of "2", "3" or "4", so such a message
        // is shown with no extra action.
        var groupId = remoteMessage.data["group_id"]
        groupId = groupId ?: "0"
        var id = remoteMessage.data["id"]
        id = id ?: "0"
        // Chat messages are not shown while the chat screen is visible
        if (!(session.visibleFragment.equals("ChatFragment") && groupId.equals("2"))) {

            if (groupId.equals("4")) {
                // postValue is used because FirebaseMessagingService delivers messages on a
                // background thread, and LiveData needs postValue off the main thread.
                MainActivity.notificationStatus.postValue(true)
                session.setHasNewNotification(true)
            }

            showNotification(title, message, groupId, id)
        }
        if (remoteMessage.notification != null) {
        }
    }

    private fun showNotification(title: String, message: String, groupId: String, id: String) {

        // The request code changes with the current time, so a new PendingIntent usually gets its
        // own slot. With FLAG_UPDATE_CURRENT, an equal code would replace the extras of an earlier
        // notification's intent. The Long is cut to Int, so the value can wrap.
        val unique_int = System.currentTimeMillis().toInt()
        val ID = unique_int
        val resultIntent =
            Intent(this, MainActivity::class.java)
                .putExtra("id", id)
                .putExtra("groupid", groupId)

        // With SINGLE_TOP, a MainActivity already on top receives the extras through onNewIntent
        // instead of being started again.
        resultIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val resultPendingIntent =
            PendingIntent.getActivity(this, ID, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val NOTIFICATION_CHANNEL_ID = "1"
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                this,
                NOTIFICATION_CHANNEL_ID
            )
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(resultPendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Android O and later drop notifications without a channel. Creating channel "1" again on
        // each call changes nothing once it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, "NotificationChannel", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The counter is raised before notify, so each notification gets a new id and does not
        // replace the last one. For example, a stored 5 becomes 6, and 6 is the id used.
        session.setNotificationNumber((session.notificationNumber + 1))
        notificationManager.notify(session.notificationNumber, notificationBuilder.build())

        // This runs only after a notification has been posted.
        if (groupId.equals("3"))
            sendUpdateBroadcast()

    }

    private fun sendUpdateBroadcast() {
        // The broadcast is implicit and reaches only receivers registered for this action string.
        val intent = Intent("updateApiAction")
        intent.action = "updateApiAction"
        sendBroadcast(intent)
    }
}
