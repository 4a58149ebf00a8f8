/* Stand-in for QuickSideBar's touch listener (not served by any registry here). */
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, int itemHeight);

    void onLetterTouching(boolean touching);
}
