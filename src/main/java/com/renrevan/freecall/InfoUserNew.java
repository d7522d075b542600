/*
 * Serializable holder of one idol's id, name, country, image and video URLs, year and gender. It
 * is filled through setters and read through getters with no checks, and being Serializable lets
 * one screen put it in a Bundle for the next to read back.
 */
package com.renrevan.freecall;

import java.io.Serializable;

/**
 * One idol as stored in the databases and passed between screens under "value".
 */
public class InfoUserNew implements Serializable {
    /**
     * StoryActivityNew turns this numeric id into a string for the blockstory broadcast.
     */
    private int id;
    private String name;
    private String country;
    private String urlImage;
    /**
     * StoryActivityNew parses this as the URI its VideoView plays.
     */
    private String urlVideo;
    private String year;
    private String gender;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
