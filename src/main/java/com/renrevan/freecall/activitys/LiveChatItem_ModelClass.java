/*
 * Value holder for one Room chat, filled once through its constructor and read through getters,
 * with no setters. ChatActivity finds a chat by its username and name, and asks the chat's
 * question when questionWithAns is not null.
 */
package com.renrevan.freecall.activitys;

import java.util.ArrayList;

/**
 * One chat of the Room tab: a bot with its picture, its last message and, where it has one, its
 * question.
 */
public class LiveChatItem_ModelClass {
    private String name;
    /**
     * ChatActivity compares this with the saved userName, separately from the display name.
     */
    private String username;
    private String profileImage;
    private ArrayList<String> images;
    private boolean containsQuestion;
    private String recommendationType;
    private String userBotMsg;
    /**
     * Null when the bot has no question; ChatActivity tests for null, not containsQuestion, to
     * decide whether to ask.
     */
    private UserQuestionWithAns questionWithAns;

    public LiveChatItem_ModelClass(String name, String username, String profileImage, ArrayList<String> images,
                                   boolean containsQuestion, String recommendationType, String userBotMsg,
                                   UserQuestionWithAns questionWithAns) {
        this.name = name;
        this.username = username;
        this.profileImage = profileImage;
        this.images = images;
        this.containsQuestion = containsQuestion;
        this.recommendationType = recommendationType;
        this.userBotMsg = userBotMsg;
        this.questionWithAns = questionWithAns;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getRecommendationType() {
        return recommendationType;
    }

    public String getUserBotMsg() {
        return userBotMsg;
    }

    public UserQuestionWithAns getQuestionWithAns() {
        return questionWithAns;
    }
}
