/*
 * Cancel button handler for the background picker. It finishes SelectBgView without copying
 * selectedIndex into bgIndex, so the earlier confirmed background stays.
 */
package com.cylanor.shakemangames.activity;

import android.view.View;

class SelectBgCancelListener implements View.OnClickListener {
    final SelectBgView selectBgView;

    SelectBgCancelListener(SelectBgView selectBgView) {
        this.selectBgView = selectBgView;
    }
    /**
     * 取消按钮
     * @param v
     */
    @Override
    public void onClick(View v) {
        selectBgView.finish();
    }
}
