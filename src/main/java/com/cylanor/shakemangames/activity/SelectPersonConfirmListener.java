/*
 * Confirm button handler for the character picker. It copies the static selectedIndex into
 * personIndex, which GameView reduces modulo 5 to choose the character bitmap, then finishes the
 * picker.
 */
package com.cylanor.shakemangames.activity;

import android.view.View;

class SelectPersonConfirmListener implements View.OnClickListener {
    final SelectPersonView selectPersonView;

    SelectPersonConfirmListener(SelectPersonView selectPersonView) {
        this.selectPersonView = selectPersonView;
    }
    /**
     * 确认按钮
     * @param v
     */
    @Override
    public void onClick(View v) {
        SelectPersonView.personIndex = SelectPersonView.selectedIndex;
        selectPersonView.finish();
    }
}
