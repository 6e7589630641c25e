/*
 * Cancel button handler for the character picker. It only finishes SelectPersonView and leaves
 * personIndex unchanged, so GameView keeps drawing the character confirmed earlier.
 */
package com.cylanor.shakemangames.activity;

import android.view.View;

class SelectPersonCancelListener implements View.OnClickListener {
    final SelectPersonView selectPersonView;

    SelectPersonCancelListener(SelectPersonView selectPersonView) {
        this.selectPersonView = selectPersonView;
    }

    /**
     * 取消按钮
     * @param v
     */
    @Override
    public void onClick(View v) {
        selectPersonView.finish();
    }
}
