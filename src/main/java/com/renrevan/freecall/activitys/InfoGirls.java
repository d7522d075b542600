package com.renrevan.freecall.activitys;

import java.io.Serializable;

/**
 * The girl a chat is with, passed to ChatActivity under "value": her name, picture and message.
 */
public class InfoGirls implements Serializable {
    private String name;
    private String urlImage;
    private String flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
