/*
 * Carries the configuration for an ongoing notification and its two entries, read from JSON by
 * Gson and also Java-serializable as a whole object. The base title, subtitle, landing and picture
 * settings are repeated under an executed prefix and under unexecuted2 and unexecuted3 prefixes,
 * and two entry blocks share another field set. The class never chooses between these blocks or
 * falls back from one to another; it only exposes each field through its own getter. Keyword text
 * is the one mutable part: two setters store a replacement that the resolve methods return in
 * place of the configured keyword.
 */
package com.peltenia.video.commonfunction.notification.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or retyping fields changes it and instances serialized before such a change no longer
 * read back.
 */
public class OngoingNotificationBean implements Serializable {

  /**
   * 常驻信息
   */
  private String title;
  private String subtitle;
  /**
   * 包含内容
   */
  private String titleKeyword;
  /**
   * Can come from JSON under its own name or from setTitleKeywordReplace; only resolveTitleKeyword
   * reads it, preferring it over titleKeyword whenever it is non-null.
   */
  private String titleKeywordReplace;
  private String subtitleKeyword;
  private String subtitleKeywordReplace;
  /**
   * The wire key differs from the field name: it is subtitleColor, so renaming the Java field is
   * harmless but editing the annotation changes which key is read.
   */
  @SerializedName("subtitleColor")
  private String subtitleKeywordColor;
  /**
   * The base ranges are read from keys with a result prefix, while the prefixed blocks below use
   * their plain field names as keys, such as executedTitleMinValue1 with no result prefix. Each
   * bound is stored as read: nothing here checks that min is not above max, and an absent key
   * leaves 0.
   */
  @SerializedName("resultTitleMinValue1")
  private int titleMinValue1;
  @SerializedName("resultTitleMaxValue1")
  private int titleMaxValue1;
  @SerializedName("resultSubtitleMinValue1")
  private int subtitleMinValue1;
  @SerializedName("resultSubtitleMaxValue1")
  private int subtitleMaxValue1;
  /**
   * A second range pair exists only for the base title and subtitle; the executed and unexecuted
   * blocks carry just a value-1 pair.
   */
  @SerializedName("resultTitleMinValue2")
  private int titleMinValue2;
  @SerializedName("resultTitleMaxValue2")
  private int titleMaxValue2;
  @SerializedName("resultSubtitleMinValue2")
  private int subtitleMinValue2;
  @SerializedName("resultSubtitleMaxValue2")
  private int subtitleMaxValue2;

  /**
   * 信息来源
   */
  private int from;
  /**
   * Read from the titleColor key, the counterpart of the subtitleColor key used for the subtitle.
   */
  @SerializedName("titleColor")
  private String titleKeyWorldColor;
  /**
   * 通知栏跳转链接类型
   */
  @SerializedName("landingType")
  private int clickType;
  /**
   * 跳转链接
   */
  @SerializedName("landingUrl")
  private String clickUrl;
  /**
   * When the JSON has no noticeId key this initializer survives, because Gson builds the object
   * through the implicit no-argument constructor, so the id is 1235 rather than 0.
   */
  @SerializedName("noticeId")
  private int notificationId = 1235;
  /**
   * These times are int, so any value must fit in 32 bits; Gson fails the whole parse on a number
   * beyond int range instead of truncating it.
   */
  private int noticeStartTime;
  private int noticeEndTime;
  private int unexecutedInterval;

  /**
   * cleanType is the base value of a field repeated in the executed, unexecuted2 and unexecuted3
   * blocks; each has its own getter, and none is defaulted from another.
   */
  private int cleanType; //普通清理类型
  /**
   * 执行中
   */
  private int executedCleanType;
  /**
   * The executed block mirrors the base title, subtitle, keyword, color, landing, picture and
   * user-path fields under an executed prefix; its landing values come from executedLandingType
   * and executedLandingUrl, not from the landingType and landingUrl keys that fill clickType and
   * clickUrl.
   */
  private int executedLandingType;
  private String executedLandingUrl;
  private String executedTitle;
  private String executedTitleKeyword;
  private String executedTitleKeywordReplace;
  private String executedTitleColor;
  private String executedSubtitle;
  private String executedSubtitleKeyword;
  private String executedSubtitleKeywordReplace;
  private String executedSubtitleColor;
  private String executedPicInfo;
  /**
   * An absent key leaves this and every other user-path list null rather than empty, so readers
   * must null-check before iterating.
   */
  private ArrayList<Integer> executedPrivateUserPath;
  /**
   * Each user-path list has its own delay field; the base pair is privateUserPath with
   * privateUserPathDelayTime at the end of the field list.
   */
  private int executedPrivateUserPathDelayTime;
  private int executedTitleMinValue1;
  private int executedTitleMaxValue1;
  private int executedSubtitleMinValue1;
  private int executedSubtitleMaxValue1;

  /**
   * 未执行2
   */
  private int unexecuted2CleanType;
  /**
   * Same field set and key scheme as the executed block, under the unexecuted2 prefix.
   */
  private int unexecuted2LandingType;
  private String unexecuted2LandingUrl;
  private String unexecuted2Title;
  private String unexecuted2TitleKeyword;
  private String unexecuted2TitleKeywordReplace;
  private String unexecuted2TitleColor;
  private String unexecuted2Subtitle;
  private String unexecuted2SubtitleKeyword;
  private String unexecuted2SubtitleKeywordReplace;
  private String unexecuted2SubtitleColor;
  private String unexecuted2PicInfo;
  private ArrayList<Integer> unexecuted2PrivateUserPath;
  private int unexecuted2PrivateUserPathDelayTime;
  private int unexecuted2TitleMinValue1;
  private int unexecuted2TitleMaxValue1;
  private int unexecuted2SubtitleMinValue1;
  private int unexecuted2SubtitleMaxValue1;

  /**
   * 未执行三
   */
  private int unexecuted3CleanType;
  /**
   * Same field set and key scheme again, under the unexecuted3 prefix; its values are independent
   * of the unexecuted2 ones.
   */
  private int unexecuted3LandingType;
  private String unexecuted3LandingUrl;
  private String unexecuted3Title;
  private String unexecuted3TitleKeyword;
  private String unexecuted3TitleKeywordReplace;
  private String unexecuted3TitleColor;
  private String unexecuted3Subtitle;
  private String unexecuted3SubtitleKeyword;
  private String unexecuted3SubtitleKeywordReplace;
  private String unexecuted3SubtitleColor;
  private String unexecuted3PicInfo;
  private ArrayList<Integer> unexecuted3PrivateUserPath;
  private int unexecuted3PrivateUserPathDelayTime;
  private int unexecuted3TitleMinValue1;
  private int unexecuted3TitleMaxValue1;
  private int unexecuted3SubtitleMinValue1;
  private int unexecuted3SubtitleMaxValue1;

  /**
   * 判断用户是否可见
   */
  private List<Integer> displayUserStatus;

  /**
   * 闭合入口开关
   */
  private boolean closeEntry;

  /**
   * The two entry blocks share one field set, each key carrying an entry1 or entry2 prefix;
   * display times and circle interval are plain ints that read 0 when their key is absent.
   */
  private int entry1DisplayTimes;
  private int entry1CircleTimeInterval;
  private String entry1PicName;
  private String entry1PicInfo;
  private String entry1IconInfo;
  private int entry1LandingType;
  private String entry1LandingUrl;
  /**
   * 显示tips开关
   */
  private boolean entry1ShowTips;
  private ArrayList<Integer> entry1PrivateUserPath;
  private int entry1PrivateUserPathDelayTime;

  private int entry2DisplayTimes;
  private int entry2CircleTimeInterval;
  private String entry2PicName;
  private String entry2PicInfo;
  private String entry2IconInfo;
  private int entry2LandingType;
  private String entry2LandingUrl;
  /**
   * Declared among the entry2 fields but without a prefix, so it is read from the singleButtonText
   * key and this class ties it to neither entry.
   */
  private String singleButtonText;
  /**
   * 显示tips开关
   */
  private boolean entry2ShowTips;
  private ArrayList<Integer> entry2PrivateUserPath;
  private int entry2PrivateUserPathDelayTime;
  private int resetTime;//重置时间

  /**
   * 是否能放入常驻
   */
  private boolean putCardEffective;
  /**
   * 是否需要打开应用黑名单
   */
  private boolean openAppBlacklist;

  /**
   * 开发者选项黑名单
   */
  private boolean blockDeveloper;
  /**
   * Stays true when the JSON omits the key, because Gson runs this initializer through the
   * implicit constructor; blockDeveloper, by contrast, defaults to false.
   */
  private boolean blockDeveloperConnectComputer = true;
  private ArrayList<Integer> privateUserPath;
  private int privateUserPathDelayTime;

  /**
   * Getters appear in no grouped order; each returns its field directly with no fallback between
   * base, executed and unexecuted values.
   */
  public String getExecutedSubtitle() {
    return executedSubtitle;
  }

  public int getUnexecuted2TitleMaxValue1() {
    return unexecuted2TitleMaxValue1;
  }

  public String getExecutedSubtitleColor() {
    return executedSubtitleColor;
  }

  public int getUnexecuted2TitleMinValue1() {
    return unexecuted2TitleMinValue1;
  }

  public String getExecutedSubtitleKeyword() {
    return executedSubtitleKeyword;
  }

  public int getUnexecuted3CleanType() {
    return unexecuted3CleanType;
  }

  public int getExecutedSubtitleMaxValue1() {
    return executedSubtitleMaxValue1;
  }

  public int getUnexecuted3LandingType() {
    return unexecuted3LandingType;
  }

  public int getExecutedSubtitleMinValue1() {
    return executedSubtitleMinValue1;
  }

  public String getUnexecuted3LandingUrl() {
    return unexecuted3LandingUrl;
  }

  public String getExecutedTitle() {
    return executedTitle;
  }

  public String getUnexecuted3PicInfo() {
    return unexecuted3PicInfo;
  }

  public String getExecutedTitleColor() {
    return executedTitleColor;
  }

  /**
   * Returns the stored list itself, so changes a caller makes are visible through this bean and
   * are what Java serialization writes.
   */
  public ArrayList<Integer> getUnexecuted3PrivateUserPath() {
    return unexecuted3PrivateUserPath;
  }

  public String getExecutedTitleKeyword() {
    return executedTitleKeyword;
  }

  public int getUnexecuted3PrivateUserPathDelayTime() {
    return unexecuted3PrivateUserPathDelayTime;
  }

  public int getExecutedTitleMaxValue1() {
    return executedTitleMaxValue1;
  }

  public String getUnexecuted3Subtitle() {
    return unexecuted3Subtitle;
  }

  public int getExecutedTitleMinValue1() {
    return executedTitleMinValue1;
  }

  public String getUnexecuted3SubtitleColor() {
    return unexecuted3SubtitleColor;
  }

  public int getFrom() {
    return from;
  }

  public String getUnexecuted3SubtitleKeyword() {
    return unexecuted3SubtitleKeyword;
  }

  /**
   * Returns the value read from the picInfo key; the field is declared further down beside id and
   * noticeType.
   */
  public String getIcon() {
    return icon;
  }

  public int getUnexecuted3SubtitleMaxValue1() {
    return unexecuted3SubtitleMaxValue1;
  }

  public int getId() {
    return id;
  }

  public int getUnexecuted3SubtitleMinValue1() {
    return unexecuted3SubtitleMinValue1;
  }

  public int getNoticeEndTime() {
    return noticeEndTime;
  }

  public String getUnexecuted3Title() {
    return unexecuted3Title;
  }

  public int getNoticeStartTime() {
    return noticeStartTime;
  }

  public String getUnexecuted3TitleColor() {
    return unexecuted3TitleColor;
  }

  public int getNoticeType() {
    return noticeType;
  }

  public String getUnexecuted3TitleKeyword() {
    return unexecuted3TitleKeyword;
  }

  /**
   * Gives the parsed noticeId, or 1235 when that key was absent from the JSON.
   */
  public int getNotificationId() {
    return notificationId;
  }

  public int getUnexecuted3TitleMaxValue1() {
    return unexecuted3TitleMaxValue1;
  }

  public ArrayList<Integer> getPrivateUserPath() {
    return privateUserPath;
  }

  public int getUnexecuted3TitleMinValue1() {
    return unexecuted3TitleMinValue1;
  }

  public int getUnexecutedInterval() {
    return unexecutedInterval;
  }

  /**
   * id and noticeType are read from keys of the same names; Java lets the getters above use fields
   * declared after them.
   */
  private int id;
  /**
   * The key for icon is picInfo, while the prefixed blocks hold their picture values in fields
   * such as executedPicInfo, read under those plain names.
   */
  @SerializedName("picInfo")
  private String icon;
  private int noticeType;

  public boolean isBlockDeveloper() {
    return blockDeveloper;
  }

  public boolean isBlockDeveloperConnectComputer() {
    return blockDeveloperConnectComputer;
  }

  public int getPrivateUserPathDelayTime() {
    return privateUserPathDelayTime;
  }

  public boolean isCloseEntry() {
    return closeEntry;
  }

  public int getResetTime() {
    return resetTime;
  }

  public boolean isEntry1ShowTips() {
    return entry1ShowTips;
  }

  public String getSingleButtonText() {
    return singleButtonText;
  }

  public boolean isEntry2ShowTips() {
    return entry2ShowTips;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public boolean isOpenAppBlacklist() {
    return openAppBlacklist;
  }

  public String getSubtitleKeyword() {
    return subtitleKeyword;
  }

  public boolean isPutCardEffective() {
    return putCardEffective;
  }

  public int getCleanType() {
    return cleanType;
  }

  public String getSubtitleKeywordColor() {
    return subtitleKeywordColor;
  }

  /**
   * Together with setTitleKeywordReplace this is one of only two setters; each overwrites the
   * stored replacement, and passing null makes the matching resolve method return the configured
   * keyword again.
   */
  public void setSubtitleKeywordReplace(String subtitleKeywordReplace) {
    this.subtitleKeywordReplace = subtitleKeywordReplace;
  }

  public int getClickType() {
    return clickType;
  }

  /**
   * Returns the replacement whenever it is non-null, even if empty, and otherwise subtitleKeyword,
   * which may itself be null; with subtitleKeyword "A" and no replacement it returns "A", and
   * after setSubtitleKeywordReplace("B") it returns "B".
   */
  public String resolveSubtitleKeyword() {
    return subtitleKeywordReplace == null ? subtitleKeyword : subtitleKeywordReplace;
  }

  /**
   * Kept apart from titleKeyword, so the configured keyword is never overwritten and comes back
   * once the replacement is set to null.
   */
  public void setTitleKeywordReplace(String titleKeywordReplace) {
    this.titleKeywordReplace = titleKeywordReplace;
  }

  public String getClickUrl() {
    return clickUrl;
  }

  public int getSubtitleMaxValue1() {
    return subtitleMaxValue1;
  }

  /**
   * Declared as List rather than ArrayList, returned as the same object, and null when the key is
   * absent.
   */
  public List<Integer> getDisplayUserStatus() {
    return displayUserStatus;
  }

  public int getSubtitleMaxValue2() {
    return subtitleMaxValue2;
  }

  public int getEntry1CircleTimeInterval() {
    return entry1CircleTimeInterval;
  }

  public int getSubtitleMinValue1() {
    return subtitleMinValue1;
  }

  public int getEntry1DisplayTimes() {
    return entry1DisplayTimes;
  }

  public int getSubtitleMinValue2() {
    return subtitleMinValue2;
  }

  public String getEntry1IconInfo() {
    return entry1IconInfo;
  }

  public String getTitle() {
    return title;
  }

  public String getEntry1LandingUrl() {
    return entry1LandingUrl;
  }

  public String getTitleKeyWorldColor() {
    return titleKeyWorldColor;
  }

  public String getEntry1PicInfo() {
    return entry1PicInfo;
  }

  public String getTitleKeyword() {
    return titleKeyword;
  }

  public String getEntry1PicName() {
    return entry1PicName;
  }

  /**
   * Same rule as resolveSubtitleKeyword: a non-null titleKeywordReplace wins, otherwise
   * titleKeyword is returned unchanged, null included.
   */
  public String resolveTitleKeyword() {
    return titleKeywordReplace == null ? titleKeyword : titleKeywordReplace;
  }

  public ArrayList<Integer> getEntry1PrivateUserPath() {
    return entry1PrivateUserPath;
  }

  public int getTitleMaxValue1() {
    return titleMaxValue1;
  }

  public int getEntry1PrivateUserPathDelayTime() {
    return entry1PrivateUserPathDelayTime;
  }

  public int getTitleMinValue1() {
    return titleMinValue1;
  }

  public int getEntry2CircleTimeInterval() {
    return entry2CircleTimeInterval;
  }

  public int getUnexecuted2CleanType() {
    return unexecuted2CleanType;
  }

  public int getEntry2DisplayTimes() {
    return entry2DisplayTimes;
  }

  public int getUnexecuted2LandingType() {
    return unexecuted2LandingType;
  }

  public String getEntry2IconInfo() {
    return entry2IconInfo;
  }

  public String getUnexecuted2LandingUrl() {
    return unexecuted2LandingUrl;
  }

  public String getEntry2LandingUrl() {
    return entry2LandingUrl;
  }

  public String getUnexecuted2PicInfo() {
    return unexecuted2PicInfo;
  }

  public String getEntry2PicInfo() {
    return entry2PicInfo;
  }

  public ArrayList<Integer> getUnexecuted2PrivateUserPath() {
    return unexecuted2PrivateUserPath;
  }

  public String getEntry2PicName() {
    return entry2PicName;
  }

  public int getUnexecuted2PrivateUserPathDelayTime() {
    return unexecuted2PrivateUserPathDelayTime;
  }

  public ArrayList<Integer> getEntry2PrivateUserPath() {
    return entry2PrivateUserPath;
  }

  public String getUnexecuted2Subtitle() {
    return unexecuted2Subtitle;
  }

  public int getEntry2PrivateUserPathDelayTime() {
    return entry2PrivateUserPathDelayTime;
  }

  public String getUnexecuted2SubtitleColor() {
    return unexecuted2SubtitleColor;
  }

  public int getExecutedCleanType() {
    return executedCleanType;
  }

  public String getUnexecuted2SubtitleKeyword() {
    return unexecuted2SubtitleKeyword;
  }

  public int getExecutedLandingType() {
    return executedLandingType;
  }

  public int getUnexecuted2SubtitleMaxValue1() {
    return unexecuted2SubtitleMaxValue1;
  }

  public String getExecutedLandingUrl() {
    return executedLandingUrl;
  }

  public int getUnexecuted2SubtitleMinValue1() {
    return unexecuted2SubtitleMinValue1;
  }

  public String getExecutedPicInfo() {
    return executedPicInfo;
  }

  public String getUnexecuted2Title() {
    return unexecuted2Title;
  }

  public ArrayList<Integer> getExecutedPrivateUserPath() {
    return executedPrivateUserPath;
  }

  public String getUnexecuted2TitleColor() {
    return unexecuted2TitleColor;
  }

  public int getExecutedPrivateUserPathDelayTime() {
    return executedPrivateUserPathDelayTime;
  }

  public String getUnexecuted2TitleKeyword() {
    return unexecuted2TitleKeyword;
  }
}
