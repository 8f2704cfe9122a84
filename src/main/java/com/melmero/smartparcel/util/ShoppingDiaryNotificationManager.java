/*
 * Builds and posts Android notifications for parcel tracking, shopping-diary, e-money and event
 * messages through one shared instance from getInstance. createChannel registers one channel group
 * and eight channels on API 26+. The setNotification overloads pick one of four of those channels
 * from CommonFunction.getNotifyType, and return without posting when that value maps to no
 * channel. Callers that pass an image path go through getItemImage, which starts a task that
 * downloads a bitmap with Glide on an io thread and posts on the main thread, with or without the
 * image. Each posted notification opens SplashActivity, or a fallback component when it is
 * disabled, through a deep-link URI, and its delete intent starts UtilityService.
 */
package com.melmero.smartparcel.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmero.smartparcel.R;
import com.melmero.log.SLog;
import com.melmero.shopping.commons.ShoppingDiaryUtils;
import com.melmero.shopping.model.NotificationMessage;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.smartparcel.model.PushAdInfo;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.presentation.SplashActivity;
import com.melmero.smartparcel.wear.util.UtilityService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import notifier.DeliveryNotifier;

import java.util.concurrent.ExecutionException;

public class ShoppingDiaryNotificationManager {
    /**
     * Channel IDs registered by createChannel and used when posting. Each ST_SHODA ID mirrors a
     * regular one. The system keys a channel's user-controlled settings by this ID, so changing a
     * string here creates a separate channel instead of altering the existing one.
     */
    public interface Channel {
        String ST_NOTICE = "st_notice_all";
        String ST_NOTICE_SOUND = "st_notice_sound";
        String ST_NOTICE_VIBRATE = "st_notice_vibrate";
        String ST_NOTICE_DEFAULT = "st_notice_default_new";
        String ST_SHODA_NOTICE = "st_shoda_notice_all";
        String ST_SHODA_NOTICE_SOUND = "st_shoda_notice_sound";
        String ST_SHODA_NOTICE_VIBRATE = "st_shoda_notice_vibrate";
        String ST_SHODA_NOTICE_DEFAULT = "st_shoda_notice_default_new";
    }

    /**
     * Shared instance assigned on the first getInstance call; it keeps the Context from that call
     * for the life of the process.
     */
    static ShoppingDiaryNotificationManager mNotificationManager;

    /**
     * Context set once by the constructor; every system service, string, resource and Glide call
     * in this class goes through it.
     */
    private Context mCtx;

    /**
     * Tracks the Disposables of image loads; releaseLoadDisposable deletes entries from it without
     * disposing them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ShoppingDiaryNotificationManager(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Creates the instance lazily under the class lock so two threads can't each build one; the
     * ctx argument is used only on the first call and ignored afterwards.
     */
    public static synchronized ShoppingDiaryNotificationManager getInstance(Context ctx) {
        if(mNotificationManager == null) {
            mNotificationManager = new ShoppingDiaryNotificationManager(ctx);
        }

        return mNotificationManager ;
    }

    /**
     * Looks up the system NotificationManager from the stored context on every call rather than
     * caching it.
     */
    private synchronized NotificationManager getManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Registers one group and all eight Channel IDs, in four regular/Shoda pairs: default, sound,
     * vibrate and mute. It returns doing nothing when no context is set, and below API 26 it
     * creates nothing.
     */
    public synchronized void createChannel() {
        if (getContext() == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            String channelGroupId = "smartParcel";
            // Every channel below is attached to this one group, so all of them are listed
            // together in the system settings.
            String channelGroupName = "smartParcel";
            NotificationChannelGroup smartParcelChannelGroup = new NotificationChannelGroup(channelGroupId, channelGroupName);
            getManager().createNotificationChannelGroup(smartParcelChannelGroup);

            ////////////////////////////////////////Default////////////////////////////////////////////////////////////////
            String name = getContext().getString(R.string.noti_title);
            String description = getContext().getString(R.string.noti_description);
            // Default pair: high importance, vibration on, and the channel's default sound left in
            // place because setSound is never called.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(Channel.ST_NOTICE, name, importance);
            mChannel.setGroup(channelGroupId);
            mChannel.enableVibration(true);
            mChannel.setDescription(description);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannel);
            }

            ////////////////////////////////////////Shoda Default////////////////////////////////////////////////////////////////
            String shoda_name = getContext().getString(R.string.noti_shoda_title);
            String shoda_description = getContext().getString(R.string.noti_shoda_description);
            // Each Shoda channel copies the settings of the regular channel before it and differs
            // only in ID, name and description strings.
            int shoda_importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannelShoDA = new NotificationChannel(Channel.ST_SHODA_NOTICE, shoda_name, shoda_importance);
            mChannelShoDA.setGroup(channelGroupId);
            mChannelShoDA.enableVibration(true);
            mChannelShoDA.setDescription(shoda_description);
            mChannelShoDA.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannelShoDA);
            }

            ////////////////////////////////////////Sound////////////////////////////////////////////////////////////////
            String name1 = getContext().getString(R.string.noti_title);
            String description1 = getContext().getString(R.string.noti_description);
            // Sound pair: same high importance and default sound as the default pair, but with
            // vibration switched off.
            int importance1 = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel1 = new NotificationChannel(Channel.ST_NOTICE_SOUND, name1, importance1);
            mChannel1.setGroup(channelGroupId);
            mChannel1.enableVibration(false);
            mChannel1.setDescription(description1);
            mChannel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannel1);
            }

            ////////////////////////////////////////Shoda Sound////////////////////////////////////////////////////////////////
            String shoda_name1 = getContext().getString(R.string.noti_shoda_title);
            String shoda_description1 = getContext().getString(R.string.noti_shoda_description);
            int shoda_importance1 = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannelShoDA1 = new NotificationChannel(Channel.ST_SHODA_NOTICE_SOUND, shoda_name1, shoda_importance1);
            mChannelShoDA1.setGroup(channelGroupId);
            mChannelShoDA1.enableVibration(false);
            mChannelShoDA1.setDescription(shoda_description1);
            mChannelShoDA1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannelShoDA1);
            }

            ////////////////////////////////////////Vibrate////////////////////////////////////////////////////////////////
            String name2 = getContext().getString(R.string.noti_title);
            String description2 = getContext().getString(R.string.noti_description);
            int importance2 = NotificationManager.IMPORTANCE_HIGH;
            // Vibrate pair: setSound(null, null) removes the sound while vibration stays on.
            NotificationChannel mChannel2 = new NotificationChannel(Channel.ST_NOTICE_VIBRATE, name2, importance2);
            mChannel2.setGroup(channelGroupId);
            mChannel2.setSound(null, null);
            mChannel2.enableVibration(true);
            mChannel2.setDescription(description2);
            mChannel2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannel2);
            }

            ////////////////////////////////////////Shoda Vibrate////////////////////////////////////////////////////////////////
            String shoda_name2 = getContext().getString(R.string.noti_shoda_title);
            String shoda_description2 = getContext().getString(R.string.noti_shoda_description);
            int shoda_importance2 = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannelShoDA2 = new NotificationChannel(Channel.ST_SHODA_NOTICE_VIBRATE, shoda_name2, shoda_importance2);
            mChannelShoDA2.setGroup(channelGroupId);
            mChannelShoDA2.setSound(null, null);
            mChannelShoDA2.enableVibration(true);
            mChannelShoDA2.setDescription(shoda_description2);
            mChannelShoDA2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannelShoDA2);
            }

            ////////////////////////////////////////Mute////////////////////////////////////////////////////////////////
            String name3 = getContext().getString(R.string.noti_title);
            String description3 = getContext().getString(R.string.noti_description);
            // The user-visible importance level of the channel.
            int importance3 = NotificationManager.IMPORTANCE_LOW;
            // Mute pair: the only channels below high importance, with both sound and vibration
            // off.
            NotificationChannel mChannel3 = new NotificationChannel(Channel.ST_NOTICE_DEFAULT, name3, importance3);
            mChannel3.setGroup(channelGroupId);
            // Sound off
            mChannel3.setSound(null, null);
            mChannel3.enableVibration(false);
            mChannel3.setDescription(description3);
            mChannel3.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannel3);
            }

            ////////////////////////////////////////Shoda Mute////////////////////////////////////////////////////////////////
            String shoda_name3 = getContext().getString(R.string.noti_shoda_title);
            String shoda_description3 = getContext().getString(R.string.noti_shoda_description);
            // The user-visible importance level of the channel.
            int shoda_importance3 = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannelShoDA3 = new NotificationChannel(Channel.ST_SHODA_NOTICE_DEFAULT, shoda_name3, shoda_importance3);
            mChannelShoDA3.setGroup(channelGroupId);
            // Sound off
            mChannelShoDA3.setSound(null, null);
            mChannelShoDA3.enableVibration(false);
            mChannelShoDA3.setDescription(shoda_description3);
            mChannelShoDA3.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            if (getManager() != null) {
                getManager().createNotificationChannel(mChannelShoDA3);
            }
        }
    }

    public Context getContext() {
        return mCtx;
    }

    /**
     * Short form without push-ad fields; it passes nulls, so the eventual post uses tab 0.
     */
    public synchronized void createNotification(int id, String title, String message, String pimgpath) {
        createNotification(id, title, message, pimgpath, null, null, null, null);
    }

    /**
     * An empty pimgpath posts at once. Otherwise the post waits for the image download and appears
     * later, on the main thread.
     */
    public synchronized void createNotification(int id, String title, String message, String pimgpath, String takCode, String text, String invoice, String pushImage) {
        NotificationMessage inbox = new NotificationMessage(title, message);

        if (TextUtils.isEmpty(pimgpath)) {
            setNotification(id, inbox, null, takCode, text, invoice, pushImage);
        } else {
            try {
                // This fallback without an image runs only for exceptions thrown while the load is
                // being scheduled. A failed download is handled later on the error callback of
                // productImageTask, which posts the notification without an image.
                getItemImage(pimgpath, id, inbox, takCode, text, invoice, pushImage, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
                setNotification(id, inbox, null, takCode, text, invoice, pushImage);
            } catch (ExecutionException e) {
                e.printStackTrace();
                setNotification(id, inbox, null, takCode, text, invoice, pushImage);
            } catch (Exception e) {
                e.printStackTrace();
                setNotification(id, inbox, null, takCode, text, invoice, pushImage);
            }
        }
    }

    /**
     * Carries tab into the deep-link URI while all ad fields stay null. When the image fails to
     * load, productImageTask's error callback still posts without an image.
     */
    public synchronized void createNotificationToTab(int id, String title, String message, String pimgpath, int tab) {
        NotificationMessage inbox = new NotificationMessage(title, message);
        if (TextUtils.isEmpty(pimgpath)) {
            setNotification(id, inbox, null, null, null, null, null, tab);
        } else {
            try {
                getItemImage(pimgpath, id, inbox, null, null, null, null, tab);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts at once with no image through the four-argument setNotification, whose BigPictureStyle
     * then receives a null bitmap, and tab 0.
     */
    public synchronized void createEmoneyNotification(int id, String title, String message) {
        NotificationMessage inbox = new NotificationMessage(title, message);
        setNotification(id, inbox, null, 0);
    }

    /**
     * Always starts an image load, even for an empty path, and uses a fixed title. The event
     * task's error callback only prints the stack trace, so when the load fails no notification is
     * shown.
     */
    public synchronized void createEventNotification(int id, String message, String pimgpath) {
        eventImageTask(pimgpath, id, new NotificationMessage("스마트택배 이벤트", message));
    }

    /**
     * Built fresh on each call and used as the delete intent, so dismissing a notification starts
     * UtilityService with this action.
     */
    public Intent getClearRemoteNotificationsIntent(Context context) {
        final Intent intent = new Intent(context, UtilityService.class);
        intent.setAction("clear_remote_notifications");
        return intent;
    }

    /**
     * Declares checked exceptions but only schedules productImageTask and returns at once; load
     * failures reach that task's error callback, not the caller.
     */
    public void getItemImage(String pimgpath, int id, NotificationMessage inbox) throws InterruptedException, ExecutionException {
        productImageTask(pimgpath, id, inbox);
    }

    /**
     * Same as above, with the ad fields and tab forwarded unchanged to the matching
     * productImageTask.
     */
    public void getItemImage(String pimgpath, int id, NotificationMessage inbox, String takCode, String text, String invoice, String pushImage, int tab) throws InterruptedException, ExecutionException {
        productImageTask(pimgpath, id, inbox, takCode, text, invoice, pushImage, tab);
    }

    /**
     * The shorter setNotification forms each fill the missing fields with null and end in the
     * eight-argument overload with tab 0.
     */
    public synchronized void setNotification(int id, NotificationMessage inbox, Bitmap bit_m) {
        setNotification(id, inbox, bit_m, null, null);
    }

    public synchronized void setNotification(int id, NotificationMessage inbox, Bitmap bit_m, String takCode, String text) {
        setNotification(id, inbox, bit_m, takCode, text, null, null);
    }

    public synchronized void setNotification(int id, NotificationMessage inbox, Bitmap bit_m, String takCode, String text, String invoice, String pushImage) {
        setNotification(id, inbox, bit_m, takCode, text, invoice, pushImage, 0);
    }

    /**
     * Parameter order here is (invoice, takCode, pimgpath), unlike the nine-argument overload's
     * (pimgpath, takCode, text, invoice). This call reorders them and sets text and pushImage to
     * null.
     */
    public synchronized void createNewNotification(int id, String title, String message, String invoice, String takCode, String pimgpath, String htmlMessage) {
        createNewNotification(id, title, message, pimgpath, takCode, null, invoice, null, htmlMessage);
    }

    /**
     * Same flow as the eight-argument createNotification, except the message carries htmlMessage,
     * which makes setNotification show the parsed HTML instead of the plain message.
     */
    public synchronized void createNewNotification(int id, String title, String message, String pimgpath, String takCode, String text,  String invoice, String pushImage, String htmlMessage) {
        NotificationMessage inbox = new NotificationMessage(title, message, htmlMessage);

        if (TextUtils.isEmpty(pimgpath)) {
            setNotification(id, inbox, null, takCode, text, invoice, pushImage);
        } else {
            try {
                getItemImage(pimgpath, id, inbox, takCode, text, invoice, pushImage, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
                setNotification(id, inbox, null, takCode, text, invoice, pushImage);
            } catch (ExecutionException e) {
                e.printStackTrace();
                setNotification(id, inbox, null, takCode, text, invoice, pushImage);
            } catch (Exception e) {
                e.printStackTrace();
                setNotification(id, inbox, null, takCode, text, invoice, pushImage);
            }
        }
    }

    /**
     * Downloads a wide 1024 by 512 event image on an io thread and posts it with tab 1 on the main
     * thread.
     */
    private void eventImageTask(String pimgpath, int id, NotificationMessage inbox) {
        Disposable tempDisposable = null;
        // A one-slot array lets the doFinally lambda read the Disposable that subscribe returns
        // only after the chain is built. If the load ends before the slot is filled, doFinally
        // sees null and does nothing.
        final Disposable[] loadDisposable = new Disposable[1];
        tempDisposable = Single.create((SingleEmitter<Object> emitter) -> {
            try {
                // get() blocks until Glide finishes or fails, which is why the Single subscribes
                // on Schedulers.io and not on the main thread.
                Bitmap bit_m = Glide.with(getContext())
                        .asBitmap()
                        .load(pimgpath)
                        .into(1024, 512)
                        .get();

                emitter.onSuccess(bit_m);
            } catch (Exception e) {
                // Any load exception, interruption included, is replaced by a plain Throwable
                // carrying this message, so the original cause is not passed on.
                emitter.onError(new Throwable("eventImageTask error"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> releaseLoadDisposable(loadDisposable[0]))
                .subscribe(r -> {
                    // Uses the four-argument overload, whose BigPictureStyle shows the downloaded
                    // bitmap when the notification is expanded.
                    setNotification(id, inbox, (Bitmap) r, 1);
                }, e -> {
                    e.printStackTrace();
                });

        loadDisposable[0] = tempDisposable;
        compositeDisposable.add(tempDisposable);
        // Covers a load that already finished before the slot was set: the Disposable is removed
        // now if it reports disposed, and one still running stays in the composite.
        releaseLoadDisposable(tempDisposable);
    }

    /**
     * Loads a square bitmap sized to the notification large-icon dimension and posts it with all
     * ad fields null and tab 0. On failure it still posts, with no image.
     */
    private void productImageTask(String pimgpath, int id, NotificationMessage inbox) {
        Disposable tempDisposable = null;
        final Disposable[] loadDisposable = new Disposable[1];
        tempDisposable = Single.create((SingleEmitter<Object> emitter) -> {
            try {
                // Read on the io thread; one pixel value is used for both sides, so a dimension of
                // 64 requests a 64 by 64 bitmap.
                int iconSize = getContext().getResources().getDimensionPixelSize(com.melmero.commonlibrary.R.dimen.notification_large_icon_size);
                Bitmap bit_m = Glide.with(getContext())
                        .asBitmap()
                        .load(pimgpath)
                        .into(iconSize, iconSize)
                        .get();

                emitter.onSuccess(bit_m);
            } catch (Exception e) {
                emitter.onError(new Throwable("productImageTask3 error"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> releaseLoadDisposable(loadDisposable[0]))
                .subscribe(r -> {
                    setNotification(id, inbox, (Bitmap) r, null, null, null, null, 0);
                }, e -> {
                    e.printStackTrace();
                    // Failure path: the notification is posted anyway, only without the large
                    // icon.
                    setNotification(id, inbox, null, null, null, null, null, 0);
                });

        loadDisposable[0] = tempDisposable;
        compositeDisposable.add(tempDisposable);
        releaseLoadDisposable(tempDisposable);
    }

    /**
     * Same as the three-argument task, but on both success and failure it forwards takCode, text,
     * invoice, pushImage and tab to the eight-argument setNotification.
     */
    private void productImageTask(String pimgpath, int id, NotificationMessage inbox, String takCode, String text, String invoice, String pushImage, int tab) {
        Disposable tempDisposable = null;
        final Disposable[] loadDisposable = new Disposable[1];
        tempDisposable = Single.create((SingleEmitter<Object> emitter) -> {
            try {
                int iconSize = getContext().getResources().getDimensionPixelSize(com.melmero.commonlibrary.R.dimen.notification_large_icon_size);
                Bitmap bit_m = Glide.with(getContext())
                        .asBitmap()
                        .load(pimgpath)
                        .into(iconSize, iconSize)
                        .get();

                emitter.onSuccess(bit_m);
            } catch (Exception e) {
                emitter.onError(new Throwable("productImageTask7 error"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> releaseLoadDisposable(loadDisposable[0]))
                .subscribe(r -> {
                    setNotification(id, inbox, (Bitmap) r, takCode, text, invoice, pushImage, tab);
                }, e -> {
                    e.printStackTrace();
                    setNotification(id, inbox, null, takCode, text, invoice, pushImage, tab);
                });

        loadDisposable[0] = tempDisposable;
        compositeDisposable.add(tempDisposable);
        releaseLoadDisposable(tempDisposable);
    }

    /**
     * Acts only on a non-null Disposable that is already disposed, removing it without disposing
     * it again; a load still running stays tracked.
     */
    private void releaseLoadDisposable(Disposable d) {
        if (d != null && d.isDisposed()) {
            compositeDisposable.delete(d);
        }
    }

    /**
     * Builds the message from info, derives a numeric notification ID from order number plus shop,
     * posts the notification and records it through DeliveryNotifier, with the image path when
     * there is one.
     */
    public synchronized void createNotification(ShopDiaryNotiInfo info) {
        SmartParcel.logStartupStep(71);
        NotificationMessage inbox = ShoppingDiaryUtils.buildNotificationMessage(info);

        SmartParcel.logStartupStep(72);
        DeliveryNotifier deliveryNotifier = new DeliveryNotifier(mCtx);

        SmartParcel.logStartupStep(73);
        // Example: order number "A-12" and shop "7" concatenate to "A-127", which is not all
        // digits, so every non-digit is stripped, leaving "127".
        String id = info.getOrderNo() + info.getShop();
        if (!TextUtils.isDigitsOnly(id)) {
            id = id.replaceAll("\\D", "");
        }

        SmartParcel.logStartupStep(74);
        int notificationId;

        try {
            // Parsing as long and casting keeps only the low 32 bits, so "4294967297" becomes 1.
            // Posting with an ID that is already showing replaces that notification.
            notificationId = (int) Long.parseLong(id);
        } catch (Exception e) {
            // Reached when the stripped string is empty or too long for a long, such as 20 digits.
            // If the shop value is not an integer either, this parse throws out of the method.
            notificationId = Integer.parseInt(info.getShop());
        }

        SmartParcel.logStartupStep(75);
        if (TextUtils.isEmpty(info.getProductImg())) {
            SmartParcel.logStartupStep(76);
            // Posts without an image through the three-argument chain, then records the entry with
            // an empty image path.
            setNotification(notificationId, inbox, null);
            SmartParcel.logStartupStep(77);
            deliveryNotifier.saveNotification(-1, "", inbox.getTitle(), info.getItem(), "");
            SmartParcel.logStartupStep(78);
        } else {
            try {
                // getItemImage only schedules the download and returns at once. The history entry
                // below is saved before the image arrives. If the download fails, the notification
                // is posted without an image, and the entry is still saved.
                getItemImage(info.getProductImg(), notificationId, inbox);
                SmartParcel.logStartupStep(79);
                deliveryNotifier.saveNotification(-1, "", inbox.getTitle(), info.getItem(), info.getProductImg());
                SmartParcel.logStartupStep(80);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ID derivation, posting and recording as the overload above, but it uses the caller's
     * prepared message instead of building one from info.
     */
    public synchronized void createNotification(ShopDiaryNotiInfo info, NotificationMessage inbox) {
        SmartParcel.logStartupStep(71);
        SmartParcel.logStartupStep(72);
        DeliveryNotifier deliveryNotifier = new DeliveryNotifier(mCtx);

        SmartParcel.logStartupStep(73);
        String id = info.getOrderNo() + info.getShop();
        if (!TextUtils.isDigitsOnly(id)) {
            id = id.replaceAll("\\D", "");
        }

        SmartParcel.logStartupStep(74);
        int notificationId;

        try {
            notificationId = (int) Long.parseLong(id);
        } catch (Exception e) {
            notificationId = Integer.parseInt(info.getShop());
        }

        SmartParcel.logStartupStep(75);
        if (TextUtils.isEmpty(info.getProductImg())) {
            SmartParcel.logStartupStep(76);
            setNotification(notificationId, inbox, null);
            SmartParcel.logStartupStep(77);
            deliveryNotifier.saveNotification(-1, "", inbox.getTitle(), info.getItem(), "");
            SmartParcel.logStartupStep(78);
        } else {
            try {
                getItemImage(info.getProductImg(), notificationId, inbox);
                SmartParcel.logStartupStep(79);
                deliveryNotifier.saveNotification(-1, "", inbox.getTitle(), info.getItem(), info.getProductImg());
                SmartParcel.logStartupStep(80);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posting path for the event and e-money callers. It shows bit_m in BigPictureStyle and always
     * calls setLargeIcon, even with null. Its deep link carries only the tab.
     */
    public synchronized void setNotification(int id, NotificationMessage inbox, Bitmap bit_m, int tab) {
        // notify type 4 means notifications are turned off
        if (CommonFunction.getNotifyType(getContext()) == 4)
            return;

        // Request code 0 with an identical intent each time, so all notifications share one delete
        // PendingIntent.
        PendingIntent resultPendingClear = PendingIntent.getService(getContext(), 0, getClearRemoteNotificationsIntent(getContext()), PendingIntent.FLAG_MUTABLE);


        Intent resultIntent = new Intent(getContext(), SplashActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        resultIntent.setData(Uri.parse("smartparcel://redirect?tab=" + tab));

        ComponentName componentSplashActivity = new ComponentName(getContext(), "com.melmero.smartparcel.presentation.SplashActivity");
        ComponentName componentApplication = new ComponentName(getContext(), "com.melmero.smartparcel.SmartParcelDecemberIcon");
        // Only the exact DISABLED state switches the target to the fallback component; the default
        // state keeps SplashActivity.
        if (getContext().getPackageManager().getComponentEnabledSetting(componentSplashActivity) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            resultIntent.setComponent(componentApplication);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        // Puts the parents declared for SplashActivity ahead of the result intent, so Back from
        // the opened screen walks that declared chain.
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // The current time as request code gives each post its own PendingIntent. Without it, the
        // system would hand back an existing matching one with its old extras.
        PendingIntent resultPending = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_MUTABLE);;

        // Notify types 0 to 3 map onto the four regular channels. Any other value leaves channelId
        // null, and the check below returns without posting.
        String channelId = null;
        switch (CommonFunction.getNotifyType(getContext())) {
            case 0:
                channelId = Channel.ST_NOTICE;
                break;
            case 1:
                channelId = Channel.ST_NOTICE_SOUND;
                break;
            case 2:
                channelId = Channel.ST_NOTICE_VIBRATE;
                break;
            case 3:
                channelId = Channel.ST_NOTICE_DEFAULT;
                break;
        }

        if (TextUtils.isEmpty(channelId))
            return;
        // On API 26+ the channel decides sound, vibration and importance; setDefaults and
        // setPriority take effect only on older versions.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getContext(), channelId)
                        .setColor(getContext().getResources().getColor(R.color.accent_color1))
                        .setSmallIcon(R.drawable.ic_stat_launcher)
                        .setLargeIcon(bit_m)
                        .setContentTitle(inbox.getTitle())
                        .setContentText(inbox.getMessage())
                        .setDefaults(CommonFunction.getNotificationDefaults(getContext()))
                        .setTicker(inbox.getTitle())
                        .setContentIntent(resultPending)
                        .setDeleteIntent(resultPendingClear)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bit_m).bigLargeIcon(null))
                        .setAutoCancel(true);

        // Notifying with an id already shown replaces that notification instead of adding a second
        // one.
        getManager().notify(id, mBuilder.build());
    }


    /**
     * Main posting path for tracking and shopping-diary messages. It adds push-ad extras and
     * invoice data to the tap intent, and it renders HTML text when the message has any.
     */
    public synchronized void setNotification(int id, NotificationMessage inbox, Bitmap bit_m, String takCode, String text, String invoice, String pushImage, int tab) {
        // notify type 4 means notifications are turned off
        if (CommonFunction.getNotifyType(getContext()) == 4)
            return;

        PendingIntent resultPendingClear = PendingIntent.getService(getContext(), 0, getClearRemoteNotificationsIntent(getContext()), PendingIntent.FLAG_MUTABLE);

        Intent resultIntent = new Intent(getContext(), SplashActivity.class);
        // Sets isShoppingNoti only when the message contains this exact text, including the line
        // break.
        if (inbox.getMessage().contains("로그인하시면 상품/운송장을 자동으로\n등록할 수 있습니다.")) {
            resultIntent.putExtra("isShoppingNoti", true);
        }

        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // isPushAD is set for the fixed title or for any non-empty takCode. The serialized
        // PushAdInfo is added only when both takCode and invoice are non-empty, so takCode "T1"
        // with no invoice sets just the flag.
        if (TextUtils.equals("배송상태 변경", inbox.getTitle()) || !TextUtils.isEmpty(takCode)) {
            resultIntent.putExtra("isPushAD", true);
            if (!TextUtils.isEmpty(takCode) && !TextUtils.isEmpty(invoice)) {
                PushAdInfo info = new PushAdInfo(takCode, text, invoice, pushImage);
                resultIntent.putExtra("pushAdInfo", new Gson().toJson(info));
            }

        }

        resultIntent.setData(Uri.parse("smartparcel://redirect?tab=" + tab + "&invoice=" + invoice + "&takCode=" + takCode));

        ComponentName componentSplashActivity = new ComponentName(getContext(), "com.melmero.smartparcel.presentation.SplashActivity");
        ComponentName componentApplication = new ComponentName(getContext(), "com.melmero.smartparcel.SmartParcelDecemberIcon");
        if (getContext().getPackageManager().getComponentEnabledSetting(componentSplashActivity) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            resultIntent.setComponent(componentApplication);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Same per-post request code as in the four-argument overload, keeping each notification's
        // tap extras separate.
        PendingIntent resultPending = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_MUTABLE);

        String channelId = null;
        switch (CommonFunction.getNotifyType(getContext())) {
            case 0:
                channelId = Channel.ST_NOTICE;
                break;
            case 1:
                channelId = Channel.ST_NOTICE_SOUND;
                break;
            case 2:
                channelId = Channel.ST_NOTICE_VIBRATE;
                break;
            case 3:
                channelId = Channel.ST_NOTICE_DEFAULT;
                break;
        }

        if (TextUtils.isEmpty(channelId))
            return;

        NotificationCompat.Builder mBuilder;

        String htmlContent = inbox.getHtmlMessage();
        SLog.e("htmlMessage : " + htmlContent);
        // A null or empty htmlMessage falls back to the plain message. Otherwise the parsed
        // Spanned replaces the message in both the collapsed and the expanded text.
        if (!TextUtils.isEmpty(htmlContent)) {
            Spanned stringUrlToSpannedUrl;
            // FROM_HTML_MODE_LEGACY exists only from API 24; older versions use the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stringUrlToSpannedUrl = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY);
            } else {
                stringUrlToSpannedUrl = Html.fromHtml(htmlContent);
            }

            // BigTextStyle lets the full text expand under the title, with the app name shown as
            // the summary line.
            mBuilder = new NotificationCompat.Builder(getContext(), channelId)
                            .setColor(getContext().getResources().getColor(R.color.accent_color1))
                            .setSmallIcon(R.drawable.ic_stat_launcher)
                            .setContentTitle(inbox.getTitle())
                            .setContentText(stringUrlToSpannedUrl)
                            .setDefaults(CommonFunction.getNotificationDefaults(getContext()))
                            .setTicker(inbox.getTitle())
                            .setContentIntent(resultPending)
                            .setDeleteIntent(resultPendingClear)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(stringUrlToSpannedUrl).setSummaryText(getContext().getString(R.string.app_name)))
                            .setAutoCancel(true);
        } else {
            mBuilder = new NotificationCompat.Builder(getContext(), channelId)
                            .setColor(getContext().getResources().getColor(R.color.accent_color1))
                            .setSmallIcon(R.drawable.ic_stat_launcher)
                            .setContentTitle(inbox.getTitle())
                            .setContentText(inbox.getMessage())
                            .setDefaults(CommonFunction.getNotificationDefaults(getContext()))
                            .setTicker(inbox.getTitle())
                            .setContentIntent(resultPending)
                            .setDeleteIntent(resultPendingClear)
                            .setPriority(Notification.PRIORITY_MAX)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(inbox.getMessage()).setSummaryText(getContext().getString(R.string.app_name)))
                            .setAutoCancel(true);
        }
        
        // The large icon is set only when a bitmap arrived, so a skipped or failed download leaves
        // the notification without one.
        if(bit_m != null)
            mBuilder.setLargeIcon(bit_m);

        getManager().notify(id, mBuilder.build());
    }
}
