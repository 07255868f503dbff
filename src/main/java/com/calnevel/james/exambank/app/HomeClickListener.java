/*
 * Any click switches the main screen to the add-exam page through MainActivity's static
 * showAddExamPage.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

final class HomeClickListener implements View.OnClickListener
{
    final MyExamActivity activity;

    HomeClickListener(MyExamActivity activity)
    {
	this.activity = activity;
    }

    public final void onClick(View view)
    {
	MainActivity.showAddExamPage();
    }
}
