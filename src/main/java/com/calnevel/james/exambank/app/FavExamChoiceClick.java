package com.calnevel.james.exambank.app;

import android.content.Intent;
import android.view.View;

final class FavExamChoiceClick implements View.OnClickListener {

    final FavDetailActivity activity;

    FavExamChoiceClick(FavDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the exam choice screen, marked as opened from favourites; this screen stays open.
        Intent intent = new Intent(activity, ExamChoiceActivity.class);
        intent.putExtra("favorite", true);
        activity.startActivity(intent);
    }
}
