/*
 * Runs the joining test. load turns the server's question array into BusinessQuestion objects, the
 * selector picks each row's layout from its type, and submit collects one answer per question in
 * list order and sends them for grading. A pass opens SignUpActivity and closes this screen; a
 * fail toasts how many answers were right out of the total.
 */
package com.telvetor.chaoli.forum.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.binding.HistoryLayoutSelector;
import com.telvetor.chaoli.forum.model.BusinessQuestion;
import com.telvetor.chaoli.forum.network.Api;
import com.telvetor.chaoli.forum.view.SignUpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The joining test: the server's questions, answered and sent for grading; a pass leads to
 * sign-up.
 */
public class QuestionVM extends BaseViewModel {
    public final ObservableList<BusinessQuestion> questions = new ObservableArrayList<>();
    public final HistoryLayoutSelector selector = new HistoryLayoutSelector() {
        @Override
        public int getLayout(Object item) {
            String type = ((BusinessQuestion) item).type;
            // "text" gets an edit-text row, "multi" gets a checkbox row, and any other type gets a
            // radio row.
            return "text".equals(type) ? R.layout.question_item_et : "multi".equals(type) ? R.layout.question_item_cb : R.layout.question_item_rb;
        }
    };

    public QuestionVM(Activity activity) {
        super(activity);
    }

    public void load() {
        Api.<JsonArray>json(activity, "questions", null, JsonArray.class, (result, error) -> {
            if (failed(error)) return;
            questions.clear();
            for (JsonElement element : result) {
                JsonObject question = element.getAsJsonObject();
                List<String> options = new ArrayList<>();
                // Questions without options get an empty list rather than null.
                if (question.has("options")) for (JsonElement option : question.getAsJsonArray("options")) options.add(option.getAsString());
                questions.add(new BusinessQuestion(question.get("type").getAsString(), question.get("question").getAsString(), options));
            }
        });
    }

    public void submit() {
        List<Object> answers = new ArrayList<>();
        for (BusinessQuestion question : questions) {
            if ("text".equals(question.type)) {
                answers.add(question.answer.get());
                continue;
            }
            // Choice questions contribute the indexes of checked entries: isChecked [false, true,
            // true] gives [1, 2], and nothing checked gives an empty list. Radio and checkbox
            // questions are encoded the same way, while text questions contribute the typed string
            // itself.
            List<Integer> chosen = new ArrayList<>();
            for (int i = 0; i < question.isChecked.size(); i++) if (question.isChecked.get(i)) chosen.add(i);
            answers.add(chosen);
        }
        // answers keeps the questions' order, so the nth answer belongs to the nth question.
        Api.<JsonObject>json(activity, "questions/answers", answers, JsonObject.class, (result, error) -> {
            if (failed(error)) return;
            if (result.get("pass").getAsBoolean()) {
                activity.startActivity(new Intent(activity, SignUpActivity.class));
                activity.finish();
            } else {
                toast(R.string.questions_failed, result.get("right").getAsInt(), result.get("total").getAsInt());
            }
        });
    }
}
