/*
 * Value holder for a bot question, set once through the constructor. ChatActivity reads the
 * question, answers, reply and follow-up messages from it to build the tap-to-reply exchange.
 */
package com.renrevan.freecall.activitys;

import java.util.ArrayList;

/**
 * A bot's question with the answers the user can tap, its reply and the messages that follow it.
 */
public class UserQuestionWithAns {
    private String question;
    /**
     * Each string becomes one tappable chip in ChatActivity; an empty list shows the question with
     * nothing to tap.
     */
    private ArrayList<String> answers;
    private String dateTime;
    private String action;
    private int read;
    private int sent;
    private String reply;
    /**
     * Shown in list order after the reply, each as text or as an image according to its mime type.
     */
    private ArrayList<UserBotMsg> replyToUser;

    public UserQuestionWithAns(String question, ArrayList<String> answers, String dateTime, String action, int read,
                               int sent, String reply, ArrayList<UserBotMsg> replyToUser) {
        this.question = question;
        this.answers = answers;
        this.dateTime = dateTime;
        this.action = action;
        this.read = read;
        this.sent = sent;
        this.reply = reply;
        this.replyToUser = replyToUser;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public String getReply() {
        return reply;
    }

    public ArrayList<UserBotMsg> getReplyToUser() {
        return replyToUser;
    }
}
