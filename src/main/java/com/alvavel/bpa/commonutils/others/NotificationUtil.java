/*
 * Posts and cancels status-bar notifications through static state shared by every caller.
 * getInstance stores the latest context and creates the reusable Notification and the
 * NotificationManager once. The static add and cancel methods dereference these, so getInstance
 * must run first. Both addNoReadNotificaction overloads rewrite the same Notification object and
 * post it under NOTIFICATION_ID, so each call replaces the previous notification. messageNoti
 * builds a fresh one and posts it under an id the caller chooses. Each add call also raises the
 * unread counter, which setNotiNoReadNumbers can overwrite.
 */
package com.alvavel.bpa.commonutils.others;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.system.logs.MyLogger;

/**
 * 状态栏Notification通知工具类
 */
public class NotificationUtil {
	private static Notification mNotification;// 系统通知栏对象
	private static NotificationManager mNotificationManager;// 通知管理器
	private static Context context;// 保存传入的Context值
	private static PendingIntent messagePendingIntent;// 通知需要启动的组件；
	private static int notiNoReadNumbers = 0;// 显示的消息数量，默认为0
	private static int NOTIFICATION_ID = 1000;// 通知id
	private static NotificationUtil notificationUtil;// NotificationUtil的单例

	public static NotificationUtil getInstance(Context cx) {
		// Overwritten on every call, so the PendingIntent built in the add methods uses the most
		// recent context.
		context = cx;//保存传过来的Context值
		if (notificationUtil == null) {
			notificationUtil = new NotificationUtil();
		}
		if (mNotification == null) {
			mNotification = new Notification();
			mNotification.icon = R.drawable.notification_icon;
			mNotification.defaults = Notification.DEFAULT_SOUND;
			mNotification.defaults |= Notification.DEFAULT_LIGHTS;
			// The auto-cancel flag set here stays on the shared object for every later post.
			mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		}
		if (mNotificationManager == null) {
			mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return notificationUtil;
	}

	/**
	 * 设置未读通知数量
	 * @param notiNoReadNumbers 未读通知数量
	 */
	public static void setNotiNoReadNumbers(int notiNoReadNumbers) {
		NotificationUtil.notiNoReadNumbers = notiNoReadNumbers;
	}

	/**
	 * 取消默认id的通知记录
	 */
	public static void cancelNotification() {
		mNotificationManager.cancel(NOTIFICATION_ID);
	}

	/**
	 * 取消指定id该通知记录
	 */
	public static void cancelNotification(int notificationId) {
		mNotificationManager.cancel(notificationId);
	}

	/**
	 * 取消所有通知记录
	 */
	public static void cancelNotificationAll() {
		mNotificationManager.cancelAll();
	}

	/**
	 * 添加通知
	 *
	 * @param intent
	 * @param noticeTitle
	 * @param title
	 */
	public static void addNoReadNotificaction(Intent intent, String noticeTitle, String title) {
		// 未读通知数量
		notiNoReadNumbers += 1;
		// Defaults are reset and FLAG_INSISTENT is cleared because the other overload may have
		// changed them on the shared object.
		mNotification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
		mNotification.flags &= ~Notification.FLAG_INSISTENT;
		// The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
		// its extras with the new intent's, so tapping opens only the latest intent.
		messagePendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mNotification.contentIntent = messagePendingIntent;
		mNotification.tickerText = noticeTitle;
		mNotification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		mNotification.extras.putCharSequence(Notification.EXTRA_TEXT, noticeTitle);
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);
		MyLogger.getLogger(NotificationUtil.class.getName()).e(NOTIFICATION_ID);
	}

	/**
	 * 添加通知，可设置通知的默认效果
	 *
	 * @param intent
	 *            意图
	 * @param defaultMask
	 *            Notification.defaults 的值
	 * @param title
	 *            标题
	 * @param enableFlag
	 *            是否添加 Notification.FLAG_INSISTENT
	 */
	public static void addNoReadNotificaction(Intent intent, int defaultMask, String title, boolean enableFlag) {
		// 未读通知数量
		notiNoReadNumbers += 1;
		// 系统通知
		mNotification.defaults = defaultMask;
		if (enableFlag) {
			mNotification.flags |= Notification.FLAG_INSISTENT;
		} else {
			mNotification.flags &= ~Notification.FLAG_INSISTENT;
		}
		messagePendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mNotification.contentIntent = messagePendingIntent;
		mNotification.tickerText = title;
		mNotification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		// Drops any text the other overload left on the shared extras, so only the title shows.
		mNotification.extras.remove(Notification.EXTRA_TEXT);
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);

	}

	/**
	 * Unlike the static posts, each distinct type keeps its own notification alongside the others,
	 * and posting the same type again replaces it. It relies on the manager created by
	 * getInstance.
	 */
	public void messageNoti(String content, String title, PendingIntent messagePendingIntent, int type,
			boolean enableFlag, Context mContext) {
		// 系统通知
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;// 设置状态栏图标
		notification.tickerText = "新消息"; // 通知栏中的提示语
		notification.defaults = Notification.DEFAULT_SOUND;// 使用系统默认铃声
		if (enableFlag) {
			notification.flags |= Notification.FLAG_INSISTENT;
		}
		notification.contentIntent = messagePendingIntent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, content);
		mNotificationManager.notify(type, notification);
	}
}
