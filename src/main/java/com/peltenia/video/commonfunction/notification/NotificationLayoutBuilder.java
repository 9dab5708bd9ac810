/*
 * Builds custom notification RemoteViews from a NotificationBean, or from an ongoing bean plus its
 * data. Each builder fills text, visibility and click PendingIntents synchronously and queues any
 * images to fetch as ImageLoadTask entries. buildLayoutByType picks a builder by template type,
 * and every builder ends by passing its task list to loadImagesSequentially. That method fetches
 * each URL with Glide on the main thread, one after another, writes the bitmap or a placeholder
 * into the same RemoteViews, and finally calls ViewsCallback. The builder returns that RemoteViews
 * at once, before the images arrive. The retry budget and the Flyme check result are static fields
 * shared by all builds.
 */
package com.peltenia.video.commonfunction.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dollkey.hdownload.util.DeepLinkUtils;
import com.yhtl.video.cgnr.R;
import com.vallaria.yoyoplat.util.PropertyUtils;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.commonfunction.notification.bean.NotificationBean;
import com.peltenia.video.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.video.commonfunction.notification.bean.OngoingNotificationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds notification RemoteViews layouts.
 * Each layout method constructs a RemoteViews from an XML layout, sets text/icon/buttons,
 * loads images sequentially, then delivers the final RemoteViews through a ViewsCallback.
 *
 * Supported layout builders:
 * - buildNormalLayout     (default) — title + subtitle + single button + main icon
 * - buildTextButtonLayout (n = 2) — title + up to 3 buttons + icon
 * - buildIconTextLayout   (n = 3) — title + button + subtitle + icon
 * - buildImageLayout      (n = 4) — full-image banner only
 * - buildImageTextLayout  (n = 5) — title + subtitle + image (no button)
 * - buildMultipleIconLayout (n = 6) — up to 4 icon+title rows, each with per-item flag image
 * - buildOngoingLayout    — ongoing (persistent) notification with shortcut buttons
 */
public class NotificationLayoutBuilder {

	/**
	 * Tag passed to every LogUtils call in this class; getLogTag returns the same value for the
	 * anonymous callbacks.
	 */
	private static final String logTag = "j";

	/**
	 * Shared by every image chain in the process, not held per task. A failure decrements it,
	 * while a success or running out of retries resets it to 3.
	 */
	private static int imageRetriesLeft = 3;
	/**
	 * Null until isFlyme6 first runs; afterwards it holds the answer so later calls skip the
	 * system property lookup.
	 */
	private static Boolean flymeCheckResult = null;

	static String getLogTag() {
		return logTag;
	}

	/**
	 * Receives the RemoteViews once loadImagesSequentially has worked through every queued task.
	 * It is the same object the builder returned, now with its images applied.
	 */
	public interface ViewsCallback {
		void onViewsReady(RemoteViews views);
	}

	/** A pending image-load task: viewId to populate, URL to fetch, optional placeholder */
	public static class ImageLoadTask {
		/**
		 * An empty or null URL means no fetch: the view gets the placeholder straight away, with
		 * no retries.
		 */
		public String url;
		public int viewId;
		/**
		 * Drawable resource applied when the URL is empty or all retries fail. A value of 0 leaves
		 * the view as the layout or earlier setters left it.
		 */
		public int placeholderRes;

		public ImageLoadTask(String url, int viewId, int placeholderRes) {
			this.url = url;
			this.viewId = viewId;
			this.placeholderRes = placeholderRes;
		}
	}

	/** Callback for loading a single bitmap */
	public interface BitmapLoadCallback {
		/**
		 * Mirrors Glide's target callbacks so callers of loadBitmap need no Glide target of their
		 * own. errorDrawable is null when the request could not even be started.
		 */
		void onLoadFailed(@Nullable Drawable errorDrawable);
		void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideAnimation);
	}

	// =====================================================================
	// Public builder methods
	// =====================================================================

	/**
	 * n = 2: Text + button layout.
	 * Shows: title, up to 3 CTA buttons, main icon.
	 */
	public static RemoteViews buildTextButtonLayout(NotificationBean bean, ViewsCallback callback) {
		// The RemoteViews is created against the app's package name and filled in place. The image
		// chain keeps changing it after this method returns.
		RemoteViews views = new RemoteViews(
				YoYoApplication.instance.getApplicationContext().getPackageName(),
				R.layout.custom_button_text_notification_layout
		);

		// On Flyme 6 devices the root layout gets an explicit background drawable; all other
		// devices keep the layout's own background.
		if (isFlyme6()) {
			views.setInt(com.vallaria.yoyoplat.R.id.notification_layout, "setBackgroundResource", com.vallaria.ad.R.drawable.custom_notification_bg);
		}

		// Title
		String title = NotificationTextResolver.resolveTitle(bean, null);
		if (!TextUtils.isEmpty(title)) {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.VISIBLE);
			setStyledText(title, bean.getTitleKeywordReplace(), bean.getTitleKeyWorldColor(), views, com.vallaria.ad.R.id.title);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.GONE);
		}

		// Button 1
		String btn = bean.getButtonText();
		// A button appears only when it has text and its target URL passes
		// DeepLinkUtils.resolveAction. Otherwise it is hidden and gets no click intent.
		if (hasValidAction(btn, bean.getClickUrl())) {
			views.setTextViewText(R.id.tv_btn, btn);
			// Android matches PendingIntents by request code and intent, not by extras, so each
			// button needs its own code. With FLAG_UPDATE_CURRENT, a shared code would leave every
			// button opening the last URL set. Example: notificationId 7 gives 7101, 7102 and 7103
			// for the three buttons.
			int rc = bean.getNotificationId() * 1000 + 101;
			setContentClick(bean, bean.getClickUrl(), rc, views, R.id.tv_btn);
		} else {
			views.setViewVisibility(R.id.tv_btn, View.GONE);
		}

		// Button 2
		String btn2 = bean.getButtonText2();
		if (hasValidAction(btn2, bean.getLandingUrl2())) {
			views.setTextViewText(com.vallaria.ad.R.id.tv_btn2, btn2);
			int rc = bean.getNotificationId() * 1000 + 102;
			setContentClick(bean, bean.getLandingUrl2(), rc, views, com.vallaria.ad.R.id.tv_btn2);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.tv_btn2, View.GONE);
		}

		// Button 3
		String btn3 = bean.getButtonText3();
		if (hasValidAction(btn3, bean.getLandingUrl3())) {
			views.setTextViewText(R.id.tv_btn3, btn3);
			int rc = bean.getNotificationId() * 1000 + 103;
			setContentClick(bean, bean.getLandingUrl3(), rc, views, R.id.tv_btn3);
		} else {
			views.setViewVisibility(R.id.tv_btn3, View.GONE);
		}

		// Single main icon
		List<ImageLoadTask> tasks = new ArrayList<>();
		String iconUrl = bean.getPicInfo();
		// Only a non-empty icon URL is queued, with placeholder 0. Without one, the task list
		// stays empty, so loadImagesSequentially calls back immediately, still inside this method.
		if (!TextUtils.isEmpty(iconUrl)) {
			views.setViewVisibility(com.vallaria.ad.R.id.iv_icon, View.VISIBLE);
			tasks.add(new ImageLoadTask(iconUrl, com.vallaria.ad.R.id.iv_icon, 0));
		}

		loadImagesSequentially(0, views, tasks, callback);
		return views;
	}

	/**
	 * n = 3: Icon + text layout.
	 * Shows: title, single button, subtitle, icon.
	 * Layout position (left/right) from imagePosition field.
	 */
	public static RemoteViews buildIconTextLayout(NotificationBean bean, ViewsCallback callback) {
		// imagePosition 1 selects the left-image layout; any other value, including 0, selects the
		// right-image one.
		int layoutRes = (bean.getImagePosition() == 1) ?
				R.layout.custom_icon_text_notification_layout_left :
				R.layout.custom_icon_text_notification_layout_right;

		RemoteViews views = new RemoteViews(
				YoYoApplication.instance.getApplicationContext().getPackageName(),
				layoutRes
		);

		if (isFlyme6()) {
			views.setInt(com.vallaria.yoyoplat.R.id.notification_layout, "setBackgroundResource", com.vallaria.ad.R.drawable.custom_notification_bg);
		}

		// Title
		String title = NotificationTextResolver.resolveTitle(bean, null);
		if (!TextUtils.isEmpty(title)) {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.VISIBLE);
			setStyledText(title, bean.getTitleKeywordReplace(), bean.getTitleKeyWorldColor(), views, com.vallaria.ad.R.id.title);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.GONE);
		}

		// Single button
		String singleBtn = bean.getSingleButtonText();
		// This button needs only text, with no DeepLinkUtils check. Its click uses the bean's main
		// click URL with offset 301.
		if (!TextUtils.isEmpty(singleBtn)) {
			views.setTextViewText(R.id.tv_single, singleBtn);
			views.setViewVisibility(R.id.tv_single, View.VISIBLE);
			int rc = bean.getNotificationId() * 1000 + 301;
			setContentClick(bean, bean.getClickUrl(), rc, views, R.id.tv_single);
		} else {
			views.setViewVisibility(R.id.tv_single, View.GONE);
		}

		// Subtitle
		String sub = NotificationTextResolver.resolveContent(bean, null);
		if (!TextUtils.isEmpty(sub)) {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.VISIBLE);
			setStyledText(sub, bean.getSubtitleKeywordReplace(), bean.getSubtitleKeywordColor(), views, com.vallaria.ad.R.id.text);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.GONE);
		}

		// Icon
		List<ImageLoadTask> tasks = new ArrayList<>();
		String iconUrl = bean.getPicInfo();
		// The icon task is queued even when the URL is empty, so a missing icon still shows the
		// placeholder instead of the layout default.
		tasks.add(new ImageLoadTask(iconUrl, com.vallaria.ad.R.id.iv_icon, R.mipmap.ic_notification_placeholder));

		loadImagesSequentially(0, views, tasks, callback);
		return views;
	}

	/**
	 * n = 5: Image + text layout (no button).
	 * Shows: title, subtitle, image.
	 * Layout position (left/right) from imagePosition field.
	 */
	public static RemoteViews buildImageTextLayout(NotificationBean bean, ViewsCallback callback) {
		int layoutRes = (bean.getImagePosition() == 1) ?
				R.layout.custom_image_text_notification_layout_left :
				R.layout.custom_image_text_notification_layout_right;

		RemoteViews views = new RemoteViews(
				YoYoApplication.instance.getApplicationContext().getPackageName(),
				layoutRes
		);

		if (isFlyme6()) {
			views.setInt(com.vallaria.yoyoplat.R.id.notification_layout, "setBackgroundResource", com.vallaria.ad.R.drawable.custom_notification_bg);
		}

		// Title
		String title = NotificationTextResolver.resolveTitle(bean, null);
		if (!TextUtils.isEmpty(title)) {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.VISIBLE);
			setStyledText(title, bean.getTitleKeywordReplace(), bean.getTitleKeyWorldColor(), views, com.vallaria.ad.R.id.title);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.GONE);
		}

		// Subtitle
		String sub = NotificationTextResolver.resolveContent(bean, null);
		if (!TextUtils.isEmpty(sub)) {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.VISIBLE);
			setStyledText(sub, bean.getSubtitleKeywordReplace(), bean.getSubtitleKeywordColor(), views, com.vallaria.ad.R.id.text);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.GONE);
		}

		List<ImageLoadTask> tasks = new ArrayList<>();
		// Uses the same placeholder rule as the icon-text layout; only the layout file differs and
		// there is no button here.
		tasks.add(new ImageLoadTask(bean.getPicInfo(), com.vallaria.ad.R.id.iv_icon, R.mipmap.ic_notification_placeholder));

		loadImagesSequentially(0, views, tasks, callback);
		return views;
	}

	/**
	 * n = 4: Image-only layout.
	 * Shows: full-width banner image.
	 */
	public static RemoteViews buildImageLayout(NotificationBean bean, ViewsCallback callback) {
		// No Flyme background and no text are set. Because the placeholder is 0, an empty or
		// failing URL leaves iv_icon as the layout defines it.
		RemoteViews views = new RemoteViews(
				YoYoApplication.instance.getApplicationContext().getPackageName(),
				R.layout.custom_image_notification_layout
		);

		List<ImageLoadTask> tasks = new ArrayList<>();
		tasks.add(new ImageLoadTask(bean.getPicInfo(), com.vallaria.ad.R.id.iv_icon, 0));

		loadImagesSequentially(0, views, tasks, callback);
		return views;
	}

	/**
	 * n = 6: Multiple-icon layout.
	 * Shows: up to 4 icon+title rows with per-item flag badges.
	 * Each item's flag badge is gated by its own display frequency.
	 */
	public static RemoteViews buildMultipleIconLayout(NotificationBean bean, ViewsCallback callback) {
		RemoteViews views = new RemoteViews(
				YoYoApplication.instance.getApplicationContext().getPackageName(),
				R.layout.custom_meltiple_icon_notification_layout
		);

		if (isFlyme6()) {
			views.setInt(com.vallaria.yoyoplat.R.id.notification_layout, "setBackgroundResource", com.vallaria.ad.R.drawable.custom_notification_bg);
		}

		// Header title row
		String headerTitle = bean.getTitleContent();
		// The header needs both text and a resolvable click URL. When either is missing, the whole
		// ll_title row is hidden, and that same test decides whether item 4 can appear.
		if (hasValidAction(headerTitle, bean.getClickUrl())) {
			views.setTextViewText(com.vallaria.ad.R.id.title, headerTitle);
		} else {
			views.setViewVisibility(R.id.ll_title, View.GONE);
		}
		// The header uses offset 111 and the items use 112 to 115. For notificationId 7 that gives
		// 7111 for the header and 7112 to 7115 for items 1 to 4.
		int headerRc = bean.getNotificationId() * 1000 + 111;
		setContentClick(bean, bean.getClickUrl(), headerRc, views, com.vallaria.ad.R.id.title);

		// Pending image loads for item icons and frequency-gated flag badges
		List<ImageLoadTask> tasks = new ArrayList<>();

		// Item 1  (tv_title1, iv_icon1, iv_btn1_flag, item_wrapper1)
		String t1 = NotificationTextResolver.resolveTitle(bean, null);
		if (hasValidAction(t1, bean.getIconTitleLandingUrl1())) {
			// The same value pair goes to the flag-badge frequency check and to the click intent,
			// so both sides see identical numbers.
			int disp1 = bean.getDisplayTime();
			int maxDisp1 = bean.getTitleMinValue1();
			int rc = bean.getNotificationId() * 1000 + 112;
			// The key joins the notification id, landing URL and request code, so each item slot
			// of each notification gets a distinct key.
			String key1 = NotificationFrequencyLimiter.buildNotificationKey(
					String.valueOf(bean.getNotificationId()),
					bean.getIconTitleLandingUrl1(), String.valueOf(rc));
			// Queues the icon task and, when the limiter allows, the flag task. Tasks therefore
			// run in item order: icon1, flag1, icon2, and so on.
			setItemViews(views, R.id.tv_title1, t1, bean.getPicInfo(), R.id.iv_icon1, bean.getIconInfo(),
					com.vallaria.ad.R.id.iv_btn1_flag, tasks, disp1, maxDisp1, key1);
			setItemClick(bean, bean.getIconTitleLandingUrl1(), rc, views, R.id.item_wrapper1, disp1, maxDisp1);
			views.setViewVisibility(R.id.item_wrapper1, View.VISIBLE);
		} else {
			views.setViewVisibility(R.id.item_wrapper1, View.GONE);
		}

		// Item 2
		String t2 = bean.getTitle2();
		if (hasValidAction(t2, bean.getIconTitleLandingUrl2())) {
			int disp2 = bean.getDisplayTime2();
			int maxDisp2 = bean.getTipsInterval2();
			int rc = bean.getNotificationId() * 1000 + 113;
			String key2 = NotificationFrequencyLimiter.buildNotificationKey(
					String.valueOf(bean.getNotificationId()),
					bean.getIconTitleLandingUrl2(), String.valueOf(rc));
			String iconUrl = bean.getPicInfo2();
			setItemViews(views, R.id.tv_title2, t2, iconUrl, R.id.iv_icon2, bean.getIconInfo2(),
					com.vallaria.ad.R.id.iv_btn2_flag, tasks, disp2, maxDisp2, key2);
			setItemClick(bean, bean.getIconTitleLandingUrl2(), rc, views, R.id.item_wrapper2, disp2, maxDisp2);
			views.setViewVisibility(R.id.item_wrapper2, View.VISIBLE);
		} else {
			views.setViewVisibility(R.id.item_wrapper2, View.GONE);
		}

		// Item 3
		String t3 = bean.getTitle3();
		if (hasValidAction(t3, bean.getIconTitleLandingUrl3())) {
			int disp3 = bean.getDisplayTime3();
			int maxDisp3 = bean.getTipsInterval3();
			int rc = bean.getNotificationId() * 1000 + 114;
			String key3 = NotificationFrequencyLimiter.buildNotificationKey(
					String.valueOf(bean.getNotificationId()),
					bean.getIconTitleLandingUrl3(), String.valueOf(rc));
			setItemViews(views, R.id.tv_title3, t3, bean.getPicInfo3(), R.id.iv_icon3, bean.getIconInfo3(),
					R.id.iv_btn3_flag, tasks, disp3, maxDisp3, key3);
			setItemClick(bean, bean.getIconTitleLandingUrl3(), rc, views, R.id.item_wrapper3, disp3, maxDisp3);
			views.setViewVisibility(R.id.item_wrapper3, View.VISIBLE);
		} else {
			views.setViewVisibility(R.id.item_wrapper3, View.GONE);
		}

		// Item 4 — shown only when the header title row is not shown
		String t4 = bean.getTitle4();
		// The header test is evaluated again here rather than reused, so DeepLinkUtils is
		// consulted a second time for the header URL.
		if (hasValidAction(t4, bean.getIconTitleLandingUrl4())
				&& !hasValidAction(headerTitle, bean.getClickUrl())) {
			int disp4 = bean.getDisplayTime4();
			int maxDisp4 = bean.getTipsInterval4();
			int rc = bean.getNotificationId() * 1000 + 115;
			String key4 = NotificationFrequencyLimiter.buildNotificationKey(
					String.valueOf(bean.getNotificationId()),
					bean.getIconTitleLandingUrl4(), String.valueOf(rc));
			setItemViews(views, R.id.tv_title4, t4, bean.getPicInfo4(), R.id.iv_icon4, bean.getIconInfo4(),
					R.id.iv_btn4_flag, tasks, disp4, maxDisp4, key4);
			setItemClick(bean, bean.getIconTitleLandingUrl4(), rc, views, R.id.item_wrapper4, disp4, maxDisp4);
			views.setViewVisibility(R.id.item_wrapper4, View.VISIBLE);
		} else {
			views.setViewVisibility(R.id.item_wrapper4, View.GONE);
		}

		loadImagesSequentially(0, views, tasks, callback);
		return views;
	}

	/**
	 * Dispatch: choose layout based on noticeTemplateType.
	 */
	public static RemoteViews buildLayoutByType(NotificationBean bean, ViewsCallback callback) {
		// Template types 2 to 6 map to dedicated builders. Every other value, including 0, 1 and
		// negatives, falls through to the normal layout.
		switch (bean.getNoticeTemplateType()) {
			case 2:
				return buildTextButtonLayout(bean, callback);
			case 3:
				return buildIconTextLayout(bean, callback);
			case 4:
				return buildImageLayout(bean, callback);
			case 5:
				return buildImageTextLayout(bean, callback);
			case 6:
				return buildMultipleIconLayout(bean, callback);
			default:
				return buildNormalLayout(bean, callback);
		}
	}

	/**
	 * Default (normal) layout.
	 * Shows: title + subtitle + one single button (tv_btn) + main icon.
	 * Uses title, text, tv_btn, iv_icon.
	 */
	public static RemoteViews buildNormalLayout(NotificationBean bean, ViewsCallback callback) {
		RemoteViews views = new RemoteViews(
				YoYoApplication.instance.getApplicationContext().getPackageName(),
				R.layout.custom_normal_notification_layout
		);

		if (isFlyme6()) {
			views.setInt(com.vallaria.yoyoplat.R.id.notification_layout, "setBackgroundResource", com.vallaria.ad.R.drawable.custom_notification_bg);
		}

		// Title
		String title = NotificationTextResolver.resolveTitle(bean, null);
		if (!TextUtils.isEmpty(title)) {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.VISIBLE);
			setStyledText(title, bean.getTitleKeywordReplace(), bean.getTitleKeyWorldColor(), views, com.vallaria.ad.R.id.title);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.GONE);
		}

		// Subtitle
		String sub = NotificationTextResolver.resolveContent(bean, null);
		if (!TextUtils.isEmpty(sub)) {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.VISIBLE);
			setStyledText(sub, bean.getSubtitleKeywordReplace(), bean.getSubtitleKeywordColor(), views, com.vallaria.ad.R.id.text);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.GONE);
		}

		// Single button (tv_btn)
		String btnText  = bean.getButtonText();
		String btnColor = bean.getButtonColor();
		bean.getButtonBackgroundColor();
		bean.getButtonStrokeColor();

		// The button is shown whenever it has text, without a DeepLinkUtils check.
		if (!TextUtils.isEmpty(btnText)) {
			views.setViewVisibility(R.id.tv_btn, View.VISIBLE);
			views.setTextViewText(R.id.tv_btn, btnText);

			if (!TextUtils.isEmpty(btnColor)) {
				// An unparsable color string is swallowed, leaving the layout's text color in
				// place.
				try { views.setInt(R.id.tv_btn, "setTextColor", Color.parseColor(btnColor)); } catch (Exception ignored) {}
			}
			// Use drawable resource if available
			if (bean.getButtonBackgroundDrawable() != 0) {
				try { views.setInt(R.id.tv_btn, "setBackgroundResource", bean.getButtonBackgroundDrawable()); } catch (Exception ignored) {}
			}
		} else {
			views.setViewVisibility(R.id.tv_btn, View.GONE);
		}

		// Main icon — uses same logic as buildIconTextLayout/buildImageTextLayout
		List<ImageLoadTask> tasks = new ArrayList<>();
		// Queued even for an empty URL, so a missing icon still gets the placeholder.
		tasks.add(new ImageLoadTask(bean.getPicInfo(), com.vallaria.ad.R.id.iv_icon, R.mipmap.ic_notification_placeholder));

		loadImagesSequentially(0, views, tasks, callback);
		return views;
	}

	/**
	 * Builds layout for ongoing (status-bar) notifications.
	 */
	public static RemoteViews buildOngoingLayout(
			OngoingNotificationBean bean,
			OngoingNotificationData data,
			ViewsCallback callback) {

		// data supplies the outer click, title, subtitle and main icon. bean supplies the single
		// button, the shortcut entries and the close control.
		RemoteViews views = new RemoteViews(
				YoYoApplication.instance.getApplicationContext().getPackageName(),
				R.layout.custom_ongoing_notification_layout
		);

		if (isFlyme6()) {
			views.setInt(com.vallaria.yoyoplat.R.id.notification_layout, "setBackgroundResource", com.vallaria.ad.R.drawable.custom_notification_bg);
		}

		// Outer notification click
		String contentUrl = data.getClickUrl();
		// The whole notification area is clickable only when data has a click URL. Offset 141
		// keeps its request code apart from those of the buttons and the close control.
		if (!TextUtils.isEmpty(contentUrl)) {
			Intent intent = HandleNotificationClickActivity.getIntent(bean, contentUrl,
					0, 0, true, data.getPrivateUserPath(), data.getPrivateUserPathDelayTime());
			// Same new-task flag value that setContentClick uses, needed to start an activity from
			// a non-activity context.
			intent.setFlags(268435456);
			// Each clickable area stores a different position string under this key.
			intent.putExtra("ongoing_notification_click_position",
					"report_ongoing_notice_content_click");
			intent.putExtra("notification_report_event", true);
			views.setOnClickPendingIntent(com.vallaria.yoyoplat.R.id.notification_layout,
					PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(),
							bean.getNotificationId() * 1000 + 141, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}

		// Title
		String title = data.getTitle();
		if (!TextUtils.isEmpty(title)) {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.VISIBLE);
			setStyledText(title, data.getTitleKeyword(), data.getTitleKeywordColor(), views, com.vallaria.ad.R.id.title);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.title, View.GONE);
		}

		// Subtitle
		String subtitle = data.getContent();
		if (!TextUtils.isEmpty(subtitle)) {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.VISIBLE);
			setStyledText(subtitle, data.getContentKeyword(), data.getContentKeywordColor(), views, com.vallaria.ad.R.id.text);
		} else {
			views.setViewVisibility(com.vallaria.ad.R.id.text, View.GONE);
		}

		// Base image task
		List<ImageLoadTask> tasks = new ArrayList<>();
		// The base icon is always queued first, with its own placeholder. The shortcut pictures
		// and badges follow in entry order.
		tasks.add(new ImageLoadTask(data.getIconUrl(), com.vallaria.ad.R.id.iv_icon, R.mipmap.custom_ongoing_notification_blue));

		// Single CTA button
		String singleBtn = bean.getSingleButtonText();
		if (!TextUtils.isEmpty(singleBtn)) {
			views.setTextViewText(R.id.tv_single, singleBtn);
			views.setViewVisibility(R.id.tv_single, View.VISIBLE);

			String btnUrl = bean.getClickUrl();
			// The single button uses offset 124; the shortcuts use 121 and 122, and the close
			// broadcast uses 123.
			int rc = bean.getNotificationId() * 1000 + 124;
			Intent btnIntent = HandleNotificationClickActivity.getIntent(bean, btnUrl, 0, 0, false,
					bean.getEntry1PrivateUserPath(), bean.getEntry1PrivateUserPathDelayTime());
			btnIntent.setFlags(268435456);
			btnIntent.putExtra("notification_report_event", true);
			btnIntent.putExtra("ongoing_notification_click_position",
					"report_desk_notification_ongoing_button_click");
			views.setOnClickPendingIntent(R.id.tv_single,
					PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), rc, btnIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		} else {
			views.setViewVisibility(R.id.tv_single, View.GONE);
		}

		// Shortcut button 1 (entry1)
		if (!TextUtils.isEmpty(bean.getEntry1PicInfo())) {
			tasks.add(new ImageLoadTask(bean.getEntry1PicInfo(), com.vallaria.ad.R.id.iv_click_btn1, 0));
			String btn1Name = bean.getEntry1PicName();
			if (!TextUtils.isEmpty(btn1Name)) {
				views.setTextViewText(com.vallaria.ad.R.id.tv_btn1, btn1Name);
			}

			String btn1Url = bean.getEntry1LandingUrl();
			// When tips are off, both values become 0. Those zeros go to the frequency check and
			// the click intent alike.
			int disp1 = bean.isEntry1ShowTips() ? bean.getEntry1DisplayTimes() : 0;
			int maxDisp1 = bean.isEntry1ShowTips() ? bean.getEntry1CircleTimeInterval() : 0;
			int rc1 = bean.getNotificationId() * 1000 + 121;
			String key1 = NotificationFrequencyLimiter.buildNotificationKey(
					String.valueOf(bean.getNotificationId()), btn1Url, null);

			// The badge needs both an icon URL and a passing frequency check. Its task is queued
			// after the shortcut picture, so the picture loads first.
			if (!TextUtils.isEmpty(bean.getEntry1IconInfo())
					&& NotificationFrequencyLimiter.canShowNow(disp1, maxDisp1, key1, 0)) {
				tasks.add(new ImageLoadTask(bean.getEntry1IconInfo(), com.vallaria.ad.R.id.iv_btn1_flag, 0));
				views.setViewVisibility(com.vallaria.ad.R.id.iv_btn1_flag, View.VISIBLE);
			} else {
				views.setViewVisibility(com.vallaria.ad.R.id.iv_btn1_flag, View.GONE);
			}

			Intent btn1Intent = HandleNotificationClickActivity.getIntent(bean, btn1Url, disp1, maxDisp1,
					false, bean.getEntry1PrivateUserPath(), bean.getEntry1PrivateUserPathDelayTime());
			btn1Intent.setFlags(268435456);
			btn1Intent.putExtra("notification_report_event", true);
			btn1Intent.putExtra("ongoing_notification_click_position",
					"report_ongoing_notice_shortcut_button1_click");
			views.setOnClickPendingIntent(R.id.click_layout_1,
					PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), rc1, btn1Intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		} else {
			views.setViewVisibility(R.id.click_layout_1, View.GONE);
		}

		// Shortcut button 2 (entry2)
		if (!TextUtils.isEmpty(bean.getEntry2PicInfo())) {
			tasks.add(new ImageLoadTask(bean.getEntry2PicInfo(), com.vallaria.ad.R.id.iv_click_btn2, 0));
			String btn2Name = bean.getEntry2PicName();
			if (!TextUtils.isEmpty(btn2Name)) {
				views.setTextViewText(com.vallaria.ad.R.id.tv_btn2, btn2Name);
			}

			String btn2Url = bean.getEntry2LandingUrl();
			int disp2 = bean.isEntry2ShowTips() ? bean.getEntry2DisplayTimes() : 0;
			int maxDisp2 = bean.isEntry2ShowTips() ? bean.getEntry2CircleTimeInterval() : 0;
			int rc2 = bean.getNotificationId() * 1000 + 122;
			String key2 = NotificationFrequencyLimiter.buildNotificationKey(
					String.valueOf(bean.getNotificationId()), btn2Url, null);

			if (!TextUtils.isEmpty(bean.getEntry2IconInfo())
					&& NotificationFrequencyLimiter.canShowNow(disp2, maxDisp2, key2, 0)) {
				// Visibility is set before queuing here, the reverse of entry1. The order makes no
				// difference, because the chain applies the image later.
				views.setViewVisibility(com.vallaria.ad.R.id.iv_btn2_flag, View.VISIBLE);
				tasks.add(new ImageLoadTask(bean.getEntry2IconInfo(), com.vallaria.ad.R.id.iv_btn2_flag, 0));
			} else {
				views.setViewVisibility(com.vallaria.ad.R.id.iv_btn2_flag, View.GONE);
			}

			Intent btn2Intent = HandleNotificationClickActivity.getIntent(bean, btn2Url, disp2, maxDisp2,
					false, bean.getEntry2PrivateUserPath(), bean.getEntry2PrivateUserPathDelayTime());
			btn2Intent.setFlags(268435456);
			btn2Intent.putExtra("notification_report_event", true);
			btn2Intent.putExtra("ongoing_notification_click_position",
					"report_ongoing_notice_shortcut_button2_click");
			views.setOnClickPendingIntent(R.id.click_layout_2,
					PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), rc2, btn2Intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		} else {
			views.setViewVisibility(R.id.click_layout_2, View.GONE);
		}

		// Close button
		views.setViewVisibility(R.id.iv_delete, bean.isCloseEntry() ? View.VISIBLE : View.GONE);
		// Tapping close sends an explicit broadcast to MyReceiver with action
		// notification_cancelled, carrying the notification id and source. FLAG_ONE_SHOT lets that
		// PendingIntent fire only once.
		Intent closeIntent = new Intent(YoYoApplication.instance.getApplicationContext(), MyReceiver.class);
		closeIntent.setAction("notification_cancelled");
		closeIntent.putExtra("notification_type", bean.getNotificationId());
		closeIntent.putExtra("notification_key_notification_from", bean.getFrom());
		views.setOnClickPendingIntent(R.id.iv_delete,
				PendingIntent.getBroadcast(YoYoApplication.instance.getApplicationContext(),
						bean.getNotificationId() * 1000 + 123, closeIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));

		loadImagesSequentially(0, views, tasks, callback);
		return views;
	}

	/** Returns whether the current device runs Flyme 6. */
	public static boolean isFlyme6() {
		// Once cached, the result answers every later call, so the property is read only on the
		// first call.
		if (flymeCheckResult != null) {
			return flymeCheckResult;
		}
		// Only API level 24 is inspected; any other level yields false without reading the
		// property. Example: a display id of "Flyme 6.1.0" on API 24 gives true, while "Flyme 7"
		// gives false.
		if (Build.VERSION.SDK_INT == 24) {
			// The default "unknown" never starts with the Flyme 6 prefix, so a missing property
			// yields false.
			String displayId = PropertyUtils.getProperty("ro.build.display.id", "unknown");
			if (displayId != null && displayId.startsWith("Flyme 6")) {
				flymeCheckResult = true;
				return true;
			}
		}
		flymeCheckResult = false;
		return false;
	}

	/**
	 * Loads a bitmap from URL using Glide and calls back with result.
	 */
	public static void loadBitmap(Context context, String url, BitmapLoadCallback callback) {
		try {
			// asBitmap makes Glide decode to a Bitmap, which setImageViewBitmap needs.
			RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
			request.load(url);
			// The target is not bound to any ImageView. It only forwards both outcomes to the
			// callback and tolerates a null callback.
			request.into(new SimpleTarget<Bitmap>() {

				@Override
				public void onLoadFailed(@Nullable Drawable errorDrawable) {
					super.onLoadFailed(errorDrawable);
					if (callback != null) callback.onLoadFailed(errorDrawable);
				}

				@Override
				public void onResourceReady(@NonNull Bitmap resource,
						@Nullable Transition<? super Bitmap> glideAnimation) {
					if (callback != null) callback.onResourceReady(resource, glideAnimation);
				}
			});
		} catch (Exception e) {
			// Any exception while building or starting the request is reported as a failure with a
			// null drawable, so the image chain still retries or advances.
			if (callback != null) callback.onLoadFailed(null);
		}
	}

	/**
	 * Loads a list of image tasks one by one, then calls back when all are done.
	 * On failure, retries up to 3 times before showing the placeholder resource.
	 */
	public static void loadImagesSequentially(int index, RemoteViews views, List<ImageLoadTask> tasks, ViewsCallback callback) {
		// When index reaches the task count, the callback fires on the current thread. With an
		// empty list this happens synchronously inside the builder, before it returns.
		if (index == tasks.size()) {
			callback.onViewsReady(views);
			return;
		}

		// Each step is posted to the main looper because Glide's into must run there. Posting also
		// breaks up the recursion between images.
		new Handler(Looper.getMainLooper()).post(() -> {
			final String url = tasks.get(index).url;
			final int viewId = tasks.get(index).viewId;
			final int placeholderRes = tasks.get(index).placeholderRes;

			// An empty URL skips Glide and any retries: the placeholder is set if one exists, then
			// the chain moves to the next index.
			if (TextUtils.isEmpty(url)) {
				LogUtils.i(logTag, "onLoadFailed url Empty ");
				if (placeholderRes != 0) {
					views.setImageViewResource(viewId, placeholderRes);
				}
				loadImagesSequentially(index + 1, views, tasks, callback);
				return;
			}

			loadBitmap(YoYoApplication.instance.getApplicationContext(), url, new BitmapLoadCallback() {
				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
					// A success resets the shared counter so the next task starts with a full
					// retry budget.
					imageRetriesLeft = 3;
					views.setImageViewBitmap(viewId, resource);
					loadImagesSequentially(index + 1, views, tasks, callback);
				}

				@Override
				public void onLoadFailed(@Nullable Drawable errorDrawable) {
					LogUtils.i(getLogTag(), "onLoadFailed url = " + url);
					// Trace with 3 left: the first three failures drop the counter to 2, 1 and 0,
					// each reloading the same index. The fourth failure finds 0, resets it to 3,
					// applies the placeholder if non-zero and moves on. So a task is tried at most
					// four times while no other chain touches the counter.
					if (imageRetriesLeft != 0) {
						imageRetriesLeft--;
						loadImagesSequentially(index, views, tasks, callback);
					} else {
						imageRetriesLeft = 3;
						if (placeholderRes != 0) {
							views.setImageViewResource(viewId, placeholderRes);
						}
						loadImagesSequentially(index + 1, views, tasks, callback);
					}
				}
			});
		});
	}

	/**
	 * Applies keyword highlighting to text, then sets it on the view.
	 */
	private static void setStyledText(CharSequence text, String keyword, String colorHex, RemoteViews views, int viewId) {
		if (!TextUtils.isEmpty(keyword)) {
			// This fallback highlight color is used when colorHex is null or unparsable; the
			// keyword is still highlighted.
			int color = 0xFFF04A34; // default highlight color
			try {
				color = Color.parseColor(colorHex);
			} catch (Exception e) {
				LogUtils.i(logTag, "parseColor Exception : " + e);
			}
			// NotificationUtils builds the highlighted CharSequence, and that result is set as the
			// view's text.
			views.setTextViewText(viewId, NotificationUtils.getInstance().highlightKeyword(text, keyword, color));
		} else {
			// Without a keyword, the text is set unchanged and colorHex is ignored.
			views.setTextViewText(viewId, text);
		}
	}

	/**
	 * Configures a multiple-icon item row: title text + icon task + optional flag task.
	 */
	private static void setItemViews(RemoteViews views, int titleViewId, String titleText,
									  String iconUrl, int iconViewId, String flagUrl, int flagViewId,
									  List<ImageLoadTask> tasks, int displayTimes, int circleInterval, String key) {
		// Item titles are set as plain text, without keyword styling.
		views.setTextViewText(titleViewId, titleText);
		// Every item icon is queued with the placeholder, so an empty icon URL still shows it.
		tasks.add(new ImageLoadTask(iconUrl, iconViewId, R.mipmap.ic_notification_placeholder));

		// The flag is shown only when a flag URL exists and NotificationFrequencyLimiter allows it
		// for this key. The last argument is 0 here.
		if (!TextUtils.isEmpty(flagUrl) && NotificationFrequencyLimiter.canShowNow(displayTimes, circleInterval, key, 0)) {
			tasks.add(new ImageLoadTask(flagUrl, flagViewId, 0));
			views.setViewVisibility(flagViewId, View.VISIBLE);
		} else {
			views.setViewVisibility(flagViewId, View.GONE);
		}
	}

	/**
	 * Sets a click listener on a view that opens HandleNotificationClickActivity.
	 */
	private static void setContentClick(NotificationBean bean, String url, int requestCode, RemoteViews views, int viewId) {
		// The five-argument getIntent receives the request code with zero display and interval
		// values, so content clicks carry no frequency pair.
		Intent intent = HandleNotificationClickActivity.getIntent(bean, url, requestCode, 0, 0);
		intent.setFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
		intent.putExtra("notification_report_event", true);
		// The click is marked as a button click only when the bean's from value is 1.
		if (bean.getFrom() == 1) {
			intent.putExtra("notification_is_button_click", true);
		}
		intent.putExtra("notification_position", "notification");
		// The request code is reused for the PendingIntent, so each view keeps its own intent
		// under FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE stops senders from filling in the intent.
		views.setOnClickPendingIntent(viewId,
				PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	/**
	 * Sets a click listener for a multiple-icon item view with frequency gating.
	 */
	private static void setItemClick(NotificationBean bean, String url, int requestCode,
									  RemoteViews views, int viewId, int displayTimes, int circleInterval) {
		// The item's display and interval values go into the intent, matching the pair used for
		// its flag check.
		Intent intent = HandleNotificationClickActivity.getIntent(bean, url, requestCode, displayTimes, circleInterval);
		intent.setFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
		// Unlike setContentClick, no button-click or position extras are added here.
		intent.putExtra("notification_report_event", true);
		views.setOnClickPendingIntent(viewId,
				PendingIntent.getActivity(YoYoApplication.instance.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	/**
	 * True only for non-empty text whose target URL passes DeepLinkUtils.resolveAction. Empty text
	 * short-circuits, so the URL is not checked.
	 */
	private static boolean hasValidAction(String buttonText, String targetUrl) {
		return !TextUtils.isEmpty(buttonText)
				&& DeepLinkUtils.resolveAction(
				YoYoApplication.instance.getApplicationContext(), targetUrl);
	}
}
