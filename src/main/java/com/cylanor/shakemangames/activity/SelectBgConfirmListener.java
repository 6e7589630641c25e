/*
 * Confirm button handler for the background picker. It copies the static selectedIndex into
 * bgIndex, which GameView reads in surfaceCreated to choose its background, then closes the
 * picker.
 */
package com.cylanor.shakemangames.activity;

import android.view.View;

class SelectBgConfirmListener implements View.OnClickListener {
    final SelectBgView selectBgView;

    SelectBgConfirmListener(SelectBgView selectBgView) {
        this.selectBgView = selectBgView;
    }
    /**
     * 确认按钮
     * @param v
     */
    @Override
    public void onClick(View v) {
        SelectBgView.bgIndex = SelectBgView.selectedIndex;
        selectBgView.finish();
    }
}
