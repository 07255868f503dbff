/*
 * Confirming a retake opens FormActivity for the favourites screen's course and title with type
 * "4", then drops the cached "question" entry, clears the favourite cache and finishes the
 * favourites screen.
 */
package com.calnevel.james.exambank.app;

import android.content.DialogInterface;
import android.content.Intent;

final class FavRetakeConfirmClick implements DialogInterface.OnClickListener {

    final FavDetailActivity activity;

    FavRetakeConfirmClick(FavDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, FormActivity.class);
        intent.putExtra("title", activity.title);
        intent.putExtra("course_id", activity.courseId);
        // The chapters list, as the exam panel's first button opens it.
        intent.putExtra("type", "4");
        activity.startActivity(intent);

        // Same cleanup as the quit confirmation, so a later favourites session starts with no
        // cached questions or favourites.
        App.dataCache.remove("question");

        App.favoriteCache.clear();

        activity.finish();
    }
}
