/*
 * State of one test question that its views bind to and edit. The lists are observable, so changes
 * reach bound views.
 */
package com.telvetor.chaoli.forum.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import java.util.List;

/**
 * A question of the joining test: type "text" takes a typed answer, "multi" several choices,
 * "single" one choice. isChecked holds one flag for each of the four choice views.
 */
public class BusinessQuestion {
    public String type;
    public String question;
    /**
     * Starts as an empty string, not null.
     */
    public ObservableField<String> answer = new ObservableField<>("");
    public ObservableList<String> options = new ObservableArrayList<>();
    public ObservableList<Boolean> isChecked = new ObservableArrayList<>();

    public BusinessQuestion(String type, String question, List<String> options) {
        this.type = type;
        this.question = question;
        if (options != null) this.options.addAll(options);
        // Always four flags, however many options there are. A null options list leaves options
        // empty.
        for (int i = 0; i < 4; i++) isChecked.add(false);
    }
}
