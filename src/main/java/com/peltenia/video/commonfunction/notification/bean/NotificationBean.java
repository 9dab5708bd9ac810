/*
 * Holds one notification card's configuration as Gson reads it from JSON, one field per key, with
 * @SerializedName mapping several wire keys onto differently named fields. Most members are plain
 * getters or setters over that state, and many fields have only one of the two or neither. Two
 * methods hold logic: getDisplayUserStatus falls back from one list to another, and
 * getButtonBackgroundDrawable turns a numeric colour code into a drawable resource. Serializable
 * allows Java serialization of the whole bean, and clone gives a shallow copy of it.
 */
package com.peltenia.video.commonfunction.notification.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.yhtl.video.cgnr.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class relies on the implicit no-argument constructor, so Gson runs the field initializers
 * and any key missing from the JSON keeps its default. For example, blockDeveloperConnectComputer
 * stays true, notificationId stays 1236, priorLevel stays 5 and suspensionTime stays 3. Fields
 * without an initializer are left at 0, false or null.
 */
public class NotificationBean implements Serializable, Cloneable {

    public String getIconInfo4() {
        return iconInfo4;
    }

    /**
     * 阻止开发者连接电脑，默认打开
     */
    private boolean blockDeveloperConnectComputer = true;

    /**
     * 在卡片页展示的图标信息
     */
    private String iconInfo;
    /**
     * These numbered icon strings have getters and setters like iconInfo but carry no doc of their
     * own; the bean only stores them and applies no rule between the numbered slots.
     */
    private String iconInfo2;
    private String iconInfo3;
    private String iconInfo4;

    /**
     * Has no accessor in this class, so only Gson reflection or Java serialization reads or writes
     * it.
     */
    private boolean messageVoice;
    /**
     * 卡片通知唯一ID
     */
    @SerializedName("noticeId")
    private int notificationId = 1236;
    /**
     * 卡片优先级
     */
    private int priorLevel = 5;

    /**
     * Has no getter of its own; it is read only as the fallback inside getDisplayUserStatus when
     * displayUserStatus is null or empty.
     */
    private List<Integer> effectiveCondition;
    /**
     * Read through getDisplayUserStatus, which returns this list only when it holds at least one
     * element.
     */
    private List<Integer> displayUserStatus;

    /**
     * 悬浮卡片展示时间
     */
    private int suspensionTime = 3;

    /**
     * cheapAdId and expandScene have no accessors here, so a change to them only affects what Gson
     * fills in.
     */
    private int cheapAdId;
    private List<Integer> expandScene;

    /**
     * Exposed only through getFrom; there is no setter, so outside code can change it only through
     * deserialization.
     */
    private int from;
    /**
     * 卡片id
     */
    private int id;
    /**
     * 广告id
     */
    private int adId;
    /**
     * 广告样式
     */
    private int adStyle;
    /**
     * 通知模板类型
     */
    private int noticeTemplateType;
    /**
     * 信息流是否展示
     */
    private boolean putCardEffective;
    /**
     * 图标与文字的先后位置
     */
    private int imagePosition;

    /**
     * Like adStyle, adId and suspensionTime, this field has no accessor in this class.
     */
    private int adType;

    /**
     * 展示位置
     */
    private List<Integer> displayPlace;

    /**
     * Gson names keys after fields, so the JSON key is isOpenSplash; the getter of the same name
     * returns it.
     */
    private boolean isOpenSplash;

    /**
     * Has no accessor; it is filled only by Gson or Java serialization.
     */
    private int unlockConsumePowerNum;

    /**
     * 是否展示小喇叭
     */
    private boolean openNoticeVoice;

    /**
     * 是否打开悬浮窗功能
     */
    private boolean openSuspension;

    /**
     * 消息中心是否展示
     */
    private boolean messageCenterDisplay;

    /**
     * 通知栏页面是否展示
     */
    private boolean noticeBoardDisplay;

    /**
     * 是否开启黑名单功能
     */
    private boolean openAppBlacklist;

    /**
     * 是否阻止开发者
     */
    private boolean blockDeveloper;

    /**
     * activeApp and openAd have no accessors in this class.
     */
    private boolean activeApp;
    
    private boolean openAd;
    private String subtitle;
    private String subtitleKeyword;
    /**
     * Read from the JSON key subtitleColor, not subtitleKeywordColor; renaming the field is safe,
     * but changing the annotation changes which key is read.
     */
    @SerializedName("subtitleColor")
    private String subtitleKeywordColor;
    private String subtitleKeywordReplace;
    private String buttonText;
    private String buttonText2;
    private String buttonText3;
    private String buttonColor;
    /**
     * Read from the JSON key buttonFrameColor.
     */
    @SerializedName("buttonFrameColor")
    private String buttonStrokeColor;
    private String buttonBackgroundColor;
    /**
     * 1:None / 2:No1 / 3:No2 / 4:No3
     */
    private int buttonBackgroundFillingColor;
    /**
     * 按钮跳转类型
     */
    @SerializedName("buttonLandingType")
    private int mainLandingType;
    /**
     * Paired with mainLandingType, which is read from buttonLandingType; mainLandingType has only
     * a setter here.
     */
    @SerializedName("buttonLandingUrl")
    private String mainLandingUrl;
    /**
     * The four icon time windows are longs with setters only; the bean never compares start
     * against end, so an end before its start is stored unchanged.
     */
    private long iconEffectiveTime;
    private long iconEndTime;
    private long iconEffectiveTime2;
    private long iconEndTime2;
    private long iconEffectiveTime3;
    private long iconEndTime3;
    private long iconEffectiveTime4;
    private long iconEndTime4;

    /**
     * 卡片下面的名称 对应的 跳转类型
     */
    private int iconTitleLandingType1;
    
    /**
     * The four iconTitleLandingType fields have only setters, while the matching URL fields have
     * both getters and setters.
     */
    private String iconTitleLandingUrl1;


    private int iconTitleLandingType2;
    private String iconTitleLandingUrl2;
    
    private int iconTitleLandingType3;
    private String iconTitleLandingUrl3;
    
    private int iconTitleLandingType4;
    private String iconTitleLandingUrl4;
    
    /**
     * Only a getter exists, so this text can come only from JSON or serialization.
     */
    private String singleButtonText;
    
    /**
     * Gson builds each NoticeSlotBean element from the JSON array; the list has no accessor in
     * this class.
     */
    private List<NoticeSlotBean> iconDetails;


    /**
     * Read from the JSON key landingType; the field has only a setter here.
     */
    @SerializedName("landingType")
    private int clickType;
    /**
     * Read from the JSON key landingUrl. landingUrl2 and landingUrl3 below carry no annotation, so
     * they come from their own keys and never from landingUrl.
     */
    @SerializedName("landingUrl")
    private String clickUrl;
    /**
     * Has only a setter; no getter reads it in this class.
     */
    private String landingParam;

    private String landingUrl2;
    private String landingUrl3;

    /**
     * delayDisplayTime has a getter but no setter.
     */
    private int delayDisplayTime;

    /**
     * The four display times each have a getter and a setter, and the bean applies no range check,
     * so zero or negative values pass through unchanged.
     */
    private int displayTime;
    private int displayTime2;
    private int displayTime3;
    private int displayTime4;

    private String picInfo;
    /**
     * These annotations repeat the field names, so they change no key; removing them keeps the
     * same mapping.
     */
    @SerializedName("picInfo2")
    private String picInfo2;
    @SerializedName("picInfo3")
    private String picInfo3;
    @SerializedName("picInfo4")
    private String picInfo4;

    public String getSingleButtonText() {
        return singleButtonText;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public void setIconInfo2(String iconInfo2) {
        this.iconInfo2 = iconInfo2;
    }

    public void setIconInfo3(String iconInfo3) {
        this.iconInfo3 = iconInfo3;
    }

    public void setIconInfo4(String iconInfo4) {
        this.iconInfo4 = iconInfo4;
    }

    public String getLandingUrl2() {
        return landingUrl2;
    }

    public void setLandingUrl2(String landingUrl2) {
        this.landingUrl2 = landingUrl2;
    }

    public String getLandingUrl3() {
        return landingUrl3;
    }

    public void setLandingUrl3(String landingUrl3) {
        this.landingUrl3 = landingUrl3;
    }

    /**
     * landingType2 and landingType3 are declared further down; Java allows that, and they have
     * setters but no getters.
     */
    public void setLandingType2(int landingType2) {
        this.landingType2 = landingType2;
    }

    public void setLandingType3(int landingType3) {
        this.landingType3 = landingType3;
    }

    public void setLandingParam(String landingParam) {
        this.landingParam = landingParam;
    }

    public String getMainLandingUrl() {
        return mainLandingUrl;
    }

    public void setMainLandingUrl(String mainLandingUrl) {
        this.mainLandingUrl = mainLandingUrl;
    }

    public void setMainLandingType(int mainLandingType) {
        this.mainLandingType = mainLandingType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    private int landingType2;
    private int landingType3;


    /**
     * Returns the live list Gson built, or null if the key was absent, so changes made by callers
     * show up in this bean and in any shallow clone of it.
     */
    public List<NotificationCardBean> getSpecialNotices() {
        return specialNotices;
    }

    /**
     * Gson deserializes each element as a nested NotificationCardBean.
     */
    private List<NotificationCardBean> specialNotices;

    public int getDelayDisplayTime() {
        return delayDisplayTime;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public int getDisplayTime2() {
        return displayTime2;
    }

    public int getDisplayTime3() {
        return displayTime3;
    }

    public int getDisplayTime4() {
        return displayTime4;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setDisplayTime2(int displayTime2) {
        this.displayTime2 = displayTime2;
    }

    public void setDisplayTime3(int displayTime3) {
        this.displayTime3 = displayTime3;
    }

    public void setDisplayTime4(int displayTime4) {
        this.displayTime4 = displayTime4;
    }

    public String getPicInfo() {
        return picInfo;
    }

    public String getPicInfo2() {
        return picInfo2;
    }

    public String getPicInfo3() {
        return picInfo3;
    }

    public String getPicInfo4() {
        return picInfo4;
    }

    public void setPicInfo(String picInfo) {
        this.picInfo = picInfo;
    }

    public void setPicInfo2(String picInfo2) {
        this.picInfo2 = picInfo2;
    }

    public void setPicInfo3(String picInfo3) {
        this.picInfo3 = picInfo3;
    }

    public void setPicInfo4(String picInfo4) {
        this.picInfo4 = picInfo4;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public String getIconInfo2() {
        return iconInfo2;
    }

    public String getIconInfo3() {
        return iconInfo3;
    }

    public int getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public List<Integer> getDisplayPlace() {
        return displayPlace;
    }

    /**
     * Uses displayUserStatus when it is non-null and non-empty, and otherwise falls back to
     * effectiveCondition. For example, displayUserStatus [] with effectiveCondition [1, 2] returns
     * [1, 2], and if both are null the result is null. The list returned is the stored one, not a
     * copy.
     */
    public List<Integer> getDisplayUserStatus() {
        if (displayUserStatus == null || displayUserStatus.size() == 0) {
            return effectiveCondition;
        }
        return displayUserStatus;
    }

    public boolean isOpenAppBlacklist() {
        return openAppBlacklist;
    }

    public boolean isBlockDeveloper() {
        return blockDeveloper;
    }

    public boolean isBlockDeveloperConnectComputer() {
        return blockDeveloperConnectComputer;
    }

    public boolean isOpenNoticeVoice() {
        return openNoticeVoice;
    }

    public boolean isOpenSuspension() {
        return openSuspension;
    }

    public boolean isMessageCenterDisplay() {
        return messageCenterDisplay;
    }

    public boolean isNoticeBoardDisplay() {
        return noticeBoardDisplay;
    }

    public boolean isPutCardEffective() {
        return putCardEffective;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getPriorLevel() {
        return priorLevel;
    }

    public boolean isOpenSplash() {
        return isOpenSplash;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * The four getters return values read from the JSON keys circleTimeInterval to
     * circleTimeInterval4; the field names differ from the keys.
     */
    public int getTipsInterval() {
        return tipsInterval;
    }

    public int getTipsInterval2() {
        return tipsInterval2;
    }

    public int getTipsInterval3() {
        return tipsInterval3;
    }

    public int getTipsInterval4() {
        return tipsInterval4;
    }

    /**
     * 卡片轮询间隔
     */
    @SerializedName("circleTimeInterval")
    private int tipsInterval;
    /**
     * The matching fields for slots 3 and 4 are declared further down; the order of declaration
     * does not affect Gson.
     */
    @SerializedName("circleTimeInterval2")
    private int tipsInterval2;

    public int getSubtitleMaxValue1() {
        return subtitleMaxValue1;
    }

    public int getSubtitleMaxValue2() {
        return subtitleMaxValue2;
    }

    public int getSubtitleMinValue1() {
        return subtitleMinValue1;
    }

    public int getSubtitleMinValue2() {
        return subtitleMinValue2;
    }

    public int getTitleMaxValue1() {
        return titleMaxValue1;
    }

    public int getTitleMaxValue2() {
        return titleMaxValue2;
    }

    public int getTitleMinValue1() {
        return titleMinValue1;
    }

    public int getTitleMinValue2() {
        return titleMinValue2;
    }

    public String getSubtitleKeyword() {
        return subtitleKeyword;
    }

    public void setSubtitleKeyword(String subtitleKeyword) {
        this.subtitleKeyword = subtitleKeyword;
    }

    public String getSubtitleKeywordColor() {
        return subtitleKeywordColor;
    }

    public void setSubtitleKeywordColor(String subtitleKeywordColor) {
        this.subtitleKeywordColor = subtitleKeywordColor;
    }

    public String getSubtitleKeywordReplace() {
        return subtitleKeywordReplace;
    }

    public void setSubtitleKeywordReplace(String subtitleKeywordReplace) {
        this.subtitleKeywordReplace = subtitleKeywordReplace;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText2() {
        return buttonText2;
    }

    public void setButtonText2(String buttonText2) {
        this.buttonText2 = buttonText2;
    }

    public String getButtonText3() {
        return buttonText3;
    }

    public void setButtonText3(String buttonText3) {
        this.buttonText3 = buttonText3;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonStrokeColor() {
        return buttonStrokeColor;
    }

    public void setButtonStrokeColor(String buttonStrokeColor) {
        this.buttonStrokeColor = buttonStrokeColor;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public void setIconEffectiveTime(long iconEffectiveTime) {
        this.iconEffectiveTime = iconEffectiveTime;
    }

    public void setIconEndTime(long iconEndTime) {
        this.iconEndTime = iconEndTime;
    }

    public void setIconEffectiveTime2(long iconEffectiveTime2) {
        this.iconEffectiveTime2 = iconEffectiveTime2;
    }

    public void setIconEndTime2(long iconEndTime2) {
        this.iconEndTime2 = iconEndTime2;
    }

    public void setIconEffectiveTime3(long iconEffectiveTime3) {
        this.iconEffectiveTime3 = iconEffectiveTime3;
    }

    public void setIconEndTime3(long iconEndTime3) {
        this.iconEndTime3 = iconEndTime3;
    }

    public void setIconEffectiveTime4(long iconEffectiveTime4) {
        this.iconEffectiveTime4 = iconEffectiveTime4;
    }

    public void setIconEndTime4(long iconEndTime4) {
        this.iconEndTime4 = iconEndTime4;
    }

    public void setIconTitleLandingType1(int iconTitleLandingType1) {
        this.iconTitleLandingType1 = iconTitleLandingType1;
    }

    public void setIconTitleLandingType2(int iconTitleLandingType2) {
        this.iconTitleLandingType2 = iconTitleLandingType2;
    }

    public void setIconTitleLandingType3(int iconTitleLandingType3) {
        this.iconTitleLandingType3 = iconTitleLandingType3;
    }

    public void setIconTitleLandingType4(int iconTitleLandingType4) {
        this.iconTitleLandingType4 = iconTitleLandingType4;
    }

    public String getIconTitleLandingUrl2() {
        return iconTitleLandingUrl2;
    }

    public String getIconTitleLandingUrl3() {
        return iconTitleLandingUrl3;
    }

    public String getIconTitleLandingUrl4() {
        return iconTitleLandingUrl4;
    }

    public String getIconTitleLandingUrl1() {
        return iconTitleLandingUrl1;
    }

    public void setIconTitleLandingUrl1(String iconTitleLandingUrl1) {
        this.iconTitleLandingUrl1 = iconTitleLandingUrl1;
    }

    public void setIconTitleLandingUrl2(String iconTitleLandingUrl2) {
        this.iconTitleLandingUrl2 = iconTitleLandingUrl2;
    }

    public void setIconTitleLandingUrl3(String iconTitleLandingUrl3) {
        this.iconTitleLandingUrl3 = iconTitleLandingUrl3;
    }

    public void setIconTitleLandingUrl4(String iconTitleLandingUrl4) {
        this.iconTitleLandingUrl4 = iconTitleLandingUrl4;
    }

    /**
     * noticeStartTime, noticeEndTime and noticeInterval are ints with getters only, and nothing
     * here checks that start comes before end.
     */
    public int getNoticeStartTime() {
        return noticeStartTime;
    }

    public int getNoticeEndTime() {
        return noticeEndTime;
    }

    public int getNoticeInterval() {
        return noticeInterval;
    }

    public int getNoticeTemplateType() {
        return noticeTemplateType;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getCleanType() {
        return cleanType;
    }

    /**
     * cleanType and the eight fields below have getters only. The eight title and subtitle bounds
     * are read from keys that carry a result prefix, such as resultTitleMaxValue1.
     */
    private int cleanType;
    @SerializedName("resultSubtitleMaxValue1")
    private int subtitleMaxValue1;
    @SerializedName("resultSubtitleMaxValue2")
    private int subtitleMaxValue2;
    @SerializedName("resultSubtitleMinValue1")
    private int subtitleMinValue1;
    @SerializedName("resultSubtitleMinValue2")
    private int subtitleMinValue2;
    @SerializedName("resultTitleMaxValue1")
    private int titleMaxValue1;
    @SerializedName("resultTitleMaxValue2")
    private int titleMaxValue2;
    @SerializedName("resultTitleMinValue1")
    private int titleMinValue1;
    @SerializedName("resultTitleMinValue2")
    private int titleMinValue2;
    
    /**
     * The four titles have getters and setters. titleContent, declared later, is a separate key
     * with a getter only.
     */
    private String title;
    private String title2;
    private String title3;
    private String title4;
    
    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
    }

    /**
     * The accessor names keep the spelling KeyWorld as the field does; the value comes from the
     * JSON key titleColor.
     */
    public String getTitleKeyWorldColor() {
        return titleKeyWorldColor;
    }

    public void setTitleKeyWorldColor(String titleKeyWorldColor) {
        this.titleKeyWorldColor = titleKeyWorldColor;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public void setTitleKeyword(String titleKeyword) {
        this.titleKeyword = titleKeyword;
    }

    public String getTitleKeywordReplace() {
        return titleKeywordReplace;
    }

    public void setTitleKeywordReplace(String titleKeywordReplace) {
        this.titleKeywordReplace = titleKeywordReplace;
    }

    @SerializedName("titleColor")
    private String titleKeyWorldColor;
    private String titleKeyword;
    private String titleKeywordReplace;
    private int noticeStartTime;
    private int noticeEndTime;
    private int noticeInterval;

    /**
     * 卡片通知类型
     */
    private int noticeType;

    /**
     * circleTimeInterval4 is declared before circleTimeInterval3; both only feed getTipsInterval4
     * and getTipsInterval3.
     */
    @SerializedName("circleTimeInterval4")
    private int tipsInterval4;
    @SerializedName("circleTimeInterval3")
    private int tipsInterval3;
    private String titleContent;

    public String getTitleContent() {
        return titleContent;
    }

    /**
     * The eight numeric fields from here to spaceBelowRatioNum have no accessors in this class.
     */
    private int temperatureNum;

    private int chargeTime;

    private int consumePowerNum;

    private int spaceBelowNum;

    private int powerRatioBelowNum;

    private int chargeTemperatureNum;

    private int currentPowerNum;

    private int spaceBelowRatioNum;

    /**
     * Declared as ArrayList rather than List, so Gson creates an ArrayList, and callers get that
     * concrete type back.
     */
    private ArrayList<Integer> privateUserPath;

    public ArrayList<Integer> getPrivateUserPath() {
        return privateUserPath;
    }

    private int privateUserPathDelayTime;

    public int getPrivateUserPathDelayTime() {
        return privateUserPathDelayTime;
    }

    @DrawableRes
    public int getButtonBackgroundDrawable() {

        // Maps code 2, 3 or 4 to one of three filled, rounded button drawables. Code 1, a missing
        // key (0) or any other value falls to the white stroked drawable. For example, a value of
        // 3 returns btn_eb6d28_radius_20_shape, and 7 returns the white one.
        switch (buttonBackgroundFillingColor) {
            case 2:
                return R.drawable.btn_377df6_radius_20_shape;
            case 3:
                return R.drawable.btn_eb6d28_radius_20_shape;
            case 4:
                return R.drawable.btn_ec5151_radius_20_shape;
            default:
                return R.drawable.btn_white_radius_20_stroke_1_shape;
        }
    }

    /**
     * Object.clone copies every field value, so Strings and primitives are independent. The lists
     * and nested beans are still shared with the original, and changing one in the copy changes it
     * in both. Since the class implements Cloneable, super.clone does not throw here, but callers
     * must still handle the declared exception.
     */
    @NonNull
    @Override
    public NotificationBean clone() throws CloneNotSupportedException {
        return (NotificationBean) super.clone();
    }
}
