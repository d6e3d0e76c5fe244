/*
 * Builds the joining-test screen. A QuestionVM supplies its question list and per-type layout
 * selector to RecyclerViewBA for the questionList view, and the submit button calls its submit().
 * load() runs last, so the list is already wired when the questions arrive.
 */
package com.telvetor.chaoli.forum.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.telvetor.chaoli.forum.R;
import com.telvetor.chaoli.forum.binding.RecyclerViewBA;
import com.telvetor.chaoli.forum.viewmodel.QuestionVM;

/**
 * The joining test's questions and their submit button.
 */
public class QuestionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        QuestionVM viewModel = new QuestionVM(this);
        RecyclerViewBA.setItems((RecyclerView) findViewById(R.id.questionList), viewModel.questions, viewModel.selector, viewModel);
        findViewById(R.id.submit).setOnClickListener(view -> viewModel.submit());
        viewModel.load();
    }
}
