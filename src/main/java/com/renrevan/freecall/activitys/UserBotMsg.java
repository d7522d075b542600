package com.renrevan.freecall.activitys;

/**
 * One message a bot sends back, filled from the database: its text, its mime type, and for an
 * image message ("mimeType/image") the picture in extraMsg.
 */
public class UserBotMsg {
    private String msg;
    private String mimeType;
    private String extraMsg;

    public String getMsg() {
        return msg;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getExtraMsg() {
        return extraMsg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }
}
