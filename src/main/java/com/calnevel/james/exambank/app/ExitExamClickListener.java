/*
 * On click, asks in a dialog that can't be cancelled whether to leave the current study session.
 * Confirming runs ExitExamConfirmListener, which returns to the course summary; going back runs
 * CancelDialogListener.
 */
package com.calnevel.james.exambank.app;

import android.app.AlertDialog;
import android.view.View;

/**
 * 退出考试点击监听器
 */
final class ExitExamClickListener implements View.OnClickListener{
	final ExamDetailActivity activity;

	ExitExamClickListener(ExamDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder alert = new AlertDialog.Builder(
				this.activity);
		alert.setMessage("您确定退出本次学习吗？").setCancelable(false)
				.setPositiveButton("确定", new ExitExamConfirmListener(this))
				.setNegativeButton("返回",
						new CancelDialogListener(this));
		alert.create().show();
	}
}
