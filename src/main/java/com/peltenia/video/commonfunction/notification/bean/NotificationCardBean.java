/*
 * Holds one notification card as parsed by Gson. It carries text, colors, a button with its
 * landing target, priority, display counts and a list of NoticeSlotBean slots. The class has only
 * getters, so callers can change only the slots list, which is returned as the live object.
 */
package com.peltenia.video.commonfunction.notification.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationCardBean {
  private String title_text; //标题
  private String subtitle; //副标题
  private String backgroundColor; //背景色
  private String buttonText; //按钮主文字
  private String buttonSubtext; //按钮副标题
  private String buttonIcon; //按钮图标url
  private String cardType; //卡片类型
  private int priority; //优先级
  /**
   * 按钮跳转链接类型
   */
  @SerializedName("buttonLandingType")
  private int buttonLandingType;
  /**
   * 跳转链接
   */
  @SerializedName("buttonLandingUrl")
  private String buttonLandingUrl;
  private String buttonColor;
  /**
   * These annotations repeat the field names, so they select the key Gson would use anyway, but
   * they keep that key fixed if the Java field is renamed.
   */
  @SerializedName("buttonFrameColor")
  private String buttonFrameColor;
  private String tagText;
  private String contentTitle;
  private String detailText;
  private String iconUrl;
  /**
   * 卡片展示控制参数
   */
  private int maxCount;
  /**
   * As with maxCount and showCount, an absent key leaves 0, so a reader cannot tell an absent
   * value from an explicit zero.
   */
  private int displayTimes;
  private String extraText;
  private String footerText;
  /**
   * Each element is parsed as a NoticeSlotBean; the field stays null when the key is absent, and
   * getSlots hands back this same list, not a copy.
   */
  private List<NoticeSlotBean> slots;
  private String description;
  private String hint;
  private int showCount;//已显示的卡片数量
  public String getHint() {
    return hint;
  }

  public String getDetailText() {
    return detailText;
  }

  public String getButtonFrameColor() {
    return buttonFrameColor;
  }

  public String getContentTitle() {
    return contentTitle;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getButtonColor() {
    return buttonColor;
  }

  public List<NoticeSlotBean> getSlots() {
    return slots;
  }

  public String getDescription() {
    return description;
  }

  public int getShowCount() {
    return showCount;
  }

  public int getMaxCount() {
    return maxCount;
  }

  public int getDisplayTimes() {
    return displayTimes;
  }

  public String getExtraText() {
    return extraText;
  }

  public String getFooterText() {
    return footerText;
  }

  public String getTagText() {
    return tagText;
  }

  public int getButtonLandingType() {
    return buttonLandingType;
  }

  public String getButtonLandingUrl() {
    return buttonLandingUrl;
  }

  public String getCardType() {
    return cardType;
  }

  public int getPriority() {
    return priority;
  }


  public String getButtonText() {
    return buttonText;
  }

  public String getButtonSubtext() {
    return buttonSubtext;
  }

  public String getButtonIcon() {
    return buttonIcon;
  }

  public String getBackgroundColor() {
    return backgroundColor;
  }

  public String getTitleText() {
    return title_text;
  }

  public String getSubtitle() {
    return subtitle;
  }
}
