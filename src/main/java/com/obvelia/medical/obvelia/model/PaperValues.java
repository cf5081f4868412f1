package com.obvelia.medical.obvelia.model;

/**
 * One paper of a test series: id, name, question count, total time, activation date, order and
 * flags. Only setters are used by the callers.
 */
public class PaperValues {
    String activationDate;
    String id;
    int isComplete;
    int isOnline;
    String name;
    String numberOfQuestions;
    int order;
    String totalTime;

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfQuestions(String numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
