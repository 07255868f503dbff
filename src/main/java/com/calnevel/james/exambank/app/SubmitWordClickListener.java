/*
 * On click, reads wordEdit as the email and pathEdit as the QQ number, and calls requestWord with
 * both only when neither is empty. Checks run in that order, so only the first empty field gets a
 * toast.
 */
package com.calnevel.james.exambank.app;

import android.view.View;

/**
 * 	评集word发送按钮点击事件 
 */
final class SubmitWordClickListener implements View.OnClickListener {
    final SureWordActivity activity;
    SubmitWordClickListener(SureWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String contract = this.activity.wordEdit.getText().toString();
        // Empty email stops here, before the QQ field is read.
        if ((contract == null) || ("".equals(contract))) {
        	this.activity.showToast("邮箱不能为空");
            return;
        }

        String qq = this.activity.pathEdit.getText().toString();
        if ((qq == null) || ("".equals(qq))) {
        	this.activity.showToast("qq不能为空");
            return;
        }

        this.activity.requestWord(contract, qq);
    }
}
